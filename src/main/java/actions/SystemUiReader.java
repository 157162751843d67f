package actions;

import android.app.Activity;

/**
 * Reads the system UI visibility flags of the activity's window.
 */
public class SystemUiReader
{
    public static int read(Activity activity)
    {
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }
}
