/*
 * Fills the whole view with one colour chosen at construction, either a caller-supplied hex colour
 * or an entry of getPossibleColorList. onDraw clears to black first. Translucent entries therefore
 * come out as a darkened tint, while opaque ones hide the black completely.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.LinkedList;
import java.util.List;

public final class SolidColorView extends BaseColorView {
    public final String[] colors;

    public SolidColorView(Context context, String currentColor, int colorIndex) {
        super(context);

        System.currentTimeMillis();

        // Index -1 prefixes "#26" as alpha, so currentColor must be six hex digits; a malformed
        // value fails only when onDraw calls Color.parseColor. Other out-of-range indexes fall
        // back to entry 0, opaque black.
        if (colorIndex == -1 && currentColor != null) {
            colors = new String[]{"#26" + currentColor};
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                colors = possibleColors.get(colorIndex);
            } else {
                colors = possibleColors.get(0);
            }
        }
    }

    @Override
    public final void prepare() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        // The first and last entries are opaque six-digit colours; the rest carry the 0x26 alpha
        // and let the black show through.
        list.add(new String[]{"#000000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        list.add(new String[]{"#F2F2F2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        canvas.drawColor(Color.parseColor(colors[0]));
    }
}
