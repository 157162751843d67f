/*
 * Draws the four connectivity toggles in two columns. Each icon sits inside a ten-sided frame with
 * a caption below it, and each side margin holds a boxed X pattern. The constructor fixes the
 * geometry from the given size. Outside preview mode it loads drawables, posts a StatusUpdateTask
 * after 350 ms and attaches a TouchHandler; the StatusUpdater setters then tint icons, set the
 * enabled or disabled caption and invalidate. In preview mode, icons and captions come from
 * ThemeState.keyboardCache and nothing is posted or attached. Colour, typeface and captions are
 * read fresh on every onDraw pass.
 */
package app.dial.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.R;

import app.clock.LayoutUtils;
import app.geometry.ShapeMath;
import app.gauge4.StatusUpdateTask;
import app.paint.PaintUtils;
import app.touch.TouchHandler;
import app.util.ThemeState;
import settings.theme.ThemeLabel;

public final class ToggleLabelView extends RelativeLayout implements StatusUpdater {

    public Context context;
    private String colorHex;
    public int width;
    private int height;

    private Paint paint;
    public TextPaint textPaint;
    private Path path;
    /**
     * Line thickness and base unit, a sixtieth of the width; the caption text size is twice this.
     */
    private int strokeWidth;
    public int halfHeight;
    public int gap;
    public int leftX;
    public int rightX;
    public int rowY;
    public String wifiLabel;
    public String bluetoothLabel;
    public String dataLabel;
    public String airplaneLabel;
    public String enabledText;
    public String disabledText;
    public boolean locked;
    private Typeface typeface;
    public float startX;
    public float startY;
    public boolean pressed;

    public Drawable wifiIcon;
    public Drawable bluetoothIcon;
    public Drawable dataIcon;
    public Drawable airplaneIcon;

    public ToggleLabelView(float width, float height, Context context, Typeface typeface, String colorHex, boolean preview) {
        super(context);
        wifiLabel = "";
        bluetoothLabel = "";
        dataLabel = "";
        airplaneLabel = "";
        enabledText = "";
        disabledText = "";
        this.context = context;
        this.width = (int) width;
        this.height = (int) height;
        this.colorHex = colorHex;
        this.typeface = typeface;
        this.strokeWidth = (int) (width / 60.0F);

        this.halfHeight = (int) (height / 2.0F);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Color.parseColor throws IllegalArgumentException if '#' + colorHex is not a valid
        // colour, so construction fails on a malformed colour string.
        paint.setColor(Color.parseColor(new StringBuilder("#").append(colorHex).toString()));

        paint.setStrokeWidth(strokeWidth);
        path = new Path();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize((strokeWidth * 2));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);


        // Width 500 and height 400 give strokeWidth 8, halfHeight 200, gap 50 (used as the polygon
        // radius), leftX 108, rightX 392 and rowY 100.
        this.gap = (int) (height / 8.0F);

        this.leftX = (int) ((width / 5.0F) + strokeWidth);
        this.rightX = (int) (width - (width / 5.0F) - strokeWidth);
        this.rowY = (int) (height / 4.0F);

        if (preview) {
            // Preview loads the enabled/disabled strings too, but the captions show the cache
            // labels until a setter replaces them.
            enabledText = context.getResources().getString(R.string.enabled);
            disabledText = context.getResources().getString(R.string.disabled);
            wifiIcon = ((ThemeLabel) ThemeState.keyboardCache.get("WIFI")).icon;
            wifiLabel = ((ThemeLabel) ThemeState.keyboardCache.get("WIFI")).label;
            airplaneIcon = ((ThemeLabel) ThemeState.keyboardCache.get("AIRPLANE")).icon;
            airplaneLabel = ((ThemeLabel) ThemeState.keyboardCache.get("AIRPLANE")).label;

            bluetoothIcon = ((ThemeLabel) ThemeState.keyboardCache.get("BLUETOOTH")).icon;
            bluetoothLabel = ((ThemeLabel) ThemeState.keyboardCache.get("BLUETOOTH")).label;


            dataIcon = ((ThemeLabel) ThemeState.keyboardCache.get("MOBILE_DATA")).icon;
            dataLabel = ((ThemeLabel) ThemeState.keyboardCache.get("MOBILE_DATA")).label;

        } else {
            enabledText = context.getResources().getString(R.string.enabled);
            disabledText = context.getResources().getString(R.string.disabled);
            wifiIcon = this.getResources().getDrawable(R.drawable.wifi);
            bluetoothIcon = this.getResources().getDrawable(R.drawable.bluetooth);
            dataIcon = this.getResources().getDrawable(R.drawable.data);
            airplaneIcon = this.getResources().getDrawable(R.drawable.airplane);


            // refresh the toggle states shortly after creation
            Handler handler1 = new Handler();
            // The task gets this view and 18, and it runs on the constructing thread's Looper.
            handler1.postDelayed(new StatusUpdateTask(this, 18), 350L);
            setOnTouchListener(new TouchHandler(this, context, context, 12));

        }
    }

    // Draws a closed ten-sided polygon centred on (cx, cy).
    private static void drawPolygon(float cx, float cy, float radius, Path polygonPath, Paint polygonPaint, Canvas canvas) {
        int pointCount = 10;
        // Vertices are 2π/10 (36 degrees) apart starting at angle 0, and ShapeMath places each one
        // from the radius and centre.
        double theta = 6.283185307179586D / (double) pointCount;
        boolean first = true;
        // One Path object is reused for every polygon in a draw pass, so it is cleared first;
        // otherwise the shapes would pile up.
        polygonPath.reset();

        for (int i = 0; i < pointCount; ++i) {
            double angle = theta * i;
            float x = (float) ShapeMath.cosineOffset(angle, radius, cx);
            float y = (float) ShapeMath.sineOffset(angle, radius, cy);
            // The first vertex starts the contour with moveTo and the rest join with lineTo;
            // close() adds the final edge back to the start.
            if (first) {
                polygonPath.moveTo(x, y);
                first = false;
            } else {
                polygonPath.lineTo(x, y);
            }
        }

        polygonPath.close();
        canvas.drawPath(polygonPath, polygonPaint);
    }

    @Override
    public final void setColor(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface t) {
        typeface = t;
        invalidate();
    }

    @Override
    public final void refreshLabels() {
        // Unlike the setters, this only reloads the strings. The current captions keep the old
        // text until a set*Enabled call assigns the new ones.
        enabledText = context.getResources().getString(R.string.enabled);
        disabledText = context.getResources().getString(R.string.disabled);
        invalidate();
    }

    @Override
    public final void setAirplaneEnabled(boolean enabled) {
        tintIcon(airplaneIcon, enabled);
        if (enabled) {
            airplaneLabel = enabledText;
        } else {
            airplaneLabel = disabledText;
        }
        // Ellipsized against the whole view width rather than a column width, so a long caption
        // can run past its column.
        airplaneLabel = (String) TextUtils.ellipsize(airplaneLabel, textPaint, width, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setMobileDataEnabled(boolean enabled) {
        tintIcon(dataIcon, enabled);
        if (enabled) {
            dataLabel = enabledText;
        } else {
            dataLabel = disabledText;
        }
        dataLabel = (String) TextUtils.ellipsize(dataLabel, textPaint, width, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public final void setWifiEnabled(boolean enabled) {
        tintIcon(wifiIcon, enabled);
        if (enabled) {
            wifiLabel = enabledText;
        } else {
            wifiLabel = disabledText;
        }
        wifiLabel = (String) TextUtils.ellipsize(wifiLabel, textPaint, width, TextUtils.TruncateAt.END);
        invalidate();
    }

    @Override
    public void setBluetoothEnabled(boolean enabled) {
        tintIcon(bluetoothIcon, enabled);
        if (enabled) {
            bluetoothLabel = enabledText;
        } else {
            bluetoothLabel = disabledText;
        }
        bluetoothLabel = (String) TextUtils.ellipsize(bluetoothLabel, textPaint, width, TextUtils.TruncateAt.END);
        invalidate();


    }

    public final void tintIcon(Drawable icon, boolean enabled) {
        if (icon != null) {
            // mutate() keeps the colour filter on this drawable's own state. Enabled means the '#'
            // + colorHex colour and disabled means white, both with SRC_ATOP.
            icon.mutate();
            if (enabled) {
                icon.setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), colorHex), PorterDuff.Mode.SRC_ATOP);
            } else {
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

            }
        }
    }

    /**
     * Draws one toggle centred at (centerX, centerY - strokeWidth/2 + halfHeight): a filled
     * decagon of radius iconSize, an outline decagon strokeWidth larger, then the icon in a square
     * of side 2*iconSize.
     */
    private void drawToggleIcon(Canvas canvas, int centerX, int centerY, int iconSize, Drawable icon) {
        int y = centerY - strokeWidth / 2;
        PaintUtils.applyColor(PaintUtils.styleAndPrefix(paint, Paint.Style.FILL, "#4D"), colorHex, paint);
        drawPolygon((float) centerX, (float) (y + halfHeight), (float) iconSize, path, paint, canvas);
        // The fill pass left the paint in FILL style, so it is set back to STROKE before the
        // outline.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(PaintUtils.appendColorPrefix(paint, strokeWidth / 4, "#").append(colorHex).toString()));
        drawPolygon((float) centerX, (float) (y + halfHeight), (float) (iconSize + strokeWidth), path, paint, canvas);

        if (icon != null) {
            icon.setBounds(centerX - iconSize, y + halfHeight - iconSize, centerX + iconSize, y + halfHeight + iconSize);
            icon.draw(canvas);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTypeface(typeface);

        // On each side, two horizontal lines at the row centres are joined by two crossing
        // diagonals, forming an X inside a frame.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(PaintUtils.appendColorPrefix(paint, strokeWidth / 4, "#").append(colorHex).toString()));


        // With the example sizes, the left pattern spans x 0 to leftX - gap - strokeWidth = 50 and
        // y 96 to 296. It ends where the left outlines begin (108 - 58 = 50).
        canvas.drawLine(0, rowY - strokeWidth / 2, leftX - gap - strokeWidth, rowY - strokeWidth / 2, paint);
        canvas.drawLine(0, rowY + halfHeight - strokeWidth / 2, leftX - gap - strokeWidth, rowY + halfHeight - strokeWidth / 2, paint);
        canvas.drawLine(0, rowY - strokeWidth / 2, leftX - gap - strokeWidth, rowY + halfHeight - strokeWidth / 2, paint);
        canvas.drawLine(0, rowY + halfHeight - strokeWidth / 2, leftX - gap - strokeWidth, rowY - strokeWidth / 2, paint);

        // The right pattern mirrors the left one, from rightX + gap + strokeWidth (450) to the
        // right edge.
        canvas.drawLine(rightX + gap + strokeWidth, rowY - strokeWidth / 2, width, rowY - strokeWidth / 2, paint);
        canvas.drawLine(rightX + gap + strokeWidth, rowY + halfHeight - strokeWidth / 2, width, rowY + halfHeight - strokeWidth / 2, paint);

        canvas.drawLine(rightX + gap + strokeWidth, rowY - strokeWidth / 2, width, rowY + halfHeight - strokeWidth / 2, paint);
        canvas.drawLine(rightX + gap + strokeWidth, rowY + halfHeight - strokeWidth / 2, width, rowY - strokeWidth / 2, paint);


        // Passing -rowY puts the top row at halfHeight - rowY - strokeWidth/2 (96 in the example);
        // rowY puts the bottom row at halfHeight + rowY - strokeWidth/2 (296). Caption baselines
        // are halfHeight and height, 200 and 400.
        drawToggleIcon(canvas, rightX, -rowY, gap, bluetoothIcon);
        canvas.drawText(bluetoothLabel, rightX, halfHeight, textPaint);
        drawToggleIcon(canvas, rightX, rowY, gap, dataIcon);
        canvas.drawText(dataLabel, rightX, height, textPaint);

        drawToggleIcon(canvas, leftX, -rowY, gap, wifiIcon);
        canvas.drawText(wifiLabel, leftX, halfHeight, textPaint);
        drawToggleIcon(canvas, leftX, rowY, gap, airplaneIcon);

        canvas.drawText(airplaneLabel, leftX, height, textPaint);
    }
}
