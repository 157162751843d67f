package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.ui.click.ClickDispatcher;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.icon.IconView;
import app.loader.LabelView;
import app.util.BasePage;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;

import java.util.List;

// Builds the icon layouts of the launcher panel.
public final class LauncherPanel extends BasePage {

    public final Activity activity;
    public final Context context;
    public final ThemePrefs listener;
    public RelativeLayout rootLayout;
    public final int index;
    /**
     * These fields are static, so every LauncherPanel shares them. Each add method dereferences
     * its config and throws NullPointerException if it is still null.
     */
    public static LauncherConfig pageConfig0, pageConfig1, narrowSkin, bottomSpec, badgeSkin, altSkin;

    /**
     * Places eight bottom-aligned icons in two rows of four, sized at 8% of height with a 4% width
     * margin. info must hold at least eight entries, or get() throws IndexOutOfBoundsException.
     */
    public final void addMainIcons(List<AppInfo> info) {
        LauncherConfig b = badgeSkin;
        int marginX = b.width * 4 / 100;
        int[] alignment = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int a = b.height;
        int b2 = a * 8 / 100;
        int btnSize = b2;
        int marginBottom = -b.unit * 3;
        btnSize = btnSize * 100 / 100;
        IconConfig conf0 = newBadgeSpec(b2, btnSize, marginX, marginBottom, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(0), conf0, 28, listener, badgeSkin.preview));
        IconConfig conf1 = newBadgeSpec(b2, btnSize, b2 + marginX * 2, marginBottom, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(1), conf1, 28, listener, badgeSkin.preview));
        // The right pair mirrors the left pair from the right edge. With width 1080 and height
        // 1920, marginX is 43, b2 is 153, and the four positions are 43, 239, 688 and 884.
        IconConfig conf2 = newBadgeSpec(b2, btnSize, badgeSkin.width - (b2 * 2 + marginX * 2), marginBottom, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(2), conf2, 28, listener, badgeSkin.preview));
        IconConfig conf3 = newBadgeSpec(b2, btnSize, badgeSkin.width - (b2 + marginX), marginBottom, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(3), conf3, 28, listener, badgeSkin.preview));
        // The second row's offset is one unit plus one icon height beyond the first row's -3
        // units.
        int y_2 = -badgeSkin.unit * 4 - btnSize;
        IconConfig conf4 = newBadgeSpec(b2, btnSize, marginX, y_2, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(4), conf4, 28, listener, badgeSkin.preview));
        IconConfig conf5 = newBadgeSpec(b2, btnSize, b2 + marginX * 2, y_2, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(5), conf5, 28, listener, badgeSkin.preview));
        IconConfig conf6 = newBadgeSpec(b2, btnSize, badgeSkin.width - (b2 * 2 + marginX * 2), y_2, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(6), conf6, 28, listener, badgeSkin.preview));
        IconConfig conf7 = newBadgeSpec(b2, btnSize, badgeSkin.width - (b2 + marginX), y_2, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(7), conf7, 28, listener, badgeSkin.preview));
    }

    /**
     * Places eight bottom-aligned icons as three outer pairs and one inner pair. info needs at
     * least eight entries.
     */
    public final void addAltIcons(List<AppInfo> info) {
        LauncherConfig c = altSkin;
        int marginX = c.width * 4 / 100;
        int[] alignment = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int a = c.height;
        int btnSize = a * 8 / 100;
        int marginY = btnSize * 100 / 100;
        int y_0 = -c.unit * 3;
        IconConfig conf0 = newTileSpec(btnSize, marginY, marginX, y_0, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(0), conf0, altSkin.textSize, listener, altSkin.preview));
        IconConfig conf1 = newTileSpec(btnSize, marginY, altSkin.width - (marginX + btnSize), y_0, alignment);
        // Apps are not placed in list order. Entries 0 and 3 share y_0, 4 and 5 share y_2, 6 and 7
        // share y_4, and 1 and 2 take the inner pair at y_6. Reordering these get() calls moves
        // apps between slots.
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(3), conf1, altSkin.textSize, listener, altSkin.preview));
        int a2 = -altSkin.unit;
        int y_2 = a2 - marginY * 2;
        IconConfig conf2 = newTileSpec(btnSize, marginY, marginX, y_2, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(4), conf2, altSkin.textSize, listener, altSkin.preview));
        IconConfig conf3 = newTileSpec(btnSize, marginY, altSkin.width - (marginX + btnSize), y_2, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(5), conf3, altSkin.textSize, listener, altSkin.preview));
        int a3 = altSkin.width;
        int x = marginX + btnSize;
        int a4 = -altSkin.unit * 8;
        int y_4 = a4 - marginY * 3;
        IconConfig conf4 = newTileSpec(btnSize, marginY, marginX, y_4, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(6), conf4, altSkin.textSize, listener, altSkin.preview));
        IconConfig conf5 = newTileSpec(btnSize, marginY, a3 - x, y_4, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(7), conf5, altSkin.textSize, listener, altSkin.preview));
        int a5 = -altSkin.unit * 2;
        int y_6 = a5 - marginY;
        IconConfig conf6 = newTileSpec(btnSize, marginY, (btnSize * 2) + (marginX * 2), y_6, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(1), conf6, altSkin.textSize, listener, altSkin.preview));
        IconConfig conf7 = newTileSpec(btnSize, marginY, altSkin.width - (marginX * 2 + btnSize * 2), y_6, alignment);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(2), conf7, altSkin.textSize, listener, altSkin.preview));
    }

    /**
     * Places two rows of three icons. info needs at least six entries.
     */
    public final void addSmallIcons(List<AppInfo> info) {
        LauncherConfig c = pageConfig0;
        int width = c.width;
        int marginX = width * 8 / 100;
        int[] alignment = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int btnSize = ShapeMath.splitRemainder(marginX, 6, width, 4);
        int marginY = btnSize * 100 / 100;
        int y_0 = -c.height * 4 / 100;
        // btnSize / 2 and btnSize / 4 truncate, so these columns can shift by a pixel for sizes
        // that don't divide evenly.
        int x_0 = btnSize / 2 + (marginX * 3 + btnSize);
        IconConfig conf0 = newFrameSpec(btnSize, marginY, x_0, alignment, y_0);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(0), conf0, conf0.textSize, listener, pageConfig0.preview));
        int x_1 = btnSize / 4 + (btnSize * 2 + marginX * 4);
        IconConfig conf1 = newFrameSpec(btnSize, marginY, x_1, alignment, y_0);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(1), conf1, conf1.textSize, listener, pageConfig0.preview));
        int x_2 = (marginX * 5) + (btnSize * 3);
        IconConfig conf2 = newFrameSpec(btnSize, marginY, x_2, alignment, y_0);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(2), conf2, conf2.textSize, listener, pageConfig0.preview));
        int y_3 = ShapeMath.intSubtractScaled(pageConfig0.height, 2, 100, y_0 - marginY);
        IconConfig conf3 = newFrameSpec(btnSize, marginY, x_0, alignment, y_3);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(3), conf3, conf3.textSize, listener, pageConfig0.preview));
        IconConfig conf4 = newFrameSpec(btnSize, marginY, x_1, alignment, y_3);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(4), conf4, conf4.textSize, listener, pageConfig0.preview));
        IconConfig conf5 = newFrameSpec(btnSize, marginY, x_2, alignment, y_3);
        rootLayout.addView(LauncherUtils.createIconView(context, activity, info.get(5), conf5, conf5.textSize, listener, pageConfig0.preview));
    }

    /**
     * Builds a pane along the bottom with a centred label. Its four icons go inside the pane
     * rather than into rootLayout, and info needs four entries.
     */
    public final void addTitleBar(List<AppInfo> info) {
        LauncherConfig c = pageConfig1;
        // The pane is one unit wider than the config width, and setX(-unit / 2) puts its left edge
        // half a unit out, so it overhangs equally on both sides. Its height is 3/20 of its width:
        // a width of 1100 gives 220 - 55 = 165.
        int paneWidth = c.width + c.unit;
        int paneHeight = paneWidth / 5 - (paneWidth / 20);
        IconView pane = new IconView(context, pageConfig1.color, paneWidth, paneHeight, 5);
        RelativeLayout.LayoutParams paneParams = new RelativeLayout.LayoutParams(paneWidth, paneHeight);
        pane.setBackgroundColor(0);
        pane.setX(-c.unit / 2.0f);
        paneParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paneParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pane.setLayoutParams(paneParams);
        // In preview, the pane and label are not registered with Launcher.instance and the label
        // gets no click listener.
        if (!pageConfig1.preview) {
            Launcher.instance.registerView(pane);
        }
        rootLayout.addView(pane);
        int a = paneWidth / 3 - (c.unit * 2);
        int b = c.unit * 5;
        LabelView label = new LabelView(a, b, context, pageConfig1.typeface);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(a, b);
        label.setLayoutParams(labelParams);
        // Rules added after setLayoutParams still apply, because the label holds this same params
        // object.
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        label.setBackgroundColor(0);
        // 17 is Gravity.CENTER, which centres both horizontally and vertically.
        label.setGravity(17);
        label.setY(-c.unit);
        int paddingTop = c.unit / 4;
        int paddingLeft = c.unit / 2;
        int paddingBottom = paddingLeft;
        // Left, right and bottom padding are half a unit; top padding is a quarter of a unit.
        label.setPadding(paddingBottom, paddingTop, paddingLeft, paddingBottom);
        if (!pageConfig1.preview) {
            Launcher.instance.registerView(label);
        }
        pane.addView(label);
        if (!pageConfig1.preview) {
            label.setOnClickListener(new ClickDispatcher(this, 16));
        }
        int a2 = paneWidth * 7;
        int a3 = a2 / 100;
        int[] alignment = {RelativeLayout.ALIGN_PARENT_BOTTOM};
        int btnW = ShapeMath.splitRemainder(a3, 7, paneWidth, 6);
        int btnW2 = btnW;
        int btnH = btnW * 100 / 100;
        int offsetY = -c.unit;
        int i0 = offsetY * 2;
        IconConfig conf0 = newSlotSpec(btnW2, btnH, a3, i0, alignment);
        pane.addView(LauncherUtils.createIconView(context, activity, info.get(0), conf0, conf0.textSize, listener, pageConfig1.preview));
        IconConfig conf1 = newSlotSpec(btnW2, btnH, a3 * 2 + btnW2, i0, alignment);
        pane.addView(LauncherUtils.createIconView(context, activity, info.get(1), conf1, conf1.textSize, listener, pageConfig1.preview));
        // Slots sit at k * btnW2 + (k + 1) * a3 for k = 0, 1, 4 and 5. Slots 2 and 3 are left
        // empty so the centred label has room. With paneWidth 1100, a3 is 77 and the first slot
        // starts at 77.
        IconConfig conf2 = newSlotSpec(btnW2, btnH, (btnW2 * 4) + (a3 * 5), i0, alignment);
        pane.addView(LauncherUtils.createIconView(context, activity, info.get(2), conf2, conf2.textSize, listener, pageConfig1.preview));
        IconConfig conf3 = newSlotSpec(btnW2, btnH, (btnW2 * 5) + (a3 * 6), i0, alignment);
        pane.addView(LauncherUtils.createIconView(context, activity, info.get(3), conf3, conf3.textSize, listener, pageConfig1.preview));
    }

    /**
     * Builds two square groups of four icons each, with a side of 22% of narrowSkin's height,
     * added to rootLayout one after the other.
     */
    public final void addSideGroups(List<AppInfo> info) {
        RelativeLayout leftGroup = rootLayout;
        int leftHeight = narrowSkin.height;
        int leftWidth = leftHeight * 22 / 100;
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(leftWidth, leftWidth);
        layout.setLayoutParams(params);
        // 15 is RelativeLayout.CENTER_VERTICAL.
        params.addRule(15);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), narrowSkin.color, layout);
        layout.setY((narrowSkin.height * 12) / 100.0f);
        layout.setX(-narrowSkin.width * 2 / 100.0f);
        int[] alignment = {RelativeLayout.CENTER_IN_PARENT};
        int a2 = leftHeight * 7 / 100;
        // Both offsets are 70% of the icon size, placed once on each axis and each sign, so the
        // four icons of a group surround its centre. With height 1920, a2 is 134 and the offsets
        // are -93 and 93, because Java division truncates toward zero.
        int a3 = -a2 * 70;
        int y_0 = a3 / 100;
        IconConfig conf0 = newLabelSpec(a2, a2, y_0, 0, alignment);
        IconConfig conf1 = newLabelSpec(a2, a2, (a2 * 70) / 100, 0, alignment);
        IconConfig conf2 = newLabelSpec(a2, a2, 0, (a2 * 70) / 100, alignment);
        IconConfig conf3 = newLabelSpec(a2, a2, 0, y_0, alignment);
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(0), conf0, conf0.textSize, listener, narrowSkin.preview));
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(1), conf1, conf1.textSize, listener, narrowSkin.preview));
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(2), conf2, conf2.textSize, listener, narrowSkin.preview));
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(3), conf3, conf3.textSize, listener, narrowSkin.preview));
        leftGroup.addView(layout);
        RelativeLayout rightGroup = rootLayout;
        int rightHeight = narrowSkin.height;
        int rightWidth = rightHeight * 22 / 100;
        layout = new RelativeLayout(context);
        params = new RelativeLayout.LayoutParams(rightWidth, rightWidth);
        layout.setLayoutParams(params);
        params.addRule(15);
        // 11 is RelativeLayout.ALIGN_PARENT_RIGHT, which puts this group opposite the left one.
        params.addRule(11);
        ShapeMath.appendAndSetBackground(new StringBuilder("#00"), narrowSkin.color, layout);
        layout.setY((narrowSkin.height * 12) / 100.0f);
        layout.setX((narrowSkin.width * 2) / 100.0f);
        int[] alignment2 = {RelativeLayout.CENTER_IN_PARENT};
        int a5 = rightHeight * 7 / 100;
        int a6 = -a5 * 70;
        int y_4 = a6 / 100;
        IconConfig conf4 = newLabelSpec(a5, a5, y_4, 0, alignment2);
        IconConfig conf5 = newLabelSpec(a5, a5, (a5 * 70) / 100, 0, alignment2);
        IconConfig conf6 = newLabelSpec(a5, a5, 0, (a5 * 70) / 100, alignment2);
        IconConfig conf7 = newLabelSpec(a5, a5, 0, y_4, alignment2);
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(5), conf4, conf4.textSize, listener, narrowSkin.preview));
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(6), conf5, conf5.textSize, listener, narrowSkin.preview));
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(7), conf6, conf6.textSize, listener, narrowSkin.preview));
        // The right group reads entries 5 to 8 and skips entry 4, so the list needs at least nine
        // items.
        layout.addView(LauncherUtils.createIconView(context, activity, info.get(8), conf7, conf7.textSize, listener, narrowSkin.preview));
        rightGroup.addView(layout);
    }

    public final void addBottomIcons(List<AppInfo> info) {
        RelativeLayout bar = new RelativeLayout(context);
        // The bar is a fifth of the width tall, the same as the icon size, so four icons cover
        // four fifths of its width.
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(bottomSpec.width, bottomSpec.width / 5);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bar.setLayoutParams(barParams);
        bar.setBackgroundColor(0);
        bar.setY(-bottomSpec.height / 6.0f);
        rootLayout.addView(bar);
        int size = bottomSpec.width / 5;
        // This evaluates to about width / 18 after truncation: a width of 1080 gives 2160 / 6 / 6
        // = 60.
        int spacing = (bottomSpec.width * 2) / 6 / 6;
        int[] alignment = {RelativeLayout.CENTER_VERTICAL};
        IconConfig conf0 = newCoinSpec(size, size, spacing, bottomSpec.textSize, alignment);
        bar.addView(LauncherUtils.createIconView(context, activity, info.get(0), conf0, conf0.textSize, listener, bottomSpec.preview));
        int a = bottomSpec.width / 4;
        int i0 = bottomSpec.unit * 2;
        IconConfig conf1 = newCoinSpec(size, size, i0 + a, bottomSpec.textSize, alignment);
        bar.addView(LauncherUtils.createIconView(context, activity, info.get(1), conf1, conf1.textSize, listener, bottomSpec.preview));
        IconConfig conf2 = newCoinSpec(size, size, bottomSpec.width / 2 + bottomSpec.unit, bottomSpec.textSize, alignment);
        bar.addView(LauncherUtils.createIconView(context, activity, info.get(2), conf2, conf2.textSize, listener, bottomSpec.preview));
        // The last icon ends one spacing before the right edge, shifted by half a unit. With width
        // 1080, that is 1080 - 60 - 216 = 804, plus unit / 2.
        IconConfig conf3 = newCoinSpec(size, size, (bottomSpec.width - spacing - size) + bottomSpec.unit / 2, bottomSpec.textSize, alignment);
        bar.addView(LauncherUtils.createIconView(context, activity, info.get(3), conf3, conf3.textSize, listener, bottomSpec.preview));
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final boolean isResizable() {
        int i0 = this.index;
        // Keep this set in step with isScrollable. Indexes 0 to 4, 8 and 10 return false. Every
        // other value, negative ones included, returns true.
        if (i0 == 0 || i0 == 1 || i0 == 2 || i0 == 3 || i0 == 4 || i0 == 8 || i0 == 10) {
            return false;
        }
        return true;
    }

    @Override
    public final void onHidden() {
    }

    @Override
    public final void onRemoved() {
    }

    @Override
    public final boolean isScrollable() {
        int i0 = this.index;
        // This is the same index set as isResizable.
        if (i0 == 0 || i0 == 1 || i0 == 2 || i0 == 3 || i0 == 4 || i0 == 8 || i0 == 10) {
            return false;
        }
        return true;
    }
}
