package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.api.Labeled;
import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

/**
 * Heading of the song list: a band in the theme color whose right end is cut at a slant, with the
 * "All Songs" caption on it. The registry recolors it through setLabel.
 */
public final class SongListHeader extends RelativeLayout implements Labeled {
    public final Context context;
    public final int width;
    public final int height;
    public String label;
    public Typeface typeface;
    public final Paint paint;
    public final Path path;
    public final TextPaint textPaint;
    public final String caption;

    /**
     * For width 1080 and height 135 the caption is 54 px high and starts 27 px from the left.
     */
    public SongListHeader(Context context, int width, int height, String label, Typeface typeface) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        this.label = label;
        this.typeface = typeface;
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.path = new Path();
        this.textPaint = new TextPaint(1);
        this.textPaint.setColor(-1);
        this.textPaint.setTextSize(height * 2 / 5f);
        this.caption = context.getResources().getString(R.string.allsongs);
        setWillNotDraw(false);
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PaintUtils.applyColor(new StringBuilder("#"), label, paint);
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width - height, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, paint);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        // The caption's baseline is centred on the band's middle.
        float baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(caption, width / 40f, baseline, textPaint);
    }
}
