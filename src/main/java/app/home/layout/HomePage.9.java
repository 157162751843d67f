package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;

import app.clock.LayoutUtils;
import app.ornament.OrnamentView;
import ui.shape.ArrowBannerView;
import ui.shape.SlantBarView;
import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.util.BasePage;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import util.PageCallback;

import java.util.List;

/**
 * Each add method reads apps by fixed index, so the list must cover the highest index used. That
 * is 19 for the ring, 13 for the grid, 9 for the band, 5 for the bottom items and 3 for the label
 * items.
 */
public final class HomePage extends BasePage {
    public LauncherConfig config;
    public RelativeLayout container;
    public final Context context;
    public final PageCallback callback;
    public final Activity activity;

    // Eight items on a ring (every second entry from index 5), then three rows along the bottom
    public final void addCircleItems(List<AppInfo> apps) {
        int outerD = config.screenHeight * 45 / 100;
        int innerR2 = config.screenHeight * 16 / 100;
        int maxOuter = config.screenWidth - (config.cellWidth * 3);
        // The ring is capped so that three cell widths of screen width stay free. When capped, the
        // inner radius grows from 16% to 18% of the height. Example: height 2000, width 1080,
        // cellWidth 100 gives 900 capped to 780, with the radius going from 320 to 360.
        if (outerD >= maxOuter) { outerD = maxOuter; innerR2 = config.screenHeight * 18 / 100; }
        RelativeLayout circle = new RelativeLayout(context);
        // 13 is the value of RelativeLayout.CENTER_IN_PARENT.
        LayoutUtils.setRelativeParams(outerD, outerD, circle, 13, 0);
        container.addView(circle);
        int itemSize = outerD / 7;
        int center = outerD / 2;
        for (int i = 0; i < 8; i++) {
            float angleDeg = i * 45.0f;
            double angleRad = Math.PI * angleDeg / 180.0;
            int px, py;
            // Even steps (0, 90, 180, 270 degrees) use the full radius and the diagonals use 95%
            // of it. A radius of 320 gives 304 on the diagonals.
            if (i % 2 == 0) {
                px = (int) ShapeMath.sineOffset(angleRad, (double) innerR2, (double) center);
                py = (int) ShapeMath.cosineOffset(angleRad, (double) innerR2, (double) center);
            } else {
                px = (int) ShapeMath.sineOffset(angleRad, (double) (innerR2 * 95 / 100), (double) center);
                py = (int) ShapeMath.cosineOffset(angleRad, (double) (innerR2 * 95 / 100), (double) center);
            }
            // Subtracting half the item size centres each icon on its ring point rather than
            // putting its corner there.
            IconConfig p = createSmallSlotParams(itemSize, itemSize, px - itemSize / 2, null, py - itemSize / 2);
            // The last ring index is 5 + 7 * 2 = 19, so apps needs at least 20 entries or get
            // throws IndexOutOfBoundsException. Indices 5 and 7 are also read again by the rows
            // below.
            circle.addView(LauncherUtils.createIconView(context, activity, apps.get(5 + i * 2), p, config.iconSize, callback, config.animated));
        }
        // Five items in the lowest row
        int wideGap = config.screenWidth * 5 / 100;
        // 12 is the value of RelativeLayout.ALIGN_PARENT_BOTTOM.
        int[] centerRule = { 12 };
        int wideW = ShapeMath.divideRemaining(wideGap, 6, config.screenWidth, 5);
        // Height equals width, so the slots are square.
        int wideH = wideW * 100 / 100;
        int row1Y = -config.screenHeight * 7 / 100;
        // Slot k starts at wideGap * (k + 1) + wideW * k, giving five slots and six gaps across
        // the width.
        IconConfig ww1 = createSmallSlotParams(wideW, wideH, wideGap, centerRule, row1Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(0), ww1, config.iconSize, callback, config.animated));
        IconConfig ww2 = createSmallSlotParams(wideW, wideH, wideGap * 2 + wideW, centerRule, row1Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(1), ww2, config.iconSize, callback, config.animated));
        IconConfig ww3 = createSmallSlotParams(wideW, wideH, wideW * 2 + wideGap * 3, centerRule, row1Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(2), ww3, config.iconSize, callback, config.animated));
        IconConfig ww4 = createSmallSlotParams(wideW, wideH, wideW * 3 + wideGap * 4, centerRule, row1Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(3), ww4, config.iconSize, callback, config.animated));
        // Kept so that rows two and three put their right item in the same column as the fifth
        // item.
        int lastX = wideW * 4 + wideGap * 5;
        IconConfig ww5 = createSmallSlotParams(wideW, wideH, lastX, centerRule, row1Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(4), ww5, config.iconSize, callback, config.animated));
        // Two items in the second row
        int row2Y = ShapeMath.intSubtractScaled(config.screenHeight, 2, 100, row1Y - wideH);
        IconConfig wr1 = createSmallSlotParams(wideW, wideH, wideGap, centerRule, row2Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(5), wr1, config.iconSize, callback, config.animated));
        IconConfig wr2 = createSmallSlotParams(wideW, wideH, lastX, centerRule, row2Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(6), wr2, config.iconSize, callback, config.animated));
        // Two items in the third row
        int row3Y = ShapeMath.intSubtractScaled(config.screenHeight, 2, 100, row2Y - wideH);
        IconConfig wr3 = createSmallSlotParams(wideW, wideH, wideGap, centerRule, row3Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(7), wr3, config.iconSize, callback, config.animated));
        IconConfig wr4 = createSmallSlotParams(wideW, wideH, lastX, centerRule, row3Y);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(8), wr4, config.iconSize, callback, config.animated));
    }

    // Two columns of five items inside a centred block, plus four items along the bottom
    public final void addGridItems(List<AppInfo> apps) {
        int gridW = config.screenWidth;
        int gridH = config.screenHeight * 45 / 100;
        RelativeLayout grid = new RelativeLayout(context);
        LayoutUtils.setRelativeParams(gridW, gridH, grid, 13, 0);
        container.addView(grid);
        // With screenHeight 2000, gridH is 900 and each cell is 150.
        int cellS = gridH / 6;
        // 900 * 1.7 / 100 = 15.3, truncated to 15.
        int margin = (int) ((gridH * 1.7f) / 100.0f);
        // 15 is the value of RelativeLayout.CENTER_VERTICAL.
        int midRule = 15;
        int row1Gap = ShapeMath.divideRemaining(margin, 7, gridW, 6);
        int row2H = row1Gap * 100 / 100;
        // First grid cell (apps 4, 5)
        IconConfig gc1 = createGridSlotParams(cellS, cellS, margin, new int[]{midRule}, 0);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(4), gc1, config.iconSize, callback, config.animated));
        // The right column mirrors the left margin: gridW - cellS - margin.
        IconConfig gc1b = createGridSlotParams(cellS, cellS, gridW - cellS - margin, new int[]{midRule}, 0);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(5), gc1b, config.iconSize, callback, config.animated));
        // Second row group
        int yA = -cellS - gridH * 7 / 2 / 100;
        IconConfig gc2 = createGridSlotParams(cellS, cellS, margin, new int[]{midRule}, yA);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(6), gc2, config.iconSize, callback, config.animated));
        IconConfig gc2b = createGridSlotParams(cellS, cellS, gridW - cellS - margin, new int[]{midRule}, yA);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(7), gc2b, config.iconSize, callback, config.animated));
        // Third row group
        int yB = cellS + gridH * 7 / 2 / 100;
        IconConfig gc3 = createGridSlotParams(cellS, cellS, margin, new int[]{midRule}, yB);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(8), gc3, config.iconSize, callback, config.animated));
        IconConfig gc3b = createGridSlotParams(cellS, cellS, gridW - cellS - margin, new int[]{midRule}, yB);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(9), gc3b, config.iconSize, callback, config.animated));
        // Fourth row group
        int yC = -cellS * 2 - gridH * 14 / 2 / 100;
        IconConfig gc4 = createGridSlotParams(cellS, cellS, margin, new int[]{midRule}, yC);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(10), gc4, config.iconSize, callback, config.animated));
        IconConfig gc4b = createGridSlotParams(cellS, cellS, gridW - cellS - margin, new int[]{midRule}, yC);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(11), gc4b, config.iconSize, callback, config.animated));
        int yD = cellS * 2 + gridH * 14 / 2 / 100;
        IconConfig gc5 = createGridSlotParams(cellS, cellS, margin, new int[]{midRule}, yD);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(12), gc5, config.iconSize, callback, config.animated));
        IconConfig gc5b = createGridSlotParams(cellS, cellS, gridW - cellS - margin, new int[]{midRule}, yD);
        grid.addView(LauncherUtils.createIconView(context, activity, apps.get(13), gc5b, config.iconSize, callback, config.animated));
        // Four items along the bottom (apps 0 to 3)
        int[] bottomRule = { 12 };
        int bottomY = -config.screenHeight * 4 / 100;
        // The bottom items go into container, not grid, so they are placed against the whole page.
        IconConfig gb1 = createGridSlotParams(row1Gap, row2H, margin, bottomRule, bottomY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(0), gb1, config.iconSize, callback, config.animated));
        IconConfig gb2 = createGridSlotParams(row1Gap, row2H, margin * 2 + row1Gap, bottomRule, bottomY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(1), gb2, config.iconSize, callback, config.animated));
        // Bottom x follows margin * (k + 1) + row1Gap * k for k = 0, 1, 4, 5, so the two middle
        // positions of the six stay empty.
        IconConfig gb3 = createGridSlotParams(row1Gap, row2H, row1Gap * 4 + margin * 5, bottomRule, bottomY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(2), gb3, config.iconSize, callback, config.animated));
        IconConfig gb4 = createGridSlotParams(row1Gap, row2H, row1Gap * 5 + margin * 6, bottomRule, bottomY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(3), gb4, config.iconSize, callback, config.animated));
    }

    // Icons above a bottom ornament band
    public final void addBottomItems(List<AppInfo> apps) {
        int bandW = config.screenWidth * 100 / 100;
        int bandH = config.screenHeight * 12 / 100;
        OrnamentView wave = new OrnamentView(context, bandW, bandH, config.fontPath, 7);
        RelativeLayout.LayoutParams waveLp = new RelativeLayout.LayoutParams(bandW, bandH);
        wave.setLayoutParams(waveLp);
        waveLp.addRule(12);
        // 0 is fully transparent, so only the ornament's own drawing shows.
        wave.setBackgroundColor(0);
        // Turned 180 degrees so the ornament is drawn upside down along the bottom edge.
        wave.setRotation(180.0f);
        if (!config.animated) Launcher.viewTracker.track(wave);
        container.addView(wave);
        int topGap = config.screenWidth * 4 / 100;
        int topRule = 12;
        int topSlotW = (config.screenWidth - topGap * 6) / 5;
        int slotH = config.screenHeight * 8 / 100;
        int slotW = slotH * 100 / 100;
        int bandYOff = -(config.cellWidth / 2);
        // slotW equals slotH, so the slots are square.
        IconConfig b1 = createLargeSlotParams(slotH, slotW, topGap, new int[]{topRule}, bandYOff);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(0), b1, config.iconSize, callback, config.animated));
        IconConfig b2 = createLargeSlotParams(slotH, slotW, topGap * 2 + slotH, new int[]{topRule}, bandYOff);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(1), b2, config.iconSize, callback, config.animated));
        // b3 and b4 mirror b2 and b1 from the right edge. With width 1080, topGap 43 and slotH
        // 160, the x values are 43, 246, 674 and 877, leaving a 43 px right margin.
        int startX90 = (int) (config.screenWidth - (slotH + topGap * 2 + slotH));
        IconConfig b3 = createLargeSlotParams(slotH, slotW, startX90, new int[]{topRule}, bandYOff);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(2), b3, config.iconSize, callback, config.animated));
        startX90 = (int) (config.screenWidth - (topGap + slotH));
        IconConfig b4 = createLargeSlotParams(slotH, slotW, startX90, new int[]{topRule}, bandYOff);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(3), b4, config.iconSize, callback, config.animated));
        // Second row of bottom band
        int row2B = slotW * 90 / 100;
        // Bottom left items (apps 4,5)
        IconConfig b5 = createLargeSlotParams(slotH, slotW, topGap, null, row2B);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(4), b5, config.iconSize, callback, config.animated));
        IconConfig b6 = createLargeSlotParams(slotH, slotW, topGap * 2 + slotH, null, row2B);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(5), b6, config.iconSize, callback, config.animated));
    }

    // A row of four icons above two bottom banners and a bottom bar
    public final void addLabelItems(List<AppInfo> apps) {
        int labelW = config.screenWidth;
        int labelH = labelW * 8 / 100;
        int bandRule = 12;
        int row3Y = ShapeMath.divideRemaining(labelH, 5, labelW, 4);
        int row3H = row3Y * 100 / 100;
        // Shifted by 80% of the slot size.
        int row3IconY = -row3Y * 80 / 100;
        // labelH serves as the gap and row3Y as the slot width. The x value is labelH * (k + 1) +
        // row3Y * k for four slots.
        IconConfig l1 = createLabelSlotParams(row3Y, row3H, labelH, new int[]{bandRule}, row3IconY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(0), l1, config.iconSize, callback, config.animated));
        IconConfig l2 = createLabelSlotParams(row3Y, row3H, labelH * 2 + row3Y, new int[]{bandRule}, row3IconY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(1), l2, config.iconSize, callback, config.animated));
        IconConfig l3 = createLabelSlotParams(row3Y, row3H, row3Y * 2 + labelH * 3, new int[]{bandRule}, row3IconY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(2), l3, config.iconSize, callback, config.animated));
        IconConfig l4 = createLabelSlotParams(row3Y, row3H, row3Y * 3 + labelH * 4, new int[]{bandRule}, row3IconY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(3), l4, config.iconSize, callback, config.animated));
        // Left banner
        int bannerW = config.screenWidth * 2 / 5;
        int bannerH = config.screenWidth / 10;
        String fp2 = config.fontPath;
        ArrowBannerView banner1 = new ArrowBannerView(context, bannerW, bannerH, fp2);
        RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(bannerW, bannerH);
        banner1.setLayoutParams(blp);
        blp.addRule(12);
        // 9 and 11 below are ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT, which pin the two banners
        // to opposite bottom corners.
        blp.addRule(9);
        banner1.setBackgroundColor(0);
        if (!config.animated) Launcher.viewTracker.track(banner1);
        container.addView(banner1);
        // Right banner
        ArrowBannerView banner2 = new ArrowBannerView(context, bannerW, bannerH, config.fontPath);
        RelativeLayout.LayoutParams blp2 = new RelativeLayout.LayoutParams(bannerW, bannerH);
        banner2.setLayoutParams(blp2);
        blp2.addRule(12);
        blp2.addRule(11);
        banner2.setRotation(180.0f);
        // Rotating 180 degrees in the plane and then flipping about the X axis nets out to a
        // left-right mirror, so the right banner faces the left one with the same up and down
        // orientation.
        banner2.setRotationX(180.0f);
        banner2.setBackgroundColor(0);
        if (!config.animated) Launcher.viewTracker.track(banner2);
        container.addView(banner2);
        // Bottom slant bar
        int slantW = config.screenWidth;
        int slantH = config.screenHeight / 30;
        String slantPath = config.fontPath;
        SlantBarView slantBar = new SlantBarView(context);
        // The drawing fields are only set when at least one size is non-zero. With both zero,
        // paint and path are not created here.
        if (slantW != 0 || slantH != 0) {
            slantBar.barWidth = slantW;
            slantBar.barHeight = slantH;
            slantBar.fontPath = slantPath;
            float inner = slantH * 3.0f / 4.0f;
            // margin is assigned first and then reused. For screenHeight 2000, slantH is 66, inner
            // is 49.5, margin is 2.475 and step is 54.45.
            slantBar.step = (slantBar.margin = inner / 20.0f) * 2.0f + inner;
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            slantBar.paint = new Paint(1);
            slantBar.path = new Path();
        }
        int barW = config.screenWidth;
        // This is the same formula as slantH, so the view's layout size matches the size the bar
        // was configured to draw.
        int barH = config.screenHeight / 30;
        RelativeLayout.LayoutParams barLp = new RelativeLayout.LayoutParams(barW, barH);
        slantBar.setLayoutParams(barLp);
        barLp.addRule(12);
        slantBar.setBackgroundColor(0);
        if (!config.animated) Launcher.viewTracker.track(slantBar);
        container.addView(slantBar);
    }

    // Two rows of five icons along the bottom
    public final void addBandItems(List<AppInfo> apps) {
        int bandW = config.screenWidth;
        int sideGap = bandW * 4 / 100;
        int centerRule = 12;
        int topItemW = ShapeMath.divideRemaining(sideGap, 6, bandW, 5);
        int topItemH2 = topItemW * 100 / 100;
        int midY = -config.cellWidth * 2 - bandW / 15;
        IconConfig w1 = createBandSlotParams(topItemW, topItemH2, sideGap, new int[]{centerRule}, midY);
        // Unlike the other layouts, the icon size here is the slot width rather than
        // config.iconSize, so icons scale with the screen width.
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(0), w1, w1.width, callback, config.animated));
        IconConfig w2 = createBandSlotParams(topItemW, topItemH2, sideGap * 2 + topItemW, new int[]{centerRule}, midY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(1), w2, w2.width, callback, config.animated));
        IconConfig w3 = createBandSlotParams(topItemW, topItemH2, topItemW * 2 + sideGap * 3, new int[]{centerRule}, midY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(2), w3, w3.width, callback, config.animated));
        IconConfig w4 = createBandSlotParams(topItemW, topItemH2, topItemW * 3 + sideGap * 4, new int[]{centerRule}, midY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(3), w4, w4.width, callback, config.animated));
        IconConfig w5 = createBandSlotParams(topItemW, topItemH2, topItemW * 4 + sideGap * 5, new int[]{centerRule}, midY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(4), w5, w5.width, callback, config.animated));
        // This row sits one slot height plus two cell widths further than midY, so the two rows
        // keep that spacing apart.
        int bottomRowY = -topItemH2 - config.cellWidth * 4 - bandW / 15;
        IconConfig w6 = createBandSlotParams(topItemW, topItemH2, sideGap, new int[]{centerRule}, bottomRowY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(5), w6, w6.width, callback, config.animated));
        IconConfig w7 = createBandSlotParams(topItemW, topItemH2, sideGap * 2 + topItemW, new int[]{centerRule}, bottomRowY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(6), w7, w7.width, callback, config.animated));
        IconConfig w8 = createBandSlotParams(topItemW, topItemH2, topItemW * 2 + sideGap * 3, new int[]{centerRule}, bottomRowY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(7), w8, w8.width, callback, config.animated));
        IconConfig w9 = createBandSlotParams(topItemW, topItemH2, topItemW * 3 + sideGap * 4, new int[]{centerRule}, bottomRowY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(8), w9, w9.width, callback, config.animated));
        IconConfig w10 = createBandSlotParams(topItemW, topItemH2, topItemW * 4 + sideGap * 5, new int[]{centerRule}, bottomRowY);
        container.addView(LauncherUtils.createIconView(context, activity, apps.get(9), w10, w10.width, callback, config.animated));
    }
}
