package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.clock.LayoutUtils;
import app.nornenix.CurvedLabelView;
import app.pager.PagerView;
import app.paint.PaintUtils;
import app.util.BasePage;
import app.util.LauncherConfig;
import app.util.SlotParams;
import app.util.ThemePrefs;
import app.util.ThemeState;
import app.views.SettingsGearView;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

/**
 * A home page whose icon, item count, accent color, interactivity, bottom controls and note-button
 * handling are all chosen by variant. Variants 0 to 16 are listed explicitly; any other value
 * takes each switch's default.
 */
public final class HomePage extends BasePage {
    public final Activity activity;
    public final Context context;
    public final ThemePrefs callback;
    public LauncherConfig config;
    /**
     * Parent of every view built by buildSlotViews; it must be non-null before that method runs.
     */
    public RelativeLayout container;
    // Selects which theme variant this page renders.
    public final int variant;

    /**
     * Each factory returns a new SlotParams filled from the current config, so setScreen must have
     * run first or this.config is null. The values array is stored by reference. Medium factories
     * use 95% size, large and wide ones 100%, and small 90%. All other fields match across the
     * factories.
     */
    public final SlotParams createMediumSlotParams(int x, int y, int slotId, int[] values, int type) {
        SlotParams params = new SlotParams();
        params.x = x;
        params.y = y;
        params.theme = this.config.theme;
        params.widthPercent = 95;
        params.heightPercent = 95;
        params.iconScale = 60;
        params.shadowColor = this.config.shadowColor;
        // Text color uses the same six-digit hex form without '#' as getColorHex.
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.secondaryTypeface = this.config.secondaryTypeface;
        params.accentColor = this.config.accentColor;
        params.selected = false;
        params.slotId = slotId;
        params.type = type;
        params.labelScale = 80;
        params.values = values;
        params.clickable = true;
        params.visible = true;
        return params;
    }

    public final SlotParams createMediumSlotParamsB(int x, int y, int slotId, int[] values, int type) {
        SlotParams params = new SlotParams();
        params.x = x;
        params.y = y;
        params.theme = this.config.theme;
        params.widthPercent = 95;
        params.heightPercent = 95;
        params.iconScale = 60;
        params.shadowColor = this.config.shadowColor;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.secondaryTypeface = this.config.secondaryTypeface;
        params.accentColor = this.config.accentColor;
        params.selected = false;
        params.slotId = slotId;
        params.type = type;
        params.labelScale = 80;
        params.values = values;
        params.clickable = true;
        params.visible = true;
        return params;
    }

    public final SlotParams createLargeSlotParams(int x, int y, int slotId, int[] values, int type) {
        SlotParams params = new SlotParams();
        params.x = x;
        params.y = y;
        params.theme = this.config.theme;
        params.widthPercent = 100;
        params.heightPercent = 100;
        params.iconScale = 60;
        params.shadowColor = this.config.shadowColor;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.secondaryTypeface = this.config.secondaryTypeface;
        params.accentColor = this.config.accentColor;
        params.selected = false;
        params.slotId = slotId;
        params.type = type;
        params.labelScale = 80;
        params.values = values;
        params.clickable = true;
        params.visible = true;
        return params;
    }

    public final SlotParams createMediumSlotParamsC(int x, int y, int slotId, int[] values, int type) {
        SlotParams params = new SlotParams();
        params.x = x;
        params.y = y;
        params.theme = this.config.theme;
        params.widthPercent = 95;
        params.heightPercent = 95;
        params.iconScale = 60;
        params.shadowColor = this.config.shadowColor;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.secondaryTypeface = this.config.secondaryTypeface;
        params.accentColor = this.config.accentColor;
        params.selected = false;
        params.slotId = slotId;
        params.type = type;
        params.labelScale = 80;
        params.values = values;
        params.clickable = true;
        params.visible = true;
        return params;
    }

    public final SlotParams createLargeSlotParamsB(int x, int y, int slotId, int[] values, int type) {
        SlotParams params = new SlotParams();
        params.x = x;
        params.y = y;
        params.theme = this.config.theme;
        params.widthPercent = 100;
        params.heightPercent = 100;
        params.iconScale = 60;
        params.shadowColor = this.config.shadowColor;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.secondaryTypeface = this.config.secondaryTypeface;
        params.accentColor = this.config.accentColor;
        params.selected = false;
        params.slotId = slotId;
        params.type = type;
        params.labelScale = 80;
        params.values = values;
        params.clickable = true;
        params.visible = true;
        return params;
    }

    public final SlotParams createLargeSlotParamsC(int x, int y, int slotId, int[] values, int type) {
        SlotParams params = new SlotParams();
        params.x = x;
        params.y = y;
        params.theme = this.config.theme;
        params.widthPercent = 100;
        params.heightPercent = 100;
        params.iconScale = 60;
        params.shadowColor = this.config.shadowColor;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.secondaryTypeface = this.config.secondaryTypeface;
        params.accentColor = this.config.accentColor;
        params.selected = false;
        params.slotId = slotId;
        params.type = type;
        params.labelScale = 80;
        params.values = values;
        params.clickable = true;
        params.visible = true;
        return params;
    }

    public final SlotParams createLargeSlotParamsD(int x, int y, int slotId, int[] values, int type) {
        SlotParams params = new SlotParams();
        params.x = x;
        params.y = y;
        params.theme = this.config.theme;
        params.widthPercent = 100;
        params.heightPercent = 100;
        params.iconScale = 60;
        params.shadowColor = this.config.shadowColor;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.secondaryTypeface = this.config.secondaryTypeface;
        params.accentColor = this.config.accentColor;
        params.selected = false;
        params.slotId = slotId;
        params.type = type;
        params.labelScale = 80;
        params.values = values;
        params.clickable = true;
        params.visible = true;
        return params;
    }

    /**
     * This takes type before values, unlike the non-wide factories.
     */
    public final SlotParams createWideSlotParams(int x, int y, int slotId, int type, int[] values) {
        SlotParams params = new SlotParams();
        params.x = x;
        params.y = y;
        params.theme = this.config.theme;
        params.widthPercent = 100;
        params.heightPercent = 100;
        params.iconScale = 60;
        params.shadowColor = this.config.shadowColor;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.secondaryTypeface = this.config.secondaryTypeface;
        params.accentColor = this.config.accentColor;
        params.selected = false;
        params.slotId = slotId;
        params.type = type;
        params.labelScale = 80;
        params.values = values;
        params.clickable = true;
        params.visible = true;
        return params;
    }

    public final SlotParams createSmallSlotParams(int x, int y, int slotId, int[] values, int type) {
        SlotParams params = new SlotParams();
        params.x = x;
        params.y = y;
        params.theme = this.config.theme;
        params.widthPercent = 90;
        params.heightPercent = 90;
        params.iconScale = 60;
        params.shadowColor = this.config.shadowColor;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.secondaryTypeface = this.config.secondaryTypeface;
        params.accentColor = this.config.accentColor;
        params.selected = false;
        params.slotId = slotId;
        params.type = type;
        params.labelScale = 80;
        params.values = values;
        params.clickable = true;
        params.visible = true;
        return params;
    }

    public final SlotParams createWideSlotParamsB(int x, int y, int slotId, int type, int[] values) {
        SlotParams params = new SlotParams();
        params.x = x;
        params.y = y;
        params.theme = this.config.theme;
        params.widthPercent = 100;
        params.heightPercent = 100;
        params.iconScale = 60;
        params.shadowColor = this.config.shadowColor;
        params.textColor = "FFFFFF";
        params.typeface = this.config.typeface;
        params.secondaryTypeface = this.config.secondaryTypeface;
        params.accentColor = this.config.accentColor;
        params.selected = false;
        params.slotId = slotId;
        params.type = type;
        params.labelScale = 80;
        params.values = values;
        params.clickable = true;
        params.visible = true;
        return params;
    }

    @Override
    public final int getIconRes() {
        // Any variant outside 0 to 16, negative values included, returns 9.
        switch (variant) {
            case 0:
                return 10;
            case 1:
                return 11;
            case 2:
                return 12;
            case 3:
                return 13;
            case 4:
                return 29;
            case 5:
                return 2;
            case 6:
                return 33;
            case 7:
                return 34;
            case 8:
                return 35;
            case 9:
                return 36;
            case 10:
                return 37;
            case 11:
                return 38;
            case 12:
                return 3;
            case 13:
                return 40;
            case 14:
                return 4;
            case 15:
                return 7;
            case 16:
                return 8;
            default:
                return 9;
        }
    }

    @Override
    public final int getItemCount() {
        // Variants outside 0 to 16 report 30 items.
        switch (variant) {
            case 0:
                return 3;
            case 1:
                return 7;
            case 2:
                return 8;
            case 3:
                return 8;
            case 4:
                return 4;
            case 5:
                return 7;
            case 6:
                return 6;
            case 7:
                return 25;
            case 8:
                return 4;
            case 9:
                return 32;
            case 10:
                return 6;
            case 11:
                return 4;
            case 12:
                return 32;
            case 13:
                return 32;
            case 14:
                return 9;
            case 15:
                return 36;
            case 16:
                return 7;
            default:
                return 30;
        }
    }

    @Override
    public final String getColorHex() {
        // Returns six hex digits with no '#' and no alpha; callers add the prefix, as
        // buildSlotViews does with "#00". Several variants share a color: 3 and 6, 8 and 14, 2 and
        // 15.
        switch (variant) {
            case 0:
                return "0ca5f7";
            case 1:
                return "00ff00";
            case 2:
                return "f5075e";
            case 3:
                return "01FDD7";
            case 4:
                return "808000";
            case 5:
                return "FFCD02";
            case 6:
                return "01FDD7";
            case 7:
                return "F0A30A";
            case 8:
                return "b3ffb3";
            case 9:
                return "7d02ba";
            case 10:
                return "16f2e4";
            case 11:
                return "e64c1e";
            case 12:
                return "9d79d4";
            case 13:
                return "32a862";
            case 14:
                return "b3ffb3";
            case 15:
                return "f5075e";
            case 16:
                return "14f7f0";
            default:
                return "f7d87c";
        }
    }

    @Override
    public final void setScreen(LauncherConfig screen) {
        // Only the reference is stored. The factories, buildSlotViews and the note refresh methods
        // all read it, so it must be set before any of them is called.
        this.config = screen;
    }

    /**
     * Adds the bottom controls to this.container. Variant 4 gets a SettingsGearView plus two
     * transparent tap areas, 6 gets a settings icon in a square cell, 7 gets a settings icon plus
     * a curved label, and every other variant gets a single settings icon. config and container
     * must both be set. In preview mode, views are not registered with Launcher.instance.
     */
    public final void buildSlotViews(Context context, String colorHex, int totalWidth) {
        int variantIndex = this.variant;

        // Assigned only in the 6, 7 and default branches; variant 4 uses its own listener
        // variables.
        View.OnClickListener listener;
        if (variantIndex == 4) {
            int width = totalWidth / 5;
            // This lifts the bottom-aligned area by 2% of screen height; 2400 px gives (-4800) /
            // 100 = -48.
            int topMargin = ((-this.config.screenHeight) * 2) / 100;

            RelativeLayout layout = new RelativeLayout(context);
            // Height is two thirds of the width with integer division, so 216 wide gives 144 high.
            // The rules below are added after setLayoutParams. They still apply because the view
            // keeps this same params object and no layout pass has run yet.
            RelativeLayout.LayoutParams textAbove = new RelativeLayout.LayoutParams(width, (width * 2) / 3);
            layout.setLayoutParams(textAbove);
            textAbove.addRule(14); // CENTER_HORIZONTAL
            // This view has not been laid out yet, so its top is still 0 and setY acts as a plain
            // translation. The negative value lifts it above its bottom-aligned position. Called
            // after layout, it would place the view at an absolute y instead.
            layout.setY((float) topMargin);
            textAbove.addRule(12); // ALIGN_PARENT_BOTTOM
            layout.setBackgroundColor(Color.TRANSPARENT);
            this.container.addView(layout);
            if (!this.config.preview) {
                View.OnClickListener clickListener;
                clickListener = new ViewClickListener(this, 0);
                layout.setOnClickListener(clickListener);
            }

            // Gear height is 19% of screen height and its top is 14%, so 456 and 336.0 on a 2400
            // px screen. The float divisor keeps the fractional offset.
            int height = (this.config.screenHeight * 19) / 100;
            SettingsGearView settingsGearView = new SettingsGearView(context, colorHex, width, height);
            RelativeLayout.LayoutParams layoutParams0= new RelativeLayout.LayoutParams(width, height);
            settingsGearView.setLayoutParams(layoutParams0);
            layoutParams0.addRule(14); // CENTER_HORIZONTAL
            settingsGearView.setY((this.config.screenHeight * 14) / 100.0f);

            settingsGearView.setBackgroundColor(Color.TRANSPARENT);
            if (!this.config.preview) {
                Launcher.instance.registerView(settingsGearView);
            }
            this.container.addView(settingsGearView);

            View.OnClickListener clickListener2;
            RelativeLayout layout3 = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width / 2, height / 4);
            layout3.setLayoutParams(layoutParams2);
            layoutParams2.addRule(14); // CENTER_HORIZONTAL
            // The second tap area starts halfway down the gear. On a 2400 px screen the gear sits
            // at 336 with height 456, so this area begins at 336 + 456 - 228 = 564. It is 108 by
            // 114 px when totalWidth is 1080.
            layout3.setY((float) (((this.config.screenHeight * 14) / 100.0f) + height) - (height / 2.0f));
            layout3.setBackgroundColor(Color.TRANSPARENT);
            if (!this.config.preview) {
                Launcher.instance.registerView(settingsGearView);
            }

            this.container.addView(layout3);
            clickListener2 = new ViewClickListener(this, 1);
            // This listener is attached in preview mode too; only the launcher registration above
            // depends on preview.
            layout3.setOnClickListener(clickListener2);
        } else if (variantIndex == 6) {
            LauncherConfig n = this.config;
            // Five equal square cells span the width, separated by six gaps of 5% each. At 1080 px
            // the gaps take 6 * 54 = 324 px, leaving (1080 - 324) / 5 = 151 px per cell after
            // integer division.
            int i = (n.screenWidth - ((n.screenWidth * 5) / 100) * 6) / 5;
            // Lifts the cell by 9% of screen height, so -216 px on a 2400 px screen.
            int i6 = (-n.screenHeight * 9) / 100;

            RelativeLayout container = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams = LayoutUtils.applySize(i, i, container);
            container.setY((float) i6);
            layoutParams.addRule(14); // CENTER_HORIZONTAL
            layoutParams.addRule(12); // ALIGN_PARENT_BOTTOM

            container.setBackgroundColor(Color.TRANSPARENT);
            this.container.addView(container);
            ImageView imageView5 = new ImageView(this.context);
            // The icon is three quarters of the cell, so 113 px in a 151 px cell.
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams((i * 3) / 4, (i * 3) / 4);
            PaintUtils.applyImage(layoutParams3, 13/*inside parent*/, imageView5, layoutParams3, R.drawable.settings);
            container.addView(imageView5);
            listener = new PageClickListener(this, 1);
            imageView5.setOnClickListener(listener);
        } else if (variantIndex == 7) {
            // One eighth of the width, so 135 px at 1080; the icon inside is 101 px.
            int i7 = totalWidth / 8;
            RelativeLayout relativeLayout8 = new RelativeLayout(context);
            LayoutUtils.applyLayout(i7, i7, relativeLayout8, 13, Color.TRANSPARENT);
            this.container.addView(relativeLayout8);
            ImageView imageView6 = new ImageView(this.context);
            RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams((i7 * 3) / 4, (i7 * 3) / 4);


            PaintUtils.applyImage(layoutParams13, 13, imageView6, layoutParams13, R.drawable.settings);
            relativeLayout8.addView(imageView6);
            // The icon passes 0 and the curved label below passes 1 to the same listener type.
            listener = new ReversedPageClickListener(this, 0);
            imageView6.setOnClickListener(listener);
            // The label area is one sixth of the width and half as tall, so 180 by 90 at 1080.
            int width2 = totalWidth / 6;
            int i8 = (-this.config.screenHeight * 2) / 100;
            RelativeLayout relativeLayout9 = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(width2, (width2) / 2);
            relativeLayout9.setLayoutParams(layoutParams14);
            layoutParams14.addRule(14); // CENTER_HORIZONTAL
            relativeLayout9.setY((float) i8);
            layoutParams14.addRule(12); // ALIGN_PARENT_BOTTOM
            relativeLayout9.setBackgroundColor(Color.TRANSPARENT);
            this.container.addView(relativeLayout9);
            LauncherConfig launcherConfig8 = this.config;
            CurvedLabelView curvedLabelView3 = new CurvedLabelView(this.context, width2, width2 / 2, launcherConfig8.typeface, launcherConfig8.preview, 1);
            RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(width2, width2/ 2);
            curvedLabelView3.setLayoutParams(layoutParams15);
            layoutParams15.addRule(13); // CENTER_IN_PARENT
            // The "#00" prefix sets alpha to zero, so the label background is fully transparent
            // whatever the theme color. colorHex must be exactly six hex digits, or
            // Color.parseColor throws IllegalArgumentException; for example, "0ca5f7" becomes
            // "#000ca5f7".
            curvedLabelView3.setBackgroundColor(Color.parseColor("#00" + colorHex));
            if (!this.config.preview) {
                Launcher.instance.registerView(curvedLabelView3);
            }
            relativeLayout9.addView(curvedLabelView3);
            listener = new ReversedPageClickListener(this, 1);
            curvedLabelView3.setOnClickListener(listener);
        } else {
            int i9 = totalWidth / 8;
            RelativeLayout relativeLayout10 = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams(i9, i9);
            relativeLayout10.setLayoutParams(layoutParams16);
            layoutParams16.addRule(14); // CENTER_HORIZONTAL
            layoutParams16.addRule(12); // ALIGN_PARENT_BOTTOM
            relativeLayout10.setBackgroundColor(Color.TRANSPARENT);
            // The product is formed in int before the float division, so -16800 / 100.0f = -168.0
            // on a 2400 px screen. As with the other branches, setY before layout offsets the view
            // from its bottom-aligned slot.
            relativeLayout10.setY(((float) ((-this.config.screenHeight) * 7)) / 100.0f);

            this.container.addView(relativeLayout10);
            ImageView imageView7 = new ImageView(this.context);
            RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams((i9 * 3) / 4, (i9 * 3) / 4);
            PaintUtils.applyImage(layoutParams17, 13, imageView7, layoutParams17, R.drawable.settings);
            relativeLayout10.addView(imageView7);
            listener = new PageNavClickListener(this, 1);
            imageView7.setOnClickListener(listener);
        }
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onClose() {
    }

    /**
     * For variants 1 to 3 this closes the add-note dialog and restores the entry button: the
     * show-notes button when ThemeState.notes has entries, otherwise the add-note start button.
     * Every other variant, and any other pager state, leaves the views untouched.
     */
    @Override
    public final void refreshNoteButtons() {
        PagerView pagerView2;
        PagerView pagerView3;
        PagerView pagerView4;
        switch (variant) {
            case 1:
                pagerView4 = this.config.pager;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. The block acts only when the
                // pager exists, shows item 0 and the add-note dialog is open. notesView is
                // dereferenced without a null check, so it must be set whenever variant is 1 to 3.
                if (pagerView4 != null && pagerView4.getCurrentItem() == 0 && this.config.notesView.getAddNotesDialogBV().getVisibility() == 0) {
                    this.config.notesView.getAddNotesDialogBV().setVisibility(8);
                    if (ThemeState.notes.size() > 0) {
                        this.config.notesView.getShowNotesBV().setVisibility(0);
                        return;
                    } else {
                        this.config.notesView.getAddNoteStartButtonBV().setVisibility(0);
                        return;
                    }
                }
                return;
            case 2:
                pagerView3 = this.config.pager;
                if (pagerView3 != null && pagerView3.getCurrentItem() == 0 && this.config.notesView.getAddNotesDialogBV().getVisibility() == 0) {
                    this.config.notesView.getAddNotesDialogBV().setVisibility(8);
                    if (ThemeState.notes.size() > 0) {
                        this.config.notesView.getShowNotesBV().setVisibility(0);
                        return;
                    } else {
                        this.config.notesView.getAddNoteStartButtonBV().setVisibility(0);
                        return;
                    }
                }
                return;
            case 3:
                pagerView2 = this.config.pager;
                if (pagerView2 != null && pagerView2.getCurrentItem() == 0 && this.config.notesView.getAddNotesDialogBV().getVisibility() == 0) {
                    this.config.notesView.getAddNotesDialogBV().setVisibility(8);
                    if (ThemeState.notes.size() > 0) {
                        this.config.notesView.getShowNotesBV().setVisibility(0);
                        return;
                    } else {
                        this.config.notesView.getAddNoteStartButtonBV().setVisibility(0);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * This behaves exactly like refreshNoteButtons for every variant, including doing nothing
     * outside variants 1 to 3.
     */
    @Override
    public final void refreshNoteButtonsB() {
        PagerView pagerView2;
        PagerView pagerView3;
        PagerView pagerView4;
        switch (variant) {
            case 1:
                pagerView2 = this.config.pager;
                if (pagerView2 != null && pagerView2.getCurrentItem() == 0 && this.config.notesView.getAddNotesDialogBV().getVisibility() == 0) {
                    this.config.notesView.getAddNotesDialogBV().setVisibility(8);
                    if (ThemeState.notes.size() > 0) {
                        this.config.notesView.getShowNotesBV().setVisibility(0);
                        return;
                    } else {
                        this.config.notesView.getAddNoteStartButtonBV().setVisibility(0);
                        return;
                    }
                }
                return;
            case 2:
                pagerView4 = this.config.pager;
                if (pagerView4 != null && pagerView4.getCurrentItem() == 0 && this.config.notesView.getAddNotesDialogBV().getVisibility() == 0) {
                    this.config.notesView.getAddNotesDialogBV().setVisibility(8);
                    if (ThemeState.notes.size() > 0) {
                        this.config.notesView.getShowNotesBV().setVisibility(0);
                        return;
                    } else {
                        this.config.notesView.getAddNoteStartButtonBV().setVisibility(0);
                        return;
                    }
                }
                return;
            case 3:
                pagerView3 = this.config.pager;
                if (pagerView3 != null && pagerView3.getCurrentItem() == 0 && this.config.notesView.getAddNotesDialogBV().getVisibility() == 0) {
                    this.config.notesView.getAddNotesDialogBV().setVisibility(8);
                    if (ThemeState.notes.size() > 0) {
                        this.config.notesView.getShowNotesBV().setVisibility(0);
                        return;
                    } else {
                        this.config.notesView.getAddNoteStartButtonBV().setVisibility(0);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean isInteractive() {
        // Only variants 0, 1, 2, 3, 11, 12, 14 and 16 report false; every other value,
        // out-of-range ones included, reports true.
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 11:
            case 12:
            case 14:
            case 16:
                return false;
            default:
                return true;
        }
    }

}
