/*
 * Stand-in for the CanHub image cropper (com.canhub.cropper), which is not served here. Only the
 * members the launcher uses are present; see CropImageActivity for the working crop screen.
 */
package com.canhub.cropper;

import java.io.Serializable;

/**
 * Settings of one crop: the guidelines shown, and whether the crop window keeps the
 * aspectRatioX : aspectRatioY proportions.
 */
public class CropImageOptions implements Serializable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public boolean fixAspectRatio = false;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
}
