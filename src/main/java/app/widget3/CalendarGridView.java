/*
 * Draws a three-row date card. setup derives the frame sizes, stroke and text size from the view's
 * width and height. onDraw paints three framed rows at 25%, 55% and 85% of the height, holding the
 * day of month, the weekday name and the month name. The type fixed at construction picks float
 * positions plus a centre spine (type 0) or integer positions without one (any other value), and
 * it also picks the codes handed to TouchRegionHandler and WidgetRefreshTask. Previews show fixed
 * sample text and get no touch listener, while live views post a delayed WidgetRefreshTask from
 * setup.
 */
package app.widget3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;
import app.clock.TouchRegionHandler;
import app.util.ThemeState;

public final class CalendarGridView extends RelativeLayout implements CalendarWidget {

    /**
     * Selects the drawing variant: 0 uses float maths and the centre spine, and any other value
     * uses the integer layout; the constructor singles out only 1, for its touch code.
     */
    public final int type;
    public final boolean preview;
    public String dayName = "", dayOfMonth = "", monthName = "";
    public String colorHex;
    /**
     * Derived in setup: margin is width/35, inset is three margins and halfCellHeight is an eighth
     * of the height, so each row is a quarter of the height tall; e.g. 350x400 gives margin 10,
     * inset 30 and halfCellHeight 50.
     */
    public int viewWidth, viewHeight, margin, inset, halfCellHeight;
    public Paint paint;
    public TextPaint textPaint;
    public Path path;
    public Typeface typeface;
    public float touchX, touchY;
    public boolean touchMoved, touchHandled;

    public CalendarGridView(int width, int height, int type, Activity ctx, Context baseContext, Typeface tf, String colorHex, boolean preview) {
        super(baseContext);
        this.type = type;
        // Both branches do the same work except for the code passed to TouchRegionHandler: 17 for
        // type 1 and 15 for any other type.
        if (type != 1) {
            this.colorHex = colorHex;
            // preview has to be assigned before setup runs, because setup reads it to choose
            // between sample text and a posted redraw.
            this.preview = preview;
            setup(width, height, colorHex, tf);
            // Previews get no touch listener, so they don't react to touches.
            if (!preview) {
                setOnTouchListener(new TouchRegionHandler(this, baseContext, width, height, baseContext, ctx, 15));
            }
        } else {
            this.colorHex = colorHex;
            this.preview = preview;
            setup(width, height, colorHex, tf);
            if (!preview) {
                setOnTouchListener(new TouchRegionHandler(this, baseContext, width, height, baseContext, ctx, 17));
            }
        }
    }

    /**
     * Only stores the hex string and invalidates; onDraw reapplies the colour after each black
     * fill, so the new colour shows on the next pass, and both branches behave the same.
     */
    @Override
    public final void setColor(String colorHex) {
        switch (type) {
            case 0:
                this.colorHex = colorHex;
                invalidate();
                break;
            default:
                this.colorHex = colorHex;
                invalidate();
                break;
        }
    }

    @Override
    public final void setTypeface(Typeface tf) {
        switch (type) {
            case 0:
                typeface = tf;
                invalidate();
                break;
            default:
                typeface = tf;
                invalidate();
                break;
        }
    }

    @Override
    public final void refresh() {
        switch (type) {
            // For type 0 this does nothing, while scheduleRedraw still schedules one.
            case 0:
                break;
            default:
                postRedraw();
                break;
        }
    }

    /**
     * Posts a delayed redraw for every type through postRedraw.
     */
    @Override
    public final void scheduleRedraw() {
        switch (type) {
            case 0:
                postRedraw();
                break;
            default:
                postRedraw();
                break;
        }
    }

    // Builds the outline of one framed row centred vertically on y.
    public final void drawGridFrame(int y) {
        // Reset first, because the shared path still holds the previous row or the text baseline.
        path.reset();
        // Outer rectangle, margin in from the left and right sides and halfCellHeight above and
        // below y.
        path.moveTo(margin, y - halfCellHeight);
        path.lineTo(viewWidth - margin, y - halfCellHeight);
        path.lineTo(viewWidth - margin, y + halfCellHeight);
        path.lineTo(margin, y + halfCellHeight);
        path.lineTo(margin, y - halfCellHeight);
        // Two horizontal rules inset inside the top and bottom edges, then vertical rules at x =
        // inset and width − inset; e.g. width 350 and inset 30 put them at 30 and 320, inside the
        // outer edges at 10 and 340.
        path.moveTo(margin, y - halfCellHeight + inset);
        path.lineTo(viewWidth - margin, y - halfCellHeight + inset);
        path.moveTo(margin, y + halfCellHeight - inset);
        path.lineTo(viewWidth - margin, y + halfCellHeight - inset);
        path.moveTo(inset, y - halfCellHeight);
        path.lineTo(inset, y + halfCellHeight);
        path.moveTo(viewWidth - inset, y - halfCellHeight);
        path.lineTo(viewWidth - inset, y + halfCellHeight);
    }

    /**
     * Builds the same outline as drawGridFrame; the non-zero types use it.
     */
    public final void drawGridFrameCompact(int y) {
        path.reset();
        path.moveTo(margin, y - halfCellHeight);
        path.lineTo(viewWidth - margin, y - halfCellHeight);
        path.lineTo(viewWidth - margin, y + halfCellHeight);
        path.lineTo(margin, y + halfCellHeight);
        path.lineTo(margin, y - halfCellHeight);
        path.moveTo(margin, y - halfCellHeight + inset);
        path.lineTo(viewWidth - margin, y - halfCellHeight + inset);
        path.moveTo(margin, y + halfCellHeight - inset);
        path.lineTo(viewWidth - margin, y + halfCellHeight - inset);
        path.moveTo(inset, y - halfCellHeight);
        path.lineTo(inset, y + halfCellHeight);
        path.moveTo(viewWidth - inset, y - halfCellHeight);
        path.lineTo(viewWidth - inset, y + halfCellHeight);
    }

    /**
     * With both width and height zero it returns before paint is created, so onDraw draws nothing
     * for that view.
     */
    public final void setup(int width, int height, String colorHex, Typeface tf) {
        if (width == 0 && height == 0) {
            return;
        }

        viewWidth = width;
        viewHeight = height;
        typeface = tf;
        margin = viewWidth / 35;
        inset = margin * 3;
        halfCellHeight = viewHeight / 8;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // Type 0 divides in float, the other types in int.
        paint.setStrokeWidth(type == 0 ? margin * 2 / 3.0F : margin * 2 / 3);
        paint.setStyle(Paint.Style.STROKE);
        // Color.parseColor throws IllegalArgumentException if "#" plus colorHex isn't a valid
        // colour string, which makes construction fail.
        paint.setColor(Color.parseColor("#" + colorHex));
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // For width 350 this gives 116.67 for type 0 and 116 otherwise; the centre alignment set
        // below replaces the left alignment, so each string is centred on its text path.
        textPaint.setTextSize(type == 0 ? viewWidth / 3F : viewWidth / 3);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        switch (type) {
            case 0:
                // Previews show fixed sample text; live views post a delayed refresh instead.
                if (preview) {
                    monthName = "Jun";
                    dayName = "Thu";
                    dayOfMonth = "27";
                } else {
                    postRedraw();
                }
                break;
            default:
                if (preview) {
                    monthName = "Jun";
                    dayName = "Thu";
                    dayOfMonth = "27";
                } else {
                    postRedraw();
                }
                break;
        }
    }

    /**
     * Posts a WidgetRefreshTask built with this view, using code 7 for type 0 or 9 otherwise, to
     * run 350 ms later on a Handler bound to the calling thread's Looper; new Handler() throws if
     * that thread has no Looper.
     */
    public final void postRedraw() {
        switch (type) {
            case 0: {
                Handler handler = new Handler();
                WidgetRefreshTask task = new WidgetRefreshTask(this, 7);
                boolean showingPreview = ThemeState.showingPreview;
                handler.postDelayed(task, 350L);
                break;
            }
            default: {
                Handler handler = new Handler();
                WidgetRefreshTask task = new WidgetRefreshTask(this, 9);
                boolean showingPreview = ThemeState.showingPreview;
                handler.postDelayed(task, 350L);
                break;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // paint is still null after setup returned early for a 0x0 size.
        if (paint == null) {
            return;
        }
        switch (type) {
            case 0:
                // The spine is drawn first so that the black row fills drawn afterwards hide it
                // inside each row, leaving it visible only between the rows.
                float centerX = viewWidth / 2F;
                canvas.drawLine(centerX, 0, centerX, viewHeight * 85 / 100F, paint);

                // Each row is filled black, then stroked; the theme colour has to be reapplied
                // because the fill set the paint to black.
                drawGridFrame(viewHeight / 4);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
                canvas.drawPath(path, paint);

                // With height 400 and halfCellHeight 50, the three rows span 50–150, 170–270 and
                // 290–390.
                drawGridFrame(viewHeight * 55 / 100);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
                canvas.drawPath(path, paint);

                drawGridFrame(viewHeight * 85 / 100);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
                canvas.drawPath(path, paint);

                textPaint.setTypeface(typeface);
                // The text path runs from width/8 to 7/8 of the width at y = 2·margin, and each
                // vOffset moves a baseline down from it; e.g. margin 10 and height 400 give
                // baselines 150, 260 and 380.
                path.reset();
                path.moveTo(viewWidth / 8F, margin * 2);
                path.lineTo(viewWidth - viewWidth / 8F, margin * 2);
                canvas.drawTextOnPath(dayOfMonth, path, 0, margin * 3 + viewHeight / 4F, textPaint);

                canvas.drawTextOnPath(dayName, path, 0, margin * 2 + viewHeight * 55 / 100F, textPaint);
                canvas.drawTextOnPath(monthName, path, 0, margin * 2 + viewHeight * 85 / 100F, textPaint);
                break;
            default:
                // Same rows as type 0, with integer positions and no centre spine.
                drawGridFrameCompact(viewHeight / 4);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
                canvas.drawPath(path, paint);

                drawGridFrameCompact(viewHeight * 55 / 100);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
                canvas.drawPath(path, paint);

                drawGridFrameCompact(viewHeight * 85 / 100);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                PaintUtils.applyColor(new StringBuilder("#"), colorHex, paint);
                canvas.drawPath(path, paint);

                path.reset();
                // Integer division here, so positions can differ by a pixel from the type 0
                // layout.
                path.moveTo(viewWidth / 8, margin * 2);
                path.lineTo(viewWidth - viewWidth / 8, margin * 2);
                textPaint.setTypeface(typeface);
                canvas.drawTextOnPath(dayOfMonth, path, 0, margin * 3 + viewHeight / 4, textPaint);
                canvas.drawTextOnPath(dayName, path, 0, margin * 2 + viewHeight * 55 / 100, textPaint);
                canvas.drawTextOnPath(monthName, path, 0, margin * 2 + viewHeight * 85 / 100, textPaint);
                break;
        }
    }
}
