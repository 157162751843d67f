/*
 * Builds a full-screen password recovery page in code: a logo and app-name header, a title, a
 * fixed question, a numeric answer box, a prompt line and a Done button. onCreateView takes
 * preferences, fonts and strings from the hosting Launcher, colours the system bars and sizes
 * every view from the screen's pixel width and height. The home and back handlers answer every
 * press with the prompt toast and report it as handled. A Done tap goes to ClickDispatcher
 * together with this fragment, whose public answerField holds the typed text.
 */
package app.recovery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.paint.PaintUtils;
import app.res.ResourceProvider;
import app.ui.click.ClickDispatcher;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.voice.BaseBoostFragment;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

public class SecurityAnswerPage extends BaseBoostFragment {

    /**
     * Numeric input holding the answer; it is assigned in onCreateView and stays null until the
     * view is created.
     */
    public EditText answerField;
    public Context context;
    public boolean lightStatusBar;
    /**
     * Colours are six-digit hex strings without "#"; each use prepends "#" before
     * Color.parseColor.
     */
    public String foregroundColor;
    public String statusBarColor;
    public String backgroundColor;
    /**
     * padding is screenWidth/30, set in onCreateView.
     */
    public int padding, screenWidth, screenHeight;
    public Typeface typeface;
    public int textStyle;
    public ThemePrefs settings;
    public Launcher launcher;
    public ResourceProvider resources;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("val");
        }
    }

    @Override
    public final boolean handleHomePress() {
        // Relies on context and resources, which onCreateView sets, so the view must already have
        // been created.
        Toast.makeText(context, resources.getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
        return true;
    }

    @Override
    public final boolean handleBackPress() {
        // Back resets both system bars to black before showing the same prompt as the home press.
        LauncherUtils.setSystemBarColors(getActivity(),"000000","000000");
        Toast.makeText(context, resources.getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("SecurityQuesAnswerPage");
        context = getContext();
        Activity activity = getActivity();
        // The host must be a Launcher: otherwise the cast throws ClassCastException. prefs and
        // stringResolver are read from it.
        launcher = (Launcher) activity;
        settings = launcher.prefs;
        resources = launcher.stringResolver;
        // Screen size in pixels drives every dimension below; for example, width 1080 gives
        // padding 36, logo 216 and padding2 12.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        typeface = settings.getTypeface();
        textStyle = settings.getFontSize();
        // Language is applied before any string below is resolved through resources.
        LauncherUtils.applyLanguage(activity, settings);

        // Fixed palette: black bars and page background, white text and outlines, dark grey
        // divider.
        statusBarColor = "000000";
        foregroundColor = "FFFFFF";
        backgroundColor = "282828";
        lightStatusBar = true;

        int currentApiVersion = Build.VERSION.SDK_INT;
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Light bar flags request dark icons. SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from
        // Android O, so older versions get just the status bar flag.
        if (!lightStatusBar) {
            if (currentApiVersion >= Build.VERSION_CODES.O) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        // The current flags are read first and only OR-ed, so other visibility bits already on the
        // decor view are kept.
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);

        activity.getWindow().setStatusBarColor(Color.parseColor("#"+statusBarColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#"+ statusBarColor));

        padding = screenWidth / 30;

        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.parseColor("#"+statusBarColor));
        LinearLayout topContainerLayout = new LinearLayout(context);
        // The header takes 22 percent of the screen height (514 px on a 2340 px screen), with the
        // logo and name centred.
        topContainerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (screenHeight * 22) / 100));
        topContainerLayout.setOrientation(LinearLayout.VERTICAL);
        topContainerLayout.setGravity(Gravity.CENTER);
        topContainerLayout.setBackgroundColor(Color.TRANSPARENT);

        int logoSize = screenWidth / 5;
        int padding2 = screenWidth / 90;

        //################  setting layout of logo
        RelativeLayout logoLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams logoContainerParam = new RelativeLayout.LayoutParams(logoSize, logoSize);
        logoLayout.setLayoutParams(logoContainerParam);
        topContainerLayout.addView(logoLayout);

        //################  setting logo image inside container
        ImageView logoImage = new ImageView(context);
        RelativeLayout.LayoutParams logoParam = new RelativeLayout.LayoutParams(logoSize, logoSize);
        logoImage.setLayoutParams(logoParam);
        // Adding the rule after setLayoutParams still takes effect because the view holds this
        // same params object.
        logoParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        logoImage.setPadding(padding2 / 3, padding2 / 3, padding2 / 3, padding2 / 3);
        logoImage.setImageDrawable(resources.getDrawable(R.mipmap.ic_launcher_round));
        logoLayout.addView(logoImage);

        // Ring around the logo: transparent fill and a foreground outline of width screenWidth/100
        // (10 px at 1080).
        LauncherUtils.setCircleBackground(logoLayout, "00000000", foregroundColor, screenWidth / 100);

        //################  setting layout of app name
        TextView appName = new TextView(context);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        appName.setLayoutParams(param);
        // The margin is set after the params are attached; it still applies because the view holds
        // this same object.
        param.setMargins(0, padding2 * 3, 0, 0);
        appName.setText(R.string.app_name);
        LauncherUtils.styleTextView(appName, 18, textStyle, foregroundColor, typeface, Typeface.NORMAL);
        topContainerLayout.addView(appName);

        mainLayout.addView(topContainerLayout);

        //------------------- Layout which contains question and answer
        LinearLayout answerLayout = new LinearLayout(context);
        answerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        answerLayout.setOrientation(LinearLayout.VERTICAL);
        answerLayout.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout topDivider = new RelativeLayout(context);
        PaintUtils.setDividerParams(-1, 1, topDivider);
        topDivider.setPadding(0, screenWidth / 30, 0, screenWidth / 30);
        topDivider.setBackgroundColor(Color.parseColor("#" + backgroundColor));

        answerLayout.addView(topDivider);

        TextView passwordRecoveryTitle = new TextView(context);
        LinearLayout.LayoutParams passwordRecoveryTitleParam = new LinearLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        passwordRecoveryTitle.setPadding(padding, (screenWidth / 15), 0, padding);
        passwordRecoveryTitle.setGravity(Gravity.CENTER);
        passwordRecoveryTitle.setText(resources.getString(R.string.password_recovery));
        passwordRecoveryTitle.setLayoutParams(passwordRecoveryTitleParam);
        answerLayout.addView(passwordRecoveryTitle);
        LauncherUtils.styleTextView(passwordRecoveryTitle, 18, textStyle, foregroundColor, typeface, Typeface.NORMAL);

        //------------------- Sub Layout which contains question
        TextView questionField = new TextView(context);
        // The question width leaves one padding per side: 1080 - 72 = 1008.
        LinearLayout.LayoutParams questionParam = new LinearLayout.LayoutParams(screenWidth - 2 * padding, ViewGroup.LayoutParams.WRAP_CONTENT);
        questionField.setPadding(padding / 2, padding, padding, padding);
        questionField.setText(resources.getString(R.string.lucky_number));
        questionField.setLayoutParams(questionParam);
        answerLayout.addView(questionField);
        LauncherUtils.styleTextView(questionField, 14, textStyle, foregroundColor, typeface, Typeface.NORMAL);

        //------------------- Sub Layout which is editText on which user provide answer
        answerField = new EditText(context);
        // The answer box is three paddings narrower than the screen (972 at 1080), with a left
        // margin of 54 and a right margin of 36.
        LinearLayout.LayoutParams answerParam = new LinearLayout.LayoutParams(screenWidth - 3 * padding, ViewGroup.LayoutParams.WRAP_CONTENT);
        answerParam.setMargins((padding * 3) / 2, 0, padding, 0);
        answerField.setLayoutParams(answerParam);
        answerField.setHint(R.string.writeAnswerHint);
        // 2 is InputType.TYPE_CLASS_NUMBER, so the keyboard offers digits.
        answerField.setInputType(2);
        answerField.setHintTextColor(Color.parseColor("#808080"));
        answerLayout.addView(answerField);
        LauncherUtils.styleTextView(answerField, 14, textStyle, foregroundColor, typeface, Typeface.NORMAL);
        GradientDrawable answerFieldBackground = new GradientDrawable();
        answerFieldBackground.setStroke(2, Color.parseColor("#" + foregroundColor));
        answerFieldBackground.setShape(GradientDrawable.RECTANGLE);
        answerFieldBackground.setCornerRadius(5);
        answerField.setBackgroundDrawable(answerFieldBackground);

        //------------------- Text view asking the user to provide an answer
        TextView errorTextView = new TextView(context);
        // questionParam is the same object already given to questionField, so these margins apply
        // to the question as well as to the prompt below.
        questionParam.setMargins(padding, 0, padding, 0);
        errorTextView.setPadding(padding / 2, padding, 0, padding);
        errorTextView.setText(resources.getString(R.string.plsProvideAnswer));
        errorTextView.setLayoutParams(questionParam);
        answerLayout.addView(errorTextView);
        LauncherUtils.styleTextView(errorTextView, 12, textStyle, foregroundColor, typeface, Typeface.NORMAL);
        // The prompt text is capped at two lines.
        errorTextView.setMaxLines(2);

        mainLayout.addView(answerLayout);

        LinearLayout buttonLayout = new LinearLayout(context);
        // The row is screenWidth - (3*padding)/2 wide (1026 at 1080) with right gravity, which
        // puts the Done button near the right edge.
        LinearLayout.LayoutParams buttonLayoutParam = new LinearLayout.LayoutParams(screenWidth - (3 * padding) / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonLayoutParam.setMargins(0, padding, 0, 0);
        buttonLayout.setLayoutParams(buttonLayoutParam);
        buttonLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

        mainLayout.addView(buttonLayout);

        //------------------- Sub Layout Button to apply or done the function
        TextView doneButton = new TextView(context);
        LinearLayout.LayoutParams doneButtonParam = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        doneButton.setLayoutParams(doneButtonParam);
        GradientDrawable btnBackground = new GradientDrawable();
        btnBackground.setStroke(2, Color.parseColor("#" + foregroundColor));
        btnBackground.setShape(GradientDrawable.RECTANGLE);
        btnBackground.setCornerRadius(5);
        // The label stays on one line and is cut with an ellipsis at the end if it is too long for
        // the padded button.
        doneButton.setEllipsize(TextUtils.TruncateAt.END);
        doneButton.setPadding(padding * 3, padding, padding * 3, padding);
        doneButton.setText(R.string.done);
        doneButton.setMaxLines(1);
        doneButton.setGravity(Gravity.END);
        buttonLayout.addView(doneButton);
        doneButton.setBackgroundDrawable(btnBackground);
        LauncherUtils.styleTextView(doneButton, 14, textStyle, foregroundColor, typeface, Typeface.NORMAL);

        // Taps are handled by ClickDispatcher, which receives this fragment and the code 10.
        doneButton.setOnClickListener(new ClickDispatcher(this, 10));

        // The returned root stacks the header, the question block and the button row vertically.
        return mainLayout;
    }
}
