/*
 * Runs one of five launcher actions on a click, chosen by the integer action code given at
 * construction. The context, activity and payload fields are stored as plain Objects, and each
 * branch casts them to the types it needs, so the caller must pass objects that match the chosen
 * code. Several branches also read or change static state shared through ThemeState and UiUtils,
 * such as the right panel and the weather input field.
 */
package app.launcher.bindapp;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lw.hitechthemer.launcher.R;

import app.shortcut.edit.AppFolderHelper;
import app.geometry.AppInfo;
import app.notes2.NotesPanel;
import app.res.ResourceProvider;
import app.ui.UiUtils;
import app.util.LauncherUtils;
import app.util.ThemePrefs;
import app.util.ThemeState;
import tasks.WeatherLoadTask;

public final class ActionClickListener implements View.OnClickListener {
    /*
      {@link Context} instance
     */
    public final Object context;
    /*
     *{@link Activity} in which the click occured
     */
    public final Object activity;
    /*
     * extra data needed by the action
     */
    public final Object payload;

    /*
     *the action instance to differencitate the click lambda implementation within
     * class
     */
    public final int action;
    public ActionClickListener(Context context, Activity activity, Object payload, int action) {
        this.action = action;
        this.context = context;
        this.activity = activity;
        this.payload = payload;
    }

    /**
     * Takes activity before context, the reverse of the first constructor, and accepts any
     * objects; action 3 relies on this to pass a NotesPanel and two RelativeLayouts.
     */
    public ActionClickListener(Object activity, Object context, Object payload, int action) {
        this.action = action;
        this.activity = activity;
        this.context = context;
        this.payload = payload;
    }

    /**
     * Fixes the action to 0, so a click opens the app-details settings for the package name held
     * in payload.
     */
    public ActionClickListener(Context context, String payload, Activity activity) {
        this.action=0;
        this.context = context;
        this.payload = payload;
        this.activity=activity;
    }


    @Override
    public final void onClick(View v) {
        // Arrow cases do not fall through, so each click runs exactly one branch.
        switch (this.action)
        {
            case 1-> {
                // Action 1 expects an AppInfo payload and uses its folder id to move the icon back
                // out of its folder.
                AppInfo appInfo = (AppInfo) payload;
                UiUtils.restoreIconFromFolder(appInfo.appName, appInfo.packageName, appInfo.activityName, appInfo.folderId);
                // The right panel is static and may not exist yet, so it is only cleared and
                // hidden when present.
                if (ThemeState.rightPanel != null) {
                    ThemeState.rightPanel.removeAllViews();
                    ThemeState.rightPanel.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors((Activity) activity, "00000000", "02000000");
            }
            case 2-> {
                AppFolderHelper.refreshFolder((Context) context, (Activity) activity, (ThemePrefs) payload);

            }
            case 0->{
                LauncherUtils.openAppDetailsSettings((Context) context, (String) payload);
                if (ThemeState.rightPanel != null) {
                    ThemeState.rightPanel.setVisibility(View.GONE);
                }
                LauncherUtils.setSystemBarColors(((Activity) activity), "00000000", "02000000");


            }
            case 3->{
                // For action 3, activity holds the NotesPanel, context the layout to hide and
                // payload the layout to show.
                NotesPanel notesPanel=((NotesPanel)activity);
                // Assumes the first child of each container is a RelativeLayout whose first child
                // is the EditText; any other layout throws ClassCastException.
                EditText edt = (EditText) (((RelativeLayout) notesPanel.addButtonLayout.getChildAt(0)).getChildAt(0));
                (edt).setText("");
                edt=(EditText) (((RelativeLayout) notesPanel.dialogLayout.getChildAt(0)).getChildAt(0));
                edt.setText("");

                ThemeState.editingNote = false;
                ((RelativeLayout)context).setVisibility(View.GONE);
                ((RelativeLayout)payload).setVisibility(View.VISIBLE);


            }
            // Any code other than 0 to 3 lands here, and payload must then be a ResourceProvider
            // for the empty-input message.
            default-> {
                UiUtils.pendingValue = UiUtils.inputField.getText().toString();
                // Only an empty string shows the toast; input such as " " is not trimmed and is
                // sent to the weather task as the city name.
                if (!UiUtils.pendingValue.equals("")) {
                    LauncherUtils.hideKeyboard(((Activity)activity));
                    UiUtils.summaryView.setVisibility(View.GONE);
                    UiUtils.containerLayout.setVisibility(View.GONE);
                    WeatherLoadTask weatherAsyncTask = new WeatherLoadTask((Context)context, false, true);
                    weatherAsyncTask.execute(UiUtils.pendingValue);


                } else {

                    Toast.makeText((Context)context, ((ResourceProvider) payload).getString(R.string.enterCityName),
                            Toast.LENGTH_SHORT).show();
                }

            }

        }
      
    }
}
