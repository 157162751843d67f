package label;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import app.api.Labeled;

/**
 * Caption under a tab icon of the hub pager; kind picks the page as for app.board.BoardView
 * (0 boost, 1 music, 2 notes, 3 quotes, 4 voice).
 */
public final class DockLabelView extends TextView implements Labeled {
    public static final String[] CAPTIONS = {"Boost", "Music", "Notes", "Quotes", "Voice"};

    public final int kind;

    /**
     * The caption fills about two thirds of the height: 72 px gives 48 px text.
     */
    public DockLabelView(int width, int height, int kind, Context context, Typeface typeface) {
        super(context);
        this.kind = kind;
        setText(kind >= 0 && kind < CAPTIONS.length ? CAPTIONS[kind] : "");
        setTextColor(-1);
        setTextSize(0, height * 2 / 3f);
        setMaxLines(1);
        setWidth(width);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    @Override
    public final void setLabel(String label) {
    }

    @Override
    public final void setTypeface3(Typeface typeface) {
        setTypeface(typeface);
    }

    @Override
    public final void reset2() {
    }
}
