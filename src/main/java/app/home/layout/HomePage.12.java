package app.home.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import app.geometry.AppInfo;
import app.geometry.ShapeMath;
import app.clock.WidgetTouchListener;
import app.clockface2.ClockFaceView;
import app.gauge2.TouchActionHandler;
import app.indicator.ColorStarView;
import app.indicator.DotRingView;
import app.state.SharedState;
import app.util.BasePage;
import app.util.IconConfig;
import app.util.LauncherConfig;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.wheel.label.RingDialView;

import java.util.List;

/**
 * Home page that places a centered dial with three icons over it, plus a bottom group of icons
 * mirrored between the left and right edges. Most lifecycle hooks are empty.
 */
public final class HomePage extends BasePage {

  public LauncherConfig config;
  public RelativeLayout container;
  public final int variant;
  public final Context context;
  public final ThemePrefs callback;
  public final Activity activity;

  /**
   * allApps must hold at least ten entries, indices 0 to 9, and each must be an AppInfo. A shorter
   * list throws partway through, and the views added before that point stay in the container.
   */
  public final void addWheelItems(List allApps) {
    // Everything in the wheel scales with screen height. At 2000px, commonW is 160, dialSize is
    // 600 and the pad is 600 by 660.
    final int s = config.screenHeight;
    final int commonW = (s * 8) / 100;
    final int commonH = (commonW * 100) / 100;
    final int dialSize = (s * 30) / 100;

    // 1. 바깥 패널 (ColorStarView)
    final int corePad = dialSize;
    int padWidth = corePad;
    int padHeight = (corePad * 110) / 100; // 1.1 ratio
    ColorStarView colorPad = new ColorStarView(context, padWidth, padWidth, config.fontPath);
    RelativeLayout.LayoutParams colorPadParams = new RelativeLayout.LayoutParams(padWidth, padHeight);
    colorPad.setLayoutParams(colorPadParams);
    // The rule is added after setLayoutParams and still applies, because the view holds the same
    // params object and reads it at the next layout pass.
    colorPadParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    colorPad.setBackgroundColor(Color.TRANSPARENT);
    container.addView(colorPad);
    // Views are registered with the launcher only in non-animated mode, the same condition under
    // which the dial gets its touch listener.
    if (!config.animated) Launcher.instance.registerView(colorPad);

    // 2. 점선 원판 (DotRingView)
    int dialRadius = dialSize;
    boolean animated = config.animated;
    DotRingView ringDial = new DotRingView(context);
    ringDial.fontPath = config.fontPath;
    if (dialRadius != 0 || dialRadius != 0) {
      // At dialRadius 600 this gives lineWidth 15, halfSize 300, arcRadius 330, innerRadius 285
      // and a 7.5px dashed stroke. Paint flag 1 is ANTI_ALIAS_FLAG.
      int lineWidth = ringDial.lineWidth = dialRadius / 40;
      int halfSize = ringDial.halfSize = dialRadius / 2;
      ringDial.arcRadius = dialRadius * 55 / 100;
      ringDial.innerRadius = halfSize - lineWidth;
      (ringDial.ringPaint = new Paint(1)).setStyle(Paint.Style.STROKE);
      ringDial.ringPaint.setStrokeWidth(ringDial.lineWidth / 2.0F);
      ringDial.ringPaint.setPathEffect(new DashPathEffect(new float[]{5.0F, 3.0F}, 1.0F));
    }
    if (!animated) {
      ringDial.setOnTouchListener(new WidgetTouchListener(ringDial, context, dialRadius, dialRadius, context, 2));
    }
    RelativeLayout.LayoutParams ringDialParams = new RelativeLayout.LayoutParams(dialRadius, dialRadius);
    ringDial.setLayoutParams(ringDialParams);
    ringDialParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    ringDial.setBackgroundColor(Color.TRANSPARENT);
    colorPad.addView(ringDial);
    if (!config.animated) Launcher.instance.registerView(ringDial);

    // 3. 설정 아이콘
    ImageView centerIcon = new ImageView(context);
    int iconSize = config.screenWidth / 10;
    RelativeLayout.LayoutParams centerIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
    centerIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);

    centerIcon.setLayoutParams(centerIconParams);
    centerIcon.setImageResource(R.drawable.settings);
    float settingsIconY = (dialSize * 5) / 100.0f;
    // setY runs before any layout, while the view's top is still 0, so it acts as a downward
    // translation. The icon stays centered and then drops by 5% of dialSize, which is 30px when
    // dialSize is 600.
    centerIcon.setY(settingsIconY);
    ringDial.addView(centerIcon);

    // 4. 패널 위 세 아이콘 - 7~9번 인덱스 앱 사용
    int cornerMargin = dialSize / 2 - commonW / 2;

    // 중앙 -> 7번 앱
    IconConfig centerStyle = newGridStyle(commonW, commonH, cornerMargin, null, 0);
    colorPad.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(7), centerStyle, centerStyle.dialogAlpha, callback, config.animated));

    // 왼쪽 -> 8번 앱
    int swayAmount = (dialSize * 78) / 100;
    IconConfig leftStyle = newGridStyle(commonW, commonH, 0, null, swayAmount);
    colorPad.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(8), leftStyle, leftStyle.dialogAlpha, callback, config.animated));

    // 오른쪽 -> 9번 앱
    int rightSwayAmount = swayAmount;
    // Puts the right icon flush with the pad's right edge: 600 - 160 = 440.
    int rightMargin = dialSize - commonW;
    IconConfig rightStyle = newGridStyle(commonW, commonH, rightMargin, null, rightSwayAmount);
    colorPad.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(9), rightStyle, rightStyle.dialogAlpha, callback, config.animated));

    // 하단 아이콘 배치
    final int cellM = (config.screenWidth * 6) / 100;
    // Bottom icon sizes follow screen width instead. At 1000px, cellM is 60 and sideMargin is 180;
    // iconW comes from ShapeMath.fitSize.
    final int iconW = ShapeMath.fitSize(cellM, 5, config.screenWidth, 5);
    final int iconH = (iconW * 100) / 100;

    // 왼쪽 정렬 그룹
    int[] ruleBottom = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};
    int sideMargin = cellM * 3;
    IconConfig styleVL = newGridStyle(iconW, iconH, sideMargin / 2, ruleBottom, -config.cellWidth);
    container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(0), styleVL, styleVL.dialogAlpha, callback, config.animated));
    IconConfig styleVC = newGridStyle(iconW, iconH, sideMargin + iconW, ruleBottom, -config.cellWidth * 3);
    container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(1), styleVC, styleVC.dialogAlpha, callback, config.animated));

    IconConfig styleVM = newGridStyle(iconW, iconH, cellM * 315 / 100, ruleBottom, -(config.cellWidth * 2 + iconH));
    container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(4), styleVM, styleVM.dialogAlpha, callback, config.animated));
    IconConfig styleVR = newGridStyle(iconW, iconH, iconW * 2 + cellM * 255 / 100, ruleBottom, -(config.cellWidth * 2 + iconH));
    container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(5), styleVR, styleVR.dialogAlpha, callback, config.animated));

    // 이 자리의 스타일은 계산만 하고 아이콘은 두지 않음
    int bottomCenterRight = cellM * 290 / 100 + iconW;
    int doubleGap = config.cellWidth * 2;
    int doubleIconH = iconH * 2;
    newGridStyle(iconW, iconH, bottomCenterRight, ruleBottom, -(doubleGap + doubleIconH));

    // 오른쪽 정렬 그룹
    int[] ruleBottomRight = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT};
    int negativeCellM = -cellM;
    // Same magnitude as styleVM with the sign flipped, 189 at cellM 60, because this group is
    // measured from the right edge.
    IconConfig styleBL = newGridStyle(iconW, iconH, negativeCellM * 315 / 100, ruleBottomRight, -(config.cellWidth * 2 + iconH));
    container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(6), styleBL, styleBL.dialogAlpha, callback, config.animated));

    // 이 자리의 스타일은 계산만 하고 아이콘은 두지 않음
    newGridStyle(iconW, iconH, -bottomCenterRight, ruleBottomRight, -(config.cellWidth * 3 + doubleIconH));

    int negativeSideMargin = negativeCellM * 3;
    // Java division truncates toward zero, so -3*cellM/2 is the exact negative of the left group's
    // 3*cellM/2. For example, cellM 61 gives 91 and -91. The right-aligned group mirrors the left
    // one only while this holds.
    IconConfig styleCCL = newGridStyle(iconW, iconH, negativeSideMargin / 2, ruleBottomRight, -config.cellWidth);
    container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(2), styleCCL, styleCCL.dialogAlpha, callback, config.animated));
    IconConfig styleCCR = newGridStyle(iconW, iconH, negativeSideMargin - iconW, ruleBottomRight, -config.cellWidth * 3);
    container.addView(LauncherUtils.createIconView(context, activity, (AppInfo) allApps.get(3), styleCCR, styleCCR.dialogAlpha, callback, config.animated));
  }

  @Override
  public final void onLoad() {}

  @Override
  public final void onBind() {
    // Every variant, default included, reads sharedState and returns with the same effect.
    switch (variant) {
      case 0: { SharedState state = LauncherUtils.sharedState; return; }
      case 1: { SharedState state = LauncherUtils.sharedState; return; }
      case 2: { SharedState state = LauncherUtils.sharedState; return; }
      case 3: { SharedState state = LauncherUtils.sharedState; return; }
      case 4: { SharedState state = LauncherUtils.sharedState; return; }
      case 5: { SharedState state = LauncherUtils.sharedState; return; }
      case 6: { SharedState state = LauncherUtils.sharedState; return; }
      case 7: { SharedState state = LauncherUtils.sharedState; return; }
      case 8: { SharedState state = LauncherUtils.sharedState; return; }
      case 9: { SharedState state = LauncherUtils.sharedState; return; }
      case 10: { SharedState state = LauncherUtils.sharedState; return; }
      case 11: { SharedState state = LauncherUtils.sharedState; return; }
      case 12: { SharedState state = LauncherUtils.sharedState; return; }
      case 13: { SharedState state = LauncherUtils.sharedState; return; }
      case 14: { SharedState state = LauncherUtils.sharedState; return; }
      case 15: { SharedState state = LauncherUtils.sharedState; return; }
      case 16: { SharedState state = LauncherUtils.sharedState; return; }
      default: { SharedState state = LauncherUtils.sharedState; return; }
    }
  }

  @Override
  public final void onRefresh() {}

  @Override
  public final void onFinish() {}

  @Override
  public final void onAttach() {}

  @Override
  public final void onDetach() {}

  @Override
  public final void onStart() {}

  @Override
  public final void onClear() {}

  @Override
  public final void onShow() {}

  @Override
  public final void onReset() {}

  @Override
  public final String getTitle() {
    // Every variant returns defaultTitle().
    switch (variant) {
      case 0: return defaultTitle();
      case 1: return defaultTitle();
      case 2: return defaultTitle();
      case 3: return defaultTitle();
      case 4: return defaultTitle();
      case 5: return defaultTitle();
      case 6: return defaultTitle();
      case 7: return defaultTitle();
      case 8: return defaultTitle();
      case 9: return defaultTitle();
      case 10: return defaultTitle();
      case 11: return defaultTitle();
      case 12: return defaultTitle();
      case 13: return defaultTitle();
      case 14: return defaultTitle();
      case 15: return defaultTitle();
      case 16: return defaultTitle();
      default: return defaultTitle();
    }
  }

  @Override
  public final void onTick() {}

  @Override
  public final void onLayout() {}

  @Override
  public final void onCreate() {}

  @Override
  public final boolean isScrollable() {
    // Only these variants report non-scrollable. Any other value scrolls, including values past
    // 16.
    switch (variant) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 9:
      case 11:
      case 12:
      case 14:
      case 16:
        return false;
      default:
        return true;
    }
  }

  @Override
  public final void onMeasure() {}

  /**
   * Variant 7 builds a ClockFaceView with its own touch handler; every other variant gets a
   * RingDialView. Either view is centered, transparent and size by size, and is registered only
   * when config.animated is false.
   */
  public final RelativeLayout createDial(Context context, String fontPath, int size) {
    switch (variant) {
      case 7: {
        boolean animated = config.animated;
        ClockFaceView face = new ClockFaceView(context);
        face.fontPath = fontPath;
        if (size != 0 || size != 0) {
          face.viewSize = size;
          // A size of 300 gives halfSize 150, innerRadius 50 and lineWidth 7.
          face.innerRadius = (face.halfSize = size / 2) / 3;
          face.lineWidth = size / 40;
          face.paint = new Paint(1);
          face.textPaint = new TextPaint(1);
          face.path = new Path();
          face.bounds = new RectF();
        }
        if (!animated) {
          face.setOnTouchListener(new TouchActionHandler(face, context, size, size, context, 28));
        }
        RelativeLayout.LayoutParams faceParams = new RelativeLayout.LayoutParams(size, size);
        face.setLayoutParams(faceParams);
        faceParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        face.setBackgroundColor(Color.TRANSPARENT);
        if (!config.animated) Launcher.instance.registerView(face);
        return face;
      }
      default: {
        boolean animated = config.animated;
        RingDialView dial = new RingDialView(size, size, context, fontPath, animated);
        RelativeLayout.LayoutParams dialParams = new RelativeLayout.LayoutParams(size, size);
        dial.setLayoutParams(dialParams);
        dialParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dial.setBackgroundColor(Color.TRANSPARENT);
        if (!config.animated) Launcher.instance.registerView(dial);
        return dial;
      }
    }
  }

  @Override
  public final void onHide() {}

  /**
   * The four style factories share every default: textColor "FFFFFF" with no leading '#', icon at
   * 60%, label hidden, touch enabled. They differ only in placement; this one fixes marginY at 0
   * and sets no alignment rules.
   */
  public final IconConfig newStyle(int iconW, int iconH, int margin) {
    IconConfig style = new IconConfig();
    style.width = iconW;
    style.height = iconH;
    style.labelPercent = 80;
    style.widthPercent = 100;
    style.heightPercent = 100;
    style.cellWidth = config.cellWidth;
    style.iconPercent = 60;
    style.textSize = config.textSize;
    style.textColor = "FFFFFF";
    style.typeface = config.typeface;
    style.dialogAlpha = config.dialogAlpha;
    style.iconPackName = config.iconPackName;
    style.iconShown = true;
    style.labelShown = false;
    style.touchEnabled = true;

    style.marginX = margin;
    style.marginY = 0;
    style.rules = null;
    return style;
  }

  @Override
  public final void onPause() {}

  public final IconConfig newSectorStyle(int iconW, int iconH, int margin, int[] alignRules, int verticalOffset) {
    IconConfig style = new IconConfig();
    style.width = iconW;
    style.height = iconH;
    style.labelPercent = 80;
    style.widthPercent = 100;
    style.heightPercent = 100;
    style.cellWidth = config.cellWidth;
    style.iconPercent = 60;
    style.textSize = config.textSize;
    style.textColor = "FFFFFF";
    style.typeface = config.typeface;
    style.dialogAlpha = config.dialogAlpha;
    style.iconPackName = config.iconPackName;
    style.iconShown = true;
    style.labelShown = false;
    style.touchEnabled = true;

    style.marginX = margin;
    style.marginY = verticalOffset;
    style.rules = alignRules;
    return style;
  }

  @Override
  public final void onResume() {}

  public final IconConfig newArcStyle(int iconW, int iconH, int margin, int[] alignRules, int verticalOffset) {
    IconConfig style = new IconConfig();
    style.width = iconW;
    style.height = iconH;
    style.labelPercent = 80;
    style.widthPercent = 100;
    style.heightPercent = 100;
    style.cellWidth = config.cellWidth;
    style.iconPercent = 60;
    style.textSize = config.textSize;
    style.textColor = "FFFFFF";
    style.typeface = config.typeface;
    style.dialogAlpha = config.dialogAlpha;
    style.iconPackName = config.iconPackName;
    style.iconShown = true;
    style.labelShown = false;
    style.touchEnabled = true;

    style.marginX = margin;
    style.marginY = verticalOffset;
    style.rules = alignRules;
    return style;
  }

  @Override
  public final void onStop() {}

  /**
   * Takes verticalOffset before alignRules, the reverse of newSectorStyle and newArcStyle, so
   * moving a call between them means reordering the arguments.
   */
  public final IconConfig newIconStyle(int iconW, int iconH, int margin, int verticalOffset, int[] alignRules) {
    IconConfig style = new IconConfig();
    style.width = iconW;
    style.height = iconH;
    style.labelPercent = 80;
    style.widthPercent = 100;
    style.heightPercent = 100;
    style.cellWidth = config.cellWidth;
    style.iconPercent = 60;
    style.textSize = config.textSize;
    style.textColor = "FFFFFF";
    style.typeface = config.typeface;
    style.dialogAlpha = config.dialogAlpha;
    style.iconPackName = config.iconPackName;
    style.iconShown = true;
    style.labelShown = false;
    style.touchEnabled = true;

    style.marginX = margin;
    style.marginY = verticalOffset;
    style.rules = alignRules;
    return style;
  }
}
