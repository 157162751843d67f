package app.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.LinearLayout;

import app.util.ThemeState;

/**
 * A row that frames its children with a rounded outline: the buttons of the app cards and dialogs
 * (Yes / No, Update, Remind me later) and the frame behind the icon-shape preview. The outline is
 * one hundredth of the width thick, at least 2 px, in colorHex (hex without '#'); the row itself
 * stays transparent.
 */
public final class ButtonRowLayout extends LinearLayout {
    public String colorHex;
    public final Paint paint;
    public final RectF bounds;

    public ButtonRowLayout(Context context, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        this.bounds = new RectF();
        // A LinearLayout skips onDraw unless this is cleared.
        setWillNotDraw(false);
    }

    /**
     * A frame for a panel about screenWidth wide, in the theme colour (white before a theme is
     * set).
     */
    public ButtonRowLayout(Context context, int screenWidth) {
        this(context, ThemeState.launcherConfig != null && ThemeState.launcherConfig.fontPath != null
                ? ThemeState.launcherConfig.fontPath : "FFFFFF");
    }

    public final void setColorHex(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.colorHex == null) {
            return;
        }
        float stroke = Math.max(2, getWidth() / 100);
        this.paint.setStrokeWidth(stroke);
        this.paint.setColor(Color.parseColor("#" + this.colorHex));
        this.bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawRoundRect(this.bounds, radius, radius, this.paint);
    }
}
