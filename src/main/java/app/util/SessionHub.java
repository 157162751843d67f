/*
 * Central registry of the live page widgets, driven by system events. Single-view slots hold one
 * widget each, and the list fields grow through the add methods. Each update method forwards one
 * event (time, date, calendar, battery, Bluetooth) to whatever is registered, and does nothing
 * when the slot or list is null. keepSlots and restoreSlots let a preview build borrow the
 * single-view slots and hand them back.
 */
package app.util;

import android.os.SystemClock;

import app.api.Labeled;
import app.battery.ViewListener;
import app.widget3.CalendarWidget;
import app.clock.ClockFace;
import app.dial.model.StatusUpdater;
import app.launcher.ui.AppListController;
import app.notes2.NotesScreenBase;
import app.player.MusicPlayerViewBase;
import app.gauge5.MetricView;
import app.gauge4.RingGauge;
import app.touch.StateListener;
import app.weather.FaceWidget;

import java.util.ArrayList;
import java.util.Iterator;

public final class SessionHub {
   public RingGauge ringGauge;
   public ClockFace clockFace;
   public ArrayList faceWidgets;
   public CalendarWidget calendarWidget;
   public MetricView metricView;
   /**
    * awaitReady polls until this becomes non-null.
    */
   public ArrayList loadedItems;
   public ArrayList stateListeners;
   public StatusUpdater statusUpdater;
   public AppListController appListController;
   public ViewListener viewListener;
   public ArrayList labeledItems;
   public Labeled songListHeader;

   // Polls every 100 ms, up to 300 times, until loadedItems has been set.
   public final void awaitReady(int attempt) {
      // Sleeps before checking, so even a ready hub costs 100 ms; a call with 0 sleeps at most 301
      // times, about 30 s, adds one stack frame per try and blocks the calling thread throughout.
      SystemClock.sleep(100L);
      if(this.loadedItems == null && attempt < 300) {
         this.awaitReady(attempt + 1);
      }

   }

   /**
    * The page builders set the single-view slots in preview builds too, so the preview renderers
    * keep them here before they render a page and put them back with restoreSlots after.
    */
   public final SessionHub keepSlots() {
      // Only the six single-view slots are copied; the lists, appListController and songListHeader
      // stay null in the snapshot.
      SessionHub kept = new SessionHub();
      kept.ringGauge = this.ringGauge;
      kept.clockFace = this.clockFace;
      kept.calendarWidget = this.calendarWidget;
      kept.metricView = this.metricView;
      kept.statusUpdater = this.statusUpdater;
      kept.viewListener = this.viewListener;
      return kept;
   }

   /**
    * Writes back all six slots, nulls included, so a slot that was empty at keepSlots time is
    * emptied again.
    */
   public final void restoreSlots(SessionHub kept) {
      this.ringGauge = kept.ringGauge;
      this.clockFace = kept.clockFace;
      this.calendarWidget = kept.calendarWidget;
      this.metricView = kept.metricView;
      this.statusUpdater = kept.statusUpdater;
      this.viewListener = kept.viewListener;
   }

   public final void addStateListener(StateListener listener) {
      // Lists are created on first add, and duplicates are kept, so adding the same object twice
      // stores it twice.
      if(this.stateListeners == null) {
         this.stateListeners = new ArrayList();
      }

      this.stateListeners.add(listener);
   }

   public final void addLabeled(Labeled item) {
      if(this.labeledItems == null) {
         this.labeledItems = new ArrayList();
      }

      this.labeledItems.add(item);
   }

   public final void addFaceWidget(FaceWidget widget) {
      if(this.faceWidgets == null) {
         this.faceWidgets = new ArrayList();
      }

      this.faceWidgets.add(widget);
   }

   public final void updateFaceWidgets() {
      ArrayList widgets = this.faceWidgets;
      if(widgets != null) {
         Iterator iterator = widgets.iterator();

         while(iterator.hasNext()) {
            ((FaceWidget)iterator.next()).refreshDelayed();
         }
      }

   }

   public final void updateTime() {
      if(this.clockFace != null) {
         this.clockFace.scheduleUpdate();
      }

   }

   /**
    * The weekday labels of the weather faces follow the date.
    */
   public final void updateDate() {
      ArrayList widgets = this.faceWidgets;
      if(widgets != null) {
         Iterator iterator = widgets.iterator();

         while(iterator.hasNext()) {
            ((FaceWidget)iterator.next()).updateDays();
         }
      }

   }

   public final void updateCalendar() {
      if(this.calendarWidget != null) {
         this.calendarWidget.scheduleRedraw();
      }

   }

   // clear() posts the battery view's delayed re-read.
   public final void updateBattery() {
      if(this.viewListener != null) {
         this.viewListener.clear();
      }

   }

   public final void updateBluetooth(boolean enabled) {
      // The Bluetooth state is passed on unchanged; with no status updater registered the event is
      // dropped.
      if(this.statusUpdater != null) {
         this.statusUpdater.setBluetoothEnabled(enabled);
      }

   }

   public final void addSongListHeader(Labeled header) {
      this.songListHeader = header;
   }

   /**
    * Gives the song list header the current theme colour and redraws the music page, whose
    * equalizer reads the theme colour when it draws.
    */
   public final void refreshMusicPlayer() {
      // ThemeState.launcherConfig must be set before this or refreshNotes runs, as both
      // dereference it without a check.
      LauncherConfig config = ThemeState.launcherConfig;
      if(this.songListHeader != null) {
         this.songListHeader.setLabel(config.fontPath);
      }

      MusicPlayerViewBase musicView = config.themeSettings;
      if(musicView != null) {
         musicView.invalidate();
      }

   }

   public final void refreshNotes() {
      NotesScreenBase notesView = ThemeState.launcherConfig.wallpaperSettings;
      if(notesView != null) {
         notesView.invalidate();
      }

   }
}
