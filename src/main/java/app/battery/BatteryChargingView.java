/*
 * Draws a battery widget as a translucent dashed track near the top with a solid white outline
 * around it, plus a black title along the track, a white percentage line and a white
 * charging-status line below. All geometry is derived once in the constructor from the pixel size,
 * and onDraw only reuses those fields with the current colour string, typeface and texts.
 * refresh() reloads the localized strings and picks the charging or discharging text from
 * LauncherUtils.isCharging. If either dimension is zero the constructor initializes nothing, so
 * onDraw returns early because textPaint stays null. Preview views show fixed sample text; live
 * views schedule a delayed ViewRefresher with code 16 and, like any non-preview view, get a touch
 * handler.
 */
package app.battery;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.R;
import settings.theme.ThemeLabel;

/**
 * Battery widget drawn as a dashed bar with title, percentage and charging state.
 */
public final class BatteryChargingView extends RelativeLayout implements ViewListener {
    public Context context;
    public Path path;
    public Path secondPath;
    public Paint paint;
    public TextPaint textPaint;
    public DashPathEffect dashEffect;

    public Typeface typeface;
    /**
     * Hex colour digits without '#'; onDraw prefixes them with "#4D" or "#99", so they must be six
     * digits to give a valid ARGB colour.
     */
    public String label;

    public String statusText = "";
    public String percentText = "";
    public String titleText = "";
    public String chargingText = "";
    public String disChargingText = "";
    /**
     * Vertical position of the dashed track, 24% of the height; e.g. height 200 gives y = 48.
     */
    public float barHeight;
    public float strokeUnit;
    public float centerY;
    /**
     * Half the height minus one unit; used as the dashed track's stroke width, so the track is
     * that tall, e.g. 100 - 10 = 90 px for a 400 x 200 view.
     */
    public float innerCenterY;
    public float sideInset;
    public float halfStroke;
    public float width;
    public float height;
    public float percent;
    public float textLeft;
    public float textTop;
    public boolean showPercent;
    public boolean showCharging;
    public float scale;

    @Override
    public final void setLabel(String str) {

        this.label = str;
        invalidate();
    }

    @Override
    public final void setFont(Typeface typeface) {

        this.typeface = typeface;
        invalidate();
    }

    /**
     * Reloads the title and both status strings from resources and then selects the status text
     * from the current charging state, so a locale or state change shows on the next draw.
     */
    @Override
    public final void refresh() {
        this.titleText = this.context.getResources().getString(R.string.battery);
        this.chargingText = this.context.getResources().getString(R.string.charging);
        this.disChargingText = this.context.getResources().getString(R.string.disCharging);
        if (LauncherUtils.isCharging(this.context)) {
            this.statusText = this.chargingText;
        } else {
            this.statusText = this.disChargingText;
        }
        invalidate();
    }

    /**
     * Schedules the same ViewRefresher (code 16) 350 ms later that the constructor schedules for a
     * live view.
     */
    @Override
    public final void clear() {
        boolean showingPreview = ThemeState.showingPreview;
        new Handler().postDelayed(new ViewRefresher(this, 16), 350L);
    }

    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // textPaint is only created when both constructor dimensions were non-zero; this guard
        // skips drawing for a zero-size view.
        if (this.textPaint == null) {
            return;
        }
        this.textPaint.setTypeface(this.typeface);
        this.paint.setPathEffect(this.dashEffect);
        Paint paint = this.paint;

        // The 0x4D alpha prefix makes the track about 30% opaque in the chosen colour.
        PaintUtils.applyPaintColor(new StringBuilder("#4D"), this.label, paint);
        this.paint.setStyle(Paint.Style.STROKE);
        // A thick stroke along a single line produces a filled-looking band; the dash effect
        // splits it into segments.
        this.paint.setStrokeWidth(this.innerCenterY);
        this.path.reset();
        this.path.moveTo(0.0f, this.barHeight);
        this.path.lineTo(this.width - this.halfStroke, this.barHeight);
        canvas.drawPath(this.path, this.paint);
        Paint paint2 = this.paint;

        // The second path is stroked with the same dash at alpha 0x99, about 60% opacity.
        PaintUtils.applyPaintColor(new StringBuilder("#99"), this.label, paint2);
        canvas.drawPath(this.secondPath, this.paint);
        this.textPaint.setColor(-16777216);
        // Title text size is six units, e.g. 60 px when width is 400.
        this.textPaint.setTextSize(this.strokeUnit * 6.0f);
        this.path.reset();
        this.path.moveTo(0.0f, this.barHeight);
        this.path.lineTo(this.width - this.halfStroke, this.barHeight);
        // The title is centred along the track line (text align is CENTER from the constructor)
        // and shifted down by a third of barHeight.
        canvas.drawTextOnPath(this.titleText, this.path, 0.0f, this.barHeight / 3.0f, this.textPaint);
        this.textPaint.setColor(-1);
        this.path.reset();
            ShapeMath.moveToScaled(this.strokeUnit, 7.0f, this.centerY, this.path, this.sideInset);
            ShapeMath.lineToLinear(this.strokeUnit, 7.0f, this.centerY, this.path, this.width - this.sideInset);
        canvas.drawTextOnPath(this.percentText, this.path, 0.0f, 0.0f, this.textPaint);
        // Status text is smaller, four units, and drawn one unit above the bottom edge between the
        // side insets.
        this.textPaint.setTextSize(this.strokeUnit * 4.0f);
        this.path.reset();
        this.path.moveTo(this.sideInset, this.height - this.strokeUnit);
        this.path.lineTo(this.width - this.sideInset, this.height - this.strokeUnit);
        canvas.drawTextOnPath(this.statusText, this.path, 0.0f, 0.0f, this.textPaint);
        // The dash effect must be cleared here, otherwise the outline would also be dashed.
        this.paint.setPathEffect(null);
        this.paint.setColor(-1);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeUnit / 2.0f);
        // Outline around the bar
        this.path.reset();
        // Builds a closed rectangle around the track from the track line and half the track
        // thickness, inset half a unit from each end.
        ShapeMath.moveToSubtractQuotient(this.innerCenterY, 2.0f, this.barHeight, this.path, this.halfStroke);
        ShapeMath.lineToSubtracted(this.innerCenterY, 2.0f, this.barHeight, this.path, this.width - this.halfStroke);
        ShapeMath.lineToAdded(this.innerCenterY, 2.0f, this.barHeight, this.path, this.width - this.halfStroke);
        ShapeMath.lineToAdded(this.innerCenterY, 2.0f, this.barHeight, this.path, this.halfStroke);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }
    public BatteryChargingView(Context context, int widthPx, int heightPx, Typeface typeface, String color, boolean preview) {
        super(context);
        this.typeface = typeface;
        if (widthPx != 0 && heightPx != 0) {
            // Dimensions are kept as floats; every size below is a multiple of unit = width / 40.
            float width = widthPx;
            this.width = width;
            float height = heightPx;
            this.height = height;
            float unit = width / 40.0f;
            this.strokeUnit = unit;
            this.context = context;
            this.label = color;
            this.barHeight = (24.0f * height) / 100.0f;
            this.centerY = height / 2.0f;
            this.innerCenterY = this.centerY - this.strokeUnit;
            this.sideInset = 5.0f * unit;
            this.halfStroke = unit / 2.0f;
            // Dash pattern: 4 units on, unit / 7 + unit / 3 off; with unit 10 that is 40 px on and
            // about 4.76 px off.
            this.dashEffect = new DashPathEffect(new float[]{4.0f * unit, (unit / 7.0f) + (unit / 3.0f)}, 1.0f);
            this.paint = new Paint(1);
            this.textPaint = new TextPaint(1);
            this.textPaint.setColor(-1);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.path = new Path();
            this.secondPath = new Path();
            // Preview requires ThemeState.keyboardCache to hold a ThemeLabel under "BATTERY";
            // otherwise the cast or the .label access throws.
            if (preview) {
                ThemeLabel themeLabel = (ThemeLabel) ThemeState.keyboardCache.get("BATTERY");
                this.titleText = themeLabel.label;
                this.percent = 70.0f;
                this.percentText = "70%";
                this.statusText = "charging";
            } else {
                Resources resources = context.getResources();
                this.titleText = resources.getString(R.string.battery);
                Resources resources2 = context.getResources();
                this.chargingText = resources2.getString(R.string.charging);
                Resources resources3 = context.getResources();
                this.disChargingText = resources3.getString(R.string.disCharging);
                boolean showingPreview = ThemeState.showingPreview;
                new Handler().postDelayed(new ViewRefresher(this, 16), 350L);
            }
        }
        // The touch handler is attached even when the size was zero and nothing else was set up.
        if (!preview) {
            setOnTouchListener(new TouchHandler2(this, context, widthPx, heightPx, context, 12));
        }
    }
}
