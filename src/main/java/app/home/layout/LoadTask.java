/*
 * Loads the launcher's app list off the main thread and hands it to one layout routine of one
 * page. doInBackground runs loadList, which reads the stored list from LauncherDatabase into the
 * shared static ThemeState.appList and builds a fresh one with ListBuilder when the stored one is
 * null or empty. onPostExecute then runs deliverList, which passes ThemeState.appList to the page
 * method picked by mode. The list travels through that static field rather than the task result,
 * so loading must come before delivery.
 */
package app.home.layout;

import android.os.AsyncTask;

import app.geometry.ListBuilder;
import app.launcher.db.LauncherDatabase;
import app.util.BasePage;
import app.util.ThemeState;

import java.util.List;

/**
 * The String parameters and String result carry nothing; callers construct the task and call
 * execute once, as an AsyncTask instance can run only once.
 */
public final class LoadTask extends AsyncTask<String, Void, String> {
	
	/**
	 * Supplies the context and builder argument while loading and receives the list afterwards;
	 * its runtime class must match what mode expects.
	 */
	public final BasePage target;
	
	// picks the page type and the layout routine that receives the list
    public int mode;

	/**
	 * The mode must suit the target's type. deliverList casts target to the page type of the mode,
	 * so a mismatched pair throws ClassCastException on the main thread.
	 */
	public LoadTask(BasePage target, int mode) {
		this.target = target;
		// mode stays public and mutable, and each phase reads it when it runs, so changing it
		// after execute can make the two phases cast target to different types.
		this.mode = mode;
	}

	// Reads the stored app list; builds a new one when nothing is stored
	public final void loadList() {

		// Holds the database result only for the empty check; the value that matters is the one
		// left in ThemeState.appList.
		List list;
        // Every mode does the same lookup. Modes differ only in which object supplies the context
        // and the second argument for building a fresh list: ThemePage's helper for modes 0, 1,
        // 32 and 33, LauncherPanel's listener for modes 8, 11, 12 and 23 to 31, ThemePreviewPage's
        // callbacks for 34 and 35, NotesTabPage's navigator for 36 to 39, and HomePage's callback
        // for all others.
        switch(this.mode) {
			case 32:
			case 33:
			case 0:
				// Mode 32 lands here with a ThemePage target. The database list is written to
				// ThemeState.appList first; a non-empty list stays, while a null or empty one is
				// replaced by the built list.
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					// The built list is stored without a size check, so deliverList gets it even
					// when it is empty.
					ThemeState.appList = new ListBuilder().build((((ThemePage)this.target).context), ((ThemePage)this.target).helper);
				}
				break;
			case 1:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
				   ThemeState.appList = new ListBuilder().build((((ThemePage)this.target).context), ((ThemePage)this.target).helper);
				}
				break;
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 2:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
				   // The cast to HomePage runs only when a rebuild is needed, so a wrongly typed
				   // target with a stored list passes loading and fails later in deliverList.
				   ThemeState.appList = new ListBuilder().build((((HomePage)this.target).context), ((HomePage)this.target).callback);
				}
				break;
			case 3:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((HomePage)this.target).context), ((HomePage)this.target).callback);
				}
				break;
			case 4:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((HomePage)this.target).context), ((HomePage)this.target).callback);
				}
				break;
			case 5:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((HomePage)this.target).context), ((HomePage)this.target).callback);
				}
				break;
			case 6:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((HomePage)this.target).context), ((HomePage)this.target).callback);
					break;
				}
				break;
			case 7:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((HomePage)this.target).context), ((HomePage)this.target).callback);
					break;
				}
				break;
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 8:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					// Mode 8 with an empty database builds the list from the LauncherPanel's
					// listener, and deliverList then hands it to layoutCircleMenu.
					ThemeState.appList = new ListBuilder().build((((LauncherPanel)this.target).context), ((LauncherPanel)this.target).listener);
					break;
				}
				break;
			case 9:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((HomePage)this.target).context), ((HomePage)this.target).callback);
					break;
				}
				break;
			case 10:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((HomePage)this.target).context), ((HomePage)this.target).callback);
					break;
				}
				break;
			case 11:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((LauncherPanel)this.target).context), ((LauncherPanel)this.target).listener);
					break;
				}
				break;
			case 12:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((LauncherPanel)this.target).context), ((LauncherPanel)this.target).listener);
					break;
				}
				break;
			case 13:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((HomePage)this.target).context), ((HomePage)this.target).callback);
					break;
				}
				break;
			case 14:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((HomePage)this.target).context), ((HomePage)this.target).callback);
					break;
				}
				break;
			case 15:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((HomePage)this.target).context), ((HomePage)this.target).callback);
					break;
				}
				break;
			case 34:
			case 35:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((ThemePreviewPage)this.target).context), ((ThemePreviewPage)this.target).callbacks);
				}
				break;
			case 36:
			case 37:
			case 38:
			case 39:
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((NotesTabPage)this.target).context), ((NotesTabPage)this.target).navigator);
				}
				break;
			default:
				// Covers every unlisted mode, including negatives and values above 39, and treats
				// the target as a HomePage, matching the fallback in deliverList.
				list = ThemeState.appList = LauncherDatabase.getInstance().getAppInfos();
				if(list == null || list.size() <= 0) {
					ThemeState.appList = new ListBuilder().build((((HomePage)this.target).context), ((HomePage)this.target).callback);
				}			
        }
       
	}
	
	/**
	 * Runs on the main thread through onPostExecute, so the layout routines can touch views. It
	 * reads the static ThemeState.appList, not the local list of loadList, so when called on its
	 * own it passes whatever that field holds.
	 */
	public final void deliverList() {
		
		// Each mode maps to one routine: mode 4 calls HomePage.addGridItems and mode 29 calls
		// LauncherPanel.layoutNineIcons. Mode 15 and every unlisted value both end in
		// addWheelItems.
		switch(mode) {
			case 0:
				((ThemePage)this.target).addDockIcons(ThemeState.appList);
				break;
			case 1:
				((ThemePage)this.target).addCircleIcons(ThemeState.appList);
				break;
			case 2:
				((HomePage)this.target).buildBottomRow(ThemeState.appList);
				break;
			case 3:
				((HomePage)this.target).addCircleItems(ThemeState.appList);
				break;
			case 4:
				((HomePage)this.target).addGridItems(ThemeState.appList);
				break;
			case 5:
				((HomePage)this.target).addBottomItems(ThemeState.appList);
				break;
			case 6:
				((HomePage)this.target).addLabelItems(ThemeState.appList);
				break;
			case 7:
				((HomePage) this.target).addCenterLayout(ThemeState.appList);
				break;
			case 8:
				((LauncherPanel)this.target).layoutCircleMenu(ThemeState.appList);
				break;
			case 9:
				((HomePage)this.target).addBottomEdgeItems(ThemeState.appList);
				break;
			case 10:
				((HomePage)this.target).addCircularGrid(ThemeState.appList);
				break;
			case 11:
				((LauncherPanel)this.target).addMainIcons(ThemeState.appList);
				break;
			case 12:
				((LauncherPanel)this.target).addAltIcons(ThemeState.appList);
				break;
			case 13:
				((HomePage)this.target).addArcRing(ThemeState.appList);
				break;
			case 14:
				((HomePage)this.target).addRingAndSlots(ThemeState.appList);
				break;
			case 15:
				((HomePage)this.target).addWheelItems(ThemeState.appList);
				break;
			case 16:
				((HomePage)this.target).buildRingLayout(ThemeState.appList);
				break;
			case 17:
				((HomePage)this.target).buildFiveSlotRow(ThemeState.appList);
				break;
			case 18:
				((HomePage)this.target).buildRotatingRing(ThemeState.appList);
				break;
			case 19:
				((HomePage)this.target).addBandItems(ThemeState.appList);
				break;
			case 20:
				((HomePage)this.target).buildAllAppsRow(ThemeState.appList);
				break;
			case 21:
				((HomePage)this.target).buildNineSlotGrid(ThemeState.appList);
				break;
			case 22:
				((HomePage)this.target).addCornersAndArc(ThemeState.appList);
				break;
			case 23:
				((LauncherPanel)this.target).addSmallIcons(ThemeState.appList);
				break;
			case 24:
				((LauncherPanel)this.target).addTitleBar(ThemeState.appList);
				break;
			case 25:
				((LauncherPanel)this.target).addSideGroups(ThemeState.appList);
				break;
			case 26:
				((LauncherPanel)this.target).addBottomIcons(ThemeState.appList);
				break;
			case 27:
				((LauncherPanel)this.target).layoutTopRows(ThemeState.appList);
				break;
			case 28:
				((LauncherPanel)this.target).layoutBottomRow(ThemeState.appList);
				break;
			case 29:
				((LauncherPanel)this.target).layoutNineIcons(ThemeState.appList);
				break;
			case 30:
				((LauncherPanel)this.target).layoutSixIcons(ThemeState.appList);
				break;
			case 31:
				((LauncherPanel)this.target).layoutTenIconsWithDial(ThemeState.appList);
				break;
			case 32:
				((ThemePage)this.target).addRowIcons(ThemeState.appList);
				break;
			case 33:
				((ThemePage)this.target).addDialIcons(ThemeState.appList);
				break;
			case 34:
				((ThemePreviewPage)this.target).addDialIcons(ThemeState.appList);
				break;
			case 35:
				((ThemePreviewPage)this.target).addRingIcons(ThemeState.appList);
				break;
			case 36:
				((NotesTabPage)this.target).addZeroItems(ThemeState.appList);
				break;
			case 37:
				((NotesTabPage)this.target).addOneItems(ThemeState.appList);
				break;
			case 38:
				((NotesTabPage)this.target).addTwoItems(ThemeState.appList);
				break;
			case 39:
				((NotesTabPage)this.target).addThreeItems(ThemeState.appList);
				break;
			default:
				((HomePage)this.target).addWheelItems(ThemeState.appList);

		}
		
	}
	
	
	/**
	 * Empty, so nothing is shown or prepared before the background work starts.
	 */
	@Override
	public final void onPreExecute() {
		
	}

	
	@Override
	public final String doInBackground(String... params) {
		
		// Runs on the AsyncTask worker thread, keeping the database read and any list build off
		// the main thread.
		loadList();
		
		// onPostExecute ignores this result.
		return null;
		
	}

	
	/**
	 * The class is final and never calls publishProgress, so this callback is not triggered.
	 */
	@Override
	public final void onProgressUpdate(Void... values) {
		
	}

	
	@Override
	public final void onPostExecute(String result) {
		
		// AsyncTask calls this on the main thread after doInBackground returns, so
		// ThemeState.appList is already written when deliverList reads it.
		deliverList();
		
	}
	
}
