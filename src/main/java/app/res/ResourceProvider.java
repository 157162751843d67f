package app.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Looks up strings and drawables through the context it was made with (the launcher activity).
 */
public class ResourceProvider {
    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public String getString(int id) {
        return context.getResources().getString(id);
    }

    public Drawable getDrawable(int id) {
        return context.getResources().getDrawable(id, context.getTheme());
    }
}
