/*
 * Draws a battery icon lying on its side with its tip toward the center, framed by an L-shaped
 * line with a dot at each free end. It adds a fill anchored at the right end whose left edge
 * depends on level, nine segment separators, and three lines of text. The constructor fixes the
 * geometry from unit, an eightieth of the width. onDraw builds each shape in one shared Path,
 * resetting it between shapes. refresh() picks the charging or discharging label from
 * LauncherUtils.isCharging; outside preview mode a ViewRefresher is posted after 350 ms and a
 * TouchHandler attached, and clear() posts another.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.clock.LayoutUtils;
import app.paint.PaintUtils;
import app.touch.TouchHandler;
import app.util.LauncherUtils;
import app.util.ThemeState;

public final class BatteryIconView extends RelativeLayout implements ViewListener {
    public final Context context;

    public final float width, height, unit;
    public float margin, gap;

    public String statusText = "", percentText = "", batteryLabel = "", chargingLabel = "", dischargingLabel = "";
    public float fillWidth;
    public String colorHex;
    public Typeface typeface;
    public boolean animating, touchEnabled;

    public final float centerX;
    public final float bodyTop;
    public final float tipHeight;
    public final float inset;
    public final float strokeWidth;
    public final Path path;
    public final Paint paint;
    public final TextPaint textPaint;
    public final float segmentEnd;
    public final float segmentStep;
    public final float rightEdge;
    public final float segmentTop;
    public final float segmentBottom;
    public int level;

    public BatteryIconView(Context context, int widthPx, int heightPx, String colorHex, Typeface typeface, boolean preview) {
        super(context);
        this.context = context;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.width = widthPx;
        this.height = heightPx;
        // With width 400 and height 200: unit 5, centerX 200, bodyTop about 66.7, tipHeight 20,
        // inset 10 and strokeWidth 2.5.
        this.unit = widthPx / 80f;

        centerX = widthPx / 2f;
        bodyTop = heightPx / 3f;
        tipHeight = heightPx / 10f;
        inset = unit * 2;
        strokeWidth = unit / 2f;

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // The body spans from centerX to width - inset, 190 px in the example, which is divided
        // into ten steps of 19.
        segmentStep = (widthPx - centerX - inset) / 10f;
        rightEdge = widthPx - inset;
        segmentTop = bodyTop + unit / 4f;
        segmentBottom = heightPx - bodyTop - unit / 4f;
        // segmentEnd equals rightEdge, so both ends of each separator share one x and the
        // separators run straight down from segmentTop to segmentBottom.
        segmentEnd = rightEdge;

        batteryLabel = context.getResources().getString(R.string.battery);
        chargingLabel = context.getString(R.string.charging);
        dischargingLabel = context.getString(R.string.disCharging);

        // Preview shows a fixed 70% and sample status text instead of waiting for the posted task.
        if (preview) {
            level = 70;
            percentText = PaintUtils.appendIntWithSuffix(new StringBuilder(), level, "%");
            statusText = "charging";
        } else {
            Handler handler = new Handler();
            Runnable runnable = new ViewRefresher(this, 11);
            boolean showingPreview = ThemeState.showingPreview;
            handler.postDelayed(runnable, 350L);
            setOnTouchListener(new TouchHandler(this, context, context, 4));
        }
    }

    @Override
    public final void setLabel(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setFont(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        batteryLabel = context.getResources().getString(R.string.battery);
        chargingLabel = context.getResources().getString(R.string.charging);
        dischargingLabel = context.getResources().getString(R.string.disCharging);

        boolean isCharging = LauncherUtils.isCharging(context);

        // statusText switches between the localized charging and discharging strings.
        statusText = isCharging ? chargingLabel : dischargingLabel;

        invalidate();
    }

    @Override
    public final void clear() {
        Handler handler = new Handler();
        Runnable runnable = new ViewRefresher(this, 11);
        boolean showingPreview = ThemeState.showingPreview;
        handler.postDelayed(runnable, 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit - unit / 3f);
        path.reset();

        // The L-shaped frame runs from (width/5, height - inset) along the bottom to x = width -
        // unit, up to y = inset, then left to the center: (80,190), (395,190), (395,10), (200,10)
        // in the example.
        float outerLeft = width / 5f;
        float outerTop = height - inset;
        float outerRight = width - unit;
        float outerBottom = inset;

        path.moveTo(outerLeft, outerTop);
        path.lineTo(outerRight, outerTop);
        path.lineTo(outerRight, outerBottom);
        path.lineTo(width / 2f, outerBottom);
        canvas.drawPath(path, paint);

        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), colorHex, paint);
        float dotRadius = 2f * this.unit;

        paint.setStyle(Paint.Style.FILL);
        // Dots of radius 2 unit, 10 px in the example, cap both free ends of the frame.
        canvas.drawCircle(outerLeft, outerTop, dotRadius, paint);
        canvas.drawCircle(width / 2f, outerBottom, dotRadius, paint);

        path.reset();
        float iconRight = width - inset;

        // The icon outline is a body rectangle from centerX to iconRight, between bodyTop and
        // height - bodyTop. A tip one inset wide sits on its left, between tipTop and bottomTipY:
        // x 190 to 200 and y about 86.7 to 113.3 in the example.
        path.moveTo(iconRight, bodyTop);
        path.lineTo(centerX, bodyTop);

        float tipTop = bodyTop + tipHeight;

        path.lineTo(centerX, tipTop);

        float tipLeft = centerX - inset;

        path.lineTo(tipLeft, tipTop);

        float bottomBodyY = height - bodyTop;
        float bottomTipY = bottomBodyY - tipHeight;

        path.lineTo(tipLeft, bottomTipY);
        path.lineTo(centerX, bottomTipY);
        path.lineTo(centerX, bottomBodyY);
        path.lineTo(iconRight, bottomBodyY);
        path.lineTo(iconRight, bodyTop);

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        // The same outline is drawn three times: opaque black to hide what lies behind, then a
        // "#33" tint over that, then a full-color stroke.
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#33"), colorHex, paint);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        float fillRangeStart = width - centerX - inset;

        float fillRangeEnd = inset;

        // fillWidth is derived from the body width, level and 95, with inset as the offset; the
        // fill's left edge is at width - fillWidth.
        fillWidth = LayoutUtils.scaleAndOffset(fillRangeStart, level, 95f, fillRangeEnd);

        // Up to a level of 95 the fill is a rectangle from x = width - fillWidth to the right end;
        // above 95 the whole outline, tip included, is filled.
        if (level <= 95) {
            path.reset();
            path.moveTo(iconRight, bodyTop);
            path.lineTo(width - fillWidth, bodyTop);
            float fillRight = width - fillWidth;
            path.lineTo(fillRight, bottomBodyY);
            path.lineTo(iconRight, bottomBodyY);
            path.lineTo(iconRight, bodyTop);
        } else {
            path.reset();
            path.moveTo(iconRight, bodyTop);
            path.lineTo(centerX, bodyTop);
            path.lineTo(centerX, tipTop);
            path.lineTo(tipLeft, tipTop);
            path.lineTo(tipLeft, bottomTipY);
            path.lineTo(centerX, bottomTipY);
            path.lineTo(centerX, bottomBodyY);
            path.lineTo(iconRight, bottomBodyY);
            path.lineTo(iconRight, bodyTop);
        }

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        // The fill is drawn at "#A6" alpha over the tinted body.
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#A6"), colorHex, paint);
        canvas.drawPath(path, paint);

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize((float) this.width / 13.0F);
        textPaint.setTypeface(typeface);

        // No alignment is set on textPaint, so these draw left-aligned starting at centerX:
        // statusText near the top at y = width/6, and batteryLabel near the bottom at height - 6
        // unit (170 px).
        float statusY = width / 6f;
        canvas.drawText(statusText, centerX, statusY, textPaint);

        float batteryLabelY = height - 6f * unit;
        canvas.drawText(batteryLabel, centerX, batteryLabelY, textPaint);

        // percentText is larger (width/11) and sits left of the icon at x = width/4 - unit, 95 px
        // in the example, on the label's baseline.
        textPaint.setTextSize(width / 11f);
        float percentX = width / 4f - unit;
        canvas.drawText(percentText, percentX, batteryLabelY, textPaint);
        path.reset();

        // slanted separators between the charge segments
        float lineY = segmentTop;
        float segmentStartY = segmentBottom;
        // Nine separators, for i from 1 to 9, sit at x = rightEdge - i*segmentStep, 371 down to
        // 219 in the example, splitting the body into ten segments.
        for (int i = 1; i < 10; i++) {
            float offset = i * segmentStep;
            path.moveTo(rightEdge - offset, lineY);
            path.lineTo(segmentEnd - offset, segmentStartY);
        }

        // Thin black strokes are drawn last so they sit on top of the fill.
        paint.setStrokeWidth(unit / 3f);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawPath(path, paint);
    }
}
