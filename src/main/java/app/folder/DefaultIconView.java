package app.folder;

import android.content.Context;
import android.graphics.Canvas;

import app.geometry.AppInfo;
import app.util.IconConfig;

/**
 * Home icon code -1: the plain app icon with its label, no shape behind it.
 */
public final class DefaultIconView extends ShapedIconView {
    public DefaultIconView(Context context, AppInfo item, IconConfig style) {
        super(context, item, style);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        // No shape: the icon stands on its own.
    }
}
