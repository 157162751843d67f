/*
 * Base for audio views: setRawAudioBytes stores the buffer as given, and invalidate() schedules a
 * redraw that reads audioBytes and paint.
 */
package app.visualizer;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

public abstract class WaveformView extends View {
    public byte[] audioBytes;
    public Paint paint;

    public void setRawAudioBytes(byte[] bytes) {
        audioBytes = bytes;
        invalidate();
    }


    public WaveformView(Context context) {
        super(context);
    }
}
