/*
 * Stand-in for the CanHub image cropper (com.canhub.cropper), which is not served here. Only the
 * members the launcher uses are present.
 */
package com.canhub.cropper;

import android.net.Uri;

/**
 * What to crop: the image at uri, or with no uri an image the user picks from the gallery first.
 */
public class CropImageContractOptions {
    public final Uri uri;
    public final CropImageOptions cropImageOptions;

    public CropImageContractOptions(CropImageOptions cropImageOptions) {
        this(null, cropImageOptions);
    }

    public CropImageContractOptions(Uri uri, CropImageOptions cropImageOptions) {
        this.uri = uri;
        this.cropImageOptions = cropImageOptions;
    }
}
