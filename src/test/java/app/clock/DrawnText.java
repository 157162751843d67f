/*
 * Records, in call order, every string passed to Canvas's text-drawing methods. of draws a view
 * once onto a fresh 600 by 300 bitmap canvas and returns the recorded texts.
 */
package app.clock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A canvas that keeps every text a widget draws, so tests can read what a person would see. */
public final class DrawnText extends Canvas {

    private final List<String> texts = new ArrayList<>();

    private DrawnText() {
        // Calls that are not overridden still paint into this bitmap; only text is captured.
        super(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888));
    }

    public static List<String> of(View view) {
        DrawnText canvas = new DrawnText();
        view.draw(canvas);
        // Each call makes a new canvas, so texts from earlier draws never build up in the list
        // that is returned.
        return canvas.texts;
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        texts.add(text);
    }

    @Override
    public void drawText(String text, int start, int end, float x, float y, Paint paint) {
        // The range overloads keep only the start..end slice, so the recorded text is what would
        // appear on screen.
        texts.add(text.substring(start, end));
    }

    @Override
    public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
        texts.add(text.subSequence(start, end).toString());
    }

    @Override
    public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
        texts.add(new String(text, index, count));
    }

    @Override
    public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
        texts.add(text);
    }

    @Override
    public void drawTextOnPath(char[] text, int index, int count, Path path, float hOffset, float vOffset, Paint paint) {
        texts.add(new String(text, index, count));
    }
}
