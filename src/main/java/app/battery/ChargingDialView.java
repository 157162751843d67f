/*
 * Draws a round charging dial: nested rings, a ring of clock-like marks, a 220-degree upper track
 * with a translucent arc of level degrees, the level text in the middle and a charging label
 * curved along the bottom. Sizes come from width and height, and when both are zero no paints
 * exist and onDraw does nothing. With clear set, fixed preview values are used, and neither the
 * ViewTask nor the touch listener is set up. Otherwise a ViewTask is posted after 350 ms, and
 * clear() posts another.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;
import app.util.LauncherUtils;

public final class ChargingDialView extends RelativeLayout implements ViewListener {

    public int width, height;
    public String chargingText = "", levelText = "", colorHex;
    public String chargingLabel = "", dischargingLabel = "";
    public int level = 0, unit, radius, centerX, centerY;
    public boolean charging, showLevel;
    public Paint paint;
    public TextPaint textPaint;
    public final Context context;
    public Path arcPath;
    public RectF arcBounds;
    public float knobX, startAngle, paddingX, arcOffset, paddingY;
    public Typeface typeface;
    public Double angleRad;

    public ChargingDialView(Context context, int width, int height, String colorHex, Typeface typeface, boolean clear) {
        super(context);

        this.context = context;
        this.typeface = typeface;
        this.colorHex = colorHex;

        if (width != 0 || height != 0) {
            this.width = width;
            this.height = height;
            // With width 300, unit is 10 and centerX 150; onDraw then shrinks radius step by step
            // from 140 down to 40 for the innermost circle.
            unit = width / 30;

            centerX = width / 2;
            centerY = height / 2;

            arcPath = new Path();
            arcBounds = new RectF();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(width / 5f);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            chargingLabel = context.getResources().getString(R.string.charging);
            dischargingLabel = context.getResources().getString(R.string.disCharging);

            if (clear) {
                // fixed preview values
                chargingText = "Charging";
                level = 165;
                levelText = "75%";
            } else {
                // Handler() needs a Looper on the constructing thread, such as the main thread.
                new Handler().postDelayed(new ViewTask(this, 23), 350L);
            }
        }

        if (!clear) {
            setOnTouchListener(new TouchHandler2(this, context,
                    width, height, context, 0));
        }
    }

    @Override
    public void setLabel(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public void setFont(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refresh() {
        // Both labels are reloaded on every call, and only chargingText is switched, leaving level
        // and levelText as they are.
        chargingLabel = context.getResources().getString(R.string.charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);
        if (LauncherUtils.isCharging(context)) {
            chargingText = chargingLabel;
        } else {
            chargingText = dischargingLabel;
        }
        invalidate();
    }

    @Override
    public void clear() {
        new Handler().postDelayed(new ViewTask(this, 23), 350L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textPaint == null) {
            return;
        }

        textPaint.setTypeface(typeface);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6f);
        // colorHex must be six hex digits; parseColor throws IllegalArgumentException otherwise,
        // here and with the '#80' prefix further down.
        paint.setColor(Color.parseColor("#" + colorHex));
        radius = centerX - unit;
        canvas.drawCircle(centerX, centerY, radius, paint);

        radius -= unit * 2;
        canvas.drawCircle(centerX, centerY, radius, paint);
        radius -= unit / 2;
        paint.setStrokeWidth(unit);
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        startAngle = 0;

        // Angles run clockwise from 3 o'clock, so these are twelve 1.5-degree marks every 30
        // degrees, at radius 115 for width 300.
        for (int i = 0; i < 12; i++) {
            canvas.drawArc(arcBounds, startAngle, 1.5f, false, paint);
            startAngle += 30;
        }

        startAngle = 5;

        for (int i = 0; i < 12; i++) {
            // Starting at 5 degrees, each 20-degree segment fills most of the gap between two
            // marks: 5 to 25, 35 to 55 and so on.
            canvas.drawArc(arcBounds, startAngle, 20, false, paint);
            startAngle += 30;
        }

        radius -= unit / 2;
        paint.setStrokeWidth(unit / 6f);
        canvas.drawCircle(centerX, centerY, radius, paint);

        radius -= unit * 2;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // At radius 90 the first arc runs from 160 over the top to 20 degrees and the second along
        // the bottom from 30 to 150, leaving 10-degree gaps at each side.
        canvas.drawArc(arcBounds, 160, 220, false, paint);
        canvas.drawArc(arcBounds, 30, 120, false, paint);

        paint.setStrokeWidth(unit / 8f);
        paint.setTextSize(unit * 18 / 10f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        arcPath.reset();
        arcPath.moveTo((width * 50 / 100f) - unit * 2, height * 53 / 100f);
        arcPath.lineTo((width * 50 / 100f) + unit * 2, height * 53 / 100f);
        canvas.drawTextOnPath(levelText, arcPath, 0, 0, paint);

        arcPath.reset();
        int textRadius = radius - unit;
        arcBounds.set(centerX - textRadius, centerY - textRadius, centerX + textRadius, centerY + textRadius);
        // The negative sweep goes counter-clockwise from 150 to 30 degrees, through the bottom
        // from lower left to lower right, so the label reads left to right at radius 80.
        arcPath.addArc(arcBounds, 150, -120);
        canvas.drawTextOnPath(chargingText, arcPath, 0, 0, paint);

        paint.setColor(Color.parseColor("#" + colorHex));

        // The two dots at 30 and 150 degrees mark the ends of the lower arc drawn at the same
        // radius.
        angleRad = Math.PI / 6;
        knobX = centerX + ((float) Math.cos(angleRad) * radius);
        float knobY = centerY + ((float) Math.sin(angleRad) * radius);
        canvas.drawCircle(knobX, knobY, unit / 6f, paint);
        angleRad = 5 * Math.PI / 6;
        knobX = centerX + ((float) Math.cos(angleRad) * radius);
        knobY = centerY + ((float) Math.sin(angleRad) * radius);
        canvas.drawCircle(knobX, knobY, unit / 6f, paint);

        // At radius 80 with stroke 20 the level band covers radius 70 to 90; the preview level 165
        // is 75 × 2.2, matching its '75%' text.
        radius -= unit;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit * 2f);
        paint.setColor(Color.parseColor("#80" + colorHex));
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // level is already the sweep in degrees (2.2 per percent on the 220 degree track).
        canvas.drawArc(arcBounds, 160, level, false, paint);
        radius -= unit;
        paint.setStrokeWidth(unit / 6f);
        paint.setColor(Color.parseColor("#" + colorHex));
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(arcBounds, 160, 220, false, paint);

        paint.setStrokeWidth(unit * 4);
        startAngle = 160;

        // The second arc starts at 380, which is 20 degrees, so the two thick marks cap both ends
        // of the 160-to-20 track.
        for (int i = 0; i < 2; i++) {
            canvas.drawArc(arcBounds, startAngle, 1.5f, false, paint);
            startAngle += 220;
        }

        radius -= unit * 3;
        paint.setStrokeWidth(unit / 6f);

        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
