package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.battery.ViewListener;
import app.clock.ClockFace;
import app.clock.LayoutUtils;
import app.dial.model.StatusUpdater;
import app.geometry.ShapeMath;
import app.icon.DialView;
import app.icon.SpinnerView;
import app.paint.PaintUtils;
import app.preview.PatternPreviewView;
import app.spinner2.RotatingLoaderView;
import app.cyvaren.LabelView;
import app.ui.click.ClickDispatcher;
import app.ui.dividers.PageDotsView;
import app.ui.UiUtils;
import app.ui.factory.WidgetFactory;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.widget3.CalendarWidget;
import app.ornament.OrnamentView;
import app.board.BoardView;
import app.circle.CircleView;
import app.loader.AppLoadCallback;
import app.loader.LoadTask;
import app.loader.PageLoadCallback;

import java.util.List;

// Home screen page builders. Each builder creates the root layout from its page
// config, adds the decorative and widget views, and registers them with the
// launcher unless the config's animated flag is set.
public final class LauncherPanel extends BasePage {
    public final Activity activity;
    public final Context context;
    public RelativeLayout rootLayout;
    public final ThemePrefs themePrefs;
    /**
     * All four page configs are static and read without null checks, so each one must be assigned
     * before its page is built.
     */
    public static LauncherConfig firstPageConfig;
    public static LauncherConfig secondPageConfig;
    public static LauncherConfig thirdPageConfig;
    public static LauncherConfig fourthPageConfig;

    /**
     * Replaces rootLayout on every call. The passed view g is attached only in animated mode and
     * is ignored otherwise.
     */
    private RelativeLayout buildFirstLayout(RelativeLayout g) {
        // The animated layout gets an explicit full-screen height, while the live layout uses
        // MATCH_PARENT (-1) for height.
        if (firstPageConfig.animated) {
            this.rootLayout = UiUtils.createIconView(firstPageConfig.padding, context, firstPageConfig.screenWidth, firstPageConfig.screenHeight, firstPageConfig.fontPath, firstPageConfig.spacing);
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(firstPageConfig.screenWidth, firstPageConfig.screenHeight));
            this.rootLayout.setBackgroundColor(0);
            if (g != null) {
                this.rootLayout.addView(g);
            }
        } else {
            this.rootLayout = new RelativeLayout(context);
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(firstPageConfig.screenWidth, -1));
        }
        // These are matching top and bottom ornament strips, each screenWidth/16 tall. For
        // example, a 1080 width gives 67 px strips.
        if (true) {
            int sz = firstPageConfig.screenWidth / 16;
            OrnamentView ov = new OrnamentView(context, firstPageConfig.screenWidth, sz, firstPageConfig.fontPath, 3);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(firstPageConfig.screenWidth, sz);
            ov.setLayoutParams(lp);
            ov.setBackgroundColor(0);
            lp.addRule(14);
            if (!firstPageConfig.animated) {
                Launcher.viewRegistry.registerView(ov);
            }
            this.rootLayout.addView(ov);
            OrnamentView ovb = new OrnamentView(context, firstPageConfig.screenWidth, sz, firstPageConfig.fontPath, 3);
            RelativeLayout.LayoutParams lpb = new RelativeLayout.LayoutParams(firstPageConfig.screenWidth, sz);
            ovb.setLayoutParams(lpb);
            // A vertical flip makes the bottom strip mirror the top one. Rule 12
            // (ALIGN_PARENT_BOTTOM) pins it to the bottom edge.
            ovb.setRotationX(180.0f);
            ovb.setBackgroundColor(0);
            lpb.addRule(14);
            lpb.addRule(12);
            if (!firstPageConfig.animated) {
                Launcher.viewRegistry.registerView(ovb);
            }
            this.rootLayout.addView(ovb);
        }
        if (true) {
            // The side bars are 40% of the height tall and a tenth of that wide. For example, a
            // 1920 height gives 768 x 76 px. Multiplying before dividing keeps integer precision.
            int bs = firstPageConfig.screenHeight * 40 / 100;
            PatternPreviewView ll2 = new PatternPreviewView(context, bs / 10, bs, firstPageConfig.fontPath, 0);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bs / 10, bs);
            ll2.setLayoutParams(lp);
            ll2.setBackgroundColor(0);
            lp.addRule(15);
            if (!firstPageConfig.animated) {
                Launcher.viewRegistry.registerView(ll2);
            }
            this.rootLayout.addView(ll2);
            PatternPreviewView rr = new PatternPreviewView(context, bs / 10, bs, firstPageConfig.fontPath, 0);
            RelativeLayout.LayoutParams lrr = new RelativeLayout.LayoutParams(bs / 10, bs);
            rr.setLayoutParams(lrr);
            // The horizontal flip mirrors the left bar. Rule 11 (ALIGN_PARENT_RIGHT) moves it to
            // the right edge.
            rr.setRotationY(180.0f);
            rr.setBackgroundColor(0);
            lrr.addRule(15);
            lrr.addRule(11);
            if (!firstPageConfig.animated) {
                Launcher.viewRegistry.registerView(rr);
            }
            this.rootLayout.addView(rr);
        }
        if (true) {
            // The circle is 35% of the screen height square and is centred by rule 13
            // (CENTER_IN_PARENT). The loader's pivot is cs/2, its own centre.
            int cs = firstPageConfig.screenHeight * 35 / 100;
            CircleView cv = new CircleView(cs, cs, context, firstPageConfig.fontPath, firstPageConfig.animated);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cs, cs);
            lp.addRule(13);
            cv.setLayoutParams(lp);
            if (!firstPageConfig.animated) {
                Launcher.viewRegistry.registerView(cv);
            }
            cv.setBackgroundColor(0);
            RotatingLoaderView loader = new RotatingLoaderView(cs / 2.0f, cs / 2.0f, cs, cs, context, firstPageConfig.fontPath, firstPageConfig.animated, themePrefs.isAnimationEnabled());
            RelativeLayout.LayoutParams lpL = new RelativeLayout.LayoutParams(cs, cs);
            lpL.addRule(13);
            loader.setLayoutParams(lpL);
            loader.setBackgroundColor(0);
            // The loader is also registered as a rotating view, so it is tracked as animated as
            // well as plain.
            if (!firstPageConfig.animated) {
                Launcher.viewRegistry.registerView(loader);
                Launcher.viewRegistry.registerRotatingView(loader);
            }
            cv.addView(loader);
            this.rootLayout.addView(cv);
        }
        if (true) {
            // For example, with width 1080: 1080 - 135 = 945 px wide, and 15% of a 1920 height
            // gives 288 px.
            int circleWidth = firstPageConfig.screenWidth - (firstPageConfig.screenWidth / 8);
            RelativeLayout calendarWidget = WidgetFactory.createCalendarWidget(0x14, circleWidth, firstPageConfig.screenHeight * 15 / 100, activity, context, firstPageConfig.typeface, firstPageConfig.fontPath, firstPageConfig.animated);
            PaintUtils.setSizeAndRule(circleWidth, firstPageConfig.screenHeight * 15 / 100, calendarWidget, RelativeLayout.CENTER_HORIZONTAL);
            ShapeMath.setLayoutYAndColor(firstPageConfig.screenHeight, 10.0f, calendarWidget, 0);
            // This field is assigned even when the page is animated, unlike the registerView
            // calls. Each built page overwrites it, so the registry keeps only the last page's
            // calendar. The cast requires the factory to return a CalendarWidget for this call.
            Launcher.viewRegistry.calendarWidget = (CalendarWidget) calendarWidget;
            this.rootLayout.addView(calendarWidget);
        }
        if (true) {
            // Half the width minus two cells; for example, 1080/2 - 2*60 = 420. The result stays
            // positive only while cellWidth is below a quarter of screenWidth. The clock height on
            // the next line is 15% of the width, not of the height.
            int clockW = firstPageConfig.screenWidth / 2 - (firstPageConfig.cellWidth * 2);
            RelativeLayout clockWidget = WidgetFactory.createClockWidget(20, clockW, firstPageConfig.screenWidth * 15 / 100, activity, context, firstPageConfig.typeface, firstPageConfig.fontPath, firstPageConfig.animated);
            PaintUtils.setSizeAndRule(clockW, firstPageConfig.screenWidth * 15 / 100, clockWidget, RelativeLayout.CENTER_HORIZONTAL);
            ShapeMath.setLayoutYAndColor(firstPageConfig.screenHeight * 2, 100.0f, clockWidget, 0);
            Launcher.viewRegistry.clockWidget = (ClockFace) clockWidget;
            this.rootLayout.addView(clockWidget);
        }
        if (true) {
            // The box is 30% of the height wide and half that tall; for example, 1920 gives 576 x
            // 288. The explicit X and Y set later shift it from the centre given by rule 13.
            RelativeLayout containerBattery = WidgetFactory.createBatteryWidget(0x14, firstPageConfig.screenHeight * 30 / 100, (firstPageConfig.screenHeight * 30 / 100) / 2, context, firstPageConfig.typeface, firstPageConfig.fontPath, firstPageConfig.animated);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(firstPageConfig.screenHeight * 30 / 100, (firstPageConfig.screenHeight * 30 / 100) / 2);
            containerBattery.setLayoutParams(lp);
            containerBattery.setBackgroundColor(0);
            lp.addRule(13);
            containerBattery.setY(firstPageConfig.screenHeight * 30 / 100.0f);
            containerBattery.setX((float) firstPageConfig.cellWidth);
            Launcher.viewRegistry.batteryWidget = (ViewListener) containerBattery;
            this.rootLayout.addView(containerBattery);
        }
        if (true) {
            int gx15 = firstPageConfig.cellWidth * 3 / 2;
            RelativeLayout rx2 = new RelativeLayout(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(firstPageConfig.screenWidth / 8, firstPageConfig.screenWidth / 8);
            rx2.setLayoutParams(lp);
            lp.addRule(12);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ShapeMath.setLayoutYAndColor(-firstPageConfig.screenHeight, 30.0f, rx2, 0);
            this.rootLayout.addView(rx2);
            ImageView ix2 = new ImageView(context);
            RelativeLayout.LayoutParams lpix2 = new RelativeLayout.LayoutParams(firstPageConfig.screenWidth / 8, firstPageConfig.screenWidth / 8);
            PaintUtils.setImageWithRule(lpix2, RelativeLayout.CENTER_IN_PARENT, ix2, lpix2, R.drawable.apps);
            // The padding of 1.5 cells on every side shrinks the drawn icon inside its
            // screenWidth/8 box.
            ix2.setPadding(gx15, gx15, gx15, gx15);
            rx2.addView(ix2);
            PageDotsView pdv = new PageDotsView(firstPageConfig.screenWidth / 2, firstPageConfig.cellWidth * 2, context);
            RelativeLayout.LayoutParams lpi = new RelativeLayout.LayoutParams(firstPageConfig.screenWidth / 2, firstPageConfig.cellWidth * 2);
            lpi.addRule(12);
            lpi.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lpi.setMargins(0, 0, 0, 0);
            // This lifts the dots by their own height (two cells) above the bottom edge.
            pdv.setY((float) ((-firstPageConfig.cellWidth) * 2));
            pdv.setLayoutParams(lpi);
            pdv.setBackgroundColor(Color.parseColor("#00000000"));
            if (!firstPageConfig.animated) {
                Launcher.viewRegistry.registerView(pdv);
            }
            this.rootLayout.addView(pdv);
            // Use the cached app list when there is one, otherwise load it in the background.
            if (ThemeState.appList == null || ThemeState.appList.size() == 0) {
                new LoadTask(this, (AppLoadCallback) null)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } else {
                layoutTopRows(ThemeState.appList);
            }
            // The settings button and the app icon's click handler exist only on the live page. An
            // animated page shows the icon but ignores taps.
            if (!firstPageConfig.animated) {
                RelativeLayout ro2 = new RelativeLayout(context);
                PaintUtils.setLayoutSize(-2, -2, ro2);
                this.rootLayout.addView(ro2);
                int filterW = firstPageConfig.screenWidth / 6;
                LauncherUtils.addSettingsButton(ro2, context, filterW, firstPageConfig.screenWidth / 10, 0, firstPageConfig.screenHeight * 73 / 100, "#" + firstPageConfig.fontPath, 0);
                // The second page uses code 19 here, so the two pages' app icons stay
                // distinguishable in ClickDispatcher.
                ix2.setOnClickListener(new ClickDispatcher(this, 18));
            }
        }
        return this.rootLayout;
    }

    private RelativeLayout buildSecondLayout(RelativeLayout g) {
        if (secondPageConfig.animated) {
            this.rootLayout = UiUtils.createIconView(secondPageConfig.padding, context, secondPageConfig.screenWidth, secondPageConfig.screenHeight, secondPageConfig.fontPath, secondPageConfig.spacing);
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(secondPageConfig.screenWidth, secondPageConfig.screenHeight));
            this.rootLayout.setBackgroundColor(0);
            if (g != null) {
                this.rootLayout.addView(g);
            }
        } else {
            this.rootLayout = new RelativeLayout(context);
            this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(secondPageConfig.screenWidth, -1));
        }
        if (true) {
            // For example, width 1080 and cell 60 give (1080 - 180 - 60) / 2 = 420 px. The height
            // is 17% of the screen height, so 1920 gives 326.
            int bbw = (secondPageConfig.screenWidth - (secondPageConfig.screenWidth / 6) - secondPageConfig.cellWidth) / 2;
            int bbh = secondPageConfig.screenHeight * 17 / 100;
            RelativeLayout rx3 = WidgetFactory.createBatteryWidget(0x15, bbw, bbh, context, secondPageConfig.typeface, secondPageConfig.fontPath, secondPageConfig.animated);
            LayoutUtils.applyLayoutSize(bbw, bbh, rx3, 0);
            rx3.setY(secondPageConfig.screenHeight * 3 / 100.0f);
            rx3.setX((float) (secondPageConfig.cellWidth * 4));
            // This overwrites the battery widget stored by the first page, if that page was built
            // earlier.
            Launcher.viewRegistry.batteryWidget = (ViewListener) rx3;
            this.rootLayout.addView(rx3);
        }
        if (true) {
            int dds = secondPageConfig.screenHeight * 37 / 100;
            DialView dd = new DialView(dds, dds, 1, context, secondPageConfig.fontPath, secondPageConfig.animated);
            RelativeLayout.LayoutParams lpdd = new RelativeLayout.LayoutParams(dds, dds);
            dd.setLayoutParams(lpdd);
            lpdd.addRule(13);
            dd.setBackgroundColor(0);
            if (!secondPageConfig.animated) {
                Launcher.viewRegistry.registerView(dd);
            }
            this.rootLayout.addView(dd);
            // Transparent oval backgrounds. Colour 0 paints nothing, but the oval shape is kept on
            // both the dial and the spinner.
            GradientDrawable rg = new GradientDrawable();
            rg.setShape(GradientDrawable.OVAL);
            rg.setColor(0);
            dd.setBackground(rg);
            SpinnerView sv = new SpinnerView(dds / 2.0f, dds / 2.0f, dds, dds, context, secondPageConfig.fontPath, secondPageConfig.animated, themePrefs.isAnimationEnabled());
            // The spinner fills the dial (-1 is MATCH_PARENT), so its centre pivot matches the
            // dial's centre.
            sv.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            if (!secondPageConfig.animated) {
                Launcher.viewRegistry.registerView(sv);
                Launcher.viewRegistry.registerRotatingView(sv);
            }
            dd.addView(sv);
            GradientDrawable rgb = new GradientDrawable();
            rgb.setShape(GradientDrawable.OVAL);
            rgb.setColor(0);
            sv.setBackground(rgb);
        }
        if (true) {
            // These are four corner ornaments, each a third of the width. p1 is at the top right,
            // unflipped. p2 is at the top left, mirrored on Y. p3 is at the bottom right, flipped
            // on X. p4 is at the bottom left, flipped on both axes.
            int pp = secondPageConfig.screenWidth / 3;
            OrnamentView p1 = new OrnamentView(context, pp, pp, secondPageConfig.fontPath, 4);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(pp, pp);
            p1.setLayoutParams(lp1);
            p1.setBackgroundColor(0);
            lp1.addRule(11);
            if (!secondPageConfig.animated) {
                Launcher.viewRegistry.registerView(p1);
            }
            this.rootLayout.addView(p1);
            OrnamentView p2 = new OrnamentView(context, pp, pp, secondPageConfig.fontPath, 4);
            p2.setLayoutParams(new RelativeLayout.LayoutParams(pp, pp));
            p2.setRotationY(180.0f);
            p2.setBackgroundColor(0);
            if (!secondPageConfig.animated) {
                Launcher.viewRegistry.registerView(p2);
            }
            this.rootLayout.addView(p2);
            OrnamentView p3 = new OrnamentView(context, pp, pp, secondPageConfig.fontPath, 4);
            RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(pp, pp);
            p3.setLayoutParams(lp3);
            p3.setRotationX(180.0f);
            p3.setBackgroundColor(0);
            lp3.addRule(11);
            lp3.addRule(12);
            if (!secondPageConfig.animated) {
                Launcher.viewRegistry.registerView(p3);
            }
            this.rootLayout.addView(p3);
            OrnamentView p4 = new OrnamentView(context, pp, pp, secondPageConfig.fontPath, 4);
            RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(pp, pp);
            p4.setLayoutParams(lp4);
            p4.setRotationX(180.0f);
            p4.setRotationY(180.0f);
            p4.setBackgroundColor(0);
            lp4.addRule(12);
            if (!secondPageConfig.animated) {
                Launcher.viewRegistry.registerView(p4);
            }
            this.rootLayout.addView(p4);
        }
        if (true) {
            RelativeLayout wv3 = WidgetFactory.createCalendarWidget(0x15, secondPageConfig.screenWidth / 2, secondPageConfig.screenHeight / 7, activity, context, secondPageConfig.typeface, secondPageConfig.fontPath, secondPageConfig.animated);
            RelativeLayout.LayoutParams lpw = new RelativeLayout.LayoutParams(secondPageConfig.screenWidth / 2, secondPageConfig.screenHeight / 6);
            wv3.setLayoutParams(lpw);
            lpw.addRule(11);
            wv3.setBackgroundColor(0);
            wv3.setX((float) ((-secondPageConfig.cellWidth) * 4));
            wv3.setY(secondPageConfig.screenHeight / 13.0f);
            Launcher.viewRegistry.calendarWidget = (CalendarWidget) wv3;
            this.rootLayout.addView(wv3);
        }
        if (true) {
            // For example, a 1920 height with cell 60 gives bH 1036, bS 120 + 345 = 465, bxh 259
            // and bTopY -249. Integer division truncates toward zero for the negative value.
            int bH = secondPageConfig.screenHeight * 54 / 100;
            int bTopY = -secondPageConfig.screenHeight * 13 / 100;
            int bS = secondPageConfig.cellWidth * 2 + (bH / 3);
            int bxh = bH / 4;
            RelativeLayout containerBoard = new RelativeLayout(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bS, bxh);
            containerBoard.setLayoutParams(lp);
            lp.addRule(11);
            lp.addRule(12);
            containerBoard.setX((float) ((-secondPageConfig.cellWidth) * 4));
            containerBoard.setY((float) bTopY);
            containerBoard.setBackgroundColor(-12303292);
            BoardView pb = new BoardView(context, bS, bxh, secondPageConfig.fontPath, 5);
            RelativeLayout.LayoutParams lpp = new RelativeLayout.LayoutParams(bS, bxh);
            lpp.addRule(13);
            pb.setLayoutParams(lpp);
            // The alpha byte is 00, so this background draws nothing whatever its RGB.
            pb.setBackgroundColor(Color.parseColor("#00FF00FF"));
            if (!secondPageConfig.animated) {
                Launcher.viewRegistry.registerView(pb);
            }
            containerBoard.addView(pb);
            LauncherUtils.setRoundedGroupBackground(containerBoard, "00000000", secondPageConfig.fontPath, secondPageConfig.cellWidth / 8, 0);
            LabelView bv = new LabelView(context, activity, bS - secondPageConfig.cellWidth, bS, secondPageConfig.fontPath, secondPageConfig.animated);
            RelativeLayout.LayoutParams lbgl = new RelativeLayout.LayoutParams(bS - secondPageConfig.cellWidth, bS);
            lbgl.addRule(RelativeLayout.CENTER_VERTICAL);
            bv.setLayoutParams(lbgl);
            bv.setY(bS / 8.0f);
            bv.setX(secondPageConfig.cellWidth * 3 / 2.0f);
            bv.setBackgroundColor(0);
            if (!secondPageConfig.animated) {
                Launcher.viewRegistry.registerView(bv);
            }
            pb.addView(bv);
            this.rootLayout.addView(containerBoard);
        }
        if (true) {
            int wdx = secondPageConfig.screenWidth * 40 / 100;
            RelativeLayout cld = WidgetFactory.createSmallWidget(21, wdx, secondPageConfig.screenHeight / 8, context, secondPageConfig.typeface, secondPageConfig.fontPath, secondPageConfig.animated);
            LayoutUtils.applyLayoutSizeWithRule(wdx, secondPageConfig.screenHeight / 8, cld, 12, 0);
            // This uses the same -13% height offset as the board above, so both sit at the same
            // height from the bottom edge.
            cld.setY((float) (-(secondPageConfig.screenHeight * 13) / 100));
            cld.setX((float) (secondPageConfig.cellWidth * 4));
            Launcher.viewRegistry.statusWidget = (StatusUpdater) cld;
            this.rootLayout.addView(cld);
        }
        if (true) {
            int gx16 = secondPageConfig.cellWidth * 3 / 2;
            RelativeLayout rx4 = new RelativeLayout(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(secondPageConfig.screenWidth / 8, secondPageConfig.screenWidth / 8);
            rx4.setLayoutParams(lp);
            lp.addRule(12);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ShapeMath.setLayoutYAndColor(-secondPageConfig.screenHeight, 30.0f, rx4, 0);
            this.rootLayout.addView(rx4);
            ImageView ix4 = new ImageView(context);
            RelativeLayout.LayoutParams lpix4 = new RelativeLayout.LayoutParams(secondPageConfig.screenWidth / 8, secondPageConfig.screenWidth / 8);
            PaintUtils.setImageWithRule(lpix4, RelativeLayout.CENTER_IN_PARENT, ix4, lpix4, R.drawable.apps);
            ix4.setPadding(gx16, gx16, gx16, gx16);
            rx4.addView(ix4);
            PageDotsView pdb = new PageDotsView(secondPageConfig.screenWidth / 2, secondPageConfig.cellWidth * 2, context);
            RelativeLayout.LayoutParams lpib = new RelativeLayout.LayoutParams(secondPageConfig.screenWidth / 2, secondPageConfig.cellWidth * 2);
            lpib.addRule(12);
            lpib.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lpib.setMargins(0, 0, 0, 0);
            pdb.setY((float) ((-secondPageConfig.cellWidth) * 2));
            pdb.setLayoutParams(lpib);
            pdb.setBackgroundColor(Color.parseColor("#00000000"));
            if (!secondPageConfig.animated) {
                Launcher.viewRegistry.registerView(pdb);
            }
            this.rootLayout.addView(pdb);
            // Use the cached app list when there is one, otherwise load it in the background.
            if (ThemeState.appList == null || ThemeState.appList.size() == 0) {
                new LoadTask(this, (PageLoadCallback) null)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            } else {
                layoutBottomRow(ThemeState.appList);
            }
            if (!secondPageConfig.animated) {
                RelativeLayout ro4 = new RelativeLayout(context);
                PaintUtils.setLayoutSize(-2, -2, ro4);
                this.rootLayout.addView(ro4);
                int fwb = secondPageConfig.screenWidth / 6;
                // The settings button here sits at 30% of the height, while the first page places
                // it at 73%.
                LauncherUtils.addSettingsButton(ro4, context, fwb, secondPageConfig.screenWidth / 10, 0, secondPageConfig.screenHeight * 30 / 100, "#99" + secondPageConfig.fontPath, 0);
                ix4.setOnClickListener(new ClickDispatcher(this, 19));
            }
        }
        return this.rootLayout;
    }
}
