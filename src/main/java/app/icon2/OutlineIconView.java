package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

/**
 * Effect 31: a grid of rounded square outlines, each a shade of the colour (colors[0] to
 * colors[5] in turn), over black. UiUtils sets every field before the first draw.
 */
public final class OutlineIconView extends BaseColorView {
    public String[] colors;
    public float viewWidth;
    public float viewHeight;
    public float unit;
    public Paint paint;
    public Paint outlinePaint;

    public OutlineIconView(Context context) {
        super(context);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        for (String[] entry : EffectView.standardColors()) {
            String hex = entry[0].substring(3);
            list.add(new String[]{"#26" + hex, "#33" + hex, "#4D" + hex, "#66" + hex, "#40" + hex, "#80" + hex});
        }
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        float cell = unit * 5;
        float gap = unit;
        int index = 0;
        for (float y = gap; y + cell <= viewHeight; y += cell + gap) {
            for (float x = gap; x + cell <= viewWidth; x += cell + gap, index++) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor(colors[index % colors.length]));
                canvas.drawRoundRect(x, y, x + cell, y + cell, unit, unit, paint);
            }
        }
        // One large outline round the whole grid in the base shade.
        canvas.drawRoundRect(gap / 2, gap / 2, viewWidth - gap / 2, viewHeight - gap / 2, unit * 2, unit * 2, outlinePaint);
    }
}
