/*
 * Runs one of three background jobs chosen by mode, each split into a UI setup step, a background
 * step and a UI finish step. Mode 0 lists every launcher activity for the folder editor in
 * AppFolderHelper, pre-checking the folder's current apps, and then installs the list adapter.
 * Mode 1 stores the chosen icon pack name, rebuilds ThemeState.iconCache from every launcher
 * activity, then rebuilds the icon-pack previews and tells the launcher to reload icons. Any other
 * mode applies a theme color string. It shows an "applying" popup and calls
 * ThemeColorFragment.applyThemeColor off the UI thread. It then shows a confirmation dialog and
 * pushes the color into the widgets, the app drawer, the music player, the notes panel and the
 * keyboard.
 */
package app.shortcut.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;
import com.lw.hitechthemer.launcher.customkeyboard.KeyboardFactoryUpdateThemeColor;
import com.lw.hitechthemer.launcher.utils.MyApplication;
import com.lw.hitechthemer.launcher.utils.WrapContentGridLayoutManager;

import app.clock.ClockFace;
import app.battery.ViewListener;
import app.widget3.CalendarWidget;
import app.weather.FaceWidget;
import app.gauge4.RingGauge;
import app.gauge5.MetricView;
import app.dial.model.StatusUpdater;
import app.api.Labeled;
import app.badge.BadgeHost;
import app.launcher.ui.AppListController;
import app.launcher.ui.AppListHolder;
import app.launcher.ui.SectionHolder;
import app.player.MusicPlayerController;
import app.player.MusicPlayerViewBase;
import app.player.FolderContext;
import app.player.TrackViewHolder;
import app.notes2.NotesPanel;
import app.notes2.NoteViewHolder;
import app.util.ThemeState;
import app.util.ThemePrefs;
import app.util.PrefsStore;
import app.util.LauncherConfig;
import app.util.SessionHub;
import app.util.LauncherUtils;
import app.geometry.ShapeMath;
import app.geometry.AppInfo;
import app.paint.PaintUtils;
import app.clock.LayoutUtils;
import app.core.registry.LocaleComparator;
import app.settings.theme.ThemeClickListener;
import app.settings.theme.ThemeColorFragment;
import app.iconpack.settings.IconPackFragment;
import app.shape2.IconPackState;
import app.tornedor.AppListAdapter;
import app.voice.BaseBoostFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ThemeTask extends AsyncTask {
  /**
   * Selects the branch in every step: 0 means folder editing, 1 means icon pack, and any other
   * value means theme color.
   */
  public final int mode;
  /**
   * An Activity in mode 0, which updateViews also casts to FragmentActivity; an IconPackFragment
   * in mode 1; otherwise a ThemeColorFragment. Each step casts it without checking.
   */
  public final Object target;
  /**
   * The Context used for the package manager in mode 0; otherwise a String holding either the icon
   * pack name or the theme color.
   */
  public final Object payload;

  /**
   * Always builds a mode 0 task, so folder editing needs no mode argument.
   */
  public ThemeTask(Activity activity, Context context) {
    mode = 0;
    payload = context;
    target = activity;
  }

  /**
   * The fragment is typed as BaseBoostFragment, but the steps cast it to IconPackFragment for mode
   * 1 and to ThemeColorFragment for other modes, so the caller must pass the matching subclass.
   */
  public ThemeTask(BaseBoostFragment fragment, String iconPackName, int mode) {
    super();
    this.mode = mode;
    this.target = fragment;
    this.payload = iconPackName;
  }

  @Override
  public final void onPreExecute() {
    switch (mode) {
      case 0:
        {
          // Hides the loading view and shows the folder layout; updateViews reverses both once the
          // apps are listed.
          AppFolderHelper.loadingView.setVisibility(View.GONE);
          AppFolderHelper.folderLayout.setVisibility(View.VISIBLE);
          // A fresh list is installed before the background step, which then clears and fills it
          // in place.
          AppFolderHelper.appList = new ArrayList();
          LauncherUtils.setSystemBarColors((Activity) target, "80000000", "80000000");
          break;
        }
      case 1:
        {
          ((IconPackFragment) target).loadingOverlay.setVisibility(View.VISIBLE);
          // The loaded flag is cleared and the new pack name stored before the cache is rebuilt,
          // so readers of IconPackState see a pending load for the new pack.
          IconPackState.loaded = false;
          String packName = (String) payload;
          IconPackState.packageName = packName;
          ((IconPackFragment) target).preferences.putString(R.string.pref_key__icon_pack_name, packName);
          break;
        }
      default:
        {
          super.onPreExecute();
          ((ThemeColorFragment) target).popupOverlay.removeAllViews();
          ((ThemeColorFragment) target).popupOverlay.setVisibility(View.VISIBLE);
          ThemeColorFragment fragment = (ThemeColorFragment) target;
          ViewGroup overlay = fragment.popupOverlay;
          LauncherUtils.setSystemBarColors(ThemeColorFragment.activity, "D9000000", "D9000000");
          int screenW = ThemeColorFragment.screenWidth;
          // The division happens first, so with a 1080 px screen: padding = 27*4 = 108, width =
          // 972, height = 486, progressSize = 194 and the popup is 972 by 680 px.
          int padding = screenW / 40 * 4;
          int width = screenW - padding;
          int height = width / 2;
          int progressSize = width / 5;
          int totalH = height + progressSize;
          RelativeLayout.LayoutParams rootLp =
              new RelativeLayout.LayoutParams(width, totalH);
          RelativeLayout root = new RelativeLayout(((ThemeColorFragment) target).context);
          // Rules 14 and 12 are RelativeLayout's CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM, so the
          // card sits at the bottom centre of the overlay.
          rootLp.addRule(14);
          rootLp.addRule(12);
          root.setLayoutParams(rootLp);
          // Marking the card clickable keeps taps on it from reaching the overlay behind it.
          root.setClickable(true);
          ShapeMath.appendAndSetBackground(new StringBuilder("#"), ((ThemeColorFragment) target).backgroundColor, root);
          LauncherUtils.setRoundedGroupBackground(root, ((ThemeColorFragment) target).backgroundColor, "ffffff", ThemeColorFragment.gridUnit / 5, 0);
          ProgressBar progress = new ProgressBar(((ThemeColorFragment) target).context);
          int progressPx = ThemeColorFragment.screenWidth / 6;
          RelativeLayout.LayoutParams progressLp =
              new RelativeLayout.LayoutParams(progressPx, progressPx);
          // Rule 13 centres the spinner in the card; the offset below then lifts it by a twelfth
          // of the screen width.
          progressLp.addRule(13);
          // The spinner is tinted with the fragment's text color by multiplying its drawable.
          progress.getIndeterminateDrawable().setColorFilter(LayoutUtils.appendAndParseColor(new StringBuilder("#"), ((ThemeColorFragment) target).textColor), PorterDuff.Mode.MULTIPLY);
          progress.setLayoutParams(progressLp);
          progress.setY(-ThemeColorFragment.screenWidth / 12);
          root.addView(progress);
          TextView label = new TextView(((ThemeColorFragment) target).context);
          RelativeLayout.LayoutParams labelLp =
              new RelativeLayout.LayoutParams(-1, -2);
          labelLp.addRule(13);
          label.setLayoutParams(labelLp);
          label.setText(((ThemeColorFragment) target).resources.getString(R.string.applying_theme));
          LauncherUtils.styleTextView(label, 16, ((ThemeColorFragment) target).accentIndex, ((ThemeColorFragment) target).textColor, ThemeColorFragment.typeface, 1);
          label.setGravity(17);
          // The label is pushed below the centre by the spinner's lift plus one grid unit, so the
          // two do not overlap.
          label.setY(ThemeColorFragment.screenWidth / 12 + ThemeColorFragment.gridUnit);
          root.addView(label);
          overlay.addView(root);
          ((ThemeColorFragment) target).getClass();
        }
    }

  }

  @Override
  public final Object doInBackground(Object[] params) {
    // Modes 0 and 1 share collectApps, which branches on mode itself; the theme-color work only
    // runs for other modes.
    switch (mode) {
      case 0:
        collectApps();
        return null;
      case 1:
        collectApps();
        return null;
      default:
    }

    // A failure while applying the color is only printed, so onPostExecute still shows the
    // "applied" dialog.
    try {
      ThemeColorFragment.applyThemeColor((ThemeColorFragment) target, (String) payload);
      ((ThemeColorFragment) target).getClass();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  @Override
  public final void onPostExecute(Object result) {
    // Modes 0 and 1 finish in updateViews; everything after this switch belongs to the theme-color
    // mode.
    switch (mode) {
      case 0:
        updateViews();
        return;
      case 1:
        updateViews();
        return;
      default:
    }

    super.onPostExecute((Void) result);
    ((ThemeColorFragment) target).popupOverlay.removeAllViews();
    ((ThemeColorFragment) target).popupOverlay.setVisibility(View.VISIBLE);
    boolean isDarkTheme = ThemeState.showingPreview;
    ThemeColorFragment fragment = (ThemeColorFragment) target;
    ViewGroup overlay = fragment.popupOverlay;
    String notificationText = fragment.resources.getString(R.string.theme_applied);
    ((ThemeColorFragment) target).reloadPending = true;
    LauncherUtils.setSystemBarColors(ThemeColorFragment.activity, "D9000000", "D9000000");
    int screenW = ThemeColorFragment.screenWidth;
    int padding = screenW / 40;
    // Padding is divided before multiplying here, so with a 1080 px screen: padding = 27, width =
    // 972, height = 486, buttonH = 121 and bottomOffset = 365.
    int width = screenW - padding * 4;
    int height = width / 2;
    int buttonH = width / 8;
    int bottomOffset = height - buttonH;
    RelativeLayout root = new RelativeLayout(((ThemeColorFragment) target).context);
    RelativeLayout.LayoutParams rootLp =
        new RelativeLayout.LayoutParams(width, height);
    rootLp.addRule(14);
    rootLp.addRule(12);
    root.setLayoutParams(rootLp);
    root.setClickable(true);
    ShapeMath.appendAndSetBackground(new StringBuilder("#"), ((ThemeColorFragment) target).backgroundColor, root);
    LauncherUtils.setRoundedGroupBackground(root, ((ThemeColorFragment) target).backgroundColor, "ffffff", ThemeColorFragment.gridUnit / 5, 0);
    TextView message = new TextView(((ThemeColorFragment) target).context);
    RelativeLayout.LayoutParams messageLp =
        new RelativeLayout.LayoutParams(-1, -2);
    // Margins of 54, 108, 54 and 27 px on a 1080 px screen keep the message clear of the button
    // below it.
    messageLp.setMargins(padding * 2, padding * 4, padding * 2, padding);
    message.setLayoutParams(messageLp);
    message.setText(notificationText);
    message.setGravity(17);
    LauncherUtils.styleTextView(message, 16, ((ThemeColorFragment) target).accentIndex, ((ThemeColorFragment) target).textColor, ThemeColorFragment.typeface, 1);
    // Integer.MAX_VALUE lifts any line limit, so long translated messages wrap in full.
    message.setMaxLines(2147483647);
    root.addView(message);
    TextView okButton = new TextView(((ThemeColorFragment) target).context);
    RelativeLayout.LayoutParams buttonLp =
        new RelativeLayout.LayoutParams(bottomOffset, buttonH);
    okButton.setLayoutParams(buttonLp);
    okButton.setText(((ThemeColorFragment) target).resources.getString(R.string.ok));
    okButton.setGravity(17);
    okButton.setBackgroundResource(R.drawable.rounded_corner_green);
    float buttonBottom = bottomOffset;
    // With the example numbers, Y = 365 - 81 = 284 and X = 486 - 182 = 304, placing the button in
    // the card's lower part.
    okButton.setY(buttonBottom - (float) padding * 3);
    okButton.setX(height - bottomOffset / 2);
    LauncherUtils.styleTextView(okButton, 15, ((ThemeColorFragment) target).accentIndex, "FFFFFF", ThemeColorFragment.typeface, 1);
    root.addView(okButton);
    Launcher launcher = ((ThemeColorFragment) target).launcher;
    launcher.getClass();
    // The payload color string is stored in both fontPath and iconPackName, and the code below
    // reads the color from those two fields.
    String themeColor = (String) this.payload;
    LauncherConfig config = ThemeState.launcherConfig;
    config.fontPath = themeColor;
    config.iconPackName = themeColor;

    // Pass the new theme color to every registered component
    SessionHub hub = Launcher.widgetState;
    ClockFace clockFace = hub.clockFace;
    if (clockFace != null) {
      clockFace.setColor(themeColor);
    }
    ViewListener viewListener = hub.viewListener;
    if (viewListener != null) {
      viewListener.setLabel(themeColor);
    }
    CalendarWidget calendarWidget = hub.calendarWidget;
    if (calendarWidget != null) {
      calendarWidget.setColor(themeColor);
    }
    ArrayList faceWidgets = hub.faceWidgets;
    if (faceWidgets != null) {
      // Each face widget and labeled item is updated in turn; a null list skips the whole group,
      // but the entries themselves are not null-checked.
      for (FaceWidget faceWidget : (ArrayList<FaceWidget>) faceWidgets) {
        faceWidget.setText(themeColor);
      }
    }
    RingGauge ringGauge = hub.ringGauge;
    if (ringGauge != null) {
      ringGauge.setColor(themeColor);
    }
    MetricView metricView = hub.metricView;
    if (metricView != null) {
      metricView.setColor(themeColor);
    }
    StatusUpdater statusUpdater = hub.statusUpdater;
    if (statusUpdater != null) {
      statusUpdater.setColor(themeColor);
    }
    ArrayList labeledItems = hub.labeledItems;
    if (labeledItems != null) {
      for (Labeled labeled : (ArrayList<Labeled>) labeledItems) {
        labeled.setLabel(themeColor);
      }
    }
    ArrayList badgeHosts = hub.loadedItems;
    if (badgeHosts != null) {
      for (BadgeHost badgeHost : (ArrayList<BadgeHost>) badgeHosts) {
        badgeHost.setLabel(themeColor);
      }
    }

    AppListController appListController = hub.appListController;
    if (appListController != null) {
      // Both the grid and list adapters get the color, so rows bound later pick it up without
      // being touched here.
      String iconPackName = ThemeState.launcherConfig.iconPackName;
      appListController.gridAdapter.settings.themeColor = iconPackName;
      appListController.listAdapter.label = iconPackName;
      // Only positions from the first through the last visible position are walked, and rows
      // outside that range are not touched here.
      int position = appListController.layoutManager.findFirstVisibleItemPosition();

      for (int lastPosition = appListController.layoutManager.findLastVisibleItemPosition(); position <= lastPosition; ++position) {
        if (appListController.recyclerView.findViewHolderForAdapterPosition(position) instanceof SectionHolder) {
          SectionHolder appListHolder = (SectionHolder) appListController.recyclerView.findViewHolderForAdapterPosition(position);
          if (appListHolder != null) {
            RecyclerView recycler = appListHolder.appList;
            int count = recycler.getChildCount();

            // The inner loop treats each child index from 0 to childCount-1 as an adapter position
            // in the section's own list, and only holders found at those positions are recoloured.
            for (int child = 0; child < count; ++child) {
              if (recycler.findViewHolderForAdapterPosition(child) instanceof AppListHolder) {
                AppListHolder holder = (AppListHolder) recycler.findViewHolderForAdapterPosition(child);
                if (holder != null) {
                  // Only items tagged with a package name get the new icon color.
                  Object packageTag = holder.itemView.getTag(R.string.TAG_APP_PACKAGE_NAME);
                  if (packageTag != null) {
                    String fontPath = ThemeState.launcherConfig.fontPath;
                    holder.appIcon.setColorHex(fontPath);
                  }
                }
              }
            }
          }
        }
      }

      LinearLayout headerLayout = appListController.headerLayout;
      // The header is filled with the color at alpha 0x4D and outlined with the full color.
      String fillColor = "4D" + ThemeState.launcherConfig.fontPath;
      LauncherConfig prefs = ThemeState.launcherConfig;
      LauncherUtils.setRoundedGroupBackground(headerLayout, fillColor, prefs.fontPath, prefs.cellWidth / 5, 50);
      ImageView headerIcon = appListController.headerIcon;
      PaintUtils.setColorFilter(new StringBuilder("#66"), ThemeState.launcherConfig.fontPath, headerIcon);
      ThemePrefs themePrefs = appListController.themePrefs;
      // The selected layout button gets the full color and the other gets alpha 0x66, so the
      // active mode stands out; any other type leaves both buttons unchanged.
      if (themePrefs.getSelectedAppListType().equals("GRID_TYPE")) {
        ImageView gridButton = appListController.gridButton;
        PaintUtils.setColorFilter(new StringBuilder("#"), ThemeState.launcherConfig.fontPath, gridButton);
        ImageView listButton = appListController.listButton;
        PaintUtils.setColorFilter(new StringBuilder("#66"), ThemeState.launcherConfig.fontPath, listButton);
      } else if (themePrefs.getSelectedAppListType().equals("LIST_TYPE")) {
        ImageView listButton = appListController.listButton;
        PaintUtils.setColorFilter(new StringBuilder("#"), ThemeState.launcherConfig.fontPath, listButton);
        ImageView gridButton = appListController.gridButton;
        PaintUtils.setColorFilter(new StringBuilder("#66"), ThemeState.launcherConfig.fontPath, gridButton);
      }
    }

    // The player is refreshed first, and then its visible rows and its adapter get the new color.
    Launcher.widgetState.refreshMusicPlayer();
    MusicPlayerController keypadManager = launcher.musicPlayer;
    if (keypadManager != null) {
      String playerColor = ThemeState.launcherConfig.fontPath;
      keypadManager.themeColor = playerColor;
      int row = keypadManager.layoutManager.findFirstVisibleItemPosition();

      for (int lastRow = keypadManager.layoutManager.findLastVisibleItemPosition(); row <= lastRow; ++row) {
        if (keypadManager.songRecycler.findViewHolderForAdapterPosition(row) instanceof TrackViewHolder) {
          TrackViewHolder trackHolder = (TrackViewHolder) keypadManager.songRecycler.findViewHolderForAdapterPosition(row);
          if (trackHolder != null) {
            // Visible track rows get the opaque color as background.
            int rowColor = ShapeMath.parseColorConcat("#", playerColor);
            trackHolder.itemBackground.setBackgroundColor(rowColor);
          }
        }
      }

      FolderContext playerContext = keypadManager.songAdapter;
      if (playerContext != null) {
        // Both adapter types store the color, but only type 0 is refreshed at once.
        switch (playerContext.type) {
          case 0:
            playerContext.themeColor = playerColor;
            playerContext.refresh();
            break;
          default:
            playerContext.themeColor = playerColor;
        }
      }

      MusicPlayerViewBase settings = ThemeState.launcherConfig.themeSettings;
      if (settings != null) {
        // Shuffle and repeat icons take the theme color when their setting is on and white (-1,
        // i.e. 0xFFFFFFFF) when it is off, each defaulting to off.
        View shuffleMode = settings.getShuffleButtonView().getChildAt(0);
        PrefsStore preferences = keypadManager.prefs;
        if (shuffleMode != null) {
          boolean shuffleOn = preferences.getBoolean(R.string.pref_key__is_shuffle_on, false);
          if (shuffleOn) {
            ((ImageView) ThemeState.launcherConfig.themeSettings.getShuffleButtonView().getChildAt(0)).setColorFilter(Color.parseColor("#" + playerColor));
          } else {
            ((ImageView) ThemeState.launcherConfig.themeSettings.getShuffleButtonView().getChildAt(0)).setColorFilter(-1);
          }
        }

        if (ThemeState.launcherConfig.themeSettings.getRepeatButtonView().getChildAt(0) != null) {
          boolean repeatOn = preferences.getBoolean(R.string.pref_key__is_repeat_on, false);
          if (repeatOn) {
            ((ImageView) ThemeState.launcherConfig.themeSettings.getRepeatButtonView().getChildAt(0)).setColorFilter(Color.parseColor("#" + playerColor));
          } else {
            ((ImageView) ThemeState.launcherConfig.themeSettings.getRepeatButtonView().getChildAt(0)).setColorFilter(-1);
          }
        }
      }
    }

    Launcher.widgetState.refreshNotes();
    NotesPanel notesManager = launcher.notesController;
    if (notesManager != null) {
      LauncherConfig notesConfig = ThemeState.launcherConfig;
      String notesColor = notesConfig.fontPath;
      notesManager.title = notesColor;
      if (notesManager.titleView != null) {
        // The notes title is restyled at text size 30 and invalidated so it redraws at once.
        LauncherUtils.styleTextView(notesManager.titleView, 30, notesConfig.textSize, notesColor, notesManager.typeface, 1);
        notesManager.titleView.invalidate();
      }

      int notePosition = notesManager.layoutManager.findFirstVisibleItemPosition();

      for (int lastNote = notesManager.layoutManager.findLastVisibleItemPosition(); notePosition <= lastNote; ++notePosition) {
        if (notesManager.notesRecycler.findViewHolderForAdapterPosition(notePosition) instanceof NoteViewHolder) {
          NoteViewHolder holder = (NoteViewHolder) notesManager.notesRecycler.findViewHolderForAdapterPosition(notePosition);
          if (holder != null) {
            // Visible notes get the color at alpha 0x26 as a faint background tint.
            int noteColor = ShapeMath.parseColorConcat("#26", notesColor);
            holder.itemView.setBackgroundColor(noteColor);
          }
        }
      }

      FolderContext notesContext = notesManager.adapter;
      if (notesContext != null) {
        // As with the player, both note adapter types store the color, but only type 0 refreshes
        // immediately.
        switch (notesContext.type) {
          case 0:
            notesContext.themeColor = notesColor;
            notesContext.refresh();
            break;
          default:
            notesContext.themeColor = notesColor;
        }
      }
    }

    // Keyboard number 1 is used when no keyboard preference is saved.
    KeyboardFactoryUpdateThemeColor.updateKeyboard(launcher.prefs.getInt(R.string.pref_key__keyboard_number, 1), ThemeState.launcherConfig.fontPath);
    // The listener is attached last, and the card is then added to the overlay, which was cleared
    // and shown above.
    okButton.setOnClickListener(new ThemeClickListener(fragment, 2));
    overlay.addView(root);
  }

  // Mode 0 lists the launchable apps for folder editing; any other mode caches their icons.
  public final void collectApps() {
    // Both branches query the package manager for every activity that handles MAIN with the
    // LAUNCHER category.
    switch (mode) {
      case 0:
        {
          Context context = (Context) this.payload;
          List apps = AppFolderHelper.appList;
          List folderApps = AppFolderHelper.appInfos;
          LocaleComparator sortByName = LauncherUtils.SORT_BY_NAME;
          System.currentTimeMillis();
          if (apps == null) {
            apps = new ArrayList();
          } else {
            apps.clear();
          }

          // The keys of the folder's current apps let each listed app be pre-checked in one set
          // lookup.
          HashSet existingKeys = new HashSet();
          for (int i = 0; i < folderApps.size(); ++i) {
            existingKeys.add(((AppInfo) folderApps.get(i)).getKey());
          }

          PackageManager pm = context.getPackageManager();
          Intent mainIntent = new Intent("android.intent.action.MAIN", null);
          mainIntent.addCategory("android.intent.category.LAUNCHER");

          for (ResolveInfo resolveInfo : pm.queryIntentActivities(mainIntent, 0)) {
            try {
              ActivityInfo activityInfo = resolveInfo.activityInfo;
              String packageName = activityInfo.packageName;
              String activityName = activityInfo.name;
              // Keys take the form activity + "##" + package, the same form getKey is expected to
              // give for the folder apps so the lookup can match.
              String key = activityName + "##" + packageName;
              String label = resolveInfo.activityInfo.loadLabel(pm).toString();
              // An empty label is replaced by a fixed placeholder string, so no entry has an empty
              // name.
              if (label.isEmpty()) {
                label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
              }

              AppInfo item = new AppInfo();
              item.appName = label;
              item.packageName = packageName;
              item.activityName = activityName;
              // Every listed app takes the folder id of the folder's first app, so appInfos must
              // not be empty.
              item.folderId = ((AppInfo) folderApps.get(0)).folderId;
              item.icon = LauncherUtils.loadAppIcon(context, activityName, packageName, pm, resolveInfo);
              if (existingKeys.contains(key)) {
                item.checked = true;
              } else {
                item.checked = false;
              }

              // An activity whose label or icon fails to load is skipped by the empty catch
              // instead of stopping the whole list.
              apps.add(item);
            } catch (Exception ignored) {
            }
          }

          // The list is sorted with the usage comparator before the adapter shows it.
          Collections.sort(apps, LauncherUtils.SORT_BY_USAGE);
          existingKeys.clear();
          return;
        }
      default:
        {
          LocaleComparator sortByName = LauncherUtils.SORT_BY_NAME;
          // The cache is created on first use and otherwise updated in place, so entries for apps
          // no longer listed stay in it.
          if (ThemeState.iconCache == null) {
            ThemeState.iconCache = new HashMap();
          }

          PackageManager pm = MyApplication.appContext.getPackageManager();
          Intent mainIntent = new Intent("android.intent.action.MAIN", null);
          mainIntent.addCategory("android.intent.category.LAUNCHER");

          for (ResolveInfo ri : pm.queryIntentActivities(mainIntent, 0)) {
            try {
              ActivityInfo ai = ri.activityInfo;
              String packageName = ai.packageName;
              String className = ai.name;
              // Icons are cached under the same activity##package key used by the folder editor.
              ThemeState.iconCache.put(className + "##" + packageName,
                  LauncherUtils.loadAppIcon(MyApplication.appContext, className, packageName, pm, ri));
            } catch (Exception ignored) {
            }
          }
          return;
        }
    }
  }

  public final void updateViews() {
    ViewGroup iconPackPanel;
    switch (mode) {
      case 0:
        // Reverses the visibility swap from onPreExecute now that the list is ready.
        AppFolderHelper.folderLayout.setVisibility(View.GONE);
        AppFolderHelper.loadingView.setVisibility(View.VISIBLE);
        // The system bars are switched back from the dimmed color set in onPreExecute.
        LauncherUtils.setSystemBarColors((Activity) target, "00000000", "02000000");
        // A one-column grid in vertical orientation (1) makes the picker a single-column list.
        LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(1);
        layoutManager.setOrientation(1);
        AppFolderHelper.appListView.setLayoutManager(layoutManager);
        AppListAdapter menuPage = new AppListAdapter((Context) payload, (FragmentActivity) target,
            (ArrayList) AppFolderHelper.appList, ThemeState.launcherConfig.screenWidth,
            ThemeState.launcherConfig.iconSize, ThemeState.launcherConfig.labelOffset,
            ThemeState.launcherConfig.dialogAlpha, ThemeState.launcherConfig.iconPackName,
            ThemeState.launcherConfig.rowHeight, ThemeState.launcherConfig.columnCount,
            ThemeState.launcherConfig.textSize, ThemeState.launcherConfig.typeface,
            ThemeState.launcherConfig.textColor);
        AppFolderHelper.appListView.setAdapter(menuPage);
        break;
      default:
        iconPackPanel = ((IconPackFragment) target).iconPackPanel;
        // Each panel's first child is replaced only when one is present, so panels that were never
        // filled stay empty.
        if (iconPackPanel != null && iconPackPanel.getChildAt(0) != null) {
          ((IconPackFragment) target).iconPackPanel.removeViewAt(0);
          ((IconPackFragment) target).iconPackPanel
              .addView(((IconPackFragment) target).buildShapePreview(((IconPackFragment) target).context), 0);
        }

        // Unlike the panel above, shapePanel is not null-checked, and the rebuilt list is appended
        // rather than put back at index 0.
        if (((IconPackFragment) target).shapePanel.getChildAt(0) != null) {
          ((IconPackFragment) target).shapePanel.removeViewAt(0);
          ((IconPackFragment) target).shapePanel.addView(
              ((IconPackFragment) target).buildIconPackList(((IconPackFragment) target).context));
        }

        boolean showInstalled = ThemeState.showingPreview;
        ((IconPackFragment) target).loadingOverlay.setVisibility(View.GONE);
        // The home icons and the drawer take their icons from the cache just rebuilt.
        ((IconPackFragment) target).launcher.refreshIcons();
    }
  }
}
