package app.battery;

import android.content.Context;
import android.widget.RelativeLayout;
import app.clock.DigitalClockView2;
import app.paint.PaintUtils;
import app.util.LauncherUtils;

/**
 * Pushes the current battery state into one of many gauge views, or updates a clock, then asks the
 * view to redraw. Posting it repeatedly keeps the view in step.
 */
public final class ViewRefresher implements Runnable
{
  public final RelativeLayout view;
  public final int mode;
  
  /**
   * The mode must match the concrete class of view: run casts by mode and throws
   * ClassCastException on a mismatch.
   */
  public ViewRefresher(RelativeLayout view, int mode)
  {
    this.mode = mode;
    this.view = view;
  }
  
  /**
   * Every branch sets the view's fields first and calls invalidate last, so the next draw sees the
   * new values.
   */
  @Override
  public final void run()
  {
    int kind = mode;
    RelativeLayout layout = view;
    switch (kind)
    {
    // Any mode outside 0 to 28 lands here, so the view must then be a DigitalClockView2.
    default:
      ((DigitalClockView2)layout).update();
      ((DigitalClockView2)layout).invalidate();
      return;
    case 0:
      BatteryGaugeView5 v1 = (BatteryGaugeView5)layout;
      v1.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v1.context));
      if (LauncherUtils.isCharging(v1.context)) {
        v1.currentColor = v1.chargingColor;
      } else {
        v1.currentColor = v1.normalColor;
      }
      v1.invalidate();
      return;
    case 1: 
      BatteryView2 v2 = (BatteryView2)layout;
      // Type 0 views draw from level, and all other types draw from fillLevel, so only the field
      // the view reads is written.
      switch (v2.type)
      {
      default: 
        v2.fillLevel = LauncherUtils.getBatteryLevel(v2.context);
        break;
      case 0: 
        v2.level = LauncherUtils.getBatteryLevel(v2.context);
      }
      v2.invalidate();
      return;
    case 2: 
      BatteryCapacityView v3 = (BatteryCapacityView)layout;
      v3.text = (v3.label + " : " + LauncherUtils.getBatteryCapacity(v3.context));
      v3.level = LauncherUtils.getBatteryLevel(v3.context);
      v3.invalidate();
      return;
    case 3: 
      BatteryCircleView v4 = (BatteryCircleView)layout;
      v4.level = LauncherUtils.getBatteryLevel(v4.context);
      v4.invalidate();
      return;
    case 4: 
      BatteryBarView3 v5 = (BatteryBarView3)layout;
      v5.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v5.context));
      v5.invalidate();
      return;
    case 5: 
      BatteryArcView2 v6 = (BatteryArcView2)layout;
      v6.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v6.context));
      v6.text = PaintUtils.concat(new StringBuilder(), v6.batteryLevel, "%");
      // A level of 0 to 100 maps onto a half circle: 50% gives 90 degrees. The level must be set
      // before the path is built from it.
      float arcAngle = v6.batteryLevel * 1.8F;
      v6.buildNeedlePath(arcAngle);
      v6.invalidate();
      return;
    case 6: 
      CircularGaugeView v7 = (CircularGaugeView)layout;
      v7.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v7.context));
      v7.text = PaintUtils.concat(new StringBuilder(), v7.batteryLevel, "%");
      v7.invalidate();
      return;
    case 7: 
      NeedleGaugeView v8 = (NeedleGaugeView)layout;
      v8.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v8.context));
      v8.text = PaintUtils.concat(new StringBuilder(), v8.batteryLevel, "%");
      // As in mode 5, 100% gives a 180 degree needle swing.
      float needleAngle = v8.batteryLevel * 1.8F;
      v8.buildNeedlePath(needleAngle);
      v8.invalidate();
      return;
    case 8: 
      SegmentBatteryView v9 = (SegmentBatteryView)layout;
      v9.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v9.getContext()));
      if (LauncherUtils.isCharging(v9.context)) {
        v9.currentColor = v9.chargingColor;
      } else {
        v9.currentColor = v9.normalColor;
      }
      v9.invalidate();
      return;
    case 9: 
      BatteryGaugeView4 v10 = (BatteryGaugeView4)layout;
      v10.level = LauncherUtils.getBatteryLevel(v10.context);
      if (LauncherUtils.isCharging(v10.context)) {
        v10.currentColor = v10.chargingColor;
      } else {
        v10.currentColor = v10.normalColor;
      }
      v10.invalidate();
      return;
    case 10: 
      BatteryView2 v11 = (BatteryView2)layout;
      switch (v11.type)
      {
      default: 
        v11.fillLevel = LauncherUtils.getBatteryLevel(v11.context);
        break;
      case 0: 
        v11.level = LauncherUtils.getBatteryLevel(v11.context);
      }
      v11.invalidate();
      return;
    case 11: 
      BatteryIconView v12 = (BatteryIconView)layout;
      v12.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v12.context));
      v12.text = PaintUtils.concat(new StringBuilder(), (int)LauncherUtils.getBatteryLevel(v12.context), "%");
      if (LauncherUtils.isCharging(v12.context)) {
        v12.currentColor = v12.chargingColor;
      } else {
        v12.currentColor = v12.normalColor;
      }
      v12.invalidate();
      return;
    case 12: 
      BatteryBarView4 v13 = (BatteryBarView4)layout;
      if (LauncherUtils.isCharging(v13.context)) {
        v13.currentColor = v13.chargingColor;
      } else {
        v13.currentColor = v13.normalColor;
      }
      v13.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v13.context));
      v13.invalidate();
      return;
    case 13: 
      BatteryRingView4 v14 = (BatteryRingView4)layout;
      v14.level = LauncherUtils.getBatteryLevel(v14.context);
      if (LauncherUtils.isCharging(v14.context)) {
        v14.currentColor = v14.chargingColor;
      } else {
        v14.currentColor = v14.normalColor;
      }
      v14.invalidate();
      return;
    case 14: 
      BatteryView3 v15 = (BatteryView3)layout;
      switch (v15.type)
      {
      default: 
        v15.level = LauncherUtils.getBatteryLevel(v15.context);
        break;
      case 0: 
        v15.level = LauncherUtils.getBatteryLevel(v15.context);
      }
      v15.invalidate();
      return;
    case 15: 
      BatteryLevelView v16 = (BatteryLevelView)layout;
      v16.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v16.context));
      // A full circle for 100%: 25% sweeps 90 degrees.
      v16.sweepAngle = (v16.batteryLevel * 3.6F);
      v16.text = PaintUtils.concat(new StringBuilder(), v16.batteryLevel, "%");
      v16.invalidate();
      return;
    case 16: 
      BatteryChargingView v17 = (BatteryChargingView)layout;
      v17.level = ((int)LauncherUtils.getBatteryLevel(v17.context));
      v17.text = PaintUtils.concat(new StringBuilder(), (int)v17.level, "%");
      if (LauncherUtils.isCharging(v17.context)) {
        v17.currentColor = v17.chargingColor;
      } else {
        v17.currentColor = v17.normalColor;
      }
      // The fill spans the width after startX in proportion to the level. For example, width 200,
      // startX 20 and level 50 give 90.
      v17.fillEnd = ((v17.viewWidth - v17.startX) * v17.level / 100.0F);
      // The old segment is cleared first; otherwise each refresh would add another line to the
      // path.
      v17.path.reset();
      v17.path.moveTo(v17.startX, v17.lineY);
      v17.path.lineTo(v17.fillEnd, v17.lineY);
      v17.invalidate();
      return;
    case 17: 
      CircleBatteryView v18 = (CircleBatteryView)layout;
      v18.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v18.context));
      // 3.6 degrees per percent, so 100% closes the ring.
      v18.sweepAngle = (v18.batteryLevel * 3.6D);
      if (LauncherUtils.isCharging(v18.context)) {
        v18.currentColor = v18.chargingColor;
      } else {
        v18.currentColor = v18.normalColor;
      }
      v18.invalidate();
      return;
    case 18: 
      BatteryView v19 = (BatteryView)layout;
      v19.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v19.context));
      if (LauncherUtils.isCharging(v19.context)) {
        v19.currentColor = v19.chargingColor;
      } else {
        v19.currentColor = v19.normalColor;
      }
      v19.invalidate();
      return;
    case 19: 
      BatteryView3 v20 = (BatteryView3)layout;
      switch (v20.type)
      {
      default: 
        v20.level = LauncherUtils.getBatteryLevel(v20.context);
        break;
      case 0: 
        v20.level = LauncherUtils.getBatteryLevel(v20.context);
      }
      v20.invalidate();
      return;
    case 20: 
      BatteryIconView2 v21 = (BatteryIconView2)layout;
      v21.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v21.context));
      v21.text = PaintUtils.concat(new StringBuilder(), v21.batteryLevel, "%");
      v21.invalidate();
      return;
    case 21: 
      PercentDialView v22 = (PercentDialView)layout;
      v22.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v22.context));
      int level = v22.batteryLevel;
      // This dial spans 220 degrees at 100%: 50% sweeps 110.
      v22.sweepAngle = ((float)(level * 2.2D));
      if (LauncherUtils.isCharging(v22.context)) {
        v22.currentColor = v22.chargingColor;
      } else {
        v22.currentColor = v22.normalColor;
      }
      v22.invalidate();
      return;
    case 22: 
      PercentDialView2 v23 = (PercentDialView2)layout;
      v23.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v23.context));
      v23.invalidate();
      return;
    case 23: 
      BatteryGaugeView v24 = (BatteryGaugeView)layout;
      v24.level = LauncherUtils.getBatteryLevel(v24.context);
      // The needle reaches 110 degrees at full charge: 40% gives 44.
      v24.angle = (v24.level / 100.0F * 110.0F);
      v24.invalidate();
      return;
    case 24: 
      CyvaRenView v25 = (CyvaRenView)layout;
      v25.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v25.context));
      v25.sweepAngle = (v25.batteryLevel * 3.6D);
      if (LauncherUtils.isCharging(v25.context)) {
        v25.currentColor = v25.chargingColor;
      } else {
        v25.currentColor = v25.normalColor;
      }
      v25.invalidate();
      return;
    case 25: 
      BatteryGaugeView2 v26 = (BatteryGaugeView2)layout;
      v26.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v26.context));
      // A full circle at 100%. The text colour switches with the charging state, together with the
      // main colour.
      v26.sweepAngle = ((float)(v26.batteryLevel * 3.6D));
      if (LauncherUtils.isCharging(v26.context))
      {
        v26.currentColor = v26.chargingColor;
        v26.currentTextColor = v26.chargingTextColor;
      }
      else
      {
        v26.currentColor = v26.normalColor;
        v26.currentTextColor = v26.normalTextColor;
      }
      v26.invalidate();
      return;
    case 26: 
      BatteryRingView3 v27 = (BatteryRingView3)layout;
      if (LauncherUtils.isCharging(v27.context)) {
        v27.currentColor = v27.chargingColor;
      } else {
        v27.currentColor = v27.normalColor;
      }
      v27.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v27.context));
      v27.text = PaintUtils.concat(new StringBuilder(), v27.batteryLevel, "%");
      // The text and sweep both derive from the level just read, so they always agree with each
      // other.
      v27.sweepAngle = (v27.batteryLevel * 3.6F);
      v27.invalidate();
      return;
    case 27: 
      BatteryGaugeView3 v28 = (BatteryGaugeView3)layout;
      if (LauncherUtils.isCharging(v28.context)) {
        v28.currentColor = v28.chargingColor;
      } else {
        v28.currentColor = v28.normalColor;
      }
      v28.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v28.context));
      v28.text = PaintUtils.concat(new StringBuilder(), v28.batteryLevel, "%");
      v28.sweepAngle = (v28.batteryLevel * 3.6F);
      v28.invalidate();
      return;
    case 28: 
      BatteryDialView v29 = (BatteryDialView)layout;
      if (LauncherUtils.isCharging(v29.context)) {
        v29.currentColor = v29.chargingColor;
      } else {
        v29.currentColor = v29.normalColor;
      }
      v29.batteryLevel = ((int)LauncherUtils.getBatteryLevel(v29.context));
      v29.text = PaintUtils.concat(new StringBuilder(), v29.batteryLevel, "%");
      v29.sweepAngle = (v29.batteryLevel * 3.6F);
      v29.invalidate();
      return;
    }
  }
}
