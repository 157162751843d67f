/*
 * Draws one of two battery widgets picked by the index passed at construction: index 1 gives
 * variant 1, an outlined rounded box with a level bar beneath it and two captions inside, and
 * variant 0 is a thick horizontal pill with a translucent track and fill. The constructor fixes
 * width, height, unit, the shared paint and the effect object, whose type onDraw relies on when it
 * casts it. setLabel, setFont and refresh update colorHex, typeface or bottomText and invalidate,
 * while clear and the non-preview constructor path call scheduleRefresh. With charging true the
 * level is fixed at 65.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.util.ThemeState;
import settings.theme.ThemeLabel;

import com.lw.hitechthemer.launcher.R;

public final class BatteryIconView2 extends RelativeLayout implements ViewListener {
    public String colorHex;
    public final Context context;
    /**
     * topText holds the level digits and bottomText the caption; variant 0 draws both along the
     * bar's centerline, variant 1 inside the box.
     */
    public String topText = "", bottomText = "";
    public boolean charging, discharging;
    public final Paint paint;
    /**
     * unit is width/40 and scales strokes, insets and text in both variants.
     */
    public final float height, width, unit;
    public Typeface typeface;
    /**
     * level is read as a percentage: the fill is level/100 of the track, with no clamping in
     * onDraw.
     */
    public int level;
    public float sweepOffset, strokeOffset;
    /**
     * sweepWidth is recomputed from level and the track length on every draw.
     */
    public float sweepWidth;
    public final Object effect; /* TextPaint for variant 0, CornerPathEffect for variant 1 */
    public final Path path;
    public final int variant;

    public BatteryIconView2(final Context context, final float width, final float height,
            final String colorHex, final Typeface typeface, final boolean charging,
            final int index) {
        super(context);
        this.variant = index;
        // Both branches set the same fields; they differ in the effect type, the touch handler
        // code and the preview caption source.
        if (index == 1) {
            this.context = context;
            this.width = width;
            this.height = height;
            this.colorHex = colorHex;
            this.typeface = typeface;
            unit = width / 40f;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Corner radius 5 px rounds the box outline drawn in onDraw.
            effect = new CornerPathEffect(5.0f);
            path = new Path();
            bottomText = context.getResources().getString(R.string.battery);
            if (charging) {
                level = 65;
                topText = "65";
            } else {
                // level stays 0 and topText empty here, so onDraw shows an empty track until those
                // fields change.
                scheduleRefresh();
            }
            if (!charging) {
                setOnTouchListener(new ViewTouchHandler(this, context, width, height, context,
                        5));
            }
        } else {
            topText = "";
            this.context = context;
            this.width = width;
            this.height = height;
            this.colorHex = colorHex;
            this.typeface = typeface;
            unit = width / 40f;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            effect = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            bottomText = context.getResources().getString(R.string.battery);
            // Preview: fixed level, no updates or touch handling.
            if (charging) {
                // The preview caption is read from ThemeState.keyboardCache; the "BATTERY" entry
                // must exist and be a ThemeLabel, or the cast or the .label access throws.
                bottomText = ((ThemeLabel) ThemeState.keyboardCache.get("BATTERY")).label;
                level = 65;
                topText = "65";
            } else {
                scheduleRefresh();
            }
            if (!charging) {
                setOnTouchListener(new ViewTouchHandler(this, context, width, height, context,
                        0));
            }
        }
    }

    @Override
    public final void setLabel(final String colorHex) {
        // Both arms do the same thing, so the result does not depend on variant.
        switch (variant) {
            case 1:
            default:
                this.colorHex = colorHex;
                invalidate();
                break;
            case 0:
                this.colorHex = colorHex;
                invalidate();
                break;
        }
    }

    @Override
    public final void setFont(final Typeface typeface) {
        // As in setLabel, both arms are identical.
        switch (variant) {
            case 1:
            default:
                this.typeface = typeface;
                invalidate();
                break;
            case 0:
                this.typeface = typeface;
                invalidate();
                break;
        }
    }

    @Override
    public final void refresh() {
        final Context context = this.context;
        switch (variant) {
            case 1:
            default:
                // Reloads the caption from resources, replacing a preview caption taken from
                // keyboardCache.
                bottomText = context.getResources().getString(R.string.battery);
                invalidate();
                break;
            case 0:
                bottomText = context.getResources().getString(R.string.battery);
                invalidate();
                break;
        }
    }

    @Override
    public final void clear() {
        // Defers to scheduleRefresh, which picks the posted task by variant.
        switch (variant) {
            case 1:
            default:
                scheduleRefresh();
                break;
            case 0:
                scheduleRefresh();
                break;
        }
    }

    public final void scheduleRefresh() {
        // Variant 0 posts an ViewTask runnable and the others a ViewRefresher. Both run after 350 ms on
        // the calling thread's Looper, which must exist.
        switch (variant) {
            case 0: {
                final Handler h = new Handler();
                boolean enabled = ThemeState.enabled;
                h.postDelayed(new ViewTask(this, 29), 350L);
                break;
            }
            default: {
                final Handler h2 = new Handler();
                boolean enabled = ThemeState.enabled;
                h2.postDelayed(new ViewRefresher(this, 20), 350L);
                break;
            }
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // The paint is shared and keeps its state between draws, so each branch sets style, stroke
        // width, color and caps itself before drawing.
        final Paint paint = this.paint;
        final Path path = this.path;
        final float width = this.width;
        final float height = this.height;
        final Object effect = this.effect;
        final float unit = this.unit;
        switch (variant) {
            case 0:
                super.onDraw(canvas);
                paint.setStyle(Paint.Style.STROKE);
                // The stroke is half the view height with round caps, so the bar is a pill whose
                // ends reach height/4 past barStartX and barEndX.
                paint.setStrokeWidth(50 * height / 100f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(Color.parseColor("#4D" + colorHex));
                path.reset();
                // The track runs from 20% to 90% of width at mid-height.
                final float barStartX = width / 5f;
                final float barEndX = (width * 9) / 10f;
                final float barY = height / 2f;
                path.moveTo(barStartX, barY);
                path.lineTo(barEndX, barY);
                canvas.drawPath(path, paint);
                paint.setColor(Color.parseColor("#80" + colorHex));
                // The fill is level% of the track, width - width/5 - width/10 = 0.7 * width; for
                // width 200 and level 65 the track is 140 and the fill 91, ending at x 131 of 180.
                sweepWidth = level / 100f * (width - barStartX - width / 10f);
                path.reset();
                path.moveTo(barStartX, barY);
                path.lineTo(sweepWidth + barStartX, barY);
                canvas.drawPath(path, paint);
                // The cast holds because the variant 0 constructor branch stored a TextPaint in
                // effect.
                final TextPaint tp = (TextPaint) effect;
                tp.setStyle(Paint.Style.FILL);
                tp.setTextAlign(Paint.Align.CENTER);
                // Text is 1.5 units tall and white (-1 is 0xFFFFFFFF); the unit/2 vOffset lowers
                // each string to sit around the centerline.
                tp.setTextSize(3 * unit / 2f);
                tp.setColor(-1);
                tp.setTypeface(typeface);
                path.reset();
                // topText is centered over the left fifth, beside the bar, and bottomText over the
                // bar itself.
                path.moveTo(0, barY);
                path.lineTo(barStartX, barY);
                canvas.drawTextOnPath(topText, path, 0, unit / 2f, tp);
                path.reset();
                path.moveTo(barStartX, barY);
                path.lineTo(barEndX, barY);
                canvas.drawTextOnPath(bottomText, path, 0, unit / 2f, tp);
                break;
            default:
                super.onDraw(canvas);
                // Variant 1 box outline runs from (unit, unit) to (width - unit, 2/3 height) with
                // a half-unit stroke, its corners rounded by the CornerPathEffect.
                paint.setColor(Color.parseColor("#" + colorHex));
                paint.setStrokeWidth(unit / 2);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setPathEffect((CornerPathEffect) effect);
                path.reset();
                path.moveTo(unit, unit);
                path.lineTo(width - unit, unit);
                path.lineTo(width - unit, height * 2 / 3f);
                path.lineTo(unit, height * 2 / 3f);
                path.lineTo(unit, unit);
                path.close();
                canvas.drawPath(path, paint);
                paint.setColor(Color.parseColor("#FFFFFF"));
                // White track along y = 7/8 of height, inset two units on each side, with stroke
                // height/10.
                paint.setStrokeWidth(height / 10f);
                path.reset();
                path.moveTo(unit * 2f, height - (height / 8f));
                path.lineTo(width - (unit * 2f), height - (height / 8f));
                canvas.drawPath(path, paint);
                paint.setColor(Color.parseColor("#" + colorHex));
                // The fill uses the track length width - 4 units; width 200 gives unit 5 and track
                // 180, so level 65 fills 117 px.
                sweepWidth = level / 100f * (width - unit * 4f);
                path.reset();
                path.moveTo(unit * 2f, height - (height / 8f));
                path.lineTo((unit * 2f) + sweepWidth, height - (height / 8f));
                canvas.drawPath(path, paint);
                // The path effect is cleared so the text is not corner-rounded; the next draw sets
                // it again.
                paint.setPathEffect(null);
                paint.setTextSize(height / 4f);
                paint.setTypeface(typeface);
                paint.setColor(Color.parseColor("#FFFFFF"));
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setTextAlign(Paint.Align.CENTER);
                path.reset();
                path.moveTo(0, height * 2 / 3f);
                path.lineTo(width, height * 2 / 3f);
                // Both strings are centered on the box's bottom line: topText 1.5 units above it,
                // and bottomText, one unit smaller, a third of the height plus a unit above.
                canvas.drawTextOnPath(topText, path, 0, -unit * 3 / 2, paint);
                paint.setTextSize((height / 4f) - unit);
                canvas.drawTextOnPath(bottomText, path, 0, -height / 3f - unit, paint);
                break;
        }
    }
}
