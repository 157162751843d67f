/*
 * Draws one line of white text, hour, colon, minute, a space and the period, centred along a
 * horizontal path at 80% of the view height. The constructor sizes the paint and path from the
 * view size. A preview fills in a fixed 09:26 am. A live view instead posts a ClockUpdateTask with
 * code 11 and installs a WidgetTouchListener. refresh and scheduleUpdate both go through
 * scheduleTick, and onDraw reads only the hour, minute and period strings and the current
 * typeface.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.Calendar;

public final class ClockTextView extends RelativeLayout implements ClockFace {

    public float scaleX;
    public float scaleY;
    public boolean active;
    public boolean stopped;
    public String timeText;
    public final Calendar calendar;
    public final Context context;
    public Typeface typeface;
    public Paint paint;
    public String hour = "";
    public String minute = "";
    public String period = "";
    public Path path;

	public ClockTextView(Context context, int viewWidth, int viewHeight, Typeface typeface2, boolean preview) {
		super(context);
		
		this.context = context;

        calendar = Calendar.getInstance();
        // Paint and path are built only when at least one size is nonzero; with width 400 and
        // height 300 the text is 66.7 px high, the stroke is 5 px and the baseline runs at y 240.
        if (viewWidth != 0 || viewHeight != 0) {
            int strokeW = (viewWidth/40)/2;
            typeface = typeface2;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(strokeW);
            paint.setTextSize(viewWidth/6.0F);
            paint.setColor(Color.WHITE);
            // CENTER alignment along a path as wide as the view centres the text horizontally.
            paint.setTextAlign(Paint.Align.CENTER);

            path = new Path();
            path.moveTo(0, (viewHeight*80)/100.0F);
            path.lineTo(viewWidth, (viewHeight*80)/100.0F);

            if (preview) {
                hour = "09";
                minute = "26";
                period = "am";
            } else {
                scheduleTick();
            }
        }
        if (!preview) {
            setOnTouchListener(new WidgetTouchListener(this, context, viewWidth, viewHeight, context, 1));
        }
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

        paint.setTypeface(typeface);

        // With the fields still empty this draws just the colon and a space.
        String time = hour+":"+minute+" "+period;
        canvas.drawTextOnPath(time, path, 0, 0, paint);
	}

    public void scheduleTick() {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; each call posts one more task 350 ms later.
        new Handler().postDelayed(new ClockUpdateTask(this, 11), 350L);
    }

	@Override
	public void setColor(String color) {
		
	}

    @Override
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
	public void refresh() {
		scheduleTick();
	}

	@Override
	public void scheduleUpdate() {
        scheduleTick();
	}

}
