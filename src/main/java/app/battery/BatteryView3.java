/*
 * Draws a themed battery gauge as a custom view in one of two shapes, fixed by mode: a vertical
 * rounded cell with horizontal bars, or a horizontal capsule on a stand with vertical bars. The
 * constructor stores the color, typeface and flags, then calls layout, which derives every size
 * from the given width and height and builds the outline path. onDraw later reads those sizes, the
 * level and the label to paint the outline, ten level segments, the percentage and the label. The
 * color is held as hex digits without a leading '#' and is parsed on every draw, sometimes with an
 * alpha byte put in front. When touchable is true the gauge shows a fixed level of 70; otherwise
 * layout starts a delayed redraw through scheduleInvalidate, and the ViewListener methods replace
 * the color, typeface or label and invalidate.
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

import app.util.ThemeState;
import settings.theme.ThemeLabel;

public final class BatteryView3 extends RelativeLayout implements ViewListener {

    // 0 draws the vertical battery; any other value draws the horizontal capsule
    public final int mode;

    /**
     * Outline shape; in the capsule mode onDraw also resets it and reuses it for the stand and the
     * side lines, so it must be rebuilt on each draw.
     */
    public Path path;

    public final Context context;

    /**
     * In the vertical mode this is the view height; in the capsule mode layout overwrites it with
     * width / 10, the horizontal inset of the capsule's rounded ends.
     */
    public int height;

    public Paint paint;

    public float pivotX;
    public float pivotY;

    /**
     * Text drawn under or inside the gauge; it starts empty and layout fills it from the battery
     * string resource.
     */
    public String label;

    public int width;

    /**
     * Vertical mode: center x of the cell (width / 3). Capsule mode: the thin edge inset (width /
     * 60), which also scales strokes and segment spacing.
     */
    public int margin;
    /**
     * Vertical mode: half the cell width (width / 4). The capsule mode's onDraw reuses it as the
     * running x of the current segment.
     */
    public int gap;

    /**
     * Vertical mode: y of the current bar, recomputed in onDraw. Capsule mode: the capsule height,
     * halved to get the y of the rounded ends' control points.
     */
    public int tickY;
    public int tickSpacing;

    /**
     * Base size step: width / 30 in the vertical mode and height / 2 in the capsule mode.
     */
    public int unit;

    /**
     * Charge percentage that sets how many segments are filled and the number shown; it is cast to
     * int for display, so 69.9 prints as "69%".
     */
    public float level;

    public boolean dirty;

    public boolean pressed;
    /**
     * Hex color digits without '#'. The alpha-prefixed forms ("#BF", "#4D", "#1A" + color) parse
     * only if this holds exactly six digits.
     */
    public String color;

    public Typeface typeface;

    public TextPaint textPaint;

    /**
     * When true, the view works as a preview with a fixed level, and neither the touch listener
     * nor the delayed refresh is set up.
     */
    public final boolean touchable;

    public BatteryView3(Context context, int width, int height,
                        String color, Typeface typeface, boolean touchable, int mode) {

        super(context);

        this.label = "";

        this.mode = mode;

        // Mode 0 falls into default; the two branches differ only in the last argument passed to
        // TouchHandler2.
        switch (mode) {

            default: {

                this.context = context;
                this.color = color;
                this.typeface = typeface;

                this.touchable = touchable;

                // layout needs context, color and typeface already assigned, because it reads
                // context for the label string.
                layout(width, height);

                // The touch listener is attached only when touchable is false.
                if(!touchable) {

                    setOnTouchListener(new TouchHandler2(this, context, width, height, context, 11));
                }
            }
            break;

            case 1: {

                this.color = color;

                this.context = context;
                this.typeface = typeface;

                this.touchable = touchable;

                layout(width, height);

                if(!touchable) {

                    setOnTouchListener(new TouchHandler2(this, context, width, height, context, 15));
                }
            }
            break;
        }
    }

    public void layout(int width, int height) {

        switch (mode) {

            case 0: {

                // With a zero size the method returns before assigning anything, so paint,
                // textPaint and path stay unassigned until a later call with nonzero sizes.
                if (width == 0 || height == 0) return;

                this.width = width;
                this.height = height;

                // Example with width 300 and height 600: unit 10, tickSpacing 20, margin 100, gap
                // 75. The cell then spans x 25 to 175.
                unit = width / 30;

                tickSpacing = unit * 2;

                margin = width / 3;

                gap = width / 4;

                paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setStyle(Paint.Style.FILL);

                label = context.getResources().getString(R.string.battery);


                path = new Path();

                path.reset();

                // The outline runs down the right side from 10% to 80% of the height (y 60 to 480
                // in the example). A curve through control point (margin, 90%) closes the bottom,
                // and a curve through (margin, -5%) closes the top, which puts the top control
                // point above the view.
                path.moveTo(margin + gap, height * 10 / 100F);

                path.lineTo(margin + gap, height * 80 / 100F);

                path.quadTo(margin, height * 90 / 100F, margin - gap, height * 80 / 100F);

                path.lineTo(margin - gap, height * 10 / 100F);

                path.quadTo(margin, -height * 5 / 100F, margin + gap, height * 10 / 100F);

                path.close();

                if (touchable) {

                    // Preview shows a fixed level and the theme's label
                    level = 70;

                    // Replaces the resource label just loaded with the label cached under
                    // "BATTERY"; the cast fails at run time if that entry is not a ThemeLabel.
                    label = ((ThemeLabel) ThemeState.keyboardCache.get("BATTERY")).label;

                } else {

                    scheduleInvalidate();
                }
            }
            break;

            default: {

                if (width == 0 || height == 0) return;

                // Only the width is stored as given; the height argument feeds unit, tickSpacing
                // and tickY instead.
                this.width = width;

                // Example with width 600 and height 200: tickSpacing 200, unit 100, margin 10,
                // tickY 100, and the height field becomes 60.
                tickSpacing = height;

                unit = height / 2;

                margin = width / 60;

                tickY = unit;

                this.height = width / 10;

                paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setStyle(Paint.Style.FILL);

                path = new Path();

                path.reset();

                // The capsule body runs from x 60 to 540 and y 10 to 90 in the example. Both
                // rounded ends curve through control points at y tickY / 2 = 50, near the view's
                // left and right edges.
                path.moveTo(this.height, margin);

                path.lineTo(width - this.height, margin);

                path.quadTo(width - margin, tickY / 2, width - this.height, unit - margin);

                path.lineTo(this.height, unit - margin);

                path.quadTo(margin, tickY / 2, this.height, margin);

                path.close();

                label = context.getResources().getString(R.string.battery);

                // The capsule mode keeps the resource label even in preview and only fixes the
                // level.
                if (touchable) {

                    level = 70;

                } else {

                    scheduleInvalidate();
                }
            }
            break;
        }
    }

    @Override
    public void refresh() {

        switch (mode) {

            case 0: {

                // Reloads the label from resources, which also discards a cached theme label set
                // by layout in the vertical preview.
                label = context.getResources().getString(R.string.battery);

                invalidate();
            }
            break;

            default: {

                label = context.getResources().getString(R.string.battery);

                invalidate();
            }
            break;
        }
    }

    @Override
    public void clear() {

        switch (mode) {

            case 0: {

                // Clearing does not reset level or label; it only schedules another delayed
                // redraw.
                scheduleInvalidate();
            }
            break;

            default: {

                scheduleInvalidate();
            }
            break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        switch (mode) {

            case 0: {

                super.onDraw(canvas);

                // Outline and connector use the full color; the unfilled bars below use an added
                // BF alpha byte, so they are drawn partly transparent.
                paint.setColor(Color.parseColor("#" + color));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit / 2F);
                canvas.drawPath(path, paint);

                // In the example, a horizontal line at mid-height (y 300) from the cell's right
                // side (x 175) to the view's right edge.
                canvas.drawLine(margin + gap, height / 2F, width, height / 2F, paint);

                // Bars start at 75% of the height (450 in the example) and move up by 7% (42) per
                // step, so the tenth bar sits at 450 - 9 * 42 = 72.
                tickY = height * 75 / 100;

                paint.setColor(Color.parseColor("#BF" + color));

                // Ten level segments from bottom to top; reached ones are drawn thick in the full color
                for (int i = 0; i < 10; ++i) {

                    paint.setColor(Color.parseColor("#BF" + color));
                    paint.setStrokeWidth(unit / 2F);

                    // Each bar is inset by tickSpacing from both cell walls, giving x 45 to 155 in
                    // the example.
                    canvas.drawLine(margin - gap + tickSpacing, tickY, margin + gap - tickSpacing, tickY, paint);

                    // Bar i is filled when level is at least (i + 1) * 10. The top bar instead
                    // needs level above 99. With the preview level 70, bars 0 to 6 are filled and
                    // 7 to 9 stay thin.
                    if (level >= 10 && i == 0) {

                        paint.setColor(Color.parseColor("#" + color));
                        paint.setStrokeWidth(unit * 2);

                        canvas.drawLine(margin - gap + tickSpacing, tickY, margin + gap - tickSpacing, tickY, paint);
                    }

                    if (level >= 20 && i == 1) {

                        paint.setStrokeWidth(unit * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(margin - gap + tickSpacing, tickY, margin + gap - tickSpacing, tickY, paint);
                    }

                    if (level >= 30 && i == 2) {

                        paint.setStrokeWidth(unit * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(margin - gap + tickSpacing, tickY, margin + gap - tickSpacing, tickY, paint);
                    }

                    if (level >= 40 && i == 3) {

                        paint.setStrokeWidth(unit * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(margin - gap + tickSpacing, tickY, margin + gap - tickSpacing, tickY, paint);
                    }

                    if (level >= 50 && i == 4) {

                        paint.setStrokeWidth(unit * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(margin - gap + tickSpacing, tickY, margin + gap - tickSpacing, tickY, paint);
                    }

                    if (level >= 60 && i == 5) {

                        paint.setStrokeWidth(unit * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(margin - gap + tickSpacing, tickY, margin + gap - tickSpacing, tickY, paint);
                    }

                    if (level >= 70 && i == 6) {

                        paint.setStrokeWidth(unit * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(margin - gap + tickSpacing, tickY, margin + gap - tickSpacing, tickY, paint);
                    }

                    if (level >= 80 && i == 7) {

                        paint.setStrokeWidth(unit * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(margin - gap + tickSpacing, tickY, margin + gap - tickSpacing, tickY, paint);
                    }

                    if (level >= 90 && i == 8) {

                        paint.setStrokeWidth(unit * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(margin - gap + tickSpacing, tickY, margin + gap - tickSpacing, tickY, paint);
                    }

                    if (level > 99 && i == 9) {

                        paint.setStrokeWidth(unit * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(margin - gap + tickSpacing, tickY, margin + gap - tickSpacing, tickY, paint);
                    }

                    tickY -= (height * 7 / 100);
                }

                textPaint.setTypeface(typeface);
                textPaint.setTextSize(width / 7F);

                // The percentage is drawn right of the cell, above the connector line. In the
                // example its size is about 42.9 at x 246 and y 300 - 20 = 280.
                canvas.drawText(((int) level) + "%", width * 82 / 100F, height / 2F - unit * 2, textPaint);

                textPaint.setTextSize(width / 6F);

                // The label is centered just left of the cell center at 98% of the height (x 90, y
                // 588, size 50 in the example).
                canvas.drawText(label, margin - unit, height * 98 / 100F, textPaint);
            }
            break;

            default: {

                super.onDraw(canvas);

                textPaint.setTypeface(typeface);

                // Rebuilds the capsule outline, because the previous draw left the path holding
                // the last side line.
                path.reset();
                path.moveTo(height, margin);
                path.lineTo(width - height, margin);
                path.quadTo(width - margin, tickY / 2, width - height, unit - margin);
                path.lineTo(height, unit - margin);
                path.quadTo(margin, tickY / 2, height, margin);
                path.close();

                // Each shape is painted three times: an opaque black fill, then a fill with a 1A
                // alpha byte, then a full-color stroke of width margin / 2, which integer division
                // makes 5 in the example.
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL);

                canvas.drawPath(path, paint);

                paint.setColor(Color.parseColor("#1A" + color));

                canvas.drawPath(path, paint);

                paint.setColor(Color.parseColor("#" + color));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(margin / 2);

                canvas.drawPath(path, paint);

                path.reset();
                // The stand is a rectangle from x width / 4 to 3 * width / 4 (150 to 450). It runs
                // from the capsule's bottom edge (y 90) down to tickSpacing - margin (190).
                path.moveTo(width / 4, unit - margin);
                path.lineTo(width / 4, tickSpacing - margin);
                path.lineTo((width * 3) >> 2, tickSpacing - margin);
                path.lineTo((width * 3) >> 2, unit - margin);
                path.close();

                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL);

                canvas.drawPath(path, paint);

                paint.setColor(Color.parseColor("#1A" + color));

                canvas.drawPath(path, paint);

                paint.setColor(Color.parseColor("#" + color));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(margin / 2);

                canvas.drawPath(path, paint);


                path.reset();
                // Two L-shaped side lines start at y 3/4 of tickSpacing (150) on the stand's
                // sides, go out to width / 6 (100) or width - width / 6 (500), then rise to the
                // capsule bottom.
                path.moveTo(width >> 2, (tickSpacing * 3) >> 2);
                path.lineTo(width / 6, (tickSpacing * 3) >> 2);
                path.lineTo(width / 6, unit - margin);

                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo((width * 3) >> 2, (tickSpacing * 3) >> 2);
                path.lineTo(width - (width / 6), (tickSpacing * 3) >> 2);
                path.lineTo(width - (width / 6), unit - margin);

                canvas.drawPath(path, paint);


                // The first segment sits margin right of the stand's left edge (160 in the
                // example) and each next one is margin * 4 further right, so the tenth lands at
                // 520.
                gap = width / 4 + margin;

                paint.setColor(Color.parseColor("#4D" + color));

                // Ten level segments from left to right; reached ones are drawn thick in the full color
                for (int i = 0; i < 10; ++i) {

                    paint.setColor(Color.parseColor("#4D" + color));
                    // Unfilled segments use margin / 4 in integer division (2 when margin is 10).
                    // Filled ones are redrawn over them at margin * 2. Each segment spans y margin
                    // * 3 to unit - margin * 3 (30 to 70), which collapses to a point when unit is
                    // 60 or less.
                    paint.setStrokeWidth(margin / 4);

                    canvas.drawLine(gap, margin * 3, gap, unit - margin * 3, paint);

                    // The thresholds match the vertical mode: segment i is filled at level (i + 1)
                    // * 10 or more, and the last one needs level above 99.
                    if (level >= 10 && i == 0) {

                        paint.setColor(Color.parseColor("#" + color));
                        paint.setStrokeWidth(margin * 2);

                        canvas.drawLine(gap, margin * 3, gap, unit - margin * 3, paint);
                    }

                    if (level >= 20 && i == 1) {

                        paint.setStrokeWidth(margin * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(gap, margin * 3, gap, unit - margin * 3, paint);
                    }

                    if (level >= 30 && i == 2) {

                        paint.setStrokeWidth(margin * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(gap, margin * 3, gap, unit - margin * 3, paint);
                    }

                    if (level >= 40 && i == 3) {

                        paint.setStrokeWidth(margin * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(gap, margin * 3, gap, unit - margin * 3, paint);
                    }

                    if (level >= 50 && i == 4) {

                        paint.setStrokeWidth(margin * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(gap, margin * 3, gap, unit - margin * 3, paint);
                    }

                    if (level >= 60 && i == 5) {

                        paint.setStrokeWidth(margin * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(gap, margin * 3, gap, unit - margin * 3, paint);
                    }

                    if (level >= 70 && i == 6) {

                        paint.setStrokeWidth(margin * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(gap, margin * 3, gap, unit - margin * 3, paint);
                    }

                    if (level >= 80 && i == 7) {

                        paint.setStrokeWidth(margin * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(gap, margin * 3, gap, unit - margin * 3, paint);
                    }

                    if (level >= 90 && i == 8) {

                        paint.setStrokeWidth(margin * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(gap, margin * 3, gap, unit - margin * 3, paint);
                    }

                    if (level > 99 && i == 9) {

                        paint.setStrokeWidth(margin * 2);
                        paint.setColor(Color.parseColor("#" + color));

                        canvas.drawLine(gap, margin * 3, gap, unit - margin * 3, paint);
                    }

                    gap += margin * 4;
                }

                // Text sizes use integer division, so the percentage gets size 40 and the label
                // size 60 in the example.
                textPaint.setTextSize(width / 15);

                // The percentage is centered at x width / 6 (100) on y tickY / 2 + margin (60),
                // near the capsule's left end. The label is centered under the capsule at y 160.
                canvas.drawText(((int) level) + "%", width / 6, tickY / 2 + margin, textPaint);

                textPaint.setTextSize(width / 10);

                canvas.drawText(label, width / 2, (tickSpacing * 3) / 4 + margin, textPaint);
            }
            break;
        }
    }

    @Override
    public void setLabel(String color) {

        switch (mode) {

            case 0: {

                this.color = color;

                invalidate();
            }
            break;

            default: {

                this.color = color;

                invalidate();
            }
            break;
        }
    }

    @Override
    public void setFont(Typeface typeface) {

        switch (mode) {

            case 0: {

                this.typeface = typeface;

                invalidate();
            }
            break;

            default: {

                this.typeface = typeface;

                invalidate();
            }
            break;
        }
    }

    /**
     * Requires a thread with a Looper, since the no-argument Handler binds to the calling thread's
     * looper and throws without one.
     */
    public void scheduleInvalidate() {

        switch (mode) {

            case 0: {

                final boolean showingPreview = ThemeState.showingPreview;

                // Both outcomes of the preview check give 350, so the ViewRefresher always runs
                // 350 ms after this call.
                new Handler().postDelayed(new ViewRefresher(BatteryView3.this, 14), showingPreview ? 350
                        : 350);
            }
            break;

            default: {

                final boolean showingPreview = ThemeState.showingPreview;

                new Handler().postDelayed(new ViewRefresher(this, 19), showingPreview ? 350
                        : 350);
            }
            break;
        }
    }
}
