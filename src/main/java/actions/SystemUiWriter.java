package actions;

import android.app.Activity;

/**
 * Sets the system UI visibility flags of the activity's window.
 */
public class SystemUiWriter
{
    public static void write(Activity activity, int flags)
    {
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
