/*
 * Static wrappers around three Android framework calls available from API 29: thumbnail loading,
 * transition visibility, and saving styleable attribute data on a view.
 */
package app.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lw.hitechthemer.launcher.R;

import java.io.IOException;

public abstract class ViewUtils {
    public static Bitmap loadThumbnail(ContentResolver resolver, Uri uri, Size size) throws IOException {
        // Passes no CancellationSignal; failures surface as IOException.
        return resolver.loadThumbnail(uri, size, null);
    }

    public static void applyTransitionVisibility(int value, View view) {
        view.setTransitionVisibility(value);
    }

    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray) {
        // Uses R.attr.coordinatorLayoutStyle as the default style attribute and 0 as the default
        // style resource.
        layout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }
}
