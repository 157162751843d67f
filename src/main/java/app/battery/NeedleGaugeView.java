/*
 * Draws a needle-style battery gauge: an angular frame outline with filled accents, a dial arc
 * with tick marks and dots, a triangular needle, a centre percentage text and a label near the
 * top. The constructor fixes the scale unit (a fortieth of the width) and the dial centre. It then
 * either shows preview text with the needle at 126 degrees, or installs a touch handler and posts
 * a ViewRefresher after 350 ms. buildNeedlePath writes the needle into needlePath, which onDraw
 * paints each frame, while the shared path is reused for every other shape.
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

import app.geometry.ShapeMath;
import app.util.ThemeState;
import com.lw.hitechthemer.launcher.R;
import settings.theme.ThemeLabel;

public final class NeedleGaugeView extends RelativeLayout implements ViewListener {

    public final RectF arcBounds;
    public final Context context;
    public final Path path;
    /**
     * Empty until buildNeedlePath runs, and drawing an empty path paints nothing.
     */
    private final Path needlePath = new Path();
    public final TextPaint textPaint;
    public final float halfWidth;
    public final float height;
    /**
     * Needle length: halfWidth − 5·unit, which is 150 px for a 400 px wide view.
     */
    public final float innerRadius;
    public final float unit;
    public final float width;


    public String colorHex;
    public boolean animating;
    public boolean attached;
    public String bottomText;
    public String centerText = "";

    public int level;
    public float spacing;
    public float margin;
    public float baseLeftX;
    public float baseRightX;
    public float tipX;
    public double dotX;
    public double angle;
    /**
     * The dial centre is shifted 2·unit left and 3·unit up from the view centre, for example (180,
     * 170) in a 400 × 400 view.
     */
    public final float centerX;
    public final float centerY;
    public float strokeUnit;
    public float dialRadius;
    public float outerRadius;
    public float halfHeight;

    public Paint strokePaint;
    public Typeface typeface;

    public NeedleGaugeView(float width, float height, Context context, Typeface typeface, String colorHex, boolean preview) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.typeface = typeface;

        unit = width / 40;
        halfWidth = width / 2;
        strokeUnit = unit;
        outerRadius = halfWidth - unit;

        halfHeight = height / 2;
        innerRadius = halfWidth - 5 * unit;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(7 * unit);

        strokeUnit = unit;
        halfHeight = height / 2;
        outerRadius = halfWidth - unit;
        centerX = halfWidth - (2 * unit);
        centerY = halfHeight - (3 * unit);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 4);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(unit / 2);
        textPaint.setColor(Color.parseColor("#" + colorHex));

        path = new Path();
        arcBounds = new RectF();
        arcBounds.set(halfWidth - innerRadius, halfHeight - innerRadius, halfWidth + innerRadius, halfHeight + innerRadius);
        bottomText = context.getResources().getString(R.string.battery);

        if (!preview) {
            setOnTouchListener(new ViewTouchHandler(this, context, width, height, context, 3));
        }

        // Preview mode needs a ThemeLabel under "BATTERY" in ThemeState.keyboardCache, or the cast
        // or label read fails.
        if (preview) {
            ThemeLabel formattedLabel = (ThemeLabel) ThemeState.keyboardCache.get("BATTERY");
            bottomText = formattedLabel.label;
            centerText = "70%";
            buildNeedlePath(126.0f);
        } else {
            // new Handler() uses the current thread's Looper, so a live view must be created on a
            // Looper thread.
            new Handler().postDelayed(new ViewRefresher(this, 7), 350L);
        }
    }

    @Override
    public void setLabel(String text) {
        // The string replaces the colour hex. onDraw prefixes '#', so invalid hex makes
        // Color.parseColor throw while drawing.
        colorHex = text;
        invalidate();
    }

    @Override
    public void setFont(Typeface font) {
        typeface = font;
        invalidate();
    }

    @Override
    public void refresh() {
        bottomText = context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override
    public void clear() {
        new Handler().postDelayed(new ViewRefresher(this, 7), 350L);
    }

    // Builds a triangular needle around the view centre for the given sweep in degrees.
    public void buildNeedlePath(float degrees) {
        Path path = this.path;
        path.reset();
        // Worked example: degrees 126 gives baseAngle −216°, so the three points use −306°, −126°
        // and −216°.
        float baseAngle = -90.0f - degrees;
        // First point: ShapeMath places it 2·unit from (halfWidth, halfHeight) at 90° before the
        // needle direction.
        angle = (baseAngle - 90.0f) * Math.PI / 180.0;
        double originX = halfWidth;
        double multiple = unit * 2.0f;
        tipX = (float) ShapeMath.sineOffset(angle, multiple, originX);
        double originY = halfHeight;
        float tipY = (float) ShapeMath.cosineOffset(angle, multiple, originY);
        path.moveTo(tipX, tipY);
        // Second point: same distance, 90° past the needle direction, forming the short base of
        // the triangle.
        angle = (90.0f + baseAngle) * Math.PI / 180.0;
        baseRightX = (float) ShapeMath.sineOffset(angle, multiple, originX);
        float baseRightY = (float) ShapeMath.cosineOffset(angle, multiple, originY);
        path.lineTo(baseRightX, baseRightY);
        // Far point at innerRadius along the needle direction. The path is left open, and filling
        // it joins this point back to the first.
        angle = baseAngle * Math.PI / 180.0;
        double length = innerRadius;
        baseLeftX = (float) ShapeMath.sineOffset(angle, length, originX);
        float baseLeftY = (float) ShapeMath.cosineOffset(angle, length, originY);
        path.lineTo(baseLeftX, baseLeftY);
        // Copying lets onDraw reset this.path freely. A later call replaces the previous needle.
        needlePath.set(path);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = strokePaint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 4);
        paint.setColor(Color.parseColor("#" + colorHex));
        paint.setStrokeWidth(strokeUnit / 3);
        Path path = this.path;
        // The shared path is reset here and rebuilt for each shape below; the needle is drawn from
        // its own copy made by buildNeedlePath.
        path.reset();
        // Frame outline, traced for 400 × 400 with strokeUnit 10. It starts at (350,10), notches
        // out to (390,30) and (390,40), returns to (350,60), and runs down to (350,246.7) and in
        // to (280,280).
        float strokeOffset = 5 * strokeUnit;
        float f = width;
        float x1 = f - strokeOffset;
        path.moveTo(x1, strokeUnit);
        float x2 = f - strokeUnit;
        float y1 = 3 * strokeUnit;
        path.lineTo(x2, y1);
        float y2 = 4 * strokeUnit;
        path.lineTo(x2, y2);
        float y3 = 6 * strokeUnit;
        path.lineTo(x1, y3);
        float y4 = ((height * 2) / 3) - (2 * strokeUnit);
        path.lineTo(x1, y4);
        float x3 = f - (12 * strokeUnit);
        float y5 = (height * 7) / 10;
        path.lineTo(x3, y5);
        path.lineTo(x3, y5 + (2 * strokeUnit));
        float x4 = f - (7 * strokeUnit);
        float y6 = y5 + strokeOffset;
        path.lineTo(x4, y6);
        float y7 = height - strokeOffset;
        path.lineTo(x4, y7);
        // Bottom notch around the centre: (200,350) to (180,330) to (140,390). It then goes to
        // (66.7,390), chamfers to (10,333.3), and rises to (10,133.3) and (133.3,10) before
        // closing.
        float x5 = width / 2f;
        path.lineTo(x5, y7);
        float x6 = x5 - (2 * strokeUnit);
        float y8 = height - (7 * strokeUnit);
        path.lineTo(x6, y8);
        float x7 = x5 - (6 * strokeUnit);
        float y9 = height - strokeUnit;
        path.lineTo(x7, y9);
        float x8 = width / 6f;
        path.lineTo(x8, y9);
        path.lineTo(strokeUnit, height - x8);
        float y10 = height / 3f;
        path.lineTo(strokeUnit, y10);
        path.lineTo(width / 3f, strokeUnit);
        path.lineTo(x1, strokeUnit);
        path.close();
        canvas.drawPath(path, paint);
        // Filled strip between x = width − 6·unit and x = width − 5·unit along the right edge,
        // from y 60/80 down to about 226.7/246.7 in the example.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(x1, y3);
        path.lineTo(x1, y4);
        float x9 = f - (6 * strokeUnit);
        path.lineTo(x9, ((height * 2) / 3) - y2);
        path.lineTo(x9, 8 * strokeUnit);
        path.lineTo(x1, y3);
        canvas.drawPath(path, paint);
        path.reset();
        // Filled sliver inside the top-left chamfer: (100,10), (10,100), (10,80), (80,10) in the
        // example.
        float x11 = f / 4f;
        path.moveTo(x11, strokeUnit);
        float y15 = height / 4f;
        path.lineTo(strokeUnit, y15);
        path.lineTo(strokeUnit, y15 - (2 * strokeUnit));
        path.lineTo(x11 - (2 * strokeUnit), strokeUnit);
        path.lineTo(x11, strokeUnit);
        canvas.drawPath(path, paint);
        path.reset();

        // Solid corner triangle with 6·unit legs at the origin.
        path.moveTo(0.0f, 0.0f);
        path.lineTo(6 * strokeUnit, 0.0f);
        path.lineTo(0.0f, 6 * strokeUnit);
        path.lineTo(0.0f, 0.0f);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(2 * strokeUnit);
        paint.setStyle(Paint.Style.STROKE);


        // dialRadius = outerRadius − 10·unit, which is 90 for width 400.
        dialRadius = outerRadius - (10 * strokeUnit);
        arcBounds.set(centerX - dialRadius, centerY - dialRadius, centerX + dialRadius, centerY + dialRadius);

        // Coloured dial arc from 70° to 320°.
        canvas.drawArc(arcBounds, 70, 250, false, paint);
        paint.setColor(-16777216);
        // Black 1° ticks at 70°, 88° … 304° (14 ticks) cut the coloured arc.
        for (int i = 70; i <= 320; i += 18) {
            canvas.drawArc(arcBounds, i, 1, false, paint);
        }
        paint.setColor(-1);
        // Seven white ticks at 320° … 428° cover the gap from 320° round to 68°. Each has a dot of
        // radius strokeUnit/6 placed 10° further on. cos/sin with the y axis pointing down match
        // drawArc's clockwise angles.
        for (int i = 320; i < 430; i += 18) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(arcBounds, i, 1, false, paint);
            paint.setStyle(Paint.Style.FILL);
            dotX = (Math.cos(Math.toRadians(i + 10)) * dialRadius) + centerX;
            double angle = i + 10;
            double dotY = (Math.sin(Math.toRadians(angle)) * dialRadius) + centerY;
            canvas.drawCircle((float) dotX, (float) dotY, strokeUnit / 6, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // Filled needle. It is empty in a live view until buildNeedlePath is called.
        canvas.drawPath(needlePath, paint);

        path.reset();
        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(typeface);
        // The centre-text line spans the dial diameter through its centre, so the text is centred
        // on centerX, sized 5·strokeUnit, with the baseline 2·strokeUnit below.
        path.moveTo(centerX - dialRadius, centerY);
        path.lineTo(centerX + dialRadius, centerY);
        textPaint.setColor(-1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(5 * strokeUnit);
        canvas.drawTextOnPath(centerText, path, 0.0f, 2 * strokeUnit, textPaint);
        textPaint.setTextSize(3 * strokeUnit);
        path.reset();
        // The label line runs from width/4 to width at height/15. With centre alignment the text
        // centres at 5·width/8, which is 250 for width 400.
        float y16 = height / 15f;
        path.moveTo(x11, y16);
        path.lineTo(f, y16);
        canvas.drawTextOnPath(bottomText, path, 0.0f, 2 * strokeUnit, textPaint);
    }
}
