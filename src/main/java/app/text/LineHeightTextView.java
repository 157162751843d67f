package app.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.lw.hitechthemer.launcher.R;

import app.attrs.LineHeightAttrs;
import app.ui.UiUtils;
import ui.theme.ThemeOverlayHelper;

/**
 * AppCompatTextView that applies the line height declared by its text appearance
 * when the theme enables {@code textAppearanceLineHeightEnabled}.
 */
public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        // The theme overlay wraps the context before super runs, so getContext() and every theme
        // lookup below read the overlaid theme, not the caller's.
        super(ThemeOverlayHelper.wrapWithOverlay(context, attrs, android.R.attr.textViewStyle, 0),
                attrs, android.R.attr.textViewStyle);

        final Context dCtx = getContext();
        // Defaults to true when the theme leaves the attribute unset; false skips all line-height
        // handling.
        if (!UiUtils.resolveBoolean(dCtx, R.attr.textAppearanceLineHeightEnabled, true)) {
            return;
        }
        final Resources.Theme theme = dCtx.getTheme();

        // --- Source 1: line height given on the view itself ---
        final int[] attrs0 = LineHeightAttrs.TEXT_VIEW_ATTRS;
        TypedArray a = theme.obtainStyledAttributes(attrs, attrs0, android.R.attr.textViewStyle, 0);
        // Indices 1 then 2 are tried in order and the first non-negative size wins; -1 means
        // neither held a usable dimension.
        int lineHeight = readDimension(dCtx, a, 1, 2);
        a.recycle();

        // --- Source 2: textAppearance in view XML -> style lookup, only when the view sets none ---
        if (lineHeight == -1) {
            a = theme.obtainStyledAttributes(attrs, attrs0, android.R.attr.textViewStyle, 0);
            // Index 0 holds the textAppearance reference; -1 when the view XML sets none.
            int textAppearanceId = a.getResourceId(0, -1);
            a.recycle();
            if (textAppearanceId != -1) {
                a = theme.obtainStyledAttributes(textAppearanceId,
                        LineHeightAttrs.TEXT_APPEARANCE_ATTRS);
                int appearanceLineHeight = readDimension(getContext(), a, 1, 2);
                a.recycle();
                // A negative result leaves the view's current line height in place.
                if (appearanceLineHeight >= 0) {
                    setLineHeight(appearanceLineHeight);
                }
            }
        }
    }

    /** Returns the pixel size at the first of the given indices that yields a
     *  non-negative one, resolving theme attribute values through the theme;
     *  -1 if none does. */
    public static int readDimension(Context ctx, TypedArray a, int... indices) {
        int px = -1;
        // Stops at the first non-negative size. With no indices, the result is -1.
        for (int index = 0, n = indices.length; index < n && px < 0; index++) {
            int ix = indices[index];
            TypedValue tv = new TypedValue();
            // TYPE_ATTRIBUTE means the slot holds an unresolved ?attr reference whose attribute id
            // is in tv.data, so it is resolved through ctx's theme.
            if (a.getValue(ix, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray ra = ctx.getTheme().obtainStyledAttributes(new int[]{tv.data});
                // -1 when the theme does not define the referenced attribute.
                px = ra.getDimensionPixelSize(0, -1);
                ra.recycle();
            } else {
                px = a.getDimensionPixelSize(ix, -1);
            }
        }
        return px;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The enable flag is read from the passed context's theme. The super call comes first so
        // this line height overrides whatever the appearance itself applied.
        if (UiUtils.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            final android.content.res.Resources.Theme theme = context.getTheme();
            TypedArray a = theme.obtainStyledAttributes(resId, LineHeightAttrs.TEXT_APPEARANCE_ATTRS);
            int lineHeight = readDimension(getContext(), a, 1, 2);
            a.recycle();
            if (lineHeight >= 0) setLineHeight(lineHeight);
        }
    }
}
