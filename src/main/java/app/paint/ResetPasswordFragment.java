/*
 * Builds the password-reset page entirely in code and returns it as a vertical LinearLayout. The
 * layout runs top to bottom as: a title bar with a back button, a divider, the app logo and name,
 * three labels, a numeric answer field, a hidden hint and a next button. All sizes derive from the
 * screen width and height read on each view creation. Taps go to MenuPage instances that receive
 * this fragment plus a code: 2 for back, 0 for the hint and 1 for next. The answer field and hint
 * are the only views kept in fields.
 */
package app.paint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.voice.BaseBoostFragment;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.res.ResourceProvider;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

public class ResetPasswordFragment extends BaseBoostFragment {

    /**
     * Set in onCreateView, so it is null until the view has been created.
     */
    public EditText answerInput;
    /**
     * Starts as GONE, so it takes no space in the column until something makes it visible.
     */
    public TextView answerHint;

    public Typeface typeface;
    /**
     * Hex colors stored without the leading '#', which is prepended every time one is parsed;
     * parseColor would throw on a malformed value.
     */
    public String backgroundColor, textColor, iconColor, dividerColor;
    public int fontStyle;
    public boolean darkStatusBar;

    /**
     * Static, so every instance shares these values and each onCreateView overwrites them with the
     * current display size.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * One sixtieth of the screen width, for example 1080 / 60 = 18 px, used as the base step for
     * margins and padding below.
     */
    public static int unitSize;
    public Launcher launcher;

    public FragmentActivity activity;
    public Context context;
    public ThemePrefs themeConfig;
    public ResourceProvider drawableProvider;

    @Override
    public final boolean handleBackPress() {
        LauncherUtils.popBackStackIfSingle(launcher);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        System.out.println("ResetPassword_Fragment");

        activity = getActivity();
        context = getContext();
        // The cast requires the host activity to be a Launcher; any other host throws
        // ClassCastException here. The provider and prefs are taken from that launcher.
        launcher = (Launcher) activity;
        drawableProvider = launcher.stringResolver;
        themeConfig = launcher.prefs;

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        unitSize = screenWidth / 60;

        typeface = themeConfig.getTypeface();
        fontStyle = themeConfig.getFontSize();

        // Runs before any string resource is read below, so the labels are set after the language
        // has been applied.
        LauncherUtils.applyLanguage(activity, themeConfig);


        backgroundColor = "000000" ;
        textColor = "FFFFFF" ;
        iconColor = "D3D3D3" ;
        dividerColor = "282828" ;
        darkStatusBar = true;

        // set status bar style
        int SDK_INT = Build.VERSION.SDK_INT;
        // darkStatusBar is true, so neither light flag is added and the current visibility flags
        // are written back unchanged. The navigation-bar flag would only apply from API 26 (O)
        // upward.
        int systemUIView = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (!darkStatusBar) {
            systemUIView |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR ;
            if (SDK_INT >= Build.VERSION_CODES.O)
                systemUIView |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR ;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUIView);

        // Both system bars take the page background so they blend with the root layout.
        activity.getWindow().setStatusBarColor(Color.parseColor("#"+backgroundColor));
        activity.getWindow().setNavigationBarColor(Color.parseColor("#"+backgroundColor));


        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#"+backgroundColor));
        root.setClickable(false);

        // The root itself is set non-clickable just above; attachClickHandler then receives it.
        LauncherUtils.attachClickHandler(root);


        {
            Context context = this.context;
            // One eighth of the width, for example 1080 / 8 = 135 px. It sets the bar height and
            // the square back button, whose padding is 135 / 4 = 33 px.
            int titleBarHeight = screenWidth/8;

            LinearLayout bar = new LinearLayout(context);
            bar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, titleBarHeight));
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setBackgroundColor(Color.parseColor("#"+backgroundColor));
            root.addView(bar);

            //***** back button
            {
                int padding = titleBarHeight/4;
                ImageView backImg = new ImageView(context);
                backImg.setLayoutParams(new LinearLayout.LayoutParams(titleBarHeight,titleBarHeight));
                backImg.setPadding(padding,padding,padding,padding);
                backImg.setImageResource(R.drawable.ic_back);
                backImg.setColorFilter(Color.parseColor("#"+iconColor));
                bar.addView(backImg);

                // Code 2 marks the back button for MenuPage.
                backImg.setOnClickListener(new MenuPage(this,2));
            }

            //***** title of page
            {
                TextView title = new TextView(context);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        screenWidth, titleBarHeight, 1); // equal weight
                // The right margin equals the back button width, and weight 1 lets the title share
                // what remains of the bar.
                param.setMargins(0, 0, titleBarHeight, 0);
                title.setLayoutParams(param);

                title.setText(R.string.resetPassw);
                LauncherUtils.styleTextView(title, 18, fontStyle, textColor, typeface, 1);
                title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                bar.addView(title);

            }
        }


        {
            RelativeLayout divider = new RelativeLayout(context);
            // A full-width line exactly one pixel high separating the title bar from the content.
            divider.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
            divider.setBackgroundColor(Color.parseColor("#"+dividerColor));
            root.addView(divider);
        }


        //******* page icon
        {
            Context context = this.context;

            LinearLayout logoBox = new LinearLayout(context);
            // A quarter of the screen height, centring the logo and app name inside it.
            logoBox.setLayoutParams(new LinearLayout.LayoutParams(-1 , screenHeight/4));
            logoBox.setOrientation(LinearLayout.VERTICAL);
            logoBox.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            logoBox.setBackgroundColor(Color.TRANSPARENT);

            // For a 1080 px width the icon is 216 px square and margin is 12 px, so the logo
            // padding margin/3 is 4 px.
            int iconSize = screenWidth/5;
            int margin = screenWidth/90;

            // logo icon
            {
                RelativeLayout logoImgLayer = new RelativeLayout(context);
                logoImgLayer.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));

                logoBox.addView(logoImgLayer); // add logo layer to logo box

                ImageView logoImg = new ImageView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
                logoImg.setLayoutParams(params);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                logoImg.setPadding(margin/3,margin/3,margin/3,margin/3);
                logoImg.setImageDrawable(drawableProvider.getDrawable(R.mipmap.ic_launcher_round));

                logoImgLayer.addView(logoImg); // add logo img to logo layer
                // The circle is drawn on the layer behind the image, with screenWidth/100 (10 px
                // at 1080) as the last argument.
                LauncherUtils.setCircleBackground(logoImgLayer, "00000000", textColor, screenWidth/100);
            }

            // name of app
            {
                TextView appNameTxt = new TextView(context);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2 , -2);
                appNameTxt.setLayoutParams(params);

                // Three times margin, 36 px at 1080 wide, separates the name from the logo.
                params.setMargins(0,margin*3,0,0);
                appNameTxt.setText(R.string.app_name);
                LauncherUtils.styleTextView(appNameTxt, 18, fontStyle, textColor, typeface, 0);

                logoBox.addView(appNameTxt); // add appname to logo box;
            }

            root.addView(logoBox);
        }


        {
            TextView SecurityQuestionLbl = new TextView(context);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1 , -2);
            SecurityQuestionLbl.setLayoutParams(p);
            // Margins are unitSize on the sides and bottom and twice that on top, for example 18
            // and 36 px.
            p.setMargins(unitSize,unitSize*2,unitSize ,unitSize );

            PaintUtils.setTextFromRes(context, R.string.selectSecurityQue, SecurityQuestionLbl);
            LauncherUtils.styleTextView(SecurityQuestionLbl, 14, fontStyle, textColor, typeface, 0);
            root.addView(SecurityQuestionLbl);
        }


        TextView LuckyNumberTv = new TextView(context);
        {
            LuckyNumberTv.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));

            PaintUtils.setTextFromRes(context, R.string.lucky_number, LuckyNumberTv);
            // Left padding is three units and bottom padding is one and a half units; the integer
            // division gives 27 px when unitSize is 18.
            LuckyNumberTv.setPadding(unitSize*3, unitSize, unitSize, unitSize*3/2);

            root.addView(LuckyNumberTv);
            LauncherUtils.styleTextView(LuckyNumberTv, 14, fontStyle, textColor, typeface, 0);
        }


        {
            TextView txt = new TextView(context);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1,-2);
            param.setMargins(unitSize,unitSize*5/2,unitSize,unitSize);
            txt.setLayoutParams(param);

            PaintUtils.setTextFromRes(context, R.string.answer, txt);
            LauncherUtils.styleTextView(txt, 14, fontStyle, textColor, typeface, 0);
            root.addView(txt);
        }


        {
            int padding = unitSize;
            answerInput = new EditText(context);
            // Width is 90% of the screen and setX shifts the field by 5%, leaving equal 5% gaps on
            // both sides. For 1080 px that is a 972 px field starting at 54 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth *90/100, -2);
            answerInput.setPadding(padding,padding,padding,padding);
            answerInput.setLayoutParams(params);
            answerInput.setX(screenWidth *5/100F);

            answerInput.setHint(context.getResources().getString(R.string.writeAnswerHint));
            answerInput.setHintTextColor(Color.GRAY);
            // Number input type makes the soft keyboard offer digits for the answer.
            answerInput.setInputType(InputType.TYPE_CLASS_NUMBER);

            root.addView(answerInput);
            LauncherUtils.styleTextView(answerInput, 14, fontStyle, textColor, typeface, 0);
            LauncherUtils.setRoundedBackground(answerInput, "00000000", textColor, 2, 10);
        }


        //***** error hint
        {
            answerHint = new TextView(context);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1 , -2);
            answerHint.setLayoutParams(param);

            PaintUtils.setTextFromRes(context, R.string.answerHintNeed, answerHint);
            answerHint.setVisibility(View.GONE);
            answerHint.setGravity(Gravity.CENTER);

            root.addView(answerHint);
            LauncherUtils.styleTextView(answerHint, 14, fontStyle, textColor, typeface, 0);
            // Code 0 marks a tap on the hint.
            answerHint.setOnClickListener(new MenuPage(this,0));
        }

        //******* page bottom
        {  // next button
            int padding = unitSize*3;
            // Bottom row height is one sixth of the width, 180 px at 1080. RIGHT gravity pushes
            // the next button to the right edge.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1,screenWidth/6);

            LinearLayout bottom = new LinearLayout(context);
            bottom.setLayoutParams(p);
            bottom.setPadding(unitSize, padding/2, padding, unitSize);
            root.addView(bottom);
            bottom.setGravity(Gravity.RIGHT);
            {
                TextView blankTV = new TextView(context); // blank textView
                blankTV.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/3, -1));
            }

            TextView next = new TextView(context);

            // padding is reused: after serving as the row padding (unitSize*3), it now holds
            // screenHeight/25, for example 76 px at 1920 high, for the button's sides.
            padding = screenHeight/25;
            next.setPadding(padding, unitSize*2, padding, unitSize*2);
            next.setText(context.getResources().getString(R.string.next));
            bottom.addView(next);
            LauncherUtils.setRoundedBackground(next, "00000000", textColor, 2, 10);
            LauncherUtils.styleTextView(next, 14, fontStyle, textColor, typeface, 0);

            // Code 1 marks the next button.
            next.setOnClickListener(new MenuPage(this,1));
        }


        return root;
    }



}
