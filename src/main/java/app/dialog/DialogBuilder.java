/*
 * Builds an RGB colour picker held in dialog. The three sliders feed updateColor, which recomputes
 * color and repaints the preview. The OK button passes getHexColor to the listener. The
 * constructor only creates the dialog and does not show it.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Colour picker dialog: a preview swatch with its hex code and one slider each for red, green and
 * blue. OK hands the colour, as six hex digits without '#', to the listener; Cancel only closes.
 */
public final class DialogBuilder {
    /**
     * Receives the colour picked with OK.
     */
    public interface OnColorChosen {
        void onColorChosen(String hexColor);
    }

    public final AlertDialog dialog;
    public final OnColorChosen listener;
    public final TextView preview;
    /**
     * Index 0 is red, 1 green and 2 blue, as updateColor reads them.
     */
    public final SeekBar[] sliders = new SeekBar[3];
    /**
     * The constructor overwrites this with the sliders' starting colour, which is also white.
     */
    public int color = Color.WHITE;

    public DialogBuilder(Context context, OnColorChosen listener) {
        this.listener = listener;
        // Padding is a thirtieth of the screen width: on a 1080 px screen that is 36 px, which
        // makes the preview 144 px tall.
        int padding = context.getResources().getDisplayMetrics().widthPixels / 30;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        this.preview = new TextView(context);
        this.preview.setLayoutParams(new LinearLayout.LayoutParams(-1, padding * 4));
        this.preview.setGravity(Gravity.CENTER);
        layout.addView(this.preview);
        for (int i = 0; i < 3; i++) {
            SeekBar slider = new SeekBar(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.setMargins(0, padding, 0, 0);
            slider.setLayoutParams(params);
            slider.setMax(255);
            // Progress is set before the listener is attached, so no updateColor call runs while
            // the later slider slots are still null.
            slider.setProgress(255);
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Any change, by the user or by code, recomputes the colour from all three
                    // sliders.
                    updateColor();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            this.sliders[i] = slider;
            layout.addView(slider);
        }
        updateColor();
        this.dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The colour is read at click time, so it reflects the sliders' last
                        // position.
                        DialogBuilder.this.listener.onColorChosen(getHexColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public final String getHexColor() {
        // The mask drops alpha and %06X pads with zeros: 0xFF0000FF gives "0000FF".
        return String.format(Locale.US, "%06X", this.color & 0xFFFFFF);
    }

    public final void updateColor() {
        this.color = Color.rgb(this.sliders[0].getProgress(), this.sliders[1].getProgress(), this.sliders[2].getProgress());
        this.preview.setBackgroundColor(this.color);
        this.preview.setText("#" + getHexColor());
        // Dark text on light colours, light text on dark ones.
        int luminance = (Color.red(this.color) * 299 + Color.green(this.color) * 587 + Color.blue(this.color) * 114) / 1000;
        // The weights sum to 1000, so luminance stays within 0 to 255. Pure green gives 149 and
        // black text; pure red gives 76 and white text.
        this.preview.setTextColor(luminance > 128 ? Color.BLACK : Color.WHITE);
    }
}
