/*
 * Draws a vertical battery gauge on the canvas. It has a stroked body with curved ends, a line out
 * to the right edge, ten level marks filled from the bottom according to percent, a "100%"
 * caption, the percentage number, a vertical label and an optional charge-state icon. The
 * constructor derives every size from the given width and height. For a preview it fixes the level
 * at 70, takes the label from the theme cache and picks the icon by the current charging state;
 * otherwise it posts a ViewRefresher after 350 ms and installs a TouchHandler2. The ViewListener
 * methods change colorHex, the typeface or the label and then invalidate, and onDraw reads those
 * fields plus percent and currentIcon on every pass.
 */
package app.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import app.geometry.ShapeMath;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.util.ThemeState;
import settings.theme.ThemeLabel;

import com.lw.hitechthemer.launcher.R;

public final class BatteryGaugeView4 extends RelativeLayout implements ViewListener {

    public float offsetX;
    public float offsetY;
    public boolean loaded;
    public boolean animated;
    /**
     * Y of the mark being drawn. onDraw sets it to 85 % of height before the first mark and moves
     * it after each one, so its value only means something during a draw.
     */
    public int levelY;
    public String label = "";
    public String colorHex;
    public final Context context;
    public int width;
    public int height;
    public Typeface typeface;
    /**
     * 60 % of height; onDraw uses it as the vertical centre of the icon bounds.
     */
    public int bodyHeight;
    /**
     * One thirtieth of the width, truncated. Stroke widths, text sizes, mark insets and the icon
     * size are multiples of it; a width of 300 gives 10.
     */
    public int unit;
    public int iconSize;
    public int centerX;
    public int halfBody;
    public Paint paint;
    public TextPaint textPaint;
    public Path path;
    public Drawable chargeIcon;
    public Drawable dischargeIcon;
    /**
     * Level on a 0–100 scale read by onDraw. Mark i is filled once it reaches 10 * (i + 1).
     */
    public float percent;
    /**
     * Icon drawn beside the percentage. The constructor assigns it only for a preview, and onDraw
     * skips it while it is null.
     */
    public Drawable currentIcon;

    public BatteryGaugeView4(Context context, int width, int height, String colorHex, Typeface typeface, boolean preview) {
        super(context);
        this.colorHex = colorHex;
        this.context = context;
        // A zero width or height skips all setup and leaves paint null, so onDraw returns at once.
        // The touch listener below is still installed when not a preview.
        if (width != 0 && height != 0) {
            this.width = width;
            this.height = height;
            this.typeface = typeface;
            this.bodyHeight = (height * 60) / 100;
            this.unit = width / 30;
            this.iconSize = this.unit * 3;
            this.centerX = width / 2;
            // Half the body width, which is a sixth of the view width, so the body spans the
            // middle third: with width 300 its sides are at x 100 and 200.
            this.halfBody = width / 6;
            // Flag 1 is Paint.ANTI_ALIAS_FLAG; the -1 below is opaque white.
            this.paint = new Paint(1);
            this.textPaint = new TextPaint(1);
            this.textPaint.setColor(-1);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.path = new Path();
            this.chargeIcon = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.battery_charge_90degree_rotated, context.getTheme());
            this.dischargeIcon = ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.battery_discharge_90degree_rotated, context.getTheme());
            this.label = this.context.getResources().getString(R.string.battery);
            if (preview) {
                this.percent = 70.0f;
                // The preview label is taken from the ThemeLabel cached under "BATTERY" and
                // replaces the resource string loaded just above.
                this.label = ((ThemeLabel) ThemeState.keyboardCache.get("BATTERY")).label;
                if (LauncherUtils.isCharging(this.context)) {
                    this.currentIcon = this.chargeIcon;
                } else {
                    this.currentIcon = this.dischargeIcon;
                }
            } else {
                // new Handler() binds to the calling thread's Looper, so the constructor must run
                // on a thread that has one, such as the UI thread.
                new Handler().postDelayed(new ViewRefresher(this, 9), 350L);
            }
        }
        if (!preview) {
            setOnTouchListener(new TouchHandler2(this, context, width, height, context, 7));
        }
    }

    @Override
    public final void setLabel(String str) {
        // The argument is stored as colorHex, which onDraw passes to every
        // PaintUtils.appendAndSetColor call; label keeps its value.
        this.colorHex = str;
        invalidate();
    }

    @Override
    public final void setFont(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public final void refresh() {
        // Rereads the resource string, so a preview label taken from the theme cache is replaced
        // by it.
        this.label = this.context.getResources().getString(R.string.battery);
        invalidate();
    }

    @Override
    public final void clear() {
        // Each call creates its own Handler and posts a new ViewRefresher, so repeated calls queue
        // separate refreshes.
        new Handler().postDelayed(new ViewRefresher(this, 9), 350L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null only when the constructor was given a zero width or height.
        if (this.paint == null) {
            return;
        }
        Paint paint = this.paint;
        StringBuilder color = new StringBuilder("#");
        PaintUtils.appendAndSetColor(color, this.colorHex, paint);
        this.paint.setStyle(Paint.Style.STROKE);
        // The stroke is reset to a quarter unit on every draw because the mark loop of the
        // previous pass may have left it at two units.
        this.paint.setStrokeWidth(this.unit / 4.0f);
        // Battery body with rounded ends
        this.path.reset();
        // The right side runs down from 10 % to 90 % of height, and a quad curve with its control
        // point at 105 % rounds the bottom. The left side then runs up, and a control point at -5
        // % rounds the top. With width 300 and height 500 the sides run from y 50 to 450, with
        // controls at y 525 and -25.
        this.path.moveTo(this.centerX + this.halfBody, (this.height * 10) / 100.0f);
        this.path.lineTo(this.centerX + this.halfBody, (this.height * 90) / 100.0f);
        Path bottomPath = this.path;
        int bottomX = this.centerX;
        int bottomHeight = this.height;
        bottomPath.quadTo(bottomX, (bottomHeight * 105) / 100.0f, bottomX - this.halfBody, (bottomHeight * 90) / 100.0f);
        this.path.lineTo(this.centerX - this.halfBody, (this.height * 10) / 100.0f);
        Path topPath = this.path;
        int topX = this.centerX;
        int topHeight = this.height;
        topPath.quadTo(topX, (-topHeight) * 5 / 100.0f, topX + this.halfBody, (topHeight * 10) / 100.0f);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        int lineX = this.centerX;
        int lineHalf = this.halfBody;
        // Line from the body's right side at mid height to the right edge, under the percentage
        // text.
        canvas.drawLine(lineX + lineHalf, this.height / 2.0f, this.width, this.height / 2.0f, this.paint);
        // Ten level marks from the bottom up, thick ones for the charged part
        this.levelY = (this.height * 85) / 100;
        Paint markPaint = this.paint;
        StringBuilder dimColor = new StringBuilder("#BF");
        PaintUtils.appendAndSetColor(dimColor, this.colorHex, markPaint);
        // Each pass draws a thin dimmed mark and then, if percent has reached that mark, draws it
        // again thick in full colour. Mark i needs percent >= 10 * (i + 1), except the last, which
        // needs more than 99. At the preview's 70, marks 0 to 6 are thick and marks 7 to 9 stay
        // thin.
        for (int i = 0; i < 10; i++) {
            // Width and the "#BF" colour must be reset each pass, because a filled mark leaves the
            // paint thick and at full colour.
            this.paint.setStrokeWidth(this.unit / 4.0f);
            PaintUtils.appendAndSetColor(new StringBuilder("#BF"), this.colorHex, this.paint);
            int markLeft = this.centerX - this.halfBody;
            int markInset = this.unit;
            // Marks are inset one unit from each body side, so they run from x 110 to 190 when the
            // width is 300.
            canvas.drawLine(markLeft + markInset, this.levelY, (this.centerX + this.halfBody) - markInset, this.levelY, this.paint);
            if (this.percent >= 10.0f && i == 0) {
                Paint fillPaint = this.paint;
                StringBuilder fillColor = new StringBuilder("#");
                PaintUtils.appendAndSetColor(fillColor, this.colorHex, fillPaint);
                this.paint.setStrokeWidth(this.unit * 2);
                int left = this.centerX - this.halfBody;
                int inset = this.unit;
                canvas.drawLine(left + inset, this.levelY, (this.centerX + this.halfBody) - inset, this.levelY, this.paint);
            }
            if (this.percent >= 20.0f && i == 1) {
                this.paint.setStrokeWidth(this.unit * 2);
                Paint fillPaint = this.paint;
                StringBuilder fillColor = new StringBuilder("#");
                PaintUtils.appendAndSetColor(fillColor, this.colorHex, fillPaint);
                int left = this.centerX - this.halfBody;
                int inset = this.unit;
                canvas.drawLine(left + inset, this.levelY, (this.centerX + this.halfBody) - inset, this.levelY, this.paint);
            }
            if (this.percent >= 30.0f && i == 2) {
                this.paint.setStrokeWidth(this.unit * 2);
                Paint fillPaint = this.paint;
                StringBuilder fillColor = new StringBuilder("#");
                PaintUtils.appendAndSetColor(fillColor, this.colorHex, fillPaint);
                int left = this.centerX - this.halfBody;
                int inset = this.unit;
                canvas.drawLine(left + inset, this.levelY, (this.centerX + this.halfBody) - inset, this.levelY, this.paint);
            }
            if (this.percent >= 40.0f && i == 3) {
                this.paint.setStrokeWidth(this.unit * 2);
                Paint fillPaint = this.paint;
                StringBuilder fillColor = new StringBuilder("#");
                PaintUtils.appendAndSetColor(fillColor, this.colorHex, fillPaint);
                int left = this.centerX - this.halfBody;
                int inset = this.unit;
                canvas.drawLine(left + inset, this.levelY, (this.centerX + this.halfBody) - inset, this.levelY, this.paint);
            }
            if (this.percent >= 50.0f && i == 4) {
                this.paint.setStrokeWidth(this.unit * 2);
                Paint fillPaint = this.paint;
                StringBuilder fillColor = new StringBuilder("#");
                PaintUtils.appendAndSetColor(fillColor, this.colorHex, fillPaint);
                int left = this.centerX - this.halfBody;
                int inset = this.unit;
                canvas.drawLine(left + inset, this.levelY, (this.centerX + this.halfBody) - inset, this.levelY, this.paint);
            }
            if (this.percent >= 60.0f && i == 5) {
                this.paint.setStrokeWidth(this.unit * 2);
                Paint fillPaint = this.paint;
                StringBuilder fillColor = new StringBuilder("#");
                PaintUtils.appendAndSetColor(fillColor, this.colorHex, fillPaint);
                int left = this.centerX - this.halfBody;
                int inset = this.unit;
                canvas.drawLine(left + inset, this.levelY, (this.centerX + this.halfBody) - inset, this.levelY, this.paint);
            }
            if (this.percent >= 70.0f && i == 6) {
                this.paint.setStrokeWidth(this.unit * 2);
                Paint fillPaint = this.paint;
                StringBuilder fillColor = new StringBuilder("#");
                PaintUtils.appendAndSetColor(fillColor, this.colorHex, fillPaint);
                int left = this.centerX - this.halfBody;
                int inset = this.unit;
                canvas.drawLine(left + inset, this.levelY, (this.centerX + this.halfBody) - inset, this.levelY, this.paint);
            }
            if (this.percent >= 80.0f && i == 7) {
                this.paint.setStrokeWidth(this.unit * 2);
                Paint fillPaint = this.paint;
                StringBuilder fillColor = new StringBuilder("#");
                PaintUtils.appendAndSetColor(fillColor, this.colorHex, fillPaint);
                int left = this.centerX - this.halfBody;
                int inset = this.unit;
                canvas.drawLine(left + inset, this.levelY, (this.centerX + this.halfBody) - inset, this.levelY, this.paint);
            }
            if (this.percent >= 90.0f && i == 8) {
                this.paint.setStrokeWidth(this.unit * 2);
                Paint fillPaint = this.paint;
                StringBuilder fillColor = new StringBuilder("#");
                PaintUtils.appendAndSetColor(fillColor, this.colorHex, fillPaint);
                int left = this.centerX - this.halfBody;
                int inset = this.unit;
                canvas.drawLine(left + inset, this.levelY, (this.centerX + this.halfBody) - inset, this.levelY, this.paint);
            }
            if (this.percent > 99.0f && i == 9) {
                this.paint.setStrokeWidth(this.unit * 2);
                Paint fillPaint = this.paint;
                StringBuilder fillColor = new StringBuilder("#");
                PaintUtils.appendAndSetColor(fillColor, this.colorHex, fillPaint);
                int left = this.centerX - this.halfBody;
                int inset = this.unit;
                canvas.drawLine(left + inset, this.levelY, (this.centerX + this.halfBody) - inset, this.levelY, this.paint);
            }
            // Moves levelY to the next mark up through ShapeMath.intSubtractScaled.
            this.levelY = ShapeMath.intSubtractScaled(this.height, 7, 100, this.levelY);
        }
        // The typeface is applied on every draw, so a setFont call shows on the next pass.
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextSize(this.unit * 2);
        // Fixed caption near the top of the body, two units high.
        canvas.drawText("100%", this.centerX, (this.height * 17) / 100.0f, this.textPaint);
        this.textPaint.setTextSize(this.width / 9.0f);
        // The int cast truncates the float percent, so 99.6 prints as 99 even though the last
        // mark, which needs more than 99, is already filled.
        canvas.drawText(PaintUtils.appendAndBuild(new StringBuilder(), (int) this.percent, "%"), (this.width * 85) / 100.0f, (this.height / 2.0f) - (this.unit * 2), this.textPaint);
        this.path.reset();
        // Vertical path two units left of the body, running from 90 % up to 10 % of height so the
        // label reads from bottom to top.
        this.path.moveTo(((this.centerX - this.halfBody) - this.unit) - this.unit, (this.height * 90) / 100.0f);
        this.path.lineTo(((this.centerX - this.halfBody) - this.unit) - this.unit, (this.height * 10) / 100.0f);
        this.textPaint.setTextSize(this.width / 7.0f);
        canvas.drawTextOnPath(this.label, this.path, 0.0f, 0.0f, this.textPaint);
        Drawable drawable = this.currentIcon;
        if (drawable != null) {
            int fullWidth = this.width;
            int size = this.iconSize;
            int iconY = this.bodyHeight;
            // The square icon bounds end at 85 % of width and are centred vertically on
            // bodyHeight. With width 300, height 500 and iconSize 30, the left edge is 225, the
            // top 270 and the bottom 330. The right edge comes from PaintUtils.scaleAndOffset.
            drawable.setBounds(((fullWidth * 85) / 100) - size, iconY - size, PaintUtils.scaleAndOffset(fullWidth, 85, 100, size), iconY + this.iconSize);
            this.currentIcon.draw(canvas);
        }
    }
}
