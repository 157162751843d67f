/*
 * Runs on every frame of a gauge's animator. It reads the float value, makes a whole-number
 * percent label from it, and writes the angle and label into the cast gauge's fields. It then
 * invalidates the view so the next draw uses them. Kinds 3, 7 and 9 also rebuild their needle path
 * from the new angle before the redraw.
 */
package app.notes;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import app.gauge4.ArcGaugeView;
import app.gauge4.MemoryGauge;
import app.gauge4.MemoryGaugeView;
import app.gauge4.NeedleDialView;
import app.gauge5.CircleGaugeView;
import app.gauge5.RamDialView;
import app.gauge5.RamGauge;
import app.gauge5.RamGaugeView;

/**
 * Moves a storage or RAM gauge along with its animator. The animated value is the used percent,
 * running from 0 up to the value the refresh task read; kind picks the view class that view is
 * cast to. Half-circle dials turn 1.8 degrees per percent and full dials 3.6.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RelativeLayout view;
    public final int kind;

    public AnimationUpdateListener(RelativeLayout view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other type
        // fails this cast.
        float percent = (Float) animation.getAnimatedValue();
        // The int cast truncates, so 42.9 shows as "42%".
        String percentText = ((int) percent) + "%";
        switch (kind) {
            case 3: {
                MemoryGaugeView gauge = (MemoryGaugeView) view;
                // At 1.8 degrees per percent, 50% puts the needle at 90 degrees, halfway round a
                // half dial.
                gauge.needleValue = percent * 1.8f;
                gauge.buildNeedlePath(gauge.needleValue);
                gauge.percentText = percentText;
                gauge.invalidate();
                return;
            }
            case 4: {
                ArcGaugeView gauge = (ArcGaugeView) view;
                // Kinds 4 and 8 only get the new label; no angle is set here.
                gauge.valueText = percentText;
                gauge.invalidate();
                return;
            }
            case 5: {
                NeedleDialView gauge = (NeedleDialView) view;
                // At 3.6 degrees per percent, 50% gives 180 degrees, half of a full circle.
                gauge.gaugeAngle = percent * 3.6f;
                gauge.suffix = percentText;
                gauge.invalidate();
                return;
            }
            case 6: {
                MemoryGauge gauge = (MemoryGauge) view;
                gauge.sweepAngle = percent * 3.6f;
                gauge.value = percentText;
                gauge.invalidate();
                return;
            }
            case 7: {
                CircleGaugeView gauge = (CircleGaugeView) view;
                gauge.valueAngle = percent * 1.8f;
                gauge.updateNeedle(gauge.valueAngle);
                gauge.valueText = percentText;
                gauge.invalidate();
                return;
            }
            case 8: {
                RamGauge gauge = (RamGauge) view;
                gauge.subText = percentText;
                gauge.invalidate();
                return;
            }
            case 9: {
                RamGaugeView gauge = (RamGaugeView) view;
                gauge.value = percent * 1.8f;
                gauge.buildNeedle(gauge.value);
                gauge.percentText = percentText;
                gauge.invalidate();
                return;
            }
            // Every kind other than 3 to 9 lands here, and the view must then be a RamDialView.
            default: {
                RamDialView gauge = (RamDialView) view;
                gauge.value = percent * 3.6f;
                gauge.text = percentText;
                gauge.invalidate();
                return;
            }
        }
    }
}
