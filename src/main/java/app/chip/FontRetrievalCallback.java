/*
 * Receives font-loading results for one of two owners chosen by kind. With kind 0 the owner is a
 * Chip: a failure is ignored and a finished font reapplies the chip's text and requests layout and
 * redraw so it is measured with the new typeface. With any other kind the owner is a
 * FontRequestHolder, which is marked done and whose listener, if still obtainable, is told the
 * font is ready, on failure as well as on a finished non-pending result. The owner must have the
 * type its kind implies, or the cast throws ClassCastException.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.theme.ThemeAttrs;
import app.text.FontRequestHolder;
import app.text.FontRetrievalListener;

/**
 * Font callback shared by two owners: kind 0 wraps a {@link Chip},
 * any other kind wraps a {@link FontRequestHolder}.
 */
public final class FontRetrievalCallback extends ThemeAttrs {
    public final int kind;
    public final Object owner;

    
    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                break;
            default:
                FontRequestHolder fontRequestHolder = (FontRequestHolder) this.owner;
                // Failure still marks the request done and notifies, so waiters are not left
                // blocked on a font that will not arrive.
                fontRequestHolder.done = true;
                FontRetrievalListener fontRetrievalListener = (FontRetrievalListener) fontRequestHolder.listenerRef.get();
                if (fontRetrievalListener != null) {
                    fontRetrievalListener.onFontReady();
                    return;
                }
                break;
        }
    }

    @Override
    public final void onFontRetrievalFinished(Typeface typeface, boolean pending) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.owner;
                ChipDrawable chipDrawable = chip.f;
                // Text is re-set from chipDrawable.K when J0 is true, otherwise from the chip's
                // current text, so it is laid out again with the loaded typeface.
                chip.setText(chipDrawable.J0 ? chipDrawable.K : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // A pending result is not final, so the holder stays not done and nothing is
                // notified yet.
                if (pending) {
                    return;
                }
                FontRequestHolder fontRequestHolder = (FontRequestHolder) this.owner;
                fontRequestHolder.done = true;
                FontRetrievalListener fontRetrievalListener = (FontRetrievalListener) fontRequestHolder.listenerRef.get();
                if (fontRetrievalListener != null) {
                    fontRetrievalListener.onFontReady();
                    return;
                }
                break;
        }
    }
    public FontRetrievalCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
