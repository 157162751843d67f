/*
 * Draws a RAM gauge as an upper half-circle of ten translucent-to-opaque arc segments, with a
 * needle, a hub and a "label : value" line. The constructor derives all geometry from width and
 * height. When z is true, it fixes a sample 35% at 63 degrees and builds the needle at once.
 * Otherwise it posts a StatusUpdateTask after 350 ms and installs a touch handler. updateNeedle
 * rebuilds arcPath from an angle, and onDraw repaints segments, needle, hub and text from the
 * current fields each frame.
 */
package app.gauge5;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.battery.ViewTouchHandler;
import app.gauge4.StatusUpdateTask;
import app.geometry.ShapeMath;
import app.util.ThemeState;
import settings.theme.ThemeLabel;

public final class CircleGaugeView extends RelativeLayout implements MetricView {
    public float touchX;
    public float touchY;
    public final Context appContext;
    public String colorHex;
    public Typeface typeface;
    public final float width;
    public final float height;
    public int frame;
    public boolean hasAnimator;
    public boolean visible;

    public final float strokeWidth;
    public final float centerX;
    public final float centerY;
    public final float radius;
    public final Paint strokePaint;
    public final TextPaint textPaint;

    public float startX;
    public float midX;
    public float endX;
    public double angleRad;
    public long lastUpdateTime;
    public float valueAngle;
    public String label;
    public String valueText;

    public final Path arcPath;
    public final RectF arcBounds;
    public ValueAnimator animator;

    public CircleGaugeView(float width, float height, Context appContext, Typeface typeface, String colorHex, boolean z) {
        super(appContext);
        this.valueAngle = 340.0f;
        this.valueText = "";
        this.appContext = appContext;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;
        // strokeWidth is the unit for every size here. For example, width 400 gives 10, a 70-pixel
        // arc band, 40-pixel text and a radius of 200 - 50 = 150.
        this.strokeWidth = width / 40.0f;
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        // The arc band is 7 units thick, so it reaches 3.5 units past the radius. With a 5-unit
        // inset, its outer edge stays 1.5 units inside the view's left and right sides.
        this.radius = this.centerX - (5.0f * this.strokeWidth);
        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(7.0f * this.strokeWidth);
        this.textPaint = new TextPaint(1);
        this.textPaint.setColor(Color.parseColor("#ffffff"));
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(this.strokeWidth * 4.0f);
        this.arcPath = new Path();
        this.arcBounds = new RectF();
        // arcBounds is the square around the centre that drawArc uses for every segment.
        this.arcBounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        this.label = appContext.getResources().getString(R.string.ram);
        if (z) {
            this.valueText = "35%";
            this.valueAngle = 63.0f;
            // In preview mode, the label comes from the ThemeLabel cached under "RAM" instead of
            // the string resource.
            this.label = ((ThemeLabel) ThemeState.keyboardCache.get("RAM")).label;
            updateNeedle(this.valueAngle);
        } else {
            boolean showingPreview = ThemeState.showingPreview;
            // new Handler() binds to the constructing thread's Looper, so the StatusUpdateTask
            // runs on that thread 350 ms later.
            new Handler().postDelayed(new StatusUpdateTask(this, 26), 350L);
        }
        if (!z) {
            // Only live gauges react to touch; previews stay inert.
            setOnTouchListener(new ViewTouchHandler(this, appContext, width, height, appContext, 19));
        }
    }

    @Override
    public final void setColor(String str) {
        this.colorHex = str;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void resetLabel() {
        this.label = this.appContext.getResources().getString(R.string.ram);
        // The label is truncated with an ellipsis to 20% of the view width at the current text
        // size. For example, width 400 allows 80 pixels.
        this.label = (String) TextUtils.ellipsize(this.label, this.textPaint, this.width * 2.0f / 10.0f, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void startUpdates() {
        boolean showingPreview = ThemeState.showingPreview;
        // Posts the same delayed StatusUpdateTask as the live constructor path.
        new Handler().postDelayed(new StatusUpdateTask(this, 26), 350L);
    }

    // Builds the needle: two base points beside the centre and the tip on the arc radius
    public final void updateNeedle(float f) {
        Path p = this.arcPath;
        p.reset();
        float base = -90.0f;
        // For example, f=63 gives angle -153. The two base points then use -243 and -63 degrees,
        // and the tip uses -153.
        float angle = base - f;
        double nr = (angle - 90.0f) * 3.141592653589793d / 180.0d;
        // angleRad serves as scratch and is overwritten for each point, so after this method it
        // holds the tip angle.
        this.angleRad = nr;
        float osLen = 2.0f * this.strokeWidth;
        this.startX = (float) ShapeMath.sineOffset(nr, osLen, this.centerX);
        float sy = (float) ShapeMath.cosineOffset(this.angleRad, osLen, this.centerY);
        p.moveTo(this.startX, sy);
        // The second base point sits on the opposite side from the first, using the same
        // 2*strokeWidth length, which gives the needle its width at the hub.
        double mr = (angle + 90.0f) * 3.141592653589793d / 180.0d;
        this.angleRad = mr;
        this.midX = (float) ShapeMath.sineOffset(mr, osLen, this.centerX);
        float midY = (float) ShapeMath.cosineOffset(this.angleRad, osLen, this.centerY);
        p.lineTo(this.midX, midY);
        double er = (angle * 3.141592653589793d) / 180.0d;
        this.angleRad = er;
        // The tip uses the full radius, so the needle reaches into the middle of the arc band.
        this.endX = (float) ShapeMath.sineOffset(er, this.radius, this.centerX);
        float ey = (float) ShapeMath.cosineOffset(this.angleRad, this.radius, this.centerY);
        p.lineTo(this.endX, ey);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint tPaint = this.textPaint;
        tPaint.setTypeface(this.typeface);
        Paint sPaint = this.strokePaint;
        sPaint.setColor(-65536);
        sPaint.setStyle(Paint.Style.STROKE);
        // Colour, style and width are reset every frame because the same paint is switched to a
        // thin black stroke for the hub ring further down.
        sPaint.setStrokeWidth(7.0f * this.strokeWidth);
        // Ten arc segments whose alpha rises from about 25% to fully opaque
        String[] alphas = new String[]{
            "#40" + this.colorHex, "#59" + this.colorHex, "#73" + this.colorHex,
            "#8C" + this.colorHex, "#A6" + this.colorHex, "#BF" + this.colorHex,
            "#D9" + this.colorHex, "#E6" + this.colorHex, "#F2" + this.colorHex, "#FF" + this.colorHex
        };
        for (int i = 0; i <= 9; i++) {
            RectF bounds = this.arcBounds;
            // Each segment starts 18 degrees after the last, and the first nine sweep 16 degrees,
            // leaving 2-degree gaps. The tenth starts at 342 and sweeps 18, so the band ends
            // exactly at 360.
            if (i == 9) {
                // Color.parseColor needs "#" plus eight hex digits here, so colorHex must be six
                // hex digits or it throws IllegalArgumentException.
                sPaint.setColor(Color.parseColor(alphas[i]));
                canvas.drawArc(bounds, 180.0f + (i * 18), 18.0f, false, sPaint);
            } else {
                sPaint.setColor(Color.parseColor(alphas[i]));
                canvas.drawArc(bounds, 180.0f + (i * 18), 16.0f, false, sPaint);
            }
        }
        Path p = this.arcPath;
        // The needle is filled with the text paint, which is white with FILL style.
        canvas.drawPath(p, tPaint);
        // The hub circle's radius equals the 2*strokeWidth length used for the needle base points.
        canvas.drawCircle(this.centerX, this.centerY, this.strokeWidth * 2.0f, tPaint);
        sPaint.setColor(Color.parseColor("#000000"));
        sPaint.setStyle(Paint.Style.STROKE);
        sPaint.setStrokeWidth(this.strokeWidth / 5.0f);
        canvas.drawCircle(this.centerX, this.centerY, this.strokeWidth / 2.0f, sPaint);
        // The text line goes on a separate path, so arcPath keeps the needle for a later draw
        // without another updateNeedle.
        p = new Path();
        // The label runs along a full-width line at three quarters of the height, and the CENTER
        // alignment centres it horizontally.
        p.moveTo(0.0f, (3.0f * this.height) / 4.0f);
        p.lineTo(this.width, (3.0f * this.height) / 4.0f);
        canvas.drawTextOnPath(this.label + " : " + this.valueText, p, 0.0f, 0.0f, tPaint);
    }
}
