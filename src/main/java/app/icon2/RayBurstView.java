/*
 * Draws a burst of translucent rays on black that leave points along the horizontal centre line
 * and run to the top and bottom edges. They fan outward more the further they start from the
 * centre. A black filled disc then hides the ray starts near the middle, its outline is stroked,
 * and a short horizontal bar is drawn across it. The constructor derives every length from the
 * given width and height; onDraw rebuilds the rays in the shared Path on each call.
 */
package app.icon2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * 射线风格View
 */
public final class RayBurstView extends BaseColorView {

    /**
     * Reused by every onDraw and reset before each use.
     */
    public Path path;
    public Paint paint;
    /**
     * Opaque black fill that masks the rays inside the centre circle.
     */
    public Paint circlePaint;

    // 射线末端偏移系数
    public float curve;
    // 射线系数
    public int scale;
    // 射线间隔
    public int spacing;
    // 中心点x坐标和y坐标
    public int centerX, centerY;
    // 中心圆半径
    public int radius;
    // 中心横线的一半长度
    public int halfWidth;
    // 图形的高度
    public int height;

    /**
     * Only element 0 is read, as the colour of rays, outline and bar.
     */
    public String[] colors;

    /**
     * Sets no size, paints or path; drawing relies on the five-argument constructor having run.
     */
    public RayBurstView(Context context) {
        super(context);
    }

    /**
     * The picture set up for a width, height and colour (index -1 with a colour: that colour at
     * alpha 0x26, else a palette entry, entry 0 when out of range). The spacing unit is width / 35,
     * the bar half a width of five units and the centre circle width / 8.
     */
    public RayBurstView(Context context, int width, int height, String color, int colorIndex) {
        super(context);
        this.curve = 4.0F;
        if (colorIndex == -1 && color != null) {
            this.colors = new String[]{"#26" + color};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            } else {
                this.colors = possibleColorList.get(0);
            }
        }
        // Only height is kept; width survives only through the lengths derived from it below.
        this.height = height;
        this.path = new Path();
        this.spacing = width / 35;
        // With width 1080: spacing 30, halfWidth 150, radius 135 and centre x 540. The bar is
        // wider than the circle and shows 15 px past each side.
        this.halfWidth = this.spacing * 5;
        this.scale = this.spacing / 5;
        this.centerX = width / 2;
        this.radius = width / 8;
        this.centerY = height / 2;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStrokeWidth(3.0F);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.circlePaint.setStrokeWidth(3.0F);
        this.circlePaint.setColor(Color.BLACK);
        this.circlePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * New list of 20 single-colour entries per call, each with alpha 0x26; the constructor picks
     * from it by index.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[] {
                "#26" + "FFCD02"
        });
        list.add(new String[] {
                "#26" + "FF0000"
        });
        list.add(new String[] {
                "#26" + "0BD318"
        });
        list.add(new String[] {
                "#26" + "87CEFA"
        });
        list.add(new String[] {
                "#26" + "01FDD7"
        });
        list.add(new String[] {
                "#26" + "FF2D55"
        });
        list.add(new String[] {
                "#26" + "C86EDF"
        });
        list.add(new String[] {
                "#26" + "808000" // olive
        });
        list.add(new String[] {
                "#26" + "F0A30A"
        });
        list.add(new String[] {
                "#26" + "A04000"
        });
        list.add(new String[] {
                "#26" + "CCCCCC" // gray
        });
        list.add(new String[] {
                "#26" + "76608A"
        });
        list.add(new String[] {
                "#26" + "87794E"
        });
        list.add(new String[] {
                "#26" + "D80073"
        });
        list.add(new String[] {
                "#26" + "6D8764" // green
        });
        list.add(new String[] {
                "#26" + "825A2C" // Brown
        });
        list.add(new String[] {
                "#26" + "4d79ff"
        });
        list.add(new String[] {
                "#26" + "ff6600"
        });
        list.add(new String[] {
                "#26" + "6A00FF"
        });
        list.add(new String[] {
                "#26" + "1BA1E2"
        });
        return list;
    }

    @Override
    public final void prepare() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        Path path = this.path;
        // Reset first, otherwise segments from earlier draws pile up in the shared path.
        path.reset();
        // 射线系数按浮点计算，避免小尺寸时被整除为0
        float scale = spacing / 5.0F;
        // 开始画线
        for (int i = 1; i < 17; i++) {
            // Each pass adds four segments, from the right and left start points to the top and to
            // the bottom, 64 in all. The start offset is i * spacing but the end offset is (curve
            // + i) * i * scale, so the spread grows with i squared. With spacing 30, scale 6 and
            // curve 4, i = 1 ends at offset 30, giving a vertical ray, and i = 5 starts at 150 and
            // ends at 270. i = 16 ends at 1920, past a 1080-wide edge, where the canvas clips it.
            path.moveTo(centerX + i * spacing, centerY);
            path.lineTo(centerX + (curve + i) * i * scale, 0);
            path.moveTo(centerX - i * spacing, centerY);
            path.lineTo(centerX - (curve + i) * i * scale, 0);
            path.moveTo(centerX + i * spacing, centerY);
            path.lineTo(centerX + (curve + i) * i * scale, height);
            path.moveTo(centerX - i * spacing, centerY);
            path.lineTo(centerX - (curve + i) * i * scale, height);
        }
        canvas.drawPath(path, paint);
        // Order matters: the black fill covers ray starts inside the radius, which for width 1080
        // are those up to i = 4 at offset 120 < 135. The outline is then stroked on top.
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // Reset again so the bar is stroked alone; keeping the rays here would stroke them a
        // second time and make their translucent colour more opaque.
        path.reset();
        path.moveTo(centerX - halfWidth, centerY);
        path.lineTo(centerX + halfWidth, centerY);
        canvas.drawPath(path, paint);
    }

}
