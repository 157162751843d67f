/*
 * Builds the views of a memory boost screen and keeps them in public fields that BoostTask and the
 * click listeners read later. The views are a layer of five same-size overlay widgets with six
 * hidden app bubbles, a bottom action button, and a result panel that replaces the animation layer
 * when the boost finishes. Every size comes from the screen dimensions in LauncherScreen.state.
 * createResultLayout replaces percentText, so it must run before that field is written.
 * animateSlideAndFade is a standalone helper that moves and fades one bubble.
 */
package app.voice;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import action.ActionButton;
import app.geometry.AppInfo;
import app.badge.IconBubble;
import app.ui.click.ClickDispatcher;
import app.nornenix.GaugeView;
import app.listeners.DialogActionListener;
import app.loader.LabelView;
import app.paint.PaintUtils;
import app.util.LauncherUtils;
import app.widget.wheel.BadgeView;
import app.widget.wheel.SpokeView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.util.AbstractList;

public final class BoostScreen{
    /**
     * Never assigned in this class; it is passed to LauncherUtils.styleTextView with each text
     * size, so it must be set before createResultLayout runs.
     */
    public int baseUnit;
    /**
     * BoostTask.onPostExecute swaps this container's child at index 2 for the result panel, so it
     * needs at least three children by then.
     */
    public RelativeLayout header;
    /**
     * Replaced with a fresh TextView on every createResultLayout call; BoostTask writes the
     * percentage into whichever instance is current.
     */
    public TextView percentText;
    public SpokeView ringView;
    public BadgeView glowView;
    public GaugeView gaugeView;
    public BadgeView pulseView;
    public LabelView waveView;

    /**
     * Filled by createIconsLayout and set to GONE by BoostTask when the boost ends.
     */
    public RelativeLayout iconsLayout;
    /**
     * Full-size result panel, created invisible and made visible by BoostTask.
     */
    public RelativeLayout resultView;
    /**
     * Raw list read by index in createIconsLayout; every element must be an AppInfo, and entries 0
     * to 5 feed the six bubbles in order.
     */
    public AbstractList apps;

    public IconBubble phoneButton;
    public IconBubble cameraButton;
    public IconBubble chromeButton;
    public IconBubble facebookButton;
    public IconBubble instagramButton;
    public IconBubble whatsappButton;
    /**
     * Set by createDoneButton.
     */
    public ActionButton actionButton;

    /**
     * Static builder that creates a new resultView on the given screen and stacks a circle with an
     * image, three labels and a done button on it, all centred horizontally. It returns resultView
     * still INVISIBLE, so the caller must show it. Vertical positions are fractions of the screen
     * height: on a 1080x1920 screen the circle is 360 px wide and sits 153.6 px above centre.
     */
    public static RelativeLayout createResultLayout(BoostScreen boostScreen) {
        int width= LauncherScreen.state.screenWidth;
        int height= LauncherScreen.state.screenHeight;
        int cellWidth= LauncherScreen.state.cellWidth;
        Typeface typeface = LauncherScreen.state.typeface;

        boostScreen.resultView = new RelativeLayout(LauncherScreen.appContext);
        // -1 is MATCH_PARENT for both dimensions, so the panel fills its parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        boostScreen.resultView.setLayoutParams(layoutParams);
        boostScreen.resultView.setBackgroundColor(Color.TRANSPARENT);
        boostScreen.resultView.setVisibility(View.INVISIBLE);

        RelativeLayout relativeLayout = new RelativeLayout(LauncherScreen.appContext);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(width/3, width/3);
        relativeLayout.setLayoutParams(layoutParams3);
        relativeLayout.setBackgroundColor(Color.GREEN);
        // Rule 13 is CENTER_IN_PARENT; each centred child here is then shifted with setY.
        layoutParams3.addRule(13);
        // Negative, so the circle and the image sit above centre by 8 percent of the height.
        float y=-height*8/100f;
        // The view is not laid out yet, so its top is 0 and setY acts as a shift away from the
        // centred position.
        relativeLayout.setY(y);
        boostScreen.resultView.addView(relativeLayout);
        // Here state.fontPath serves as a colour string with two more digits in front; the done
        // button prefixes the same value with 33.
        LauncherUtils.setCircleBackground(relativeLayout,"80"+LauncherScreen.state.fontPath,"ffffff",cellWidth/5);

        ImageView imageView = new ImageView(LauncherScreen.appContext);
        // width/5 is smaller than the width/3 circle, and the same y shift keeps the image inside
        // it; at 1080 px wide it is 216 px.
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(width/5, width/5);
        layoutParams4.addRule(13);
        imageView.setLayoutParams(layoutParams4);
        imageView.setY(y);
        imageView.setImageResource(R.drawable.right);
        imageView.setColorFilter(Color.parseColor("#ffffff"));
        boostScreen.resultView.addView(imageView);

        TextView textView = new TextView(LauncherScreen.appContext);
        // -2 is WRAP_CONTENT, so each label is only as large as its text.
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-2, -2);
        textView.setLayoutParams(layoutParams5);
        layoutParams5.addRule(13);
        textView.setText(R.string.freed);
        // The three labels step down from centre by 3, 7 and 11 percent of the height, which is
        // 57.6, 134.4 and 211.2 px at 1920.
        textView.setY(height*3/100f);
        LauncherUtils.styleTextView(textView, boostScreen.baseUnit, 14, "ffffff", typeface, 0);
        boostScreen.resultView.addView(textView);

        // The field is replaced here, so a reference held from an earlier call points at a
        // TextView that is no longer in the new panel.
        boostScreen.percentText = new TextView(LauncherScreen.appContext);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(-2, -2);
        boostScreen.percentText.setLayoutParams(layoutParams6);
        layoutParams6.addRule(13);
        boostScreen.percentText.setY(height*7/100f);
        LauncherUtils.styleTextView(boostScreen.percentText, boostScreen.baseUnit, 16, "ffffff", typeface, 0);
        boostScreen.resultView.addView(boostScreen.percentText);

        TextView textView3 = new TextView(LauncherScreen.appContext);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(-2, -2);
        textView3.setLayoutParams(layoutParams7);
        layoutParams7.addRule(13);
        PaintUtils.setTextResource(LauncherScreen.appContext, R.string.memory, textView3);
        LauncherUtils.styleTextView(textView3, boostScreen.baseUnit, 14, "ffffff", typeface, 0);
        textView3.setY(height*11/100f);

        boostScreen.resultView.addView(textView3);
        TextView textView4 = new TextView(LauncherScreen.appContext);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(-2, -2);
        textView4.setLayoutParams(layoutParams8);
        // Rules 12 and 14 are ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL; the negative y below then
        // lifts the button by 18 percent of the height, 345.6 px at 1920.
        layoutParams8.addRule(12);
        layoutParams8.addRule(14);
        // Three cell widths of horizontal padding and one of vertical make the tap area much
        // larger than the text.
        textView4.setPadding(cellWidth*3, cellWidth, cellWidth*3, cellWidth);
        PaintUtils.setTextResource(LauncherScreen.appContext, R.string.done, textView4);
        LauncherUtils.styleTextView(textView4, boostScreen.baseUnit, 16, "ffffff", typeface, 0);
        textView4.setY(-height*18/100f);
        LauncherUtils.setRoundedBackground(textView4, "33" + LauncherScreen.state.fontPath, "ffffff", cellWidth/4, 10);

        boostScreen.resultView.addView(textView4);
        // The listener receives this screen and the memory label, not the done label itself,
        // together with the value 1.
        textView4.setOnClickListener(new DialogActionListener(1, boostScreen,textView3));
        return boostScreen.resultView;
    }

   /**
    * Builds the animation layer: five centred overlay widgets sized to 90 percent of the screen
    * width, then six IconBubble buttons one eighth of that size, each holding an app icon image.
    * The bubbles get no layout rules, so they sit at the top-left of iconsLayout, and all six are
    * returned GONE. apps is read here, so it should be set before the call.
    */
   public final RelativeLayout createIconsLayout() {
       int width= LauncherScreen.state.screenWidth;
       String fontPath= LauncherScreen.state.fontPath;
       // For a 1080 px width, circleLenghth is 972 and iconLength is 121 after integer division.
       int circleLenghth=width*90/100;
       int iconLength=circleLenghth/8;

       iconsLayout = new RelativeLayout(LauncherScreen.appContext);
       RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
       iconsLayout.setLayoutParams(layoutParams);

       // The five overlay views share one size and are all centred, so they draw on top of each
       // other in the order added. Each is registered with Launcher.widgetState.
       ringView = new SpokeView(LauncherScreen.appContext);
       ringView.label = fontPath;
       ringView.width = circleLenghth;
       ringView.height = circleLenghth;
       ringView.path = new Path();
       // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
       ringView.paint = new Paint(1);
       ringView.bounds = new RectF();
       ringView.dashA = new DashPathEffect(new float[]{10.0f, 10.0f}, 10.0f);
       ringView.dashB = new DashPathEffect(new float[]{2.0f, 2.0f}, 5.0f);
       // At 972 px this is 32, so blurA gets a radius of 32*2 + 16 = 80.
       int cellWidth1 = circleLenghth / 30;
       ringView.blurA = new BlurMaskFilter((float) ((cellWidth1*2)+(cellWidth1/2)), BlurMaskFilter.Blur.NORMAL);
       ringView.blurB = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
       RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(circleLenghth, circleLenghth);
       ringView.setLayoutParams(layoutParams2);
       layoutParams2.addRule(13);
       ringView.setBackgroundColor(Color.TRANSPARENT);
       iconsLayout.addView(ringView);
       Launcher.widgetState.addLabeled(ringView);

       glowView = new BadgeView(LauncherScreen.appContext, fontPath, circleLenghth, circleLenghth, 0);
       RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(circleLenghth, circleLenghth);
       glowView.setLayoutParams(layoutParams3);
       glowView.setBackgroundColor(Color.TRANSPARENT);
       layoutParams3.addRule(13);
       iconsLayout.addView(glowView);
       Launcher.widgetState.addLabeled(glowView);

      gaugeView = new GaugeView(LauncherScreen.appContext, fontPath, circleLenghth, circleLenghth, 1);
      RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(circleLenghth, circleLenghth);
       gaugeView.setLayoutParams(layoutParams4);
      gaugeView.setBackgroundColor(Color.TRANSPARENT);
      layoutParams4.addRule(13);
      iconsLayout.addView(gaugeView);
      Launcher.widgetState.addLabeled(gaugeView);

      pulseView = new BadgeView(LauncherScreen.appContext, fontPath, circleLenghth, circleLenghth, 1);
      RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(circleLenghth, circleLenghth);
       pulseView.setLayoutParams(layoutParams5);
       pulseView.setBackgroundColor(Color.TRANSPARENT);
       layoutParams5.addRule(13);
       iconsLayout.addView(pulseView);
       Launcher.widgetState.addLabeled(pulseView);

       waveView = new LabelView(LauncherScreen.appContext, fontPath, circleLenghth, circleLenghth);
       RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(circleLenghth, circleLenghth);
       waveView.setLayoutParams(layoutParams6);
       waveView.setBackgroundColor(Color.TRANSPARENT);
       layoutParams6.addRule(13);
       iconsLayout.addView(waveView);
       Launcher.widgetState.addLabeled(waveView);

       // One shared style array for all six bubbles
       String[] bubbleStyles = new String[]{LauncherScreen.state.iconPackName};
       int dialogAlpha= LauncherScreen.state.dialogAlpha;

       phoneButton = new IconBubble(LauncherScreen.appContext, iconLength, iconLength, bubbleStyles, dialogAlpha);
       RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(iconLength, iconLength);
       phoneButton.setLayoutParams(layoutParams7);
       phoneButton.setBackgroundColor(Color.TRANSPARENT);
       iconsLayout.addView(phoneButton);

       ImageView phoneImage = new ImageView(LauncherScreen.appContext);
       // The image is one tenth of the circle, 97 px at 972, a little smaller than the 121 px
       // bubble it is centred in.
       RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(circleLenghth/10, circleLenghth/10);
       phoneImage.setLayoutParams(layoutParams8);
       layoutParams8.addRule(13);
       // Bubble i shows apps.get(i) only when the list has more than i entries; otherwise a
       // bundled drawable is used, so a null or short list still fills all six bubbles.
       if (apps != null && apps.size() > 0) {
           phoneImage.setImageDrawable(((AppInfo) apps.get(0)).icon);
       } else {
           phoneImage.setImageResource(R.drawable.phone);
       }
       phoneButton.addView(phoneImage);

       cameraButton = new IconBubble(LauncherScreen.appContext, iconLength, iconLength, bubbleStyles, dialogAlpha);
       RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(iconLength, iconLength);
       cameraButton.setLayoutParams(layoutParams9);
       cameraButton.setBackgroundColor(Color.TRANSPARENT);
       iconsLayout.addView(cameraButton);

       ImageView cameraImage = new ImageView(LauncherScreen.appContext);
       RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(circleLenghth/10, circleLenghth/10);
       cameraImage.setLayoutParams(layoutParams10);
       layoutParams10.addRule(13);
       if (apps != null && apps.size() > 1) {
           cameraImage.setImageDrawable(((AppInfo) apps.get(1)).icon);
       } else {
           cameraImage.setImageResource(R.drawable.camera);
       }
       cameraButton.addView(cameraImage);

       chromeButton = new IconBubble(LauncherScreen.appContext, iconLength, iconLength, bubbleStyles, dialogAlpha);
       RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(iconLength, iconLength);
       chromeButton.setLayoutParams(layoutParams11);
       chromeButton.setBackgroundColor(Color.TRANSPARENT);
       iconsLayout.addView(chromeButton);

       ImageView chromeImage = new ImageView(LauncherScreen.appContext);
       RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(circleLenghth/10, circleLenghth/10);
       chromeImage.setLayoutParams(layoutParams12);
       layoutParams12.addRule(13);
       if (apps != null && apps.size() > 2) {
           chromeImage.setImageDrawable(((AppInfo) apps.get(2)).icon);
       } else {
           chromeImage.setImageResource(R.drawable.com_android_chrome);
       }
       chromeButton.addView(chromeImage);

       // whatsapp takes apps index 3 ahead of facebook at 4 and instagram at 5, matching the order
       // the bubbles are added.
       whatsappButton = new IconBubble(LauncherScreen.appContext, iconLength, iconLength, bubbleStyles, dialogAlpha);
       RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(iconLength, iconLength);
       whatsappButton.setLayoutParams(layoutParams13);
       whatsappButton.setBackgroundColor(Color.TRANSPARENT);
       iconsLayout.addView(whatsappButton);

       ImageView whatsappImage = new ImageView(LauncherScreen.appContext);
       RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(circleLenghth/10, circleLenghth/10);
       layoutParams14.addRule(13);
       whatsappImage.setLayoutParams(layoutParams14);
       if (apps != null && apps.size() > 3) {
           whatsappImage.setImageDrawable(((AppInfo) apps.get(3)).icon);
       } else {
           whatsappImage.setImageResource(R.drawable.com_whatsapp);
       }
       whatsappButton.addView(whatsappImage);

       facebookButton = new IconBubble(LauncherScreen.appContext, iconLength, iconLength, bubbleStyles, dialogAlpha);
       RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(iconLength, iconLength);
       facebookButton.setLayoutParams(layoutParams15);
       facebookButton.setBackgroundColor(Color.TRANSPARENT);
       iconsLayout.addView(facebookButton);

       ImageView facebookImage = new ImageView(LauncherScreen.appContext);
       RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams(circleLenghth/10, circleLenghth/10);
       layoutParams16.addRule(13);
       facebookImage.setLayoutParams(layoutParams16);
       if (apps != null && apps.size() > 4) {
           facebookImage.setImageDrawable(((AppInfo) apps.get(4)).icon);
       } else {
           facebookImage.setImageResource(R.drawable.com_facebook_katana);
       }
       facebookButton.addView(facebookImage);

       instagramButton = new IconBubble(LauncherScreen.appContext, iconLength, iconLength, bubbleStyles, dialogAlpha);
       RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(iconLength, iconLength);
       instagramButton.setLayoutParams(layoutParams17);
       instagramButton.setBackgroundColor(Color.TRANSPARENT);
       iconsLayout.addView(instagramButton);

       ImageView instagramImage = new ImageView(LauncherScreen.appContext);
       RelativeLayout.LayoutParams layoutParams18 = new RelativeLayout.LayoutParams(circleLenghth/10, circleLenghth/10);
       layoutParams18.addRule(13);
       instagramImage.setLayoutParams(layoutParams18);
       if (apps != null && apps.size() > 5) {
           instagramImage.setImageDrawable(((AppInfo) apps.get(5)).icon);
       } else {
           instagramImage.setImageResource(R.drawable.com_instagram_android);
       }
       instagramButton.addView(instagramImage);

       // All six bubbles are hidden here, and nothing in this method makes them visible again.
       phoneButton.setVisibility(View.GONE);
       cameraButton.setVisibility(View.GONE);
       chromeButton.setVisibility(View.GONE);
       whatsappButton.setVisibility(View.GONE);
       facebookButton.setVisibility(View.GONE);
       instagramButton.setVisibility(View.GONE);

       return iconsLayout;
    }

    /**
     * Moves targetView by the given pixel deltas while fading it from opaque to transparent, both
     * over 1000 ms. The AnimationSet, built with true so both parts share one interpolator, starts
     * index milliseconds late, so passing 0, 100 and 200 staggers several bubbles. With fillAfter
     * set, the view keeps its end position and full transparency once the set ends.
     */
    public static void animateSlideAndFade(int fromX, int toX, int fromY, int toY, IconBubble targetView, int index) {
        TranslateAnimation animation = new TranslateAnimation((float) fromX, (float) toX, (float) fromY, (float) toY);
        animation.setDuration((long) 1000);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration((long) 1000);
        targetView.startAnimation(alphaAnimation);
        AnimationSet animSet = new AnimationSet(true);
        animSet.setFillAfter(true);
        animSet.addAnimation(animation);
        animSet.setStartOffset((long) index);
        animSet.addAnimation(alphaAnimation);
        targetView.startAnimation(animSet);
    }

   /**
    * Creates the bottom action button, a third of the screen width and 7 percent of its height,
    * centred horizontally and lifted 8 percent of the height from the bottom edge; on 1080x1920
    * that is 360 by 134 px raised 153.6 px. It is stored in actionButton and registered with
    * Launcher.widgetState like the overlay widgets, and its clicks go to a ClickDispatcher built
    * with this screen and the value 4.
    */
   public final ActionButton createDoneButton() {
       Context appContext1 = LauncherScreen.appContext;
       int screenWidth= LauncherScreen.state.screenWidth;
       int w = screenWidth/3;
       int h = LauncherScreen.state.screenHeight * 7 / 100;
       String fontPath= LauncherScreen.state.fontPath;
       Typeface typeface = LauncherScreen.state.typeface;

       actionButton = new ActionButton(w, h, 1, appContext1, typeface, fontPath);

       RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
       actionButton.setLayoutParams(layoutParams);
       layoutParams.addRule(14);
       layoutParams.addRule(12);
       actionButton.setY(-LauncherScreen.state.screenHeight * 8 / 100f);
       actionButton.setBackgroundColor(Color.TRANSPARENT);
       Launcher.widgetState.addLabeled(actionButton);
       actionButton.setOnClickListener(new ClickDispatcher(this, 4));
       return actionButton;
   }
}
