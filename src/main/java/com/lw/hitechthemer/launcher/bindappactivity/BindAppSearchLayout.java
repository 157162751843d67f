package com.lw.hitechthemer.launcher.bindappactivity;

import android.app.Activity;

/**
 * Holds the activity that hosts the bind-app search, set when the bind-app screen opens.
 */
public final class BindAppSearchLayout {
    public static Activity searchActivity;

    public static void setSearchActivity(Activity activity) {
        searchActivity = activity;
    }
}
