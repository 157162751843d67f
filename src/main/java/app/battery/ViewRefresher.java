/*
 * A Runnable that pushes the current battery state into one view, or the time into a clock, and
 * asks it to redraw. The mode picks a switch branch, which casts the layout to that mode's view
 * class. The branch reads the level, and for some modes the charging state or capacity, through
 * LauncherUtils, and writes them into the view's fields. It also stores derived values such as
 * percent text, sweep angles, icons or a path. Every branch ends with invalidate, so the next draw
 * uses the fresh values. Both fields are final, so an instance always refreshes the same view in
 * the same way.
 */
package app.battery;

import android.content.Context;
import android.widget.RelativeLayout;
import app.clock.DigitalClockView2;
import app.paint.PaintUtils;
import app.util.LauncherUtils;

public final class ViewRefresher implements Runnable
{
  /**
   * The view to update; its runtime class must match the class that mode's branch casts to, or run
   * throws ClassCastException.
   */
  public final RelativeLayout view;
  /**
   * Values 0 to 28 select a battery view branch; any other value, negative ones included, takes
   * the clock branch.
   */
  public final int mode;
  
  public ViewRefresher(RelativeLayout view, int mode)
  {
    this.mode = mode;
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    int kind = mode;
    RelativeLayout layout = view;
    switch (kind)
    {
    // Reached for every mode outside 0 to 28, so the layout must then be a DigitalClockView2;
    // updateTime runs before invalidate so the redraw shows the new time.
    default:
      ((DigitalClockView2)layout).updateTime();
      ((DigitalClockView2)layout).invalidate();
      return;
    case 0:
      BatteryGaugeView5 v1 = (BatteryGaugeView5)layout;
      // The cast to int drops any fractional part of the level before it is stored.
      v1.level = ((int)LauncherUtils.getBatteryLevel(v1.context));
      // The icon follows the charging state on every run, so plugging in or unplugging shows up on
      // the next refresh.
      if (LauncherUtils.isCharging(v1.context)) {
        v1.currentIcon = v1.chargeIcon;
      } else {
        v1.currentIcon = v1.dischargeIcon;
      }
      v1.invalidate();
      return;
    case 1: 
      BatteryView2 v2 = (BatteryView2)layout;
      // Mode 0 views draw from level, and all other modes draw from chargeLevel, so only the field
      // the view reads is written.
      switch (v2.mode)
      {
      default: 
        v2.chargeLevel = LauncherUtils.getBatteryLevel(v2.context);
        break;
      case 0: 
        v2.level = LauncherUtils.getBatteryLevel(v2.context);
      }
      v2.invalidate();
      return;
    case 2: 
      BatteryCapacityView v3 = (BatteryCapacityView)layout;
      // The text is the label, " : ", then the capacity, and it is rebuilt on each run.
      v3.capacityText = (v3.capacityLabel + " : " + LauncherUtils.getBatteryCapacity(v3.context));
      v3.level = LauncherUtils.getBatteryLevel(v3.context);
      v3.invalidate();
      return;
    case 3: 
      BatteryCircleView v4 = (BatteryCircleView)layout;
      v4.percent = LauncherUtils.getBatteryLevel(v4.context);
      v4.invalidate();
      return;
    case 4: 
      BatteryBarView3 v5 = (BatteryBarView3)layout;
      v5.level = ((int)LauncherUtils.getBatteryLevel(v5.context));
      v5.invalidate();
      return;
    case 5: 
      BatteryArcView2 v6 = (BatteryArcView2)layout;
      // count holds the truncated level, and the percent text and needle angle below both derive
      // from it, so they always agree.
      v6.count = ((int)LauncherUtils.getBatteryLevel(v6.context));
      v6.percentText = PaintUtils.concat(new StringBuilder(), v6.count, "%");
      // Each percent is 1.8 degrees, so 0 to 100 spans half a circle; for example, 50 gives 90 and
      // 100 gives 180.
      float arcAngle = v6.count * 1.8F;
      // The needle path is rebuilt from the new angle before invalidate, so the redraw uses the
      // updated needle.
      v6.buildNeedlePath(arcAngle);
      v6.invalidate();
      return;
    case 6: 
      CircularGaugeView v7 = (CircularGaugeView)layout;
      v7.level = ((int)LauncherUtils.getBatteryLevel(v7.context));
      v7.centerText = PaintUtils.concat(new StringBuilder(), v7.level, "%");
      v7.invalidate();
      return;
    case 7: 
      NeedleGaugeView v8 = (NeedleGaugeView)layout;
      v8.level = ((int)LauncherUtils.getBatteryLevel(v8.context));
      v8.centerText = PaintUtils.concat(new StringBuilder(), v8.level, "%");
      // The same half-circle scale as mode 5: a level of 30 gives 54 degrees.
      float needleAngle = v8.level * 1.8F;
      v8.buildNeedlePath(needleAngle);
      v8.invalidate();
      return;
    case 8: 
      SegmentBatteryView v9 = (SegmentBatteryView)layout;
      // The level is read with getContext() while the charging check uses the context field.
      v9.level = ((int)LauncherUtils.getBatteryLevel(v9.getContext()));
      if (LauncherUtils.isCharging(v9.context)) {
        v9.statusText = v9.chargingText;
      } else {
        v9.statusText = v9.dischargingText;
      }
      v9.invalidate();
      return;
    case 9: 
      BatteryGaugeView4 v10 = (BatteryGaugeView4)layout;
      v10.percent = LauncherUtils.getBatteryLevel(v10.context);
      if (LauncherUtils.isCharging(v10.context)) {
        v10.currentIcon = v10.chargeIcon;
      } else {
        v10.currentIcon = v10.dischargeIcon;
      }
      v10.invalidate();
      return;
    case 10: 
      BatteryView2 v11 = (BatteryView2)layout;
      switch (v11.mode)
      {
      default: 
        v11.chargeLevel = LauncherUtils.getBatteryLevel(v11.context);
        break;
      case 0: 
        v11.level = LauncherUtils.getBatteryLevel(v11.context);
      }
      v11.invalidate();
      return;
    case 11: 
      BatteryIconView v12 = (BatteryIconView)layout;
      v12.level = ((int)LauncherUtils.getBatteryLevel(v12.context));
      v12.percentText = PaintUtils.concat(new StringBuilder(), (int)LauncherUtils.getBatteryLevel(v12.context), "%");
      if (LauncherUtils.isCharging(v12.context)) {
        v12.statusText = v12.chargingLabel;
      } else {
        v12.statusText = v12.dischargingLabel;
      }
      v12.invalidate();
      return;
    case 12: 
      BatteryBarView4 v13 = (BatteryBarView4)layout;
      if (LauncherUtils.isCharging(v13.context)) {
        v13.icon = v13.chargeIcon;
      } else {
        v13.icon = v13.dischargeIcon;
      }
      v13.level = ((int)LauncherUtils.getBatteryLevel(v13.context));
      v13.invalidate();
      return;
    case 13: 
      BatteryRingView4 v14 = (BatteryRingView4)layout;
      v14.percent = LauncherUtils.getBatteryLevel(v14.context);
      if (LauncherUtils.isCharging(v14.context)) {
        v14.statusText = v14.chargingText;
      } else {
        v14.statusText = v14.dischargingText;
      }
      v14.invalidate();
      return;
    case 14: 
      BatteryView3 v15 = (BatteryView3)layout;
      // Both branches write level, so v15.mode does not change which field is set.
      switch (v15.mode)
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
      // 3.6 degrees per percent maps 100 to a full 360-degree sweep; for example, 25 gives 90.
      v16.sweepAngle = (v16.batteryLevel * 3.6F);
      v16.percentText = PaintUtils.concat(new StringBuilder(), v16.batteryLevel, "%");
      v16.invalidate();
      return;
    case 16: 
      BatteryChargingView v17 = (BatteryChargingView)layout;
      // percent takes the truncated level, and the text and fill end below are computed from it.
      v17.percent = ((int)LauncherUtils.getBatteryLevel(v17.context));
      v17.percentText = PaintUtils.concat(new StringBuilder(), (int)v17.percent, "%");
      if (LauncherUtils.isCharging(v17.context)) {
        v17.statusText = v17.chargingText;
      } else {
        v17.statusText = v17.disChargingText;
      }
      // The fill spans the width after halfStroke in proportion to the level. For example, width
      // 200, halfStroke 20 and level 50 give 90.
      float fillEnd = ((v17.width - v17.halfStroke) * v17.percent / 100.0F);
      // The path is reset first so each refresh draws one horizontal segment at barHeight, from
      // halfStroke to fillEnd, instead of adding to the previous one.
      v17.secondPath.reset();
      v17.secondPath.moveTo(v17.halfStroke, v17.barHeight);
      v17.secondPath.lineTo(fillEnd, v17.barHeight);
      v17.invalidate();
      return;
    case 17: 
      CircleBatteryView v18 = (CircleBatteryView)layout;
      v18.percent = ((int)LauncherUtils.getBatteryLevel(v18.context));
      // Same full-circle scale as mode 15, kept as a double here: 40 gives 144.
      v18.sweepAngle = (v18.percent * 3.6D);
      if (LauncherUtils.isCharging(v18.context)) {
        v18.chargeIcon = v18.chargeDrawable;
      } else {
        v18.chargeIcon = v18.dischargeDrawable;
      }
      v18.invalidate();
      return;
    case 18: 
      BatteryView v19 = (BatteryView)layout;
      v19.level = ((int)LauncherUtils.getBatteryLevel(v19.context));
      if (LauncherUtils.isCharging(v19.context)) {
        v19.bodyIcon = v19.chargeIcon;
      } else {
        v19.bodyIcon = v19.dischargeIcon;
      }
      v19.invalidate();
      return;
    case 19: 
      BatteryView3 v20 = (BatteryView3)layout;
      switch (v20.mode)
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
      v21.level = ((int)LauncherUtils.getBatteryLevel(v21.context));
      v21.topText = PaintUtils.concat(new StringBuilder(), v21.level, "%");
      v21.invalidate();
      return;
    case 21: 
      PercentDialView v22 = (PercentDialView)layout;
      v22.chargePercent = ((int)LauncherUtils.getBatteryLevel(v22.context));
      int level = v22.chargePercent;
      // The factor is the level times 2.2: 50 gives 110 and 100 gives 220.
      v22.dialLengthFactor = ((float)(level * 2.2D));
      if (LauncherUtils.isCharging(v22.context)) {
        v22.idleDrawable = v22.chargeDrawable;
      } else {
        v22.idleDrawable = v22.dischargeDrawable;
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
      v24.percentValue = LauncherUtils.getBatteryLevel(v24.context);
      // The sweep is scaled so that a full battery gives 110 degrees; for example, 50 gives 55.
      v24.sweep = (v24.percentValue / 100.0F * 110.0F);
      v24.invalidate();
      return;
    case 24: 
      CyvaRenView v25 = (CyvaRenView)layout;
      v25.percent = ((int)LauncherUtils.getBatteryLevel(v25.context));
      v25.sweepAngle = (v25.percent * 3.6D);
      // pluggedIcon is shown while charging and altIcon otherwise.
      if (LauncherUtils.isCharging(v25.context)) {
        v25.batteryIcon = v25.pluggedIcon;
      } else {
        v25.batteryIcon = v25.altIcon;
      }
      v25.invalidate();
      return;
    case 25: 
      BatteryGaugeView2 v26 = (BatteryGaugeView2)layout;
      v26.percent = ((int)LauncherUtils.getBatteryLevel(v26.context));
      v26.sweepAngle = ((float)(v26.percent * 3.6D));
      // The icon and status text switch together, so they always show the same charging state.
      if (LauncherUtils.isCharging(v26.context))
      {
        v26.icon = v26.chargeIcon;
        v26.statusText = v26.chargingLabel;
      }
      else
      {
        v26.icon = v26.dischargeIcon;
        v26.statusText = v26.dischargingLabel;
      }
      v26.invalidate();
      return;
    case 26: 
      BatteryRingView3 v27 = (BatteryRingView3)layout;
      // The icon is chosen before the level is read; the order does not matter, since nothing is
      // drawn until invalidate.
      if (LauncherUtils.isCharging(v27.context)) {
        v27.icon = v27.chargeIcon;
      } else {
        v27.icon = v27.dischargeIcon;
      }
      v27.level = ((int)LauncherUtils.getBatteryLevel(v27.context));
      v27.bottomText = PaintUtils.concat(new StringBuilder(), v27.level, "%");
      // Sweep uses 3.6 degrees per percent, so a level of 75 gives 270.
      v27.sweep = (v27.level * 3.6F);
      v27.invalidate();
      return;
    case 27: 
      BatteryGaugeView3 v28 = (BatteryGaugeView3)layout;
      if (LauncherUtils.isCharging(v28.context)) {
        v28.icCurrent = v28.icCharging;
      } else {
        v28.icCurrent = v28.icPower;
      }
      v28.percent = ((int)LauncherUtils.getBatteryLevel(v28.context));
      v28.label = PaintUtils.concat(new StringBuilder(), v28.percent, "%");
      // The arc angle is on the same full-circle scale, derived from the same truncated percent as
      // the label.
      v28.arcAngle = (v28.percent * 3.6F);
      v28.invalidate();
      return;
    case 28: 
      BatteryDialView v29 = (BatteryDialView)layout;
      if (LauncherUtils.isCharging(v29.context)) {
        // gas is shown while charging and power otherwise.
        v29.batteryIcon = v29.gas;
      } else {
        v29.batteryIcon = v29.power;
      }
      v29.percent = ((int)LauncherUtils.getBatteryLevel(v29.context));
      v29.percentText = PaintUtils.concat(new StringBuilder(), v29.percent, "%");
      // A level of 10 gives a 36-degree sweep; the text and sweep both come from the truncated
      // percent.
      v29.sweepAngle = (v29.percent * 3.6F);
      v29.invalidate();
      return;
    }
  }
}
