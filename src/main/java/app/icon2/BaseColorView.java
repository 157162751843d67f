package app.icon2;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * A generated wallpaper picture, made by UiUtils.createEffectView from a type number. It is drawn
 * into a bitmap for previews and for the home wallpaper, and animated home pages use it as their
 * root layout, so it is a RelativeLayout that draws itself.
 */
public abstract class BaseColorView extends RelativeLayout {

    public BaseColorView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    /** The colour sets this picture can be shown in, as '#' colour strings. */
    public abstract List<String[]> getPossibleColorList();

    /** Called once before the view is measured and drawn into a bitmap. */
    public abstract void prepare();
}
