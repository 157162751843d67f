package app.icon2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * Shared set-up of the generated pictures built from (width, height, colour, colour index): the
 * colour rule of the other pictures (index -1 with a colour gives that colour at alpha 0x26, an
 * index inside the palette picks that entry, anything else entry 0), a unit of width / 35 and a
 * round-jointed stroke paint in colors[0]. Subclasses draw on black.
 */
public abstract class EffectView extends BaseColorView {
    public final String[] colors;
    public final int width;
    public final int height;
    public final int unit;
    public final Paint paint;
    public final Path path;

    public EffectView(Context context, int width, int height, String color, int colorIndex) {
        super(context);
        if (colorIndex == -1 && color != null) {
            this.colors = new String[]{"#26" + color};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                this.colors = colorList.get(colorIndex);
            } else {
                this.colors = colorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        this.unit = Math.max(1, width / 35);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(3);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.path = new Path();
    }

    /** The height to draw in; pictures built without one take the view's own. */
    public final int drawHeight() {
        return this.height > 0 ? this.height : getHeight();
    }

    @Override
    public void prepare() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        return standardColors();
    }

    /** The palette most pictures share: twenty colours at alpha 0x26. */
    public static List<String[]> standardColors() {
        List<String[]> list = new LinkedList<>();
        String[] hex = {"01FDD7", "FFCD02", "0BD318", "87CEFA", "FF0000", "b3ffb3", "C86EDF", "808000", "F0A30A",
                "A04000", "CCCCCC", "76608A", "87794E", "D80073", "6D8764", "825A2C", "4d79ff", "ff6600", "6A00FF",
                "1BA1E2"};
        for (String h : hex) {
            list.add(new String[]{"#26" + h});
        }
        return list;
    }
}
