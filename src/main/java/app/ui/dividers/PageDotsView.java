/*
 * Draws three white dots side by side, one filled and two outlined, and tracks the current page
 * when it sits inside a ViewPager. The constructor fixes all geometry from the given size.
 * onAttachedToWindow finds the nearest ViewPager ancestor and registers pageListener, which stores
 * each newly selected position and redraws. onDetachedFromWindow unregisters that listener. The
 * three Labeled methods do nothing.
 */
package app.ui.dividers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.api.Labeled;

public final class PageDotsView extends RelativeLayout implements Labeled {
    public final int centerX;
    public final int centerY;
    public final int dotCount = 3;
    public final Paint paint;
    public final int radius;
    // The filled dot: the pager's current page while attached to one, else the middle dot.
    public int selectedIndex = 1;
    public final int spacing;
    public ViewPager pager;
    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            PageDotsView.this.selectedIndex = position;
            PageDotsView.this.invalidate();
        }
    };

    public PageDotsView(int width, int height, Context context) {
        super(context);
        // gap is a fifth of the height; it sets both how far the radius shrinks from half-height
        // and half the space between dots. For width 300 and height 50 this gives gap 10, centerY
        // 25, radius 15, spacing 50 and centerX 100, so the dots sit at x 100, 150 and 200.
        int gap = height / 5;
        int halfWidth = width / 2;
        this.centerY = height / 2;
        this.radius = this.centerY - gap;
        this.spacing = (this.radius * 2) + (gap * 2);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#FFFFFF"));
        this.centerX = halfWidth - this.spacing;
    }

    /**
     * Follows the nearest enclosing ViewPager, which holds the page this view is on.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ViewPager) {
                this.pager = (ViewPager) parent;
                this.pager.addOnPageChangeListener(this.pageListener);
                // The current item is read here because the listener only reports later changes; a
                // page index above 2 matches no dot, so all three are drawn outlined.
                this.selectedIndex = this.pager.getCurrentItem();
                invalidate();
                break;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the listener stops the pager calling into a detached view, and clearing the
        // field lets the next attach search the parents again.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(this.pageListener);
            this.pager = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < this.dotCount; i++) {
            // Only the selected dot is filled; the middle one, at halfWidth, outside a pager.
            if (i == this.selectedIndex) {
                this.paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.centerX + (this.spacing * i), this.centerY, this.radius, this.paint);
            } else {
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(2.0f);
                // The radius shrinks by 2 so the 2-pixel outline, which is centred on the circle
                // edge, stays close to the size of the filled dot.
                canvas.drawCircle(this.centerX + (this.spacing * i), this.centerY, this.radius - 2, this.paint);
            }
        }
    }

    /**
     * Ignored; the dots always keep their white colour.
     */
    @Override
    public final void setLabel(String label) {
    }

    @Override
    public final void reset2() {
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
    }
}
