/*
 * Draws a digital clock in a style fixed at construction: onDraw strokes and fills a frame built
 * on the shared path, then writes the hours, minutes and am/pm text along a horizontal path.
 * Fields change meaning per style: styles 0 and 2 keep the view size in width and height, while
 * the seven-argument constructor puts it in strokeWidth and baselineY and a unit and half-unit in
 * width and height. Outside preview, scheduleTick posts a ClockUpdateTask after 350 ms, and
 * updateTime fills the three text fields from the current time.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.battery.TouchHandler;
import app.battery.TouchHandler2;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.ThemeState;

import java.util.Calendar;

public final class DigitalClockView4 extends RelativeLayout implements ClockFace { 

    public Context context;
    public final Calendar calendar;
    /**
     * The text fields start empty, so only separators are drawn until preview values or updateTime
     * fill them.
     */
    public String label, hoursText = "", minutesText = "", amPmText = "", timeFormat;
    public Typeface typeface;
    public boolean twelveHour, showSeconds;
    /**
     * What these hold depends on the style; see the constructors and setup.
     */
    public int width, height, strokeWidth, baselineY;
    public Paint linePaint;
    public Path path;
    public TextPaint textPaint;
    public float textOffset, textScale;
    // Selects which clock layout this view draws
    public final int style;


	/**
	 * Style 0 constructor. Sizes are set when either dimension is non-zero; strokeWidth is a
	 * thirtieth of the width, and baselineY, where the time is written, sits at 95 percent of the
	 * height. For a 300 by 200 view that is a stroke of 10 and a baseline at y 190.
	 */
	public DigitalClockView4(Context context, int viewWidth, int viewHeight, String label, Typeface typeface, boolean showingPreview) {
		super(context);
		style = 0;
        calendar = Calendar.getInstance();
        if (viewWidth != 0 || viewHeight != 0) {
                this.context = context;
                width = viewWidth;
                height = viewHeight;
                strokeWidth = viewWidth/30;
                this.label = label;
                this.typeface = typeface;
                baselineY = viewHeight*95/100;
                path = new Path();
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize((float) viewWidth/8);
                textPaint.setColor(Color.WHITE);
                textPaint.setTypeface(typeface);
                // This CENTER alignment replaces the earlier LEFT, so the text is centred on the
                // path built in onDraw.
                textPaint.setTextAlign(Paint.Align.CENTER);
                linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                linePaint.setStyle(Paint.Style.STROKE);
                // onDraw sets linePaint's color again from the label through PaintUtils on every
                // draw, so later label changes still show.
                ShapeMath.setPaintColorConcat("#", label, linePaint);
                linePaint.setStrokeWidth((float) strokeWidth/2);
                if (showingPreview) {
                    hoursText = "09";
                    minutesText = "26";
                } else {
                    scheduleTick();
                    setOnTouchListener(new TouchHandler2(this, context, viewWidth, viewHeight, context, 24));
                }
        }
    }

    /**
     * Style 2 constructor. baselineY is half the stroke width here; it serves both as the text
     * stroke and as the gap between the frame's lower edge and the view bottom, and the text is 40
     * percent of the height. For 400 by 200 that is a stroke of 10, a baselineY of 5 and 80-pixel
     * text. The touch listener is attached whenever the view is not a preview, even when both
     * sizes are zero.
     */
    public DigitalClockView4(Context context, int viewWidth, int viewHeight, Typeface typeface, String label, boolean showingPreview) {
        super(context);
        style = 2;
        this.context = context;
        calendar = Calendar.getInstance();
        if (viewWidth != 0 || viewHeight != 0) {
            width = viewWidth;
            height = viewHeight;
            this.typeface = typeface;
            this.label = label;
            strokeWidth = viewWidth / 40;
            baselineY = strokeWidth / 2;
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStrokeWidth(baselineY);
            textPaint.setTextSize(viewHeight * 40 / 100);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            if (showingPreview) {
                hoursText = "09";
                minutesText = "26";
                amPmText = "am";
            } else {
                scheduleTick();
            }
        }
        if (!showingPreview) {
            setOnTouchListener(new WidgetTouchListener(this, context, viewWidth, viewHeight, context, 2));
        }
    }

    /**
     * General constructor. For every style except 3, the full width and height go into strokeWidth
     * and baselineY before setup runs. calendar is assigned on both paths because it is final and
     * each path must set it exactly once.
     */
    public DigitalClockView4(int viewWidth, int viewHeight, int style, Context context, Typeface typeface, String label, boolean showingPreview) {
        super(context);
        this.style = style;
        if (style != 3) {
            this.context = context;
            strokeWidth = viewWidth;
            baselineY = viewHeight;
            this.label = label;
            calendar = Calendar.getInstance();
            setup(viewWidth, viewHeight, typeface, showingPreview);
            if (!showingPreview) {
                // This is registered after setup, so for styles that take setup's default branch
                // it replaces the TouchHandler installed there. Style 1 gets only this listener,
                // and style 3 skips this block and keeps setup's TouchHandler.
                setOnTouchListener(new WidgetTouchListener(this, context, viewWidth, viewHeight, context, 0));
            }
            return;
        }
        this.context = context;
        this.label = label;
        calendar = Calendar.getInstance();
        setup(viewWidth, viewHeight, typeface, showingPreview);
    }

    @Override
    public void refresh() {
        switch (style) {
            default:
                break;
            case 0: updateTime();
                invalidate();
                break;
            case 2: scheduleTick();
                break;
        }
    }

    @Override
    public void scheduleUpdate() {
        switch (style) {
            default:
                scheduleTick();
                break;
            case 0: scheduleTick();
                break;
            case 1: scheduleTick();
                break;
            case 2: scheduleTick();
                break;
        }
    }
    
    @Override
    public void setColor(String s) {
        switch(style) {
            default:
                label = s;
                invalidate();
                break;
            case 0:
                label = s;
                invalidate();
                break;
            case 1:
                label = s;
                invalidate();
                break;
            case 2:
                label = s;
                invalidate();
                break;
        }
    }
    
    @Override
    public void setTypeface2(Typeface typeface1) {
        switch(style) {
            default:
                typeface = typeface1;
                invalidate();
                break;
            case 0:
                typeface = typeface1;
                invalidate();
                break;
            case 1:
                typeface = typeface1;
                invalidate();
                break;
            case 2:
                typeface = typeface1;
                invalidate();
                break;
        }
    }
    
    /**
     * Every branch does the same work: it loads the current time into calendar and picks "HH" or
     * "hh" from the device's 24-hour setting. At 21:05 a 24-hour device gets "21", "05" and an
     * empty marker, while a 12-hour device gets "09", "05" and the marker from the "aa" pattern.
     */
    public void updateTime() {
        switch(style) {
            default:
                calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(context)) {
                    timeFormat = "HH";
                    amPmText = "";
                } else {
                    timeFormat = "hh";
                    amPmText = (String) DateFormat.format("aa", calendar);
                }
                hoursText = (String) DateFormat.format(timeFormat, calendar);
                minutesText = (String) DateFormat.format("mm", calendar);
                break;
            case 0:
                calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(context)) {
                    timeFormat = "HH";
                    amPmText = "";
                } else {
                    timeFormat = "hh";
                    amPmText = (String) DateFormat.format("aa", calendar);
                }
                hoursText = (String) DateFormat.format(timeFormat, calendar);
                minutesText = (String) DateFormat.format("mm", calendar);
                break;
            case 1:
                calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(context)) {
                    timeFormat = "HH";
                    amPmText = "";
                } else {
                    timeFormat = "hh";
                    amPmText = (String) DateFormat.format("aa", calendar);
                }
                hoursText = (String) DateFormat.format(timeFormat, calendar);
                minutesText = (String) DateFormat.format("mm", calendar);
                break;
            case 2:
                calendar.setTimeInMillis(System.currentTimeMillis());
                if (DateFormat.is24HourFormat(context)) {
                    timeFormat = "HH";
                    amPmText = "";
                } else {
                    timeFormat = "hh";
                    amPmText = (String) DateFormat.format("aa", calendar);
                }
                hoursText = (String) DateFormat.format(timeFormat, calendar);
                minutesText = (String) DateFormat.format("mm", calendar);
                break;
        }
    }

    
    /**
     * Called from the seven-argument constructor. width becomes a unit of a fortieth of the view
     * width and height half of that, so for a 400-pixel width they are 10 and 5. Nothing is set up
     * when both sizes are zero.
     */
    public void setup(int _w, int _h, Typeface _tf, boolean showingPreview) {
        switch(style) {
            case 1:
                if (_w != 0 || _h != 0) {
                width = _w/40;
                height = width/2;
                typeface = _tf;
                linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setStrokeWidth(height);
                // The text is five units high, an eighth of the view width, with a stroke of half
                // a unit.
                textPaint.setTextSize(width * 5);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextAlign(Paint.Align.CENTER);
                if (showingPreview) {
                    hoursText = "09";
                    minutesText = "26";
                    amPmText = "am";
                } else {
                    scheduleTick();
                }
                }
                break;
            default:
                if (_w != 0 || _h != 0) {
                width = _w/40;
                height = width/2;
                // The default branch stores the full view size again, which style 3 needs because
                // its constructor path skips that assignment.
                strokeWidth = _w;
                baselineY = _h;
                typeface = _tf;
                linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                path = new Path();
                if (showingPreview) {
                    hoursText = "09";
                    minutesText = "26";
                    amPmText = "am";
                } else {
                    scheduleTick();
                    setOnTouchListener(new TouchHandler(this, context, _w, _h, 9));
                }
                }
                break;
        }
    }

	/**
	 * Each call posts one ClockUpdateTask on a new Handler after 350 ms; only the integer given to
	 * the task varies by style: 3, 10, 12, or 8 for any other style.
	 */
	public void scheduleTick() {
		switch (style){
			case 0: {
				Handler handler = new Handler();
				ClockUpdateTask task = new ClockUpdateTask(this, 3);
				
				boolean showingPreview = ThemeState.showingPreview;
				long delay = 350L;
				handler.postDelayed(task,delay);
				break;
			}
			case 1: {
				Handler handler = new Handler();
				ClockUpdateTask task = new ClockUpdateTask(this, 10);
				
				boolean showingPreview = ThemeState.showingPreview;
				long delay = 350L;
				handler.postDelayed(task,delay);
				break;
			}
			case 2: {
				Handler handler = new Handler();
				ClockUpdateTask task = new ClockUpdateTask(this, 12);
				
				boolean showingPreview = ThemeState.showingPreview;
				long delay = 350L;
				handler.postDelayed(task,delay);
				break;
			}
			default: {
				Handler handler = new Handler();
				ClockUpdateTask task = new ClockUpdateTask(this, 8);
				
				boolean showingPreview = ThemeState.showingPreview;
				long delay = 350L;
				handler.postDelayed(task,delay);
				break;
			}
		}
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each routine resets the shared path before every shape and sets the line color from the
        // label on every pass.
        switch (style) {
            case 0:
                super.onDraw(canvas);
        linePaint.setStyle(Paint.Style.STROKE);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), label, linePaint);
        linePaint.setStrokeWidth((float) strokeWidth/2);
        path.reset();
        // Style 0 uses the real view size. It draws a vertical line from the top centre down to 85
        // percent of the height, then a closed trapezoid from the bottom corners up to a bar at
        // that height that reaches one stroke past the quarter points. For 300 by 200 with a
        // stroke of 10, the bar spans x 65 to 235 at y 170.
        path.moveTo((float) width/2,0);
        path.lineTo((float)width/2,(float)height*85/100);
        canvas.drawPath(path,linePaint);
        path.reset();
        path.moveTo(0,height);
        path.lineTo((float)width/4-strokeWidth,(float)height*85/100);
        path.lineTo((float)(width*3)/4+strokeWidth,(float)height*85/100);
        path.lineTo(width,height);
        path.close();
        canvas.drawPath(path,linePaint);
        textPaint.setTypeface(typeface);
        path.reset();
        // The text path crosses the view at baselineY, inset two strokes on each side, and centred
        // alignment puts the time in its middle: from x 20 to 280 at y 190 for that view.
        path.moveTo(strokeWidth*2,baselineY);
        path.lineTo(width-(strokeWidth*2),baselineY);
        canvas.drawTextOnPath(hoursText+" : "+minutesText+" "+amPmText,path,0,0,textPaint);
                break;
            case 1:
                super.onDraw(canvas);
        path.reset();
        // Style 1 treats strokeWidth and baselineY as the view size and height as a half-unit
        // inset. The outline starts half a unit in from the top-left, takes two points from
        // ShapeMath.lineToSubtracted, crosses to the top-right inset, and closes along a bottom
        // edge a fifth of the width in from each side.
        path.moveTo(height,height);
        ShapeMath.lineToSubtracted((float)baselineY,3,baselineY,path,((float)strokeWidth/4));
        ShapeMath.lineToSubtracted((float)baselineY,3,baselineY,path,(strokeWidth-((float)strokeWidth/4)));
        path.lineTo(strokeWidth-height,height);
        path.lineTo(strokeWidth-((float)strokeWidth/5),baselineY-height);
        path.lineTo((float)strokeWidth/5,baselineY-height);
        path.lineTo(height,height);
        path.close();
        // The shape is filled using the "#4D" prefix, then outlined at a quarter unit using the
        // "#80" prefix, each combined with the label.
        linePaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), label, linePaint);
        canvas.drawPath(path,linePaint);
        linePaint.setStrokeWidth((float)width/4);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#80"), label, linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path,linePaint);
        textPaint.setTypeface(typeface);
        path.reset();
        // The text line sits three units above three quarters of the height, and the offset of
        // minus height lifts the glyphs a further half unit: y 120 lifted by 5 for a 400 by 200
        // view.
        path.moveTo(0,((float)(baselineY)*3/4)-(width*3));
        path.lineTo(strokeWidth,((float)(baselineY)*3/4)-(width*3));
        canvas.drawTextOnPath(hoursText+":"+minutesText+" "+amPmText,path,0,-height,textPaint);
                break;
            case 2:
                super.onDraw(canvas);
        // Style 2 uses the real size again. The frame dips from the top corners to a ledge at
        // three quarters of the height between the quarter points, then returns along a lower edge
        // baselineY above the bottom, a fifth in from each side, all in integer arithmetic. For
        // 400 by 200 the ledge is at y 150 and the lower edge at y 195.
        textPaint.setTypeface(typeface);
        path.reset();
        path.moveTo(0,0);
        path.lineTo(width/4,height-(height/4));
        path.lineTo(width-(width/4),height-(height/4));
        path.lineTo(width,0);
        path.lineTo(width-(width/5),height-baselineY);
        path.lineTo(width/5,height-baselineY);
        path.lineTo(0,0);
        path.close();
        linePaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), label, linePaint);
        canvas.drawPath(path,linePaint);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), label, linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        // strokeWidth / 6 is integer division, so a stroke of 10 gives a 1-pixel outline.
        linePaint.setStrokeWidth(strokeWidth / 6);
        canvas.drawPath(path, linePaint);
        path.reset();
        // The text follows a line two strokes above three quarters of the height: y 130 in the 400
        // by 200 case.
        path.moveTo(0, height * 3 / 4 - (strokeWidth * 2));
        path.lineTo(width, height * 3 / 4 - (strokeWidth * 2));
        canvas.drawTextOnPath(hoursText + ":" + minutesText + " " + amPmText, path, 0, 0, textPaint);
                break;
            default:
                super.onDraw(canvas);
        // The default branch, reached by style 3, treats width as the unit and strokeWidth and
        // baselineY as the view size. An open outline is stroked at an eighth of a unit from near
        // the top corners down to one unit above the bottom; for 400 by 200 it runs from (20, 15)
        // to (80, 190), across to (320, 190) and up to (380, 15).
        linePaint.setStrokeWidth((float) width / 8);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#"), label, linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo((float)strokeWidth/20,(float)width*3/2);
        path.lineTo((float)strokeWidth/5,baselineY-width);
        path.lineTo(strokeWidth-((float)strokeWidth/5),baselineY-width);
        path.lineTo(strokeWidth-((float)strokeWidth/20),(float)width*3/2);
        canvas.drawPath(path,linePaint);
        // A filled shape using the "#4D" prefix is then built from the same top points, with the
        // lineToSubtracted calls supplying the other vertices.
        linePaint.setStyle(Paint.Style.FILL);
        PaintUtils.appendAndSetPaintColor(new StringBuilder("#4D"), label, linePaint);
        path.reset();
        path.moveTo((float)strokeWidth/20,(float)width*3/2);
        ShapeMath.lineToSubtracted((float)baselineY,3,baselineY,path,((float)strokeWidth/4));
        ShapeMath.lineToSubtracted((float)baselineY,3,baselineY,path,(strokeWidth-((float)strokeWidth/4)));
        path.lineTo(strokeWidth-((float)strokeWidth/20),(float)width*3/2);
        ShapeMath.lineToSubtracted(width*3,2,baselineY,path,(strokeWidth-((float)strokeWidth/5)));
        ShapeMath.lineToSubtracted(width*3,2,baselineY,path,((float)strokeWidth/5));
        path.lineTo((float)strokeWidth/20,(float)width*3/2);
        path.close();
        canvas.drawPath(path,linePaint);
        // setup's default branch only creates textPaint, so its stroke, size, color, typeface and
        // alignment are set here on every draw; the text is three and a half units high, 35 pixels
        // for a 400-pixel width.
        textPaint.setStrokeWidth((float)height);
        textPaint.setTextSize((float)width*7/2);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        // The text line lies one unit above three quarters of the height, lifted a further half
        // unit by the offset: y 140, raised by 5, for a 400 by 200 view.
        path.moveTo(0,((float)(baselineY)*3/4)-width);
        path.lineTo(strokeWidth,((float)(baselineY)*3/4)-width);
        canvas.drawTextOnPath(hoursText+":"+minutesText+" "+amPmText,path,0,-height,textPaint);
                break;
        }
    }
}
