package app.board;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.api.Labeled;
import app.paint.PaintUtils;

import com.lw.hitechthemer.launcher.R;

/**
 * Kinds 0 to 4 are the tab icons of the hub pager (0 boost, 1 music, 2 notes, 3 quotes, 4 voice),
 * drawn in the given color. Kind 5 is a board: a frame with cut corners in that color.
 */
public final class BoardView extends RelativeLayout implements Labeled {
    public static final int[] ICONS = {R.drawable.ram_storage, R.drawable.music_node, R.drawable.edit, R.drawable.copy, R.drawable.mic_on};

    public final int width;
    public final int height;
    public final int kind;
    public String color;
    public final Paint paint;
    public final Path path;
    public final Drawable icon;

    public BoardView(Context context, int width, int height, String color, int kind) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        this.kind = kind;
        this.paint = new Paint(1);
        this.path = new Path();
        this.icon = kind >= 0 && kind < ICONS.length ? ContextCompat.getDrawable(context, ICONS[kind]).mutate() : null;
        setWillNotDraw(false);
    }

    public final void setColor(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    public final void setLabel(String label) {
        setColor(label);
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (icon != null) {
            // The icon is a square centred in the view, inside its padding.
            int size = Math.min(width - getPaddingLeft() - getPaddingRight(), height - getPaddingTop() - getPaddingBottom());
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            icon.setBounds(left, top, left + size, top + size);
            icon.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#" + color), PorterDuff.Mode.SRC_IN));
            icon.draw(canvas);
            return;
        }
        // The corners are cut by a tenth of the shorter side; the stroke is a fortieth of it.
        int shorter = Math.min(width, height);
        float cut = shorter / 10f;
        float stroke = Math.max(2, shorter / 40f);
        float inset = stroke / 2f;
        path.reset();
        path.moveTo(cut, inset);
        path.lineTo(width - cut, inset);
        path.lineTo(width - inset, cut);
        path.lineTo(width - inset, height - cut);
        path.lineTo(width - cut, height - inset);
        path.lineTo(cut, height - inset);
        path.lineTo(inset, height - cut);
        path.lineTo(inset, cut);
        path.close();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        PaintUtils.applyColor(new StringBuilder("#"), color, paint);
        canvas.drawPath(path, paint);
    }
}
