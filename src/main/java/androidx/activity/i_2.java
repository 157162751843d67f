package androidx.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.z_2;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.zzbnu;
import com.google.android.gms.internal.ads.zzbzh;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.lw.hitechthemer.launcher.Launcher;
import com.lw.hitechthemer.launcher.R;

import adlog.AdLogger;

import ads.AdEventSink;
import ads.AdLoadStub;
import ads.AdRequestStub;
import ads.InitStatusStub;

import app.launcher.ui.AppListController;

import app.battery.BatteryArcView;
import app.battery.BatteryBarView;
import app.battery.BatteryBarView2;
import app.battery.BatteryChargeView;
import app.battery.BatteryIconView2;
import app.battery.BatteryRingView;
import app.battery.BatteryRingView2;
import app.battery.ChargingDialView;
import app.battery.ChargingStatusView;
import app.battery.ViewListener;

import app.widget3.CalendarWidget;

import app.clock.ClockFace;

import collection.IterableLinkedMap;

import concurrent.PendingResult;

import constraints.ConstraintsChecker;

import drag.DragHelper;

import drawable.ContainerDrawable;

import app.gauge4.RingGauge;

import app.gauge5.MetricView;

import model.WorkEntry;

import overlay.OnboardingActivity;

import pager.PagerView;

import refresh.RefreshFlags;

import room.TableChangeTracker;
import room.TrackedObserver;

import scroll.AutoScroller;
import scroll.ScrollRamp;

import sqlite.SqliteDatabaseWrapper;

import support.MultiTaskRunnable;
import support.QuoteHost;

import task.DeferredCall;
import task.WorkerTask;

import app.util.LauncherUtils;
import app.util.ThemePrefs;

import view.ViewRegistry;

import app.touch.ForecastView;

import work.FailureResult;
import work.RetryResult;
import app.ui.factory.WidgetFactory;
import work.WorkResult;

import workruntime.WorkRuntime;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

/**
 * Runs one of several unrelated jobs chosen by taskId; target must have the type that case casts
 * to, or the cast throws ClassCastException. Any id outside 0 to 28 falls through to the default
 * case.
 */
public final class i_2 implements Runnable {
    public final int taskId;
    public final Object target;

    public i_2(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    // Reads the ids of tables marked as invalidated and clears the marks when any were found.
    public final HashSet collectInvalidatedTableIds() {
        HashSet hashSet = new HashSet();
        // Only rows flagged as invalidated come back, and column 0 of each row is read as the
        // table id.
        Cursor cursor = ((TableChangeTracker) this.target).database.query(new QuoteHost("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                hashSet.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            // The cursor is closed before the cleanup update runs, even when reading throws.
            cursor.close();
        }
        // Marks are cleared only when at least one id was read, so a poll that finds nothing
        // issues no write.
        if (!hashSet.isEmpty()) {
            ((TableChangeTracker) this.target).cleanupStatement.executeUpdate();
        }
        return hashSet;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Two known exceptions are swallowed by exact message match. A different or null
                // message fails TextUtils.equals and is rethrown.
                try {
                    m_2.i((m_2) this.target);
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e) {
                    if (TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e;
                }
            case 1:
                ContainerDrawable containerDrawable = (ContainerDrawable) this.target;
                // After animate(true), invalidateSelf asks for a redraw.
                containerDrawable.animate(true);
                containerDrawable.invalidateSelf();
                return;
            case 2:
                AutoScroller autoScroller = (AutoScroller) this.target;
                // One auto-scroll frame. It reposts itself through postOnAnimation each frame
                // until running turns false.
                if (!autoScroller.running) {
                    return;
                }
                if (autoScroller.needsReset) {
                    // Restarts the ramp at the current animation time. stopTime -1 is not above 0,
                    // so the stop check below ignores it until a stop time is set.
                    autoScroller.needsReset = false;
                    ScrollRamp ramp = autoScroller.ramp;
                    ramp.getClass();
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    ramp.startTime = currentAnimationTimeMillis;
                    ramp.stopTime = -1;
                    ramp.lastDeltaTime = currentAnimationTimeMillis;
                    ramp.stopValue = 0.5f;
                }
                ScrollRamp currentRamp = autoScroller.ramp;
                // Stops once the ramp-down after stopTime has fully elapsed, or when
                // shouldAnimate() refuses. Clearing running makes later posts return at the top.
                if ((currentRamp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > currentRamp.stopTime + currentRamp.rampDownDuration) || !autoScroller.shouldAnimate()) {
                    autoScroller.running = false;
                    return;
                }
                if (autoScroller.needsCancel) {
                    // Sends a single ACTION_CANCEL (action 3) to the target view, only on the
                    // first frame after needsCancel is set.
                    autoScroller.needsCancel = false;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    autoScroller.targetView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                ScrollRamp activeRamp = autoScroller.ramp;
                // lastDeltaTime stays 0 until the ramp has been started, and then this frame
                // throws instead of scrolling.
                if (activeRamp.lastDeltaTime != 0) {
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float value = activeRamp.valueAt(now);
                    long elapsed = now - activeRamp.lastDeltaTime;
                    activeRamp.lastDeltaTime = now;
                    // 4v - 4v² peaks at 1 when v is 0.5 and is 0 at v 0 or 1. For example v 0.5,
                    // 16 ms elapsed and velocityY 2 give 32 px. The int cast truncates toward
                    // zero, so a delta below 1 px scrolls nothing.
                    float delta = ((-4.0f * value * value) + (value * 4.0f)) * ((float) elapsed) * activeRamp.velocityY;
                    autoScroller.listView.scrollListBy((int) delta);
                    View view = autoScroller.targetView;
                    WeakHashMap viewMap = ViewRegistry.registry;
                    view.postOnAnimation(this);
                    return;
                }
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            case 3:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 4:
                Object dataLock = ((z_2) this.target).a;
                Object pendingValue;
                // The pending value is taken and f reset to k_3 under lock a, so each stored value
                // is taken once. e is called after the lock is released.
                synchronized (dataLock) {
                    z_2 liveData = (z_2) this.target;
                    pendingValue = liveData.f;
                    liveData.f = z_2.k_3;
                }
                ((z_2) this.target).e(pendingValue);
                return;
            case 5:
                TableChangeTracker tracker = (TableChangeTracker) this.target;
                // The close lock's read lock is held for the whole check so the database cannot be
                // closed midway. The early return below still unlocks in finally.
                Lock readLock = tracker.database.closeLock.readLock();
                HashSet changedTableIds = null;
                try {
                    readLock.lock();
                    // compareAndSet consumes the refresh request, so one request lets only one run
                    // go further. The check is also skipped while the writable database is inside
                    // a transaction.
                    if (!tracker.isReady() || !tracker.pendingRefresh.compareAndSet(true, false)
                            || ((SqliteDatabaseWrapper) tracker.database.openHelper.getWritableDatabase()).database.inTransaction()) {
                        return;
                    }
                    if (tracker.database.writeAheadLogging) {
                        // With write-ahead logging, reading and clearing the marks run in one
                        // transaction so both take effect together.
                        SqliteDatabaseWrapper wrapper = (SqliteDatabaseWrapper) tracker.database.openHelper.getWritableDatabase();
                        wrapper.beginTransaction();
                        try {
                            changedTableIds = collectInvalidatedTableIds();
                            wrapper.setTransactionSuccessful();
                        } finally {
                            wrapper.endTransaction();
                        }
                    } else {
                        changedTableIds = collectInvalidatedTableIds();
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    // A closed or failing database is only logged. changedTableIds then stays null
                    // and no observer is notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } finally {
                    readLock.unlock();
                }
                // Observers are visited only after the read lock is released and only when some
                // table id was found.
                if (changedTableIds != null && !changedTableIds.isEmpty()) {
                    TableChangeTracker changedTracker = (TableChangeTracker) this.target;
                    IterableLinkedMap observers = changedTracker.observers;
                    synchronized (observers) {
                        Iterator iterator = changedTracker.observers.iterator();
                        if (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            ((TrackedObserver) entry.getValue()).getClass();
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 6:
                PagerView pagerView = (PagerView) this.target;
                // The scroll state is set to 0 before populate runs.
                pagerView.setScrollState(0);
                pagerView.populate();
                return;
            case 7:
                Worker worker = (Worker) this.target;
                try {
                    // doWork runs on the calling thread. Any Throwable, Errors included, completes
                    // k exceptionally, so k is completed on every path.
                    WorkResult result = worker.doWork();
                    worker.k.complete(result);
                    return;
                } catch (Throwable th) {
                    worker.k.completeExceptionally(th);
                    return;
                }
            case 8:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // The checks run in order: delegate class name, delegate creation, stored work
                // entry, constraints. Each early exit completes n before returning.
                String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // A null or empty class name counts as missing.
                if (TextUtils.isEmpty(className)) {
                    WidgetFactory.getInstance().logError(ConstraintTrackingWorker.p, "No worker to delegate to.");
                    FailureResult emptyNameFailure = new FailureResult();
                    constraintTrackingWorker.n.complete(emptyNameFailure);
                    return;
                }
                // The created delegate is kept in o, which startWork uses below. A null result
                // fails the work.
                if ((constraintTrackingWorker.o = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.k)) == null) {
                    WidgetFactory.getInstance().logDebug(ConstraintTrackingWorker.p, "No worker to delegate to.");
                    FailureResult missingWorkerFailure = new FailureResult();
                    constraintTrackingWorker.n.complete(missingWorkerFailure);
                    return;
                }
                WorkEntry workEntry = WorkRuntime.getInstance(constraintTrackingWorker.getApplicationContext()).database.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                if (workEntry == null) {
                    FailureResult missingEntryFailure = new FailureResult();
                    constraintTrackingWorker.n.complete(missingEntryFailure);
                    return;
                }
                ConstraintsChecker constraintsChecker = new ConstraintsChecker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                constraintsChecker.setWorkSpecs(Collections.singletonList(workEntry));
                // Unmet constraints ask for a retry, not a failure.
                if (!constraintsChecker.areConstraintsMet(constraintTrackingWorker.getId().toString())) {
                    WidgetFactory.getInstance().logDebug(ConstraintTrackingWorker.p, String.format("Constraints not met for delegate %s. Requesting retry.", new Object[]{className}));
                    RetryResult unmetRetry = new RetryResult();
                    constraintTrackingWorker.n.complete(unmetRetry);
                    return;
                }
                WidgetFactory.getInstance().logDebug(ConstraintTrackingWorker.p, String.format("Constraints met for delegate %s", new Object[]{className}));
                try {
                    PendingResult startWork = constraintTrackingWorker.o.startWork();
                    // The delegate's result is handled by the listener on the background executor,
                    // so n is not completed on this path.
                    startWork.addListener(new MultiTaskRunnable(11, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable th) {
                    WidgetFactory.getInstance().logDebug(ConstraintTrackingWorker.p, String.format("Delegated worker %s threw exception in startWork.", new Object[]{className}), th);
                    // m is read under lock l. When set, the throw is logged as unmet constraints
                    // and retried; otherwise the work fails.
                    synchronized (constraintTrackingWorker.l) {
                        if (constraintTrackingWorker.m) {
                            WidgetFactory.getInstance().logDebug(ConstraintTrackingWorker.p, "Constraints were unmet, Retrying.");
                            RetryResult retry = new RetryResult();
                            constraintTrackingWorker.n.complete(retry);
                        } else {
                            FailureResult failure = new FailureResult();
                            constraintTrackingWorker.n.complete(failure);
                        }
                    }
                    return;
                }
            case 9:
                AdLoadStub adLoadStub = (AdLoadStub) this.target;
                AdEventSink loadListener = adLoadStub.loader.listener;
                // A null listener means nothing is notified. Code 1 is passed as given.
                if (loadListener != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        loadListener.notifyFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        // A RemoteException from the listener is logged as a warning and not
                        // rethrown.
                        AdLogger.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 10:
                AdRequestStub adRequestStub = (AdRequestStub) this.target;
                AdEventSink requestListener = adRequestStub.listener;
                // Same handling as case 9, but the listener comes from the request stub.
                if (requestListener != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        requestListener.notifyFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdLogger.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                InitStatusStub initStatusStub = (InitStatusStub) this.target;
                zzbnu statusListener = initStatusStub.statusListener;
                if (statusListener != null) {
                    try {
                        // Reports completion with an empty status list. A null listener is
                        // skipped.
                        statusListener.zzb(Collections.emptyList());
                        return;
                    } catch (RemoteException e) {
                        AdLogger.warn("Could not notify onComplete event.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 12:
                zzbzh callback = (zzbzh) this.target;
                if (callback != null) {
                    try {
                        // A RemoteException here is logged as an error and not rethrown.
                        callback.zze(1);
                        return;
                    } catch (RemoteException e) {
                        AdLogger.error("#007 Could not call remote method.", e);
                        return;
                    }
                }
                return;
            case 13:
                ((OnboardingActivity) this.target).performDelayedAction();
                return;
            case 14:
                WorkerTask workerTask = (WorkerTask) this.target;
                // The running thread is attached to the task before execute is called.
                WorkerTask.attachThread(workerTask, Thread.currentThread());
                workerTask.execute();
                return;
            case 15:
                ((DeferredCall) this.target).process();
                return;
            case 16:
                SettleTracker settleTracker = (SettleTracker) this.target;
                // Clearing posted first lets a later settle request post this runnable again.
                settleTracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = bottomSheetBehavior.M;
                // While the drag helper is still settling, settleTo is called again with the same
                // target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.settleTo(settleTracker.targetState);
                    return;
                } else if (((BottomSheetBehavior) settleTracker.behavior).L == 2) {
                    bottomSheetBehavior.D(settleTracker.targetState);
                    return;
                } else {
                    return;
                }
            case 17:
                View iconView = ((TextInputLayout) this.target).h.l;
                // jumpDrawablesToCurrentState skips the drawable state animations the programmatic
                // click would start.
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            case 18:
                RefreshFlags refreshFlags = (RefreshFlags) this.target;
                // Each flag is handled on its own, and widgets that are null are skipped.
                if (refreshFlags.refreshClocks) {
                    ClockFace clockFace = Launcher.widgetState.clockFace;
                    if (clockFace != null) {
                        clockFace.scheduleUpdate();
                    }
                    ViewListener viewListener = Launcher.widgetState.viewListener;
                    if (viewListener != null) {
                        viewListener.clear();
                    }
                }
                if (refreshFlags.refreshGauges) {
                    RingGauge ringGauge = Launcher.widgetState.ringGauge;
                    if (ringGauge != null) {
                        ringGauge.startAnimation();
                    }
                    MetricView metricView = Launcher.widgetState.metricView;
                    if (metricView != null) {
                        metricView.startUpdates();
                    }
                }
                if (refreshFlags.refreshCalendar) {
                    CalendarWidget calendarWidget = Launcher.widgetState.calendarWidget;
                    if (calendarWidget != null) {
                        calendarWidget.refresh();
                    }
                    // refreshAll runs only when refreshCalendar is set.
                    Launcher.widgetState.updateFaceWidgets();
                    return;
                }
                return;
            case 19:
                ((AppListController) this.target).activity.recreate();
                return;
            case 20:
                ForecastView forecastView = (ForecastView) this.target;
                forecastView.getResources().getString(R.string.weatherforecast);
                ThemePrefs themePrefs = forecastView.config;
                // The chart points tempPoint and lowPoint below always keep the stored values.
                // Only the text fields depend on the unit.
                String tempUnit = themePrefs.getTempUnit();
                int tempCurrent = themePrefs.getTempCurrent();
                forecastView.subtitle = themePrefs.getTempCity();
                forecastView.monthText = themePrefs.getTempCondition();
                int tempMin = themePrefs.getTempMin();
                int tempMax = themePrefs.getTempMax();
                LauncherUtils.getWeekdayOffset(0);
                // Index 1 to 6 pairs with the day 1 to 6 forecast values.
                forecastView.day1Top = LauncherUtils.getWeekdayOffset(1);
                forecastView.day2Top = LauncherUtils.getWeekdayOffset(2);
                forecastView.day3Top = LauncherUtils.getWeekdayOffset(3);
                forecastView.day4Top = LauncherUtils.getWeekdayOffset(4);
                forecastView.day5Top = LauncherUtils.getWeekdayOffset(5);
                forecastView.day6Top = LauncherUtils.getWeekdayOffset(6);
                ForecastView.formatDayOffset(0);
                forecastView.day1Middle = ForecastView.formatDayOffset(1);
                forecastView.day2Middle = ForecastView.formatDayOffset(2);
                forecastView.day3Middle = ForecastView.formatDayOffset(3);
                forecastView.day4Middle = ForecastView.formatDayOffset(4);
                forecastView.day5Middle = ForecastView.formatDayOffset(5);
                forecastView.day6Middle = ForecastView.formatDayOffset(6);
                forecastView.tempPoint1 = themePrefs.getDay1Max();
                forecastView.tempPoint2 = themePrefs.getDay2Max();
                forecastView.tempPoint3 = themePrefs.getDay3Max();
                forecastView.tempPoint4 = themePrefs.getDay4Max();
                forecastView.tempPoint5 = themePrefs.getDay5Max();
                forecastView.tempPoint6 = themePrefs.getDay6Max();
                forecastView.lowPoint1 = themePrefs.getDay1Min();
                forecastView.lowPoint2 = themePrefs.getDay2Min();
                forecastView.lowPoint3 = themePrefs.getDay3Min();
                forecastView.lowPoint4 = themePrefs.getDay4Min();
                forecastView.lowPoint5 = themePrefs.getDay5Min();
                forecastView.lowPoint6 = themePrefs.getDay6Min();
                // equalsIgnoreCase with a null unit returns false, so a null unit takes the
                // converted branch.
                if ("C".equalsIgnoreCase(tempUnit)) {
                    forecastView.currentTempText = tempCurrent + "°" + tempUnit;
                    forecastView.lowTemp1 = themePrefs.getDay1Min();
                    forecastView.highTemp1 = themePrefs.getDay1Max();
                    forecastView.lowTemp2 = themePrefs.getDay2Min();
                    forecastView.highTemp2 = themePrefs.getDay2Max();
                    forecastView.lowTemp3 = themePrefs.getDay3Min();
                    forecastView.highTemp3 = themePrefs.getDay3Max();
                    forecastView.lowTemp4 = themePrefs.getDay4Min();
                    forecastView.highTemp4 = themePrefs.getDay4Max();
                    forecastView.lowTemp5 = themePrefs.getDay5Min();
                    forecastView.highTemp5 = themePrefs.getDay5Max();
                    forecastView.lowTemp6 = themePrefs.getDay6Min();
                    forecastView.highTemp6 = themePrefs.getDay6Max();
                    forecastView.rangeText1 = forecastView.lowTemp1 + "-" + forecastView.highTemp1 + "°" + tempUnit;
                    forecastView.rangeText2 = forecastView.lowTemp2 + "-" + forecastView.highTemp2 + "°" + tempUnit;
                    forecastView.rangeText3 = forecastView.lowTemp3 + "-" + forecastView.highTemp3 + "°" + tempUnit;
                    forecastView.rangeText4 = forecastView.lowTemp4 + "-" + forecastView.highTemp4 + "°" + tempUnit;
                    forecastView.rangeText5 = forecastView.lowTemp5 + "-" + forecastView.highTemp5 + "°" + tempUnit;
                    forecastView.rangeText6 = forecastView.lowTemp6 + "-" + forecastView.highTemp6 + "°" + tempUnit;
                    forecastView.minTempText = tempMin + "°" + tempUnit;
                    // Unlike minTempText, maxTempText carries no degree sign or unit.
                    forecastView.maxTempText = String.valueOf(tempMax);
                } else {
                    // Every value outside the "C" branch goes through computeSizeStep before it is
                    // formatted.
                    forecastView.currentTempText = LauncherUtils.computeSizeStep(tempCurrent) + "°" + tempUnit;
                    forecastView.minTempText = LauncherUtils.computeSizeStep(tempMin) + "°" + tempUnit;
                    forecastView.maxTempText = String.valueOf(LauncherUtils.computeSizeStep(tempMax));
                    forecastView.highTemp1 = LauncherUtils.computeSizeStep(themePrefs.getDay1Max());
                    forecastView.highTemp2 = LauncherUtils.computeSizeStep(themePrefs.getDay2Max());
                    forecastView.highTemp3 = LauncherUtils.computeSizeStep(themePrefs.getDay3Max());
                    forecastView.highTemp4 = LauncherUtils.computeSizeStep(themePrefs.getDay4Max());
                    forecastView.highTemp5 = LauncherUtils.computeSizeStep(themePrefs.getDay5Max());
                    forecastView.highTemp6 = LauncherUtils.computeSizeStep(themePrefs.getDay6Max());
                    forecastView.lowTemp1 = LauncherUtils.computeSizeStep(themePrefs.getDay1Min());
                    forecastView.lowTemp2 = LauncherUtils.computeSizeStep(themePrefs.getDay2Min());
                    forecastView.lowTemp3 = LauncherUtils.computeSizeStep(themePrefs.getDay3Min());
                    forecastView.lowTemp4 = LauncherUtils.computeSizeStep(themePrefs.getDay4Min());
                    forecastView.lowTemp5 = LauncherUtils.computeSizeStep(themePrefs.getDay5Min());
                    forecastView.lowTemp6 = LauncherUtils.computeSizeStep(themePrefs.getDay6Min());
                    forecastView.rangeText1 = forecastView.lowTemp1 + "-" + forecastView.highTemp1 + "°" + tempUnit;
                    forecastView.rangeText2 = forecastView.lowTemp2 + "-" + forecastView.highTemp2 + "°" + tempUnit;
                    forecastView.rangeText3 = forecastView.lowTemp3 + "-" + forecastView.highTemp3 + "°" + tempUnit;
                    forecastView.rangeText4 = forecastView.lowTemp4 + "-" + forecastView.highTemp4 + "°" + tempUnit;
                    forecastView.rangeText5 = forecastView.lowTemp5 + "-" + forecastView.highTemp5 + "°" + tempUnit;
                    forecastView.rangeText6 = forecastView.lowTemp6 + "-" + forecastView.highTemp6 + "°" + tempUnit;
                }
                forecastView.invalidate();
                return;
            case 21:
                BatteryChargeView batteryChargeView = (BatteryChargeView) this.target;
                int batteryLevel = (int) LauncherUtils.getBatteryLevel(batteryChargeView.context);
                batteryChargeView.percent = batteryLevel;
                // Maps percent to arc degrees scaled by 0.61, with 0.61 as a float widened to
                // double. For example 50 % gives 50 × 3.6 = 180, times 0.61 ≈ 109.8.
                batteryChargeView.fillSweep = (float) (batteryLevel * 3.6d * 0.6100000143051147d);
                if (LauncherUtils.isCharging(batteryChargeView.context)) {
                    batteryChargeView.statusText = batteryChargeView.chargingLabel;
                } else {
                    batteryChargeView.statusText = batteryChargeView.dischargingLabel;
                }
                batteryChargeView.invalidate();
                return;
            case 22:
                BatteryBarView batteryBarView = (BatteryBarView) this.target;
                StringBuilder labelBuilder = new StringBuilder().append(batteryBarView.title).append(" : ");
                // The label shows the level truncated to int, while percent keeps the unrounded
                // value from a second read.
                labelBuilder.append((int) LauncherUtils.getBatteryLevel(batteryBarView.context));
                labelBuilder.append("%");
                batteryBarView.label = labelBuilder.toString();
                batteryBarView.percent = LauncherUtils.getBatteryLevel(batteryBarView.context);
                batteryBarView.invalidate();
                return;
            case 23:
                ChargingDialView chargingDialView = (ChargingDialView) this.target;
                chargingDialView.arcOffset = LauncherUtils.getBatteryLevel(chargingDialView.context);
                if (LauncherUtils.isCharging(chargingDialView.context)) {
                    chargingDialView.chargingText = chargingDialView.chargingLabel;
                } else {
                    chargingDialView.chargingText = chargingDialView.dischargingLabel;
                }
                // Level is scaled by 2.2, so 100 % gives 220 and 50 % gives 110, truncated to int.
                chargingDialView.level = (int) (chargingDialView.arcOffset * 2.2d);
                StringBuilder levelBuilder = new StringBuilder();
                levelBuilder.append((int) chargingDialView.arcOffset);
                levelBuilder.append("%");
                chargingDialView.levelText = levelBuilder.toString();
                chargingDialView.invalidate();
                return;
            case 24:
                BatteryRingView batteryRingView = (BatteryRingView) this.target;
                batteryRingView.dotStep = LauncherUtils.getBatteryLevel(batteryRingView.context);
                if (LauncherUtils.isCharging(batteryRingView.context)) {
                    batteryRingView.chargingStatus = batteryRingView.chargingLabel;
                } else {
                    batteryRingView.chargingStatus = batteryRingView.dischargingLabel;
                }
                // Percent becomes degrees of a full circle: 100 % gives 360 and 25 % gives 90.
                batteryRingView.chargePercent = (int) (batteryRingView.dotStep * 3.6d);
                StringBuilder percentBuilder = new StringBuilder();
                percentBuilder.append((int) batteryRingView.dotStep);
                percentBuilder.append("%");
                batteryRingView.percentLabel = percentBuilder.toString();
                batteryRingView.invalidate();
                return;
            case 25:
                BatteryBarView2 batteryBarView2 = (BatteryBarView2) this.target;
                StringBuilder percentTextBuilder = new StringBuilder();
                percentTextBuilder.append((int) LauncherUtils.getBatteryLevel(batteryBarView2.context));
                percentTextBuilder.append("%");
                // percentText is built first because statusText embeds it.
                batteryBarView2.percentText = percentTextBuilder.toString();
                batteryBarView2.statusText = batteryBarView2.batteryLabel + " : " + batteryBarView2.percentText;
                batteryBarView2.level = LauncherUtils.getBatteryLevel(batteryBarView2.context);
                batteryBarView2.invalidate();
                return;
            case 26:
                BatteryArcView batteryArcView = (BatteryArcView) this.target;
                batteryArcView.baseOffset = LauncherUtils.getBatteryLevel(batteryArcView.context);
                StringBuilder arcPercentBuilder = new StringBuilder();
                arcPercentBuilder.append((int) batteryArcView.baseOffset);
                arcPercentBuilder.append("%");
                batteryArcView.percentText = arcPercentBuilder.toString();
                batteryArcView.invalidate();
                return;
            case 27:
                BatteryRingView2 batteryRingView2 = (BatteryRingView2) this.target;
                batteryRingView2.batteryLevel = LauncherUtils.getBatteryLevel(batteryRingView2.context);
                batteryRingView2.invalidate();
                return;
            case 28:
                ChargingStatusView chargingStatusView = (ChargingStatusView) this.target;
                int chargingLevel = (int) LauncherUtils.getBatteryLevel(chargingStatusView.context);
                chargingStatusView.batteryLevel = chargingLevel;
                // Level is mapped onto a half circle: 100 % gives 180 degrees and 50 % gives 90.
                chargingStatusView.sweepAngle = chargingLevel * 1.8f;
                if (LauncherUtils.isCharging(chargingStatusView.context)) {
                    chargingStatusView.chargingText = chargingStatusView.chargingLabel;
                    chargingStatusView.batteryIcon = chargingStatusView.chargingIcon;
                } else {
                    chargingStatusView.chargingText = chargingStatusView.dischargingLabel;
                    chargingStatusView.batteryIcon = chargingStatusView.dischargingIcon;
                }
                chargingStatusView.invalidate();
                return;
            default:
                BatteryIconView2 batteryIconView2 = (BatteryIconView2) this.target;
                int iconLevel = (int) LauncherUtils.getBatteryLevel(batteryIconView2.context);
                batteryIconView2.level = iconLevel;
                StringBuilder iconTextBuilder = new StringBuilder();
                iconTextBuilder.append(iconLevel);
                iconTextBuilder.append("%");
                batteryIconView2.topText = iconTextBuilder.toString();
                batteryIconView2.invalidate();
                return;
        }
    }
}
