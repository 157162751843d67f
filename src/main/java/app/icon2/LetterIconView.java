package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Effect 35: columns of letters and digits, large and small, like a code screen. colors[0] is a
 * bare hex colour; the text paints add their own alpha. The letters are the same on every draw.
 * UiUtils sets every field before the first draw.
 */
public final class LetterIconView extends BaseColorView {
    public static final String GLYPHS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public String[] colors;
    public Path path;
    public int viewWidth;
    public int viewHeight;
    public int unit;
    public int doubleUnit;
    public int halfUnit;
    public int quarterUnit;
    public int halfWidth;
    public int thirdWidth;
    public int quarterWidth;
    public int fifthWidth;
    public int seventhWidth;
    public int fifteenthWidth;
    public Paint paint;
    public Paint largeTextPaint;
    public Paint smallTextPaint;
    public Random random;

    public LetterIconView(Context context) {
        super(context);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        for (String[] entry : EffectView.standardColors()) {
            list.add(new String[]{entry[0].substring(3)});
        }
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        random.setSeed(viewWidth * 7L + viewHeight);
        int columnWidth = Math.max(1, doubleUnit);
        for (int x = quarterUnit; x < viewWidth; x += columnWidth) {
            for (int y = doubleUnit; y < viewHeight; y += doubleUnit + halfUnit) {
                int pick = random.nextInt(4);
                if (pick == 0) {
                    continue;
                }
                String glyph = String.valueOf(GLYPHS.charAt(random.nextInt(GLYPHS.length())));
                canvas.drawText(glyph, x, y, pick == 1 ? largeTextPaint : smallTextPaint);
            }
        }
    }
}
