/*
 * Stand-in for the CanHub image cropper (com.canhub.cropper), which is not served here. Only the
 * members the launcher uses are present.
 */
package com.canhub.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Starts CropImageActivity with the options and turns its answer into a CropResult.
 */
public class CropImageContract extends ActivityResultContract<CropImageContractOptions, CropImageView.CropResult> {
    public static final String EXTRA_SOURCE = "com.canhub.cropper.SOURCE";
    public static final String EXTRA_OPTIONS = "com.canhub.cropper.OPTIONS";
    public static final String EXTRA_RESULT = "com.canhub.cropper.RESULT";
    public static final String EXTRA_RECT = "com.canhub.cropper.RECT";
    public static final String EXTRA_ERROR = "com.canhub.cropper.ERROR";

    @Override
    public Intent createIntent(Context context, CropImageContractOptions input) {
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra(EXTRA_SOURCE, input.uri);
        intent.putExtra(EXTRA_OPTIONS, input.cropImageOptions);
        return intent;
    }

    @Override
    public CropImageView.CropResult parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            String error = intent != null ? intent.getStringExtra(EXTRA_ERROR) : null;
            return new CropImageView.CropResult(null, null, new Exception(error != null ? error : "cancelled"));
        }
        Uri result = intent.getParcelableExtra(EXTRA_RESULT);
        Rect rect = intent.getParcelableExtra(EXTRA_RECT);
        return new CropImageView.CropResult(result, rect, null);
    }
}
