/*
 * Builds a voice-assistant screen as a view tree and acts on spoken commands. buildLayout measures
 * the display and then stacks several parts: background tiles, a toolbar, a spline ring with a
 * gauge dial in its centre, two text lines, a microphone button, and a hidden overlay that lists
 * example commands. It also creates the speech recognizer and the text-to-speech engine that this
 * object keeps. The recognizer reports to a VoiceRecognitionListener built with this object, and
 * taps go to ToolbarClickListener with codes 0, 1 and 2. findApp and handleCommand act on words
 * already split apart and answer through speak. findApp also writes the static hintText on every
 * path, so buildLayout must have run before findApp is called.
 */
package app.voice;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.LauncherUtils;
import app.util.ThemeState;
import app.visualizer.SplineWaveformView;
import app.visualizer.GaugeDialView;
import app.paint.PaintUtils;
import app.geometry.ShapeMath;
import app.clock.LayoutUtils;
import app.heading.ActionButton;
import app.spline.SplineSolver;
import app.geometry.AppInfo;
import app.badge.ArcSpinnerView;
import app.touch.ColorBlockView;
import app.touch.ButtonRowLayout;
import settings.theme.ThemeFragment;
import app.wallpaper.WallpaperListFragment;
import app.iconpack.settings.IconPackFragment;
import app.launcher.grid.FontChoiceFragment;

/**
 * Cannot be subclassed. One instance owns the recognizer, the intent, the TTS engine and the views
 * that buildLayout creates. Four view fields are static, so they hold whichever instance called
 * buildLayout last.
 */
public final class VoiceAssistantScreen {
    /**
     * Created in buildLayout from the application context, with a VoiceRecognitionListener that
     * receives this screen as its listener.
     */
    public SpeechRecognizer speechRecognizer;
    /**
     * Asks for free-form speech and at most ten result hypotheses. buildLayout fills it in before
     * the recognizer is created.
     */
    public Intent recognizerIntent;
    /**
     * Static, so every instance shares it. It is replaced on each buildLayout call and is null
     * until the first one.
     */
    public static TextView welcomeText;
    /**
     * findApp writes to this field on each path, and handleCommand does not. It is null until
     * buildLayout runs, so findApp depends on that call having happened.
     */
    public static TextView hintText;
    /**
     * Starts with the mic_off drawable tinted white. Its taps go to ToolbarClickListener with code
     * 1.
     */
    public ImageView micButton;
    /**
     * Its paint, knots and spline are set from outside in buildLayout rather than by a
     * constructor. The knot array and the SplineSolver must be sized alike.
     */
    public SplineWaveformView ringView;
    /**
     * Filled with forty values in buildLayout. Every value is at most 127, which keeps each one
     * inside Java's signed byte range without a cast.
     */
    public byte[] barHeights;
    /**
     * All four are set at the start of buildLayout. For example, a width of 1080 gives a spacing
     * of 18, and a usable height of 2000 gives a contentHeight of 1860. Most sizes below are
     * computed from these.
     */
    public int usableHeight, screenWidth, spacing, contentHeight;
    /**
     * A full-screen dimmed layer. It starts as GONE, and taps on it go to ToolbarClickListener
     * with code 2.
     */
    public static RelativeLayout overlayLayout;
    public TextView examplesText;
    /**
     * Holds one ButtonRowLayout per entry of commandExamples, in list order.
     */
    public static LinearLayout commandList;
    /**
     * Stays null until buildLayout constructs it, and speak checks for that.
     */
    public TextToSpeech tts;
    /**
     * Copied from LauncherScreen.state.fontPath. It is passed to the drawing views as their colour
     * string, and a "#" is put in front of it for the ring paint.
     */
    public String colorCode;
    public Typeface typeface;
    public boolean active = false;
    /**
     * A raw list whose entries are read back as strings by index. The overlay rows number them
     * from 1.
     */
    public final ArrayList commandExamples = new ArrayList<>();

    /**
     * Starts an endless rotation and a short sideways shake on the view, then attaches a set that
     * pairs that rotation with a slight shrink. Only view is animated. The screen argument is read
     * just once, by getClass().
     */
    public static void animateView(VoiceAssistantScreen voiceAssistantScreen, SplineWaveformView view) {
        // getClass() throws NullPointerException when the screen is null, so this call acts as a
        // null check. Nothing else reads the instance.
        voiceAssistantScreen.getClass();
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setRepeatMode(Animation.INFINITE);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.setDuration(4000L);
        animationSet.setFillAfter(false);
        // Both pivots are 0.5 of the view's own size, so it turns about its centre. A 200-pixel
        // view pivots at (100, 100).
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000L);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Repeats without end. The linear interpolator keeps the speed even, so each full turn
        // takes 3000 ms.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotateAnimation);
        // Shrinks both axes from 1.0 to 0.94 about the centre. A 500-pixel view ends at 470
        // pixels.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.94f, 1.0f, 0.94f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(4000L);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        // The ten keyframes split 3000 ms into nine steps of about 333 ms each, swinging 10 pixels
        // to either side. The last value is 0, so the view ends back at its layout position.
        ObjectAnimator.ofFloat(view, "translationX", new float[]{0f, 10f, -10f, 10f, -10f, 10f, -10f, 10f, -10f, 0f}).setDuration(3000L).start();
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimation);
        // A view holds one Animation at a time, so this set takes the place of the rotation that
        // startAnimation attached above.
        view.setAnimation(animationSet);
    }

    /**
     * Creates and returns the whole screen and stores its parts in fields. The order of addView
     * calls sets the vertical order inside the container and the drawing order in the root. Each
     * call adds the nine example strings to commandExamples and creates a new recognizer and TTS
     * engine.
     */
    public final RelativeLayout buildLayout() {
            // Measured in pixels from the display metrics. spacing and most widths below are based
            // on it.
            screenWidth = LauncherScreen.appContext.getResources().getDisplayMetrics().widthPixels;
            usableHeight = LauncherUtils.getUsableScreenHeight(LauncherScreen.appContext);
            // Integer division. For example, 1080 / 60 gives 18, and that value is used for
            // margins, padding and offsets throughout.
            spacing = screenWidth / 60;
            colorCode = LauncherScreen.state.fontPath;
            // Multiplying before dividing keeps the precision. For example, 2000 * 93 / 100 gives
            // 1860.
            contentHeight = ((usableHeight * 93) / 100);
            typeface = LauncherScreen.state.typeface;
            // The order matters. The row at index 0 later gets an extra example line added, so the
            // open-app entry must stay first.
            commandExamples.add("Open or launch your app name (To open any app)");
            commandExamples.add("Delete or Uninstall your app name (To Uninstall any app)");
            commandExamples.add("Open my settings (To goto your launcher settings)");
            commandExamples.add("Change color (To change your theme Color )");
            commandExamples.add("Change wallpaper (To change your wallpaper)");
            commandExamples.add("Change icon pack (To change your icon pack)");
            commandExamples.add("Change font (To change your font type)");
            commandExamples.add("Restart launcher (To restart you launcher)");
            commandExamples.add("Make Default launcher (To set your launcher as default)");

            barHeights = new byte[]{120, 80, 100, 60, 120, 80, 100, 60, 120, 60, 90, 120, 110, 80, 100, 60, 120, 80, 100, 60, 120, 60, 90, 120, 110, 80, 100, 60, 120, 80, 100, 60, 120, 80, 100, 60, 120, 80, 100, 60};

            RelativeLayout rootLayout = new RelativeLayout(LauncherScreen.appContext);
            // The -1 values are MATCH_PARENT for both width and height.
            LayoutUtils.setSizeAndBackground( - 1,  - 1, rootLayout, 0);
            int totalWidth = LauncherScreen.state.screenWidth;
            int totalHeight = LauncherScreen.state.screenHeight;
            String fontPath = LauncherScreen.state.fontPath;
            // The tiles are added first, so they draw beneath every child that is added to
            // rootLayout after them.
            LauncherScreen.addFlipTiles(totalWidth, totalHeight, LauncherScreen.appContext, rootLayout, fontPath);

            recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // "free_form" is the string value of RecognizerIntent.LANGUAGE_MODEL_FREE_FORM.
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
            // This passes the Java package of this class, which is app.voice, not the value of
            // Context.getPackageName().
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, VoiceAssistantScreen.class.getPackage().getName());
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10);

            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(LauncherScreen.appContext);
            speechRecognizer.setRecognitionListener(new VoiceRecognitionListener(this));

            LinearLayout container_layout = new LinearLayout(LauncherScreen.appContext);
            // The width is MATCH_PARENT (-1) and the height is WRAP_CONTENT (-2). The container
            // grows with the toolbar, ring and text lines stacked into it.
            container_layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            container_layout.setBackgroundColor(Color.parseColor("#00000000"));
            container_layout.setOrientation(LinearLayout.VERTICAL);
            container_layout.setGravity(Gravity.CENTER_HORIZONTAL);
            rootLayout.addView(container_layout);


            RelativeLayout toolbarLayout = new RelativeLayout(LauncherScreen.appContext);
            // The toolbar is 9% of contentHeight, so 1860 gives 167. The button inside it is 10%,
            // which is 186.
            int height = (contentHeight*9)/100;
            toolbarLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, height));
            toolbarLayout.setBackgroundColor(0);
            int width = LauncherScreen.state.screenWidth;
            int buttonH = (contentHeight*10)/100;
            Typeface typef = LauncherScreen.state.typeface;
            ActionButton actionButton = new ActionButton(LauncherScreen.appContext, width, buttonH, typef, "VOICE_ASSISTANT");
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(-1, ((contentHeight*10)/100));
            buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            actionButton.setLayoutParams(buttonParams);
            actionButton.setGravity(Gravity.CENTER);
            actionButton.setBackgroundColor(0);
            // Registered with Launcher.widgetState, as are the spinner, the dial and the overlay
            // block below.
            Launcher.widgetState.addLabeled(actionButton);
            toolbarLayout.addView(actionButton);


            // The icon is 70% of the toolbar height and the padding is one eighth of it. A height
            // of 167 gives an icon of 116 and a padding of 20.
            int iconSize = (height*70)/100;
            int padding = height/8;
            String fontPath1 = colorCode;
            ArcSpinnerView spinnerButton = new ArcSpinnerView(LauncherScreen.appContext, iconSize, iconSize, fontPath1);
            RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            spinnerButton.setLayoutParams(spinnerParams);
            // setX sets translationX to x minus the left edge. That edge is still 0 here, so the
            // translation becomes -3*spacing (for example -54). After layout puts the view against
            // the right edge, it stays shifted 54 pixels to the left. setY shifts it down by a
            // third of the icon in the same way.
            spinnerButton.setX(-3*spacing);
            spinnerButton.setY(iconSize/3f);
            // The rule is added to the same params object the view already holds, so it still
            // applies at the next layout pass.
            spinnerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            spinnerButton.setPadding(padding, padding, padding, padding);
            spinnerButton.setBackgroundColor(0);
            Launcher.widgetState.addLabeled(spinnerButton);
            toolbarLayout.addView(spinnerButton);
            // Code 0 tells the shared ToolbarClickListener that the tap came from this spinner.
            spinnerButton.setOnClickListener(new ToolbarClickListener(this, 0));

            TextView iconText = new TextView(LauncherScreen.appContext);
            RelativeLayout.LayoutParams textParas = new RelativeLayout.LayoutParams(iconSize, iconSize);
            iconText.setLayoutParams(textParas);
            textParas.addRule(RelativeLayout.CENTER_IN_PARENT);
            iconText.setText("i");
            iconText.setTextColor(Color.WHITE);
            iconText.setGravity(Gravity.CENTER);
            // The size is in scaled pixels, a quarter of the icon. An icon of 116 gives 29.
            iconText.setTextSize((iconSize / 4f));
            iconText.setBackgroundColor(0);
            spinnerButton.addView(iconText);
            // The toolbar joins the container only after its children are in place, and it is the
            // first item in the vertical stack.
            container_layout.addView(toolbarLayout);



            RelativeLayout waveformLayout = new RelativeLayout(LauncherScreen.appContext);
            // The square is half of usableHeight on each side, so 2000 gives 1000 by 1000. The
            // ring fills it and the dial sits centred on top.
            int dimension = ((usableHeight*50)/100);
            waveformLayout.setLayoutParams(new RelativeLayout.LayoutParams(dimension, dimension));
            waveformLayout.setBackgroundColor(0);
            String hexColor = colorCode;
            ringView = new SplineWaveformView(LauncherScreen.appContext);
            ringView.paint = new Paint();
            ShapeMath.setPaintColorConcat("#", hexColor, ringView.paint);
            ringView.paint.setStrokeWidth(6.0f);
            ringView.paint.setStyle(Paint.Style.FILL);
            ringView.radius = -1;
            // Fifteen points, with a floor of 5. That gives an angleStep of 360 / 15 = 24 degrees.
            ringView.pointCount = (int) (15.0f);
            if (ringView.pointCount < 5) {
                ringView.pointCount = 5;
            }
            ringView.angleStep = 360.0f / ringView.pointCount;
            ringView.knotSpacing = 1 * 0.01f;
            ringView.path = new Path();
            // Two more knots than points, so 17 for 15. The SplineSolver below is sized from
            // knots.length so the two stay equal.
            ringView.knots = new PointF[ringView.pointCount + 2];
            for (int i2 = 0; i2 < ringView.knots.length; i2++) {
                ringView.knots[i2] = new PointF();
            }
            ringView.spline = new SplineSolver(ringView.knots.length);
            RelativeLayout.LayoutParams waveformParams = new RelativeLayout.LayoutParams(dimension, dimension);
            ringView.setLayoutParams(waveformParams);
            ringView.setBackgroundColor(0);
            waveformParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            waveformLayout.addView(ringView);

            // The dial is two thirds of the square, so 1000 gives 666.
            int circleSize = (dimension*2)/3;
            String myFontColor = colorCode;
            GaugeDialView companyLogo = new GaugeDialView(LauncherScreen.appContext);
            // This block runs only when circleSize is not zero. If it were zero, the dial's
            // paints, centre and rectangles would be left unset.
            if (circleSize != 0 || circleSize != 0) {
                // paints and arc bounds of the dial, all sized from one unit of 1/30 of the dial
                int unit = companyLogo.unit = circleSize / 30;
                // In integer math, 666 / 30 gives a unit of 22 and 666 / 2 gives a half of 333, so
                // the radius is 333 - 22 = 311.
                int half = circleSize / 2;
                companyLogo.centerX = half;
                companyLogo.centerY = half;
                companyLogo.colorHex = myFontColor;
                companyLogo.radius = half - unit;
                new RectF();
                companyLogo.basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                companyLogo.basePaint.setColor(Color.BLACK);
                companyLogo.thinRingPaint = PaintUtils.setStyleAndCreate(companyLogo.basePaint, Paint.Style.FILL, 1);
                companyLogo.thinRingPaint.setStyle(Paint.Style.STROKE);
                companyLogo.thinRingPaint.setStrokeWidth(companyLogo.unit / 5);
                companyLogo.wideStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                companyLogo.wideStrokePaint.setStrokeWidth(companyLogo.unit * 4);
                companyLogo.thickStrokePaint = PaintUtils.setStyleAndCreate(companyLogo.wideStrokePaint, Paint.Style.STROKE, 1);
                companyLogo.thickStrokePaint.setStrokeWidth(companyLogo.unit * 3);
                companyLogo.strokePaint = PaintUtils.setStyleAndCreate(companyLogo.thickStrokePaint, Paint.Style.STROKE, 1);
                companyLogo.strokePaint.setStrokeWidth(companyLogo.unit);
                companyLogo.grayRingPaint = PaintUtils.setStyleAndCreate(companyLogo.strokePaint, Paint.Style.STROKE, 1);
                companyLogo.grayRingPaint.setStrokeWidth(companyLogo.unit * 3 / 2);
                companyLogo.grayRingPaint.setColor(Color.parseColor("#D3d3d3"));
                companyLogo.grayRingPaint.setStrokeWidth(companyLogo.unit);
                companyLogo.bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                companyLogo.bandPaint.setStyle(Paint.Style.STROKE);
                companyLogo.bandPaint.setStrokeWidth(companyLogo.unit * 5);
                companyLogo.doubleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                companyLogo.doubleStrokePaint.setStyle(Paint.Style.STROKE);
                companyLogo.doubleStrokePaint.setStrokeWidth(companyLogo.unit * 2);
                companyLogo.darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                companyLogo.darkPaint.setStrokeWidth(companyLogo.unit / 5);
                companyLogo.darkPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                companyLogo.darkPaint.setColor(Color.BLACK);
                companyLogo.whiteStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                companyLogo.whiteStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                companyLogo.whiteStrokePaint.setStyle(Paint.Style.STROKE);
                companyLogo.whiteStrokePaint.setColor(Color.WHITE);
                companyLogo.whiteThinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                companyLogo.whiteThinPaint.setStyle(Paint.Style.STROKE);
                companyLogo.whiteThinPaint.setStrokeWidth(companyLogo.unit / 5);
                companyLogo.whiteThinPaint.setColor(Color.WHITE);
                companyLogo.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                companyLogo.outlinePaint.setStyle(Paint.Style.STROKE);
                companyLogo.outlinePaint.setStrokeWidth(companyLogo.unit);
                companyLogo.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                companyLogo.glowPaint.setStrokeWidth(companyLogo.unit);
                companyLogo.glowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // unit / 2 is integer division, done before the value becomes a float. A unit of
                // 22 gives 11 + 44 = 55 as the blur radius.
                float blurRadius = companyLogo.unit / 2 + companyLogo.unit * 2;
                companyLogo.glowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

                // arcRadius is reused for each rectangle in turn. Each rectangle is a square of
                // side 2 * arcRadius centred on (centerX, centerY). Here 311 - 22/3 = 304, so the
                // rim spans 29 to 637.
                companyLogo.arcRadius = companyLogo.radius - companyLogo.unit / 3;
                companyLogo.rimRect = new RectF();
                companyLogo.rimRect.set(companyLogo.centerX - companyLogo.arcRadius, companyLogo.centerY - companyLogo.arcRadius,
                        companyLogo.centerX + companyLogo.arcRadius, companyLogo.centerY + companyLogo.arcRadius);
                // 311 - 66 - 11 gives 234 for the inner rim. The next step gives 311 - 66 - 44 =
                // 201 for midRect.
                companyLogo.arcRadius = companyLogo.radius - companyLogo.unit * 3 - companyLogo.unit / 2;
                companyLogo.innerRimRect = new RectF();
                companyLogo.innerRimRect.set(companyLogo.centerX - companyLogo.arcRadius, companyLogo.centerY - companyLogo.arcRadius,
                        companyLogo.centerX + companyLogo.arcRadius, companyLogo.centerY + companyLogo.arcRadius);
                companyLogo.arcRadius = companyLogo.radius - companyLogo.unit * 3 - companyLogo.unit * 2;
                companyLogo.midRect = new RectF();
                companyLogo.midRect.set(companyLogo.centerX - companyLogo.arcRadius, companyLogo.centerY - companyLogo.arcRadius,
                        companyLogo.centerX + companyLogo.arcRadius, companyLogo.centerY + companyLogo.arcRadius);
                companyLogo.arcRadius = LayoutUtils.subtractProduct(companyLogo.unit, 2, companyLogo.radius - companyLogo.unit * 3, companyLogo.unit);
                companyLogo.dialRect = new RectF();
                companyLogo.dialRect.set(companyLogo.centerX - companyLogo.arcRadius, companyLogo.centerY - companyLogo.arcRadius,
                        companyLogo.centerX + companyLogo.arcRadius, companyLogo.centerY + companyLogo.arcRadius);
                // The track uses radius minus three units, 311 - 66 = 245. scaleRect then repeats
                // midRect's radius of 201.
                companyLogo.arcRadius = companyLogo.radius - companyLogo.unit * 3;
                companyLogo.trackRect = new RectF();
                companyLogo.trackRect.set(companyLogo.centerX - companyLogo.arcRadius, companyLogo.centerY - companyLogo.arcRadius,
                        companyLogo.centerX + companyLogo.arcRadius, companyLogo.centerY + companyLogo.arcRadius);
                companyLogo.arcRadius = companyLogo.radius - companyLogo.unit * 3 - companyLogo.unit * 2;
                companyLogo.scaleRect = new RectF();
                companyLogo.scaleRect.set(companyLogo.centerX - companyLogo.arcRadius, companyLogo.centerY - companyLogo.arcRadius,
                        companyLogo.centerX + companyLogo.arcRadius, companyLogo.centerY + companyLogo.arcRadius);
                // The core is 311 - 132 = 179, and the centre below is 311 - 154 - 11 = 146. These
                // are the two smallest circles.
                companyLogo.arcRadius = companyLogo.radius - companyLogo.unit * 6;
                companyLogo.coreRect = new RectF();
                companyLogo.coreRect.set(companyLogo.centerX - companyLogo.arcRadius, companyLogo.centerY - companyLogo.arcRadius,
                        companyLogo.centerX + companyLogo.arcRadius, companyLogo.centerY + companyLogo.arcRadius);
                companyLogo.arcRadius = companyLogo.radius - companyLogo.unit * 7 - companyLogo.unit / 2;
                companyLogo.centerRect = new RectF();
                companyLogo.centerRect.set(companyLogo.centerX - companyLogo.arcRadius, companyLogo.centerY - companyLogo.arcRadius,
                        companyLogo.centerX + companyLogo.arcRadius, companyLogo.centerY + companyLogo.arcRadius);

                // marker points on the dial at 110, 80, 28, 18 and 265 degrees
                companyLogo.mark110X = (float) ShapeMath.cosineOffset(1.9198621771937625,
                        LayoutUtils.subtractProduct(companyLogo.unit, 2, companyLogo.radius - companyLogo.unit * 3, companyLogo.unit), (double) companyLogo.centerX);
                // Each X and Y pair uses the same radius expression as dialRect, one with centerX
                // and the other with centerY.
                companyLogo.mark110Y = (float) ShapeMath.sineOffset(1.9198621771937625,
                        LayoutUtils.subtractProduct(companyLogo.unit, 2, companyLogo.radius - companyLogo.unit * 3, companyLogo.unit), (double) companyLogo.centerY);
                companyLogo.mark80X = (float) ShapeMath.cosineOffset(1.3962634015954636,
                        LayoutUtils.subtractProduct(companyLogo.unit, 2, companyLogo.radius - companyLogo.unit * 3, companyLogo.unit), (double) companyLogo.centerX);
                companyLogo.mark80Y = (float) ShapeMath.sineOffset(1.3962634015954636,
                        LayoutUtils.subtractProduct(companyLogo.unit, 2, companyLogo.radius - companyLogo.unit * 3, companyLogo.unit), (double) companyLogo.centerY);
                companyLogo.mark28X = (float) ShapeMath.cosineOffset(0.4886921905584123,
                        LayoutUtils.subtractProduct(companyLogo.unit, 2, companyLogo.radius - companyLogo.unit * 3, companyLogo.unit), (double) companyLogo.centerX);
                companyLogo.mark28Y = (float) ShapeMath.sineOffset(0.4886921905584123,
                        LayoutUtils.subtractProduct(companyLogo.unit, 2, companyLogo.radius - companyLogo.unit * 3, companyLogo.unit), (double) companyLogo.centerY);
                companyLogo.mark18X = (float) ShapeMath.cosineOffset(0.3141592653589793,
                        LayoutUtils.subtractProduct(companyLogo.unit, 2, companyLogo.radius - companyLogo.unit * 3, companyLogo.unit), (double) companyLogo.centerX);
                companyLogo.mark18Y = (float) ShapeMath.sineOffset(0.3141592653589793,
                        LayoutUtils.subtractProduct(companyLogo.unit, 2, companyLogo.radius - companyLogo.unit * 3, companyLogo.unit), (double) companyLogo.centerY);
                companyLogo.mark265X = (float) ShapeMath.cosineOffset(4.625122517784973,
                        LayoutUtils.subtractProduct(companyLogo.unit, 2, companyLogo.radius - companyLogo.unit * 3, companyLogo.unit), (double) companyLogo.centerX);
                companyLogo.mark265Y = (float) ShapeMath.sineOffset(4.625122517784973,
                        LayoutUtils.subtractProduct(companyLogo.unit, 2, companyLogo.radius - companyLogo.unit * 3, companyLogo.unit), (double) companyLogo.centerY);
            }
            RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(circleSize, circleSize);
            companyLogo.setLayoutParams(logoParams);
            companyLogo.setBackgroundColor(0);
            logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The dial is added after ringView, so it draws on top of the ring in the shared
            // square.
            Launcher.widgetState.addLabeled(companyLogo);
            waveformLayout.addView(companyLogo);

            // Added second in the container, under the toolbar and above the two text lines.
            container_layout.addView(waveformLayout);


            welcomeText = new TextView(LauncherScreen.appContext);
            int groupHeight = screenWidth;
            // Both text lines are the full screen width, with centred text that wraps to its own
            // height.
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(groupHeight, -2);
            welcomeText.setLayoutParams(textParams);
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            welcomeText.setBackgroundColor(0);
            welcomeText.setGravity(Gravity.CENTER);
            welcomeText.setText(R.string.hello_welcome);
            welcomeText.setTextColor(Color.WHITE);
            LauncherUtils.styleTextView(welcomeText, 9, 10, LauncherScreen.state.textColor, typeface, 0);
            container_layout.addView(welcomeText);

            hintText = new TextView(LauncherScreen.appContext);
            int lineHeight = screenWidth;
            RelativeLayout.LayoutParams hParams = new RelativeLayout.LayoutParams(lineHeight, -2);
            hintText.setLayoutParams(hParams);
            hintText.setBackgroundColor(0);
            hintText.setGravity(Gravity.CENTER);
            hintText.setText(R.string.click_on_mic);
            hintText.setTextColor(Color.WHITE);
            LauncherUtils.styleTextView(hintText, 7, 10, LauncherScreen.state.textColor, typeface, 0);
            container_layout.addView(hintText);


            Context context = LauncherScreen.appContext;
            // The listener is final so that the anonymous OnInitListener below can capture it.
            final TtsInitListener ttsInitListener = new TtsInitListener(this);
            // The greeting is spoken once the engine reports that it is ready.
            tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // TtsInitListener gets the status before the greeting is queued. If the
                    // callback fired before tts was assigned, speak would find null and skip the
                    // greeting.
                    ttsInitListener.onInit(status);
                    if (status == TextToSpeech.SUCCESS) {
                        speak("welcome, How can i Help you?");
                    }
                }
            });


            // One seventh of the width, so 1080 gives 154. The top margin is half of that (77),
            // and the bottom margin is 8% of usableHeight (160 for 2000).
            int micSize = (screenWidth/7);
            RelativeLayout micContainer = new RelativeLayout(LauncherScreen.appContext);
            RelativeLayout.LayoutParams micParams = new RelativeLayout.LayoutParams(micSize, micSize);
            micContainer.setLayoutParams(micParams);
            micParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            micParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            micParams.setMargins(0, micSize/2, 0, (usableHeight*8)/100);
            String fillColor = "00ffffff"; // Transparent
            String strokeColor = "ffffff";
            int spacing2 = spacing/4;
            // The ring's stroke is spacing / 4, so a spacing of 18 gives 4.
            LauncherUtils.setCircleBackground(micContainer, fillColor, strokeColor, spacing2);
            int padding1 = spacing/4;
            micButton = new ImageView(LauncherScreen.appContext);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(micSize, micSize);
            micButton.setLayoutParams(imageParams);
            micButton.setPadding(padding1, padding1, padding1, padding1);
            micButton.setImageResource(R.drawable.mic_off);
            // -1 is 0xFFFFFFFF, opaque white, so the icon is tinted white.
            micButton.setColorFilter(-1);
            micContainer.addView(micButton);
            micButton.setOnClickListener(new ToolbarClickListener(this,1));
            rootLayout.addView(micContainer);

            int overlayWidth = screenWidth;
            int overlayHeight = usableHeight;
            // Added to rootLayout after the mic, so it draws above everything else. The alpha D9
            // is 217 out of 255, about 85% black.
            overlayLayout = new RelativeLayout(LauncherScreen.appContext);
            RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(-1, -1);
            overlayLayout.setLayoutParams(overlayParams);
            overlayLayout.setBackgroundColor(Color.parseColor("#D9000000"));
            overlayLayout.setVisibility(View.GONE);
            rootLayout.addView(overlayLayout);
            overlayLayout.setOnClickListener(new ToolbarClickListener(this,2));

            // For 1080 by 2000, the overlay block is 1080 - 90 = 990 wide and 2000 * 3 / 4 = 1500
            // tall.
            int width2 = overlayWidth-(5*spacing);
            int height2 = (overlayHeight*3)/4;
            String fontCo = colorCode;
            ColorBlockView roundedRectView = new ColorBlockView(LauncherScreen.appContext, width2, height2, fontCo);
            RelativeLayout.LayoutParams rectParams = new RelativeLayout.LayoutParams(width2, height2);
            roundedRectView.setLayoutParams(rectParams);
            roundedRectView.setBackgroundColor(0);
            Launcher.widgetState.addLabeled(roundedRectView);
            overlayLayout.addView(roundedRectView);

            LinearLayout fontsTextHolder = new LinearLayout(LauncherScreen.appContext);
            // rectParams is one object shared by roundedRectView and fontsTextHolder. This rule
            // therefore centres both, and the block stays exactly behind the text holder.
            rectParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            fontsTextHolder.setLayoutParams(rectParams);
            fontsTextHolder.setBackgroundColor(0);
            // A clickable view consumes the taps it receives. Taps on the list area stop here and
            // do not reach the overlay's code 2 listener.
            fontsTextHolder.setClickable(true);
            overlayLayout.addView(fontsTextHolder);
            fontsTextHolder.setOrientation(LinearLayout.VERTICAL);
            fontsTextHolder.setGravity(Gravity.CENTER_HORIZONTAL);

            int labelPadding = spacing;
            examplesText = new TextView(LauncherScreen.appContext);
            LinearLayout.LayoutParams fontsTitleParams = new LinearLayout.LayoutParams(-2, -2);
            examplesText.setLayoutParams(fontsTitleParams);
            examplesText.setPadding(labelPadding, labelPadding, labelPadding, labelPadding);
            PaintUtils.setTextResource(LauncherScreen.appContext, R.string.voice_command_examples, examplesText);
            LauncherUtils.styleTextView(examplesText, 12, 10, "ffffff", typeface, 1);
            examplesText.setGravity(Gravity.CENTER);
            fontsTextHolder.addView(examplesText);

            int height3 = 2;
            View separatorLine = new RelativeLayout(LauncherScreen.appContext);
            // The separator is 2 pixels tall and spans the holder's width.
            separatorLine.setLayoutParams(new RelativeLayout.LayoutParams(-1, height3));
            separatorLine.setBackgroundColor(Color.parseColor("#ffffffff"));
            fontsTextHolder.addView(separatorLine);

            // With width2 at 990 and a spacing of 18, m1 is 36, listWidth is 954 and
            // listButtonWidth is 936.
            int m1 = spacing*2;
            int listWidth = width2 - m1;
            int listButtonWidth = (listWidth - spacing);
            ScrollView scrollView = new ScrollView(LauncherScreen.appContext);
            // The weight of 1 gives the scroll view the holder's leftover height below the title
            // and separator. Long lists then scroll instead of pushing past the block.
            LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(listButtonWidth, -2, 1.0f);
            scrollView.setLayoutParams(scrollParams);
            scrollParams.setMargins(0, spacing, 0, spacing);
            scrollView.setBackgroundColor(0);

            commandList = new LinearLayout(LauncherScreen.appContext);
            commandList.setLayoutParams(new LinearLayout.LayoutParams(listButtonWidth, -2));
            commandList.setOrientation(LinearLayout.VERTICAL);
            commandList.setGravity(Gravity.CENTER_HORIZONTAL);
            commandList.setBackgroundColor(0);
            scrollView.addView(commandList);
            // One row per example, inserted at its own index, so the row order matches
            // commandExamples.
            for (int i2 = 0; i2 < commandExamples.size(); i2++) {
                String buttonHex = colorCode;
                ButtonRowLayout buttonRow = new ButtonRowLayout(LauncherScreen.appContext, buttonHex);
                // Each row is one spacing narrower than the list, so 936 gives 918.
                int buttonWidth = listButtonWidth-spacing;
                buttonRow.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, -2));
                buttonRow.setBackgroundColor(0);
                commandList.addView(buttonRow, i2);


                int textPadding = spacing;
                TextView commandText = new TextView(LauncherScreen.appContext);
                LinearLayout.LayoutParams textParams2 = new LinearLayout.LayoutParams(-1, -2);
                commandText.setLayoutParams(textParams2);
                textParams2.setMargins(0, textPadding, 0, textPadding);
                commandText.setPadding(m1, textPadding, m1, textPadding);
                // Numbering starts at 1, for example "1. Say:   Open or launch ...".
                commandText.setText((i2+1) + ". Say:   " + commandExamples.get(i2));

                // Only the first row gets a concrete line, built from the app_name string
                // resource.
                if (i2 == 0) {
                    commandText.append("\nExample: Open/Launch "+LauncherScreen.appContext.getResources().getString(R.string.app_name));
                }
                // Integer division. A listWidth of 954 gives a size of 7.
                int textSize = (listWidth/120);
                int padding2 = 10;
                String textColor =  "FFFFFF";
                // Uses the typeface from ThemeState.launcherConfig, not this screen's typeface
                // field.
                Typeface typeface2 = ThemeState.launcherConfig.typeface;
                LauncherUtils.styleTextView(commandText, textSize, padding2, textColor, typeface2, 0);
                // No line limit, so long commands wrap instead of being cut off.
                commandText.setMaxLines(Integer.MAX_VALUE);
                commandText.setGravity(Gravity.START);
                buttonRow.addView(commandText, 0);
            }
            fontsTextHolder.addView(scrollView);

        return rootLayout;
    }

    /**
     * words[0] is the verb and is not checked; words[1] is the name, and exactly three words also
     * allow a two-word name. Fewer than two words leave appName null, so nothing matches. Only
     * the first matching package is acted on; the loop stops there.
     */
    public final void findApp(boolean open, boolean uninstall, String[] words) {
            // For example, ["open", "google", "maps"] gives an appName of "google" and an
            // appNameAlt of "google maps".
            int len = words.length;
            String appName = null;
            String appNameAlt = null;
            if (len >= 2) {
                String verb = words[0];
                appName = words[1];
                if (words.length == 3) {
                    appNameAlt = appName + " " + words[2];
                }
            }
            PackageManager packageManager2 = LauncherScreen.activity.getPackageManager();
            boolean found = false;
            // Flag 0 asks only for basic package info. Each label is then loaded from the
            // PackageManager.
            List<android.content.pm.PackageInfo> installedPackages = packageManager2.getInstalledPackages(0);
            int count = installedPackages.size();
            for (int i = 0; i < count; i++) {
                android.content.pm.PackageInfo packageInfo = installedPackages.get(i);
                String appLabel = packageInfo.applicationInfo.loadLabel(packageManager2).toString();
                String appPackageName = packageInfo.packageName;
                String appActivityName = packageInfo.applicationInfo.manageSpaceActivityName;
                // A label matches if it equals the name ignoring case, contains it ignoring case
                // after trimming, or equals the two-word name. "maps" matches "Google Maps"
                // through containment. The order of the installed list decides which of several
                // matches wins.
                if (appName != null && (appLabel.equalsIgnoreCase(appName.trim()) || appLabel.trim().toLowerCase().contains(appName.trim().toLowerCase()) || (appNameAlt != null && appLabel.equalsIgnoreCase(appNameAlt)))) {
                    // If open and uninstall are both true, open wins.
                    if (open) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.appName = appLabel;
                        appInfo.packageName = appPackageName;
                        appInfo.activityName = appActivityName;
                        appInfo.hidden = false;
                        LauncherUtils.launchApp(LauncherScreen.appContext, LauncherScreen.activity, appInfo, null);
                        speak("its Done");
                        hintText.setText("Click on the mic button to activate.");
                    } else {
                        // With neither flag set, a match is skipped and the scan goes on. found
                        // ends false, so the not-found reply runs.
                        if (!uninstall) {
                            found = false;
                            continue;
                        }
                        LauncherUtils.uninstallApp(LauncherScreen.appContext, LauncherScreen.activity, appPackageName, appActivityName, LauncherScreen.config);
                        speak("Please confirm to Uninstall or delete this app.");
                        hintText.setText("Click on the mic button to activate.");
                    }
                    found = true;
                    break;
                }
            }
            // Reached when no label matched, or when neither flag was set. It shows the no_apps
            // toast, resets the hint and speaks an apology.
            if (!found) {
                Context context = LauncherScreen.appContext;
                Toast.makeText(context, context.getResources().getString(R.string.no_apps), Toast.LENGTH_SHORT).show();
                hintText.setText(LauncherScreen.appContext.getResources().getString(R.string.click_on_mic));
                speak("sorry, could not find such app");
            }
        }

    /**
     * QUEUE_FLUSH drops anything already playing or queued, so each new phrase cuts off the one
     * before. Until buildLayout has created tts, calls do nothing.
     */
    public final void speak(String text) {
        TextToSpeech textToSpeech = tts;
        if (textToSpeech != null) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }


    /**
     * Checks keywords in a fixed order, and the first hit wins. ["change", "theme", "font"] opens
     * ThemeFragment. Matching uses String.equals on whole words, so "Theme" or "themes" fall
     * through to the apology.
     */
    public final void handleCommand(String[] words) {

            // Arrays.asList gives a fixed-size list view over the array, which is enough for
            // contains.
            if (Arrays.asList(words).contains("theme")) {
                LauncherUtils.showFragment(LauncherScreen.appContext, new ThemeFragment());
                speak("theme changed");
            } else if (Arrays.asList(words).contains("wallpaper")) {
                LauncherUtils.showFragment(LauncherScreen.appContext, new WallpaperListFragment());
                speak("wallpaper changed");
            } else if (Arrays.asList(words).contains("font") || Arrays.asList(words).contains("style")) {
                LauncherUtils.showFragment(LauncherScreen.appContext, new FontChoiceFragment());
                speak("font changed");
            } else if (Arrays.asList(words).contains("icon") || Arrays.asList(words).contains("design")) {
                LauncherUtils.showFragment(LauncherScreen.appContext, new IconPackFragment());
                speak("icon pack changed");
            } else {
                // Reached when none of the six keywords appears. No fragment is shown.
                speak("sorry! what did you just say?");
            }
        }
}
