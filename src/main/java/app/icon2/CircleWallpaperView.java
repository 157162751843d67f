/*
 * Draws an animated black wallpaper in one palette colour. Each redraw scatters fresh faint dots,
 * steps five pulsing bubbles and traces a fixed set of circuit lines that end in glowing dots. The
 * five-argument constructor picks the colour and builds the two shared paints. onDraw fills the
 * canvas black and calls setWallPaper19, which advances the pulse and peaked fields and moves a
 * bubble whenever its pulse falls back to its floor. Colours are bare six-digit hex strings, and
 * an alpha prefix is added to them before parsing.
 */
package app.icon2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.geometry.ShapeMath;
import app.paint.PaintUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class CircleWallpaperView extends BaseColorView {
    public int bubble5Y;
    public Random random;
    /**
     * The palette entry in use; only colors[0] is read, as six hex digits without '#'.
     */
    public String[] colors;
    /**
     * Reused for every circuit trace and reset before each one.
     */
    public Path path;
    public Paint linePaint;
    public Paint dotPaint;
    public int width;
    public int height;
    /**
     * Current radius of each bubble. It can go negative, down to that bubble's own floor in
     * setWallPaper19.
     */
    public int pulse1;
    public int pulse2;
    public int pulse3;
    public int pulse4;
    public int pulse5;
    /**
     * True while the matching pulse shrinks, false while it grows. These are boxed, so they must
     * be set before setWallPaper19 unboxes them; the five-argument constructor sets them.
     */
    public Boolean peaked1;
    public Boolean peaked2;
    public Boolean peaked3;
    public Boolean peaked4;
    public Boolean peaked5;
    /**
     * Bubble centres, together with bubble5Y above. They keep the int default 0 (the top-left
     * corner) until a bubble's first shrink ends and it takes random coordinates.
     */
    public int bubble1X;
    public int bubble1Y;
    public int bubble2X;
    public int bubble2Y;
    public int bubble3X;
    public int bubble3Y;
    public int bubble4X;
    public int bubble4Y;
    public int bubble5X;

    /**
     * Sets nothing beyond the base view: colors, the paints, random and the peaked flags stay
     * null, and onDraw reads all of them.
     */
    public CircleWallpaperView(Context context) {
        super(context);
    }

    /**
     * The picture set up for a width, height and colour: index -1 with a colour takes that bare
     * hex colour, any other index a palette entry (entry 0 when out of range). The pulses start at
     * 0, -4, -2, -6 and -8 and all grow first.
     */
    public CircleWallpaperView(Context context, int width, int height, String color, int colorIndex) {
        super(context);
        // A bubble with floor f climbs from f to unitWidthPx and back. With width 1080 the ceiling
        // is 13, so the cycles last 26, 30, 36, 38 and 42 frames, and the staggered starts put the
        // bubbles out of step from the first frame.
        this.pulse1 = 0;
        this.pulse2 = -4;
        this.pulse3 = -2;
        this.pulse4 = -6;
        this.pulse5 = -8;
        this.peaked1 = this.peaked2 = this.peaked3 = this.peaked4 = this.peaked5 = Boolean.FALSE;
        if (colorIndex == -1 && color != null) {
            this.colors = new String[]{color};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            } else {
                this.colors = possibleColorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        this.path = new Path();
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Integer division: width 1080 gives a 7 px trace stroke, and widths under 150 give 0,
        // which Android draws as a hairline.
        this.linePaint.setStrokeWidth(width / 150);
        // Prefixing '#33' makes an #AARRGGBB string, so traces and dots use the palette colour at
        // alpha 0x33 (about 20%).
        this.linePaint.setColor(Color.parseColor("#33" + this.colors[0]));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint.setStrokeWidth(width / 100);
        this.dotPaint.setColor(Color.parseColor("#33" + this.colors[0]));
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setDither(true);
        this.dotPaint.setStrokeJoin(Paint.Join.ROUND);
        this.dotPaint.setStrokeCap(Paint.Cap.ROUND);
        // A SOLID blur keeps the filled disc and adds an 8 px halo outside it.
        this.dotPaint.setMaskFilter(new BlurMaskFilter(8.0F, BlurMaskFilter.Blur.SOLID));
        this.random = new Random();
    }

    /**
     * Makes paint a rounded, blurred stroke about one and a half times strokeWidth wide, with
     * integer halving: 10 gives 15 and 5 gives 7. hexColor must be a full '#'-prefixed string, or
     * Color.parseColor throws IllegalArgumentException.
     */
    public static void applyGlowStyle(Paint paint, int strokeWidth, String hexColor) {
        int strokeExtra = strokeWidth / 2;
        paint.setStrokeWidth(strokeWidth + strokeExtra);
        paint.setColor(Color.parseColor(hexColor));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Renders one frame. The random dots and the bubble steps change on every call, so the pace of
     * the animation follows how often onDraw runs. defaultUnit is 27 for width 1080, and
     * unitWidthPx (13) is both the pulse ceiling and the radius of the large dots.
     */
    private void setWallPaper19(Canvas canvas) {
        int defaultUnit = width / 40; // Default sizing dimension
        int unitWidthPx = defaultUnit / 2;
        Paint circleBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleBgPaint.setStyle(Paint.Style.FILL);
        circleBgPaint.setDither(true);
        circleBgPaint.setStrokeJoin(Paint.Join.ROUND);
        circleBgPaint.setStrokeCap(Paint.Cap.ROUND);
        circleBgPaint.setStrokeWidth(3f);
        // Draw noisy background dots
        circleBgPaint.setColor(Color.parseColor("#73" + this.colors[0]));
        // Draws width/3 dots of radius width/200 at new random spots each frame, which is 360 dots
        // of radius 5 for width 1080. random.nextInt throws if width or height is 0.
        for (int dot = 0; dot < width / 3; dot++) {
            int radius = width / 200;
            canvas.drawCircle(random.nextInt(width), random.nextInt(height), radius, circleBgPaint);
        }

        // The solid palette colour for the bubble cores; drawBubble sets it again on every call
        // because it leaves the paint at the faint glow colour.
        PaintUtils.setParsedColor(new StringBuilder("#"), this.colors[0], circleBgPaint);
        circleBgPaint.setStrokeWidth(((float) defaultUnit) / 2.0f);
        // Bubble 1
        if (!peaked1) {
            pulse1++;
            if (pulse1 >= unitWidthPx) {
                this.peaked1 = Boolean.TRUE;
            }
        } else {
            pulse1--;
            if (pulse1 <= 0) {
                this.peaked1 = Boolean.FALSE;
                bubble1X = random.nextInt(width);
                bubble1Y = random.nextInt(height);
            }
        }
        // Bubble 2
        if (!peaked2) {
            pulse2++;
            if (pulse2 >= unitWidthPx) {
                this.peaked2 = true;
            }
        } else {
            pulse2--;
            if (pulse2 <= -2) {
                this.peaked2 = false;
                bubble2X = random.nextInt(width);
                bubble2Y = random.nextInt(height);
            }
        }
        // Bubble 3
        if (!peaked3) {
            pulse3++;
            if (pulse3 >= unitWidthPx) {
                this.peaked3 = true;
            }
        } else {
            pulse3--;
            if (pulse3 <= -5) {
                this.peaked3 = false;
                bubble3X = random.nextInt(width);
                bubble3Y = random.nextInt(height);
            }
        }
        // Bubble 4
        if (!peaked4) {
            pulse4++;
            if (pulse4 >= unitWidthPx) {
                this.peaked4 = true;
            }
        } else {
            pulse4--;
            if (pulse4 <= -6) {
                this.peaked4 = false;
                bubble4X = random.nextInt(width);
                bubble4Y = random.nextInt(height);
            }
        }
        // Bubble 5
        if (!peaked5) {
            pulse5++;
            if (pulse5 >= unitWidthPx) {
                this.peaked5 = true;
            }
        } else {
            pulse5--;
            if (pulse5 <= -8) {
                this.peaked5 = false;
                bubble5X = random.nextInt(width);
                bubble5Y = random.nextInt(height);
            }
        }

        // Drawn after the noise so the bubbles sit on top. A bubble whose pulse is 0 or below
        // still gets a cross glow, because the glow length is pulse + 2.
        drawBubble(canvas, circleBgPaint, bubble1X, bubble1Y, pulse1, defaultUnit);
        drawBubble(canvas, circleBgPaint, bubble2X, bubble2Y, pulse2, defaultUnit);
        drawBubble(canvas, circleBgPaint, bubble3X, bubble3Y, pulse3, defaultUnit);
        drawBubble(canvas, circleBgPaint, bubble4X, bubble4Y, pulse4, defaultUnit);
        drawBubble(canvas, circleBgPaint, bubble5X, bubble5Y, pulse5, defaultUnit);

        // Circuit traces, each ending in a dot
        Path path = this.path;
        // Resetting clears the previous frame's trace, so segments don't pile up in the reused
        // path.
        path.reset();
        // The nested ShapeMath calls build this trace from the inside out: each call's int result
        // is the x argument of the call around it, starting from (width*3/4, height). The outer
        // lineTo ends the trace at height/2, where the dot below is drawn.
        path.lineTo(ShapeMath.lineToScaledInt(path,
                ShapeMath.lineToScaledInt(path,
                ShapeMath.lineToScaledInt(path, ShapeMath.lineToScaledInt(path, ShapeMath.moveToScaledInt(path, width * 3 / 4, height, width, 3, 4), height - height / 6, width, 65, 100), height - height / 6,
                width, 65, 100), height - height / 3, width, 3, 4), height - height / 3, width, 3, 4), height / 2);
        canvas.drawPath(path, this.linePaint);
        // Most trace-end dots use the pulse ceiling as radius; two use the smaller defaultUnit/3.
        float dotRadius = unitWidthPx;
        canvas.drawCircle(width * 3 / 4, height / 2, dotRadius, this.dotPaint);
        path.reset();
        // Trace offsets are multiples of defaultUnit, so the layout scales with width; at width
        // 1080, offset4 is 108 px.
        int offset4 = defaultUnit * 4;
        path.moveTo(width * 3 / 4 + offset4, height);
        path.lineTo(width * 3 / 4 + offset4, height - height / 7);
        path.lineTo(width / 2 + offset4, height - height / 7);
        path.lineTo(width / 2 + offset4, height * 3 / 5);
        path.lineTo(width / 2 + offset4, height * 3 / 5);
        canvas.drawPath(path, this.linePaint);
        canvas.drawCircle(width / 2 + offset4, height * 3 / 5, dotRadius, this.dotPaint);
        path.reset();
        int offset2 = defaultUnit * 2;
        path.moveTo(width * 3 / 4 + offset2, height);
        path.lineTo(width * 3 / 4 + offset2, height - height / 9);
        path.lineTo(width / 2 + offset2, height - height / 9);
        path.lineTo(width / 2 + offset2, height * 57 / 100);
        path.lineTo(width / 2 + offset2, height * 57 / 100);
        canvas.drawPath(path, this.linePaint);
        canvas.drawCircle(width / 2 + offset2, height * 57 / 100, dotRadius, this.dotPaint);
        path.reset();
        path.moveTo(width * 3 / 4 - offset4, height);
        int scaledX = ShapeMath.lineToScaledInt(path, width * 3 / 4 - offset4, height - height / 8, width, 3, 4);
        int offset3 = defaultUnit * 3;
        path.lineTo(scaledX + offset3, height - height / 8);
        path.lineTo(width * 3 / 4 + offset3, height * 55 / 100);
        path.lineTo(width * 3 / 4 + offset3, height * 55 / 100);
        canvas.drawPath(path, this.linePaint);
        // defaultUnit / 3 is integer division done before the float conversion, so 27 gives 9.
        float smallRadius = defaultUnit / 3;
        canvas.drawCircle(width * 3 / 4 + offset3, height * 55 / 100, smallRadius, this.dotPaint);
        path.reset();
        path.moveTo(width / 2 - defaultUnit, height);
        int scaledX2 = ShapeMath.lineToScaledInt(path, width / 2 - defaultUnit, height - height / 4, width, 3, 4);
        int halfOffset3 = offset3 / 2;
        path.lineTo(scaledX2 + halfOffset3, height - height / 4);
        path.lineTo(width * 3 / 4 + halfOffset3, height * 52 / 100);
        path.lineTo(width * 3 / 4 + halfOffset3, height * 52 / 100);
        canvas.drawPath(path, this.linePaint);
        canvas.drawCircle(width * 3 / 4 + halfOffset3, height * 52 / 100, smallRadius, this.dotPaint);
        path.reset();
        path.moveTo(width / 2 - offset2, height);
        path.lineTo(width / 2 - offset2, height - height / 5);
        int offset5 = defaultUnit * 5;
        path.lineTo(width / 2 - offset5, height - height / 5);
        path.lineTo(width / 2 - offset5, height - height / 3);
        path.lineTo(width / 2 - offset3, height - height / 3);
        path.lineTo(width / 2 - offset3, height * 48 / 100);
        canvas.drawPath(path, this.linePaint);
        canvas.drawCircle(width / 2 - offset3, height * 48 / 100, dotRadius, this.dotPaint);
        path.reset();
        path.moveTo(width / 2 - offset2, height);
        path.lineTo(width / 2 - offset2, height - height / 5);
        path.lineTo(width / 2 - offset5, height - height / 5);
        path.lineTo(width / 2 - offset5, height - height / 3);
        path.lineTo(width / 2 - offset3, height - height / 3);
        path.lineTo(width / 2 - offset3, height * 48 / 100);
        canvas.drawPath(path, this.linePaint);
        canvas.drawCircle(width / 2 - offset3, height * 48 / 100, dotRadius, this.dotPaint);
        path.reset();
        path.moveTo(width / 2 + offset2, height);
        path.lineTo(width / 2 + offset2, height - height / 10);
        path.lineTo(width / 3 - offset5, height - height / 10);
        path.lineTo(width / 3 - offset5, height - height / 3);
        path.lineTo(width / 3 - offset3, height - height / 3);
        path.lineTo(width / 3 - offset3, height * 58 / 100);
        canvas.drawPath(path, this.linePaint);
        canvas.drawCircle(width / 3 - offset3, height * 58 / 100, dotRadius, this.dotPaint);
        path.reset();
        path.moveTo(width - defaultUnit, height);
        path.lineTo(width - defaultUnit, height - height / 10);
        path.lineTo(width - offset5, height - height / 10);
        path.lineTo(width - offset5, height - height / 3);
        path.lineTo(width - offset3, height - height / 3);
        path.lineTo(width - offset3, height * 58 / 100);
        canvas.drawPath(path, this.linePaint);
        canvas.drawCircle(width - offset3, height * 58 / 100, dotRadius, this.dotPaint);
        path.reset();
        path.moveTo(width - offset3, height);
        path.lineTo(width - offset3, height - height / 4);
        path.lineTo(width - defaultUnit, height - height / 4);
        path.lineTo(width - defaultUnit, height * 54 / 100);
        canvas.drawPath(path, this.linePaint);
        canvas.drawCircle(width - defaultUnit, height * 54 / 100, dotRadius, this.dotPaint);
        path.reset();
        path.moveTo(width / 2 - defaultUnit, height);
        path.lineTo(width / 2 - defaultUnit, height - height / 6);
        // At width 1080, offset10 is 270, so width/3 - offset10 is 90. In general it is width/3 -
        // 10*(width/40), roughly width/12.
        int offset10 = defaultUnit * 10;
        path.lineTo(width / 3 - offset10, height - height / 6);
        path.lineTo(width / 3 - offset10, height - height / 3);
        int offset7 = defaultUnit * 7;
        path.lineTo(width / 3 - offset7, height - height / 3);
        path.lineTo(width / 3 - offset7, height * 50 / 100);
        canvas.drawPath(path, this.linePaint);
        canvas.drawCircle(width / 3 - offset7, height * 50 / 100, dotRadius, this.dotPaint);
        path.reset();
        path.moveTo(width / 3 - defaultUnit, height);
        path.lineTo(width / 3 - defaultUnit, height * 65 / 100);
        path.lineTo(width / 3 + defaultUnit, height * 65 / 100);
        path.lineTo(width / 3 + defaultUnit, height * 52 / 100);
        canvas.drawPath(path, this.linePaint);
        canvas.drawCircle(width / 3 + defaultUnit, height * 52 / 100, dotRadius, this.dotPaint);
        path.reset();
        path.moveTo(width / 5, height);
        path.lineTo(width / 5, height * 65 / 100);
        path.lineTo(width / 3 - defaultUnit, height * 65 / 100);
        path.lineTo(width / 3 - defaultUnit, height * 55 / 100);
        canvas.drawPath(path, this.linePaint);
        canvas.drawCircle(width / 3 - defaultUnit, height * 55 / 100, dotRadius, this.dotPaint);
    }

    /**
     * Draws a filled core of radius pulse plus a blurred cross of two lines, each 2*(pulse+2) long
     * and 8*(pulse+2) thick, at alpha 0x26. For example, pulse 5 gives lines from x-7 to x+7 with
     * a 56 px stroke.
     */
    public final void drawBubble(Canvas drawCanvas, Paint drawPaint, int x, int y, int pulse, int shortUnit) {
        int glowSize = pulse + 2;
        // The previous call left a 30 px NORMAL blur and the faint colour on this shared paint.
        // Clearing the filter and resetting the colour keeps each core sharp and solid.
        drawPaint.setMaskFilter(null);
        PaintUtils.setParsedColor(new StringBuilder("#"), colors[0], drawPaint);
        drawCanvas.drawCircle(x, y, pulse, drawPaint);
        drawPaint.setColor(Color.parseColor("#26" + colors[0]));
        drawPaint.setStrokeWidth(glowSize * 8);
        drawPaint.setMaskFilter(new BlurMaskFilter(30.0f, BlurMaskFilter.Blur.NORMAL));
        drawCanvas.drawLine(x - glowSize, y, x + glowSize, y, drawPaint);
        drawCanvas.drawLine(x, y - glowSize, x, y + glowSize, drawPaint);
        // Leaves the stroke at a third of shortUnit; the blur filter stays set until the next
        // drawBubble clears it.
        drawPaint.setStrokeWidth(((float) shortUnit) / 3.0f);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> cc = new LinkedList();
        LinkedList linkedList = (LinkedList) cc;
        linkedList.add(new String[]{"87CEFA"});
        linkedList.add(new String[]{"FFCD02"});
        linkedList.add(new String[]{"0BD318"});
        linkedList.add(new String[]{"FF0000"});
        linkedList.add(new String[]{"01FDD7"});
        linkedList.add(new String[]{"FF2D55"});
        linkedList.add(new String[]{"C86EDF"});
        linkedList.add(new String[]{"808000"});
        linkedList.add(new String[]{"F0A30A"});
        linkedList.add(new String[]{"A04000"});
        linkedList.add(new String[]{"CCCCCC"});
        linkedList.add(new String[]{"76608A"});
        linkedList.add(new String[]{"87794E"});
        linkedList.add(new String[]{"D80073"});
        linkedList.add(new String[]{"6D8764"});
        linkedList.add(new String[]{"825A2C"});
        linkedList.add(new String[]{"4d79ff"});
        linkedList.add(new String[]{"ff6600"});
        linkedList.add(new String[]{"6A00FF"});
        linkedList.add(new String[]{"1BA1E2"});
        return cc;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);
        setWallPaper19(canvas);
    }
}
