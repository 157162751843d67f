package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import app.paint.PaintUtils;

/**
 * Backdrop of an app icon in the user's icon shape. colors[0] is the fill, hex without '#'. The
 * shape number is the icon shape code stored in pref_key__icon_shape_number, the same codes as
 * the home icon and tile shapes: 5 hexagon, 8 and 34 octagon, 35 decagon, 31 and 36 star, 33
 * triangle, 1, 2, 15, 22 and 29 rounded square; any other code draws a circle. Callers add the icon
 * itself as a child view.
 */
public final class IconBubble extends RelativeLayout {
    public final int width;
    public final int height;
    public final String[] colors;
    public final int shapeNumber;
    public final Paint paint;
    public final Path path;
    public final RectF bounds;

    public IconBubble(Context context, int width, int height, String[] colors, int shapeNumber) {
        super(context);
        this.width = width;
        this.height = height;
        this.colors = colors;
        this.shapeNumber = shapeNumber;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        this.path = new Path();
        this.bounds = new RectF();
        // A RelativeLayout skips onDraw unless this is cleared.
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors == null || colors.length == 0 || colors[0] == null) {
            return;
        }
        PaintUtils.applyColor(new StringBuilder("#"), colors[0], paint);
        float cx = width / 2.0F;
        float cy = height / 2.0F;
        float radius = Math.min(width, height) / 2.0F;
        path.reset();
        switch (shapeNumber) {
            case 5:
                polygon(cx, cy, radius, 6, 0.0);
                break;
            case 8:
            case 34:
                polygon(cx, cy, radius, 8, Math.PI / 8);
                break;
            case 35:
                polygon(cx, cy, radius, 10, 0.0);
                break;
            case 31:
            case 36:
                star(cx, cy, radius, 5);
                break;
            case 33:
                polygon(cx, cy, radius, 3, -Math.PI / 2);
                break;
            case 1:
            case 2:
            case 15:
            case 22:
            case 29:
                bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
                path.addRoundRect(bounds, radius / 3, radius / 3, Path.Direction.CW);
                break;
            default:
                path.addCircle(cx, cy, radius, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }

    /** Regular polygon with the given number of corners, the first one at startAngle. */
    public final void polygon(float cx, float cy, float radius, int corners, double startAngle) {
        for (int i = 0; i < corners; i++) {
            double angle = startAngle + 2 * Math.PI * i / corners;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    /** Star with the given number of points; the inner corners sit at half the radius. */
    public final void star(float cx, float cy, float radius, int points) {
        for (int i = 0; i < points * 2; i++) {
            double angle = -Math.PI / 2 + Math.PI * i / points;
            float r = i % 2 == 0 ? radius : radius / 2;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
