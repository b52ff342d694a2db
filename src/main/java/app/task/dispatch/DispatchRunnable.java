/*
 * Carries out one of 29 small deferred jobs, picked by an integer code given at construction, on a
 * single target object that is cast to the type that job needs. The jobs range from finishing a
 * WorkManager worker's result future, pre-caching map tiles and trimming the tile database, to
 * driving auto-scroll and simulated touch events, refreshing compass, navigation and
 * download-progress screens, and notifying ad listeners. Several jobs (compass, go-to-point,
 * download progress, playback, route statistics, auto-scroll) post a runnable back to a handler or
 * view, so they repeat until a branch stops reposting. Any code outside 0–28 throws, and then the
 * target must itself be an Exception.
 */
package app.task.dispatch;

import views.ViewAnimatorRegistry;

import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import work.WorkResult;

import workmanager.WorkRuntime;

import model.WorkSpecEntry;

import constraints.ConstraintsTracker;

import futures.ResultFuture;

import text.PathUtils;

import strings.TextJoin;

import tiles.SqlTileStore;
import tiles.TileDownloader;
import tiles.TileLoadException;
import tiles.TileModuleProvider;

import tilesource.OnlineTileSource;
import tilesource.TileSource;

import tilecache.TileMemoryCache;

import ui.Track;

import autoscroll.AutoScroller;
import autoscroll.RampScroller;

import support.AppSetIdStore;
import support.DocumentUtils;

import widget.StateController;

import fragments.DismissibleDialogHost;
import fragments.FragmentTransactionQueue;
import fragments.ViewTransitionEnd;

import ads.AdListenerBinder;
import ads.NoOpAdLoader;
import ads.NoOpAdLoaderBuilder;
import ads.NoOpAdPreloader;
import ads.RequestBuilder;

import activity.ActivityStateHolder;

import adutil.DeferredAction;
import adutil.PendingAction;

import logging.ErrorReporter;

import wakelock.WakeLockHolder;

import dialog.DialogButtonListener;
import dialog.DialogController;

import app.core2.OptionsManager;

import app.maplist.DownloadState;

import app.download.FileInfo;
import app.download.ManifestReader;

import app.track.GeoPoint;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.Sy;
import com.google.android.gms.internal.ads.U9;
import com.google.android.gms.internal.ads.Uc;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.WeakHashMap;

import dalvenor.kamap.R;
import dalvenor.kamap.c_act_kompas;
import dalvenor.kamap.d3.pobierz.c_act_pobierz_stan_pobierania;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.sciezka.c_act_punkty_idzdo;
import dalvenor.kamap.sciezka.c_act_sciezka_komputer;

/** Runnable that performs one of several deferred actions on {@link #target}, chosen by {@link #caseId}. */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch of run(); it is not checked here, so an unknown value only fails when
     * run() executes.
     */
    public final int caseId;

    /**
     * Object the chosen job works on; each case casts it to its own type, so a target that does
     * not match caseId fails with ClassCastException inside run().
     */
    public final Object target;

    /**
     * Stores the job code and its target as given; no validation or copying takes place.
     */
    public DispatchRunnable(int type, Object object) {
        this.caseId = type;
        this.target = object;
    }

    /**
     * Resolves and runs the real worker named in the input data, but only when its constraints
     * hold, and reports the outcome through worker.mFuture. An empty class name, a factory that
     * returns no delegate, or a missing WorkSpec all end in a failure result. Constraints not met
     * gives a retry result. When the delegate starts, the outcome is left to the listener on the
     * delegate's future instead of being set here.
     */
    private final void runConstraintTrackingWork() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        String className = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        FailureResult failure;
        if (TextUtils.isEmpty(className)) {
            WorkLogger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
            failure = new FailureResult();
        }
        else {
            // The created delegate is kept on the worker, so later code that reads mDelegate sees
            // the instance started below.
            worker.mDelegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(worker.getApplicationContext(), className, worker.mWorkerParameters);
            if (worker.mDelegate != null) {
                WorkSpecEntry workSpec = WorkRuntime.getInstance(worker.getApplicationContext()).workDatabase.workSpecDao().getWorkSpec(worker.getId().toString());
                if (workSpec == null) {
                    FailureResult missing = new FailureResult();
                    worker.mFuture.set(missing);
                    return;
                }
                // A fresh tracker is fed only this worker's WorkSpec, so areAllConstraintsMet
                // checks exactly this job's id.
                ConstraintsTracker tracker = new ConstraintsTracker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
                tracker.replace(Collections.singletonList(workSpec));
                if (tracker.areAllConstraintsMet(worker.getId().toString())) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.TAG, PathUtils.concat("Constraints met for delegate ", className));
                    try {
                        final ResultFuture future = worker.mDelegate.startWork();
                        // Returning without setting mFuture is deliberate here; the listener on
                        // the delegate's future completes the outer result on the background
                        // executor.
                        future.addListener(new Sy(9, worker, future, false), worker.getBackgroundExecutor());
                        return;
                    }
                    catch (Throwable e) {
                        WorkLogger.get().debug(ConstraintTrackingWorker.TAG, TextJoin.join("Delegated worker ", className, " threw exception in startWork."), e);
                        // mAreConstraintsUnmet is read under mLock because it can change while the
                        // delegate was starting; if constraints dropped meanwhile, the throw is
                        // treated as a retry rather than a failure.
                        synchronized (worker.mLock) {
                            if (worker.mAreConstraintsUnmet) {
                                WorkLogger.get().debug(ConstraintTrackingWorker.TAG, "Constraints were unmet, Retrying.");
                                final RetryResult retry = new RetryResult();
                                worker.mFuture.set(retry);
                            }
                            else {
                                final FailureResult failed = new FailureResult();
                                worker.mFuture.set(failed);
                            }
                            return;
                        }
                    }
                }
                WorkLogger.get().debug(ConstraintTrackingWorker.TAG, TextJoin.join("Constraints not met for delegate ", className, ". Requesting retry."));
                RetryResult retry = new RetryResult();
                worker.mFuture.set(retry);
                return;
            }
            WorkLogger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
            failure = new FailureResult();
        }
        worker.mFuture.set(failure);
    }

    /**
     * Delivers a value queued for LiveData on this thread. The pending value is taken and reset to
     * NOT_SET under mDataLock, so a later post starts a fresh dispatch rather than being merged
     * into this one. setValue then runs outside the lock.
     */
    private final void postPendingValue() {
        Object pendingValue;
        synchronized (((LiveData) this.target).mDataLock) {
            pendingValue = ((LiveData) this.target).mPendingData;
            ((LiveData) this.target).mPendingData = LiveData.NOT_SET;
        }
        ((LiveData) this.target).setValue(pendingValue);
    }

    /**
     * Runs when a held wake lock times out. While holding its lock, it drops the counted
     * references first. If the lock is still held after that, it forces the count to 1 so that a
     * single release() call frees it.
     */
    private final void releaseWakeLockOnTimeout() {
        WakeLockHolder wakeLock = (WakeLockHolder) this.target;
        Object lock = wakeLock.lock;
        synchronized (lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.releaseReferences();
                if (wakeLock.isHeld()) {
                    wakeLock.referenceCount = 1;
                    wakeLock.release();
                }
            }
        }
    }

    /**
     * Flushes the dialog waiting on the listener, if there is one, while holding the listener's
     * lock so the pending reference cannot change during the flush.
     */
    private final void notifyPendingDialog() {
        synchronized (((DialogButtonListener) this.target).lock) {
            DialogController currentItem = (DialogController) ((DialogButtonListener) this.target).pendingDialog;
            if (currentItem != null) {
                currentItem.flush();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.caseId) {
        // Scroll state 0 is ViewPager's idle state; setting it before populate() lets the pager
        // lay out its pages as if no scroll were in progress.
        case 0:
            ((ViewPager) this.target).setScrollState(0);
            ((ViewPager) this.target).populate();
            break;
        // doWork() runs on this thread; any Throwable is passed to the future as an exception so
        // the future always completes.
        case 1:
            try {
                WorkResult result = ((Worker) this.target).doWork();
                ((Worker) this.target).mFuture.set(result);
            }
            catch (Throwable e) {
                ((Worker) this.target).mFuture.setException(e);
            }
            break;
        // The outer loop restarts after each tile has been handled, and the inner block returns
        // once the shared tile iterator is exhausted.
        case 2:
            // Pre-caches pending tiles: each tile not yet in memory is loaded by the first provider that can.
            while (true) {
                final RequestBuilder builder = (RequestBuilder) this.target;
                while (true) {
                    long tileIndex;
                    findNext: {
                        // The iterator is shared, so hasNext/next run together under builder.lock;
                        // -1 is used as the "nothing left" marker.
                        synchronized ((org.osmdroid.util.i_2) builder.lock) {
                            if (!((org.osmdroid.util.h) builder.tileIterator).hasNext()) {
                                tileIndex = -1L;
                                break findNext;
                            }
                            tileIndex = (Long) ((org.osmdroid.util.h) builder.tileIterator).next();
                        }
                        if (((TileMemoryCache) builder.tileCache).get(tileIndex) != null) {
                            // Tiles already in the memory cache are skipped, and the next index is
                            // pulled at once.
                            continue;
                        }
                    }
                    if (tileIndex != -1L) {
                        for (final TileModuleProvider modularProvider : (ArrayList<TileModuleProvider>) builder.providers) {
                            if (modularProvider instanceof TileDownloader) {
                                final TileSource tileSource = (TileSource) ((TileDownloader) modularProvider).tileSource.get();
                                // A downloader whose online source has bit 2 set in its policy
                                // flags is never asked to load, so such tiles come only from other
                                // providers.
                                if (tileSource instanceof OnlineTileSource && (((OnlineTileSource) tileSource).policy.flags & 2) != 0) {
                                    continue;
                                }
                            }
                            try {
                                // Providers are tried in list order; a null drawable or a
                                // TileLoadException moves on to the next provider, and the first
                                // drawable returned is cached and ends the search.
                                final Drawable drawable = modularProvider.tileLoader().loadTile(tileIndex);
                                if (drawable == null) {
                                    continue;
                                }
                                ((TileMemoryCache) builder.tileCache).put(tileIndex, drawable);
                                break;
                            }
                            catch (TileLoadException e) {
                            }
                        }
                        // Leaves the inner loop after one tile, whether or not any provider loaded
                        // it; the outer loop then pulls the next index.
                        break;
                    }
                    return;
                }
            }
        case 3: {
            // Trims the tile database once it exceeds the configured size, removing tiles that expire first.
            final SQLiteDatabase database = SqlTileStore.getDatabase();
            // When the database is missing or closed, the only step is the
            // DocumentUtils.getInstance() call; no trimming happens.
            if (database == null || !database.isOpen()) {
                DocumentUtils.getInstance();
            }
            else {
                // The expires index supports the ORDER BY expires query below, which runs once per
                // batch.
                database.execSQL("CREATE INDEX IF NOT EXISTS expires_index ON tiles (expires);");
                final long length = SqlTileStore.databaseFile.length();
                if (length > DocumentUtils.getInstance().cacheMaxBytes) {
                    // Trimming removes enough to get below the trim size, not just the maximum.
                    // For example, a 600 MB file with a 500 MB maximum and a 400 MB trim size
                    // gives 200 MB to free.
                    long bytesToFree = length - DocumentUtils.getInstance().cacheTrimBytes;
                    final int bulkSize = DocumentUtils.getInstance().gcBulkSize;
                    final long pauseMillis = DocumentUtils.getInstance().gcBulkPauseMillis;
                    final StringBuilder sb = new StringBuilder();
                    final SQLiteDatabase cleanupDatabase = SqlTileStore.getDatabase();
                    int firstRound = 1;
                    while (bytesToFree > 0L) {
                        // The pause is skipped before the first batch and applied between the
                        // later ones, so a single batch causes no delay. An interrupt during the
                        // sleep is ignored.
                        if (firstRound != 0) {
                            firstRound = 0;
                        }
                        else if (pauseMillis > 0L) {
                            try {
                                Thread.sleep(pauseMillis);
                            }
                            catch (InterruptedException e) {}
                        }
                        System.currentTimeMillis();
                        Cursor rawQuery;
                        try {
                            // LENGTH(HEX(tile))/2 gives the blob's size in bytes, since hex uses
                            // two characters per byte. Only tiles with an expiry date are chosen,
                            // the soonest to expire first, bulkSize per batch.
                            rawQuery = cleanupDatabase.rawQuery("SELECT key,LENGTH(HEX(tile))/2 FROM tiles WHERE expires IS NOT NULL " + "" + "ORDER BY " + "expires" + " ASC LIMIT " + bulkSize, null);
                        }
                        catch (Exception e) {
                            SqlTileStore.handleException(e);
                            return;
                        }
                        rawQuery.moveToFirst();
                        sb.setLength(0);
                        sb.append("key in (");
                        String s = "";
                        // Keys are added to an IN list until the running total has freed enough.
                        // For example, with 50,000 bytes left and tiles of 30,000 and 25,000
                        // bytes, both keys are listed and the loop stops at -5,000.
                        while (!rawQuery.isAfterLast()) {
                            final long tileKey = rawQuery.getLong(0);
                            bytesToFree -= rawQuery.getLong(1);
                            rawQuery.moveToNext();
                            sb.append(s);
                            sb.append(tileKey);
                            s = ",";
                            if (bytesToFree <= 0L) {
                                break;
                            }
                        }
                        // Progress is measured only by the sizes subtracted here; the file length
                        // is not read again between batches.
                        rawQuery.close();
                        // An empty separator means the query returned no rows. No tiles with an
                        // expiry are left, so trimming stops even if bytesToFree is still
                        // positive.
                        if ("".equals(s)) {
                            return;
                        }
                        sb.append(')');
                        try {
                            cleanupDatabase.delete("tiles", sb.toString(), null);
                        }
                        catch (SQLiteFullException e) {
                            Log.e("OsmDroid", "SQLiteFullException while cleanup.", e);
                            SqlTileStore.handleException(e);
                        }
                        catch (Exception e) {
                            SqlTileStore.handleException(e);
                            return;
                        }
                    }
                }
            }
            break;
        }
        case 4: {
            // Clicks the end icon from code, then jumps its drawables to their current state so no
            // pressed or ripple animation stays visible.
            final View clearButton = ((TextInputLayout) this.target).endLayout.endIconView;
            clearButton.performClick();
            clearButton.jumpDrawablesToCurrentState();
            break;
        }
        // Removes any other queued copy of this runnable first, so the event is not simulated
        // twice.
        case 5: {
            // Re-sends the last motion event as a simulated move or hover move, unless the gesture has ended.
            ((Track) this.target).removeCallbacks(this);
            final MotionEvent lastEvent = ((Track) this.target).lastMotionEvent;
            if (lastEvent != null) {
                boolean wasMouseEvent = false;
                // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE. For a mouse, both hover-exit (10)
                // and up (1) end the gesture; for other tools only up (1) does.
                if (lastEvent.getToolType(0) == 3) {
                    wasMouseEvent = true;
                }
                final int actionMasked = lastEvent.getActionMasked();
                if (wasMouseEvent) {
                    if (actionMasked == 10 || actionMasked == 1) {
                        return;
                    }
                }
                else if (actionMasked == 1) {
                    return;
                }
                int newAction;
                // Hover-move (7) and hover-enter (9) are resent as hover-move; any other action is
                // resent as move (2).
                if (actionMasked == 7 || actionMasked == 9) {
                    newAction = 7;
                }
                else {
                    newAction = 2;
                }
                ((Track) this.target).sendSimulatedEvent(lastEvent, newAction, ((Track) this.target).relayoutTime, false);
            }
            return;
        }
        // Scrolls the list by a distance based on time, once per animation frame, while running
        // stays true. The job reposts itself on the target view for each frame.
        case 6: {
            final AutoScroller wheelScroll = (AutoScroller) this.target;
            if (!wheelScroll.running) {
                return;
            }
            final boolean needsReset = wheelScroll.needsReset;
            final RampScroller scroller = wheelScroll.scroller;
            // A reset starts the ramp from now: startTime and deltaTime share one timestamp, and
            // stopTime -1 means no stop has been requested yet.
            if (needsReset) {
                wheelScroll.needsReset = false;
                scroller.deltaTime = (scroller.startTime = AnimationUtils.currentAnimationTimeMillis());
                scroller.stopTime = -1L;
                scroller.stopValue = 0.5f;
            }
            // Scrolling ends when the ramp-down after a requested stop has fully elapsed, or when
            // shouldScroll() declines.
            if ((scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) || !wheelScroll.shouldScroll()) {
                wheelScroll.running = false;
            }
            else {
                final boolean needsCancel = wheelScroll.needsCancel;
                final View view = wheelScroll.target;
                if (needsCancel) {
                    wheelScroll.needsCancel = false;
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL; it is sent once, so the view drops
                    // any touch gesture it was tracking before the list starts moving.
                    final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(obtain);
                    obtain.recycle();
                }
                // deltaTime is set only by the reset above, so reaching here with 0 means the
                // scroller was never started.
                if (scroller.deltaTime == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                final float value = scroller.valueAt(currentAnimationTimeMillis);
                final long elapsed = currentAnimationTimeMillis - scroller.deltaTime;
                scroller.deltaTime = currentAnimationTimeMillis;
                // The factor 4v − 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5. For
                // example, 16 ms elapsed with a value of 0.5 and a target velocity of 2 gives a
                // delta of 32.
                final int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocity);
                wheelScroll.listView.scrollListBy(delta);
                final WeakHashMap animators = ViewAnimatorRegistry.animators;
                // Reposting on the next animation frame keeps the scroll going; once running is
                // false, the early return stops the chain.
                view.postOnAnimation(this);
            }
            return;
        }
        case 7: {
            // Clears the stored app set ID once it has been unused for 390 days.
            final AppSetIdStore store = (AppSetIdStore) this.target;
            final long lastUsed = AppSetIdStore.preferences((Context) store.context).getLong("app_set_id_last_used_time", -1L);
            long expiry = -1L;
            // A stored -1 means no last-used time was saved, so nothing expires. Otherwise expiry
            // is 390 × 86,400,000 ms = 33,696,000,000 ms after the last use.
            if (lastUsed != -1L) {
                expiry = lastUsed + 33696000000L;
            }
            if (expiry != -1L && System.currentTimeMillis() > expiry) {
                final Context context = (Context) store.context;
                // The ID and its timestamp are removed with separate commits. Each failure is
                // logged on its own, and the second removal is tried even if the first failed.
                if (!AppSetIdStore.preferences(context).edit().remove("app_set_id").commit()) {
                    final String value = String.valueOf(context.getPackageName());
                    Log.e("AppSet", (value.length() != 0) ? "Failed to clear app set ID generated for App ".concat(value) : new String("Failed to clear app set ID generated for App "));
                }
                if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                    final String value2 = String.valueOf(context.getPackageName());
                    Log.e("AppSet", (value2.length() != 0) ? "Failed to clear app set ID last used time for App ".concat(value2) : new String("Failed to clear app set ID last used time for App "));
                }
            }
            break;
        }
        case 8:
            ((StateController) this.target).setState(0);
            break;
        // When the magnetic compass is off, the heading comes from the GPS bearing, or 0 without a
        // recent fix.
        case 9: {
            if (!OptionsManager.magneticCompass) {
                final c_act_kompas compass = (c_act_kompas) this.target;
                if (OptionsManager.navState.hasRecentFix()) {
                    compass.curAzimuth = (float) OptionsManager.navState.speedMeter.bearing;
                }
                else {
                    compass.curAzimuth = 0.0f;
                }
            }
            // With a recent fix, average speed, current speed and altitude are shown. Without one,
            // only the average is kept, and the other two fields read 0. Numbers use the default
            // locale's decimal format.
            if (OptionsManager.navState.hasRecentFix()) {
                ((c_act_kompas) this.target).PravaSrednie.setText(String.format("%.1f", Double.valueOf(OptionsManager.navState.speedMeter.averageSpeed())));
                ((c_act_kompas) this.target).PravaChwilowe.setText(String.format("%.1f", Double.valueOf(OptionsManager.navState.speedMeter.smoothedSpeed)));
                ((c_act_kompas) this.target).txt_npm.setText(String.format("%.0f", Double.valueOf(OptionsManager.navState.lastAltitude)));
            }
            else {
                if (OptionsManager.navState.running) {
                    ((c_act_kompas) this.target).PravaSrednie.setText(String.format("%.1f", Double.valueOf(OptionsManager.navState.speedMeter.averageSpeed())));
                }
                else {
                    ((c_act_kompas) this.target).PravaSrednie.setText(String.format("%.1f", Double.valueOf(OptionsManager.navState.speedMeter.averageSpeed())));
                }
                ((c_act_kompas) this.target).PravaChwilowe.setText(String.format("%.1f", Double.valueOf(0.0)));
                ((c_act_kompas) this.target).txt_npm.setText(String.format("%.0f", Double.valueOf(0.0)));
            }
            final c_act_kompas compassScreen = (c_act_kompas) this.target;
            // The value just computed is copied to azi_kompas before the redraw, so the compass
            // view draws this tick's heading.
            compassScreen.azi_kompas = compassScreen.curAzimuth;
            ((c_act_kompas) this.target).h.postDelayed(((c_act_kompas) this.target).r, ((c_act_kompas) this.target).interwal);
            ((c_act_kompas) this.target).kompasS.invalidate();
            break;
        }
        // Updates the download screen once per second until the download is paused or stopped,
        // then shows a toast and closes the screen.
        case 10: {
            final c_act_pobierz_stan_pobierania screen = (c_act_pobierz_stan_pobierania) this.target;
            try {
                final DownloadState download = OptionsManager.currentMapDescriptor;
                Toast toast;
                if (!download.paused) {
                    if (!download.stopped) {
                        // Computes transfer speed in megabits per second from bytesTotal and the
                        // time since progress, in ms. For example, 5,000,000 bytes over 20 s gives
                        // 40 Mbit / 20 s = 2 Mbit/s.
                        final double megabits = download.bytesTotal * 8L / 1E06;
                        final double now = System.currentTimeMillis();
                        final DownloadState current = OptionsManager.currentMapDescriptor;
                        final double rate = megabits / ((now - current.progress) / 1000.0);
                        // Continuing that example, 15,000,000 bytes left is 120 Mbit / 2 = 60 s,
                        // shown as "1min 0s". An estimate over 10,000 s, including the infinite
                        // one when nothing has arrived yet, is shown as 0.
                        double remainingSeconds = (current.info.timestamp - current.bytesTotal) * 8.0 / 1E06 / rate;
                        if (remainingSeconds > 10000.0) {
                            remainingSeconds = 0.0;
                        }
                        final int min = (int) remainingSeconds / 60;
                        final String eta = min + "min " + (int) (remainingSeconds - min * 60) + "s";
                        final String format = String.format(Locale.getDefault(), "%.1f", Double.valueOf(OptionsManager.currentMapDescriptor.bytesTotal / 1E06));
                        final String format2 = String.format(Locale.getDefault(), " %.1f", Double.valueOf(OptionsManager.currentMapDescriptor.bytesDone / 1E06));
                        screen.statusText.setText(screen.getString(R.string.map_download_progress, format, format2, eta));
                        final DownloadState latest = OptionsManager.currentMapDescriptor;
                        // The bar shows bytesTotal as a percentage of bytesDone, truncated to an
                        // int.
                        screen.progressBar.setProgress((int) ((double) latest.bytesTotal / latest.bytesDone * 100.0));
                        screen.handler.postDelayed(screen.progressUpdater, 1000L);
                        return;
                    }
                    toast = Toast.makeText(screen.getApplicationContext(), R.string.d3_pobierz_pobieranie_zakonczone_wysokosci, Toast.LENGTH_LONG);
                }
                else {
                    toast = Toast.makeText(screen.getApplicationContext(), R.string.d3_pobierz_pobieranie_przerwane, Toast.LENGTH_LONG);
                }
                toast.show();
                screen.finishWithResult();
            }
            catch (Throwable e) {
                screen.handler.postDelayed(screen.progressUpdater, 1000L);
            }
            return;
        }
        // Delegates to runConstraintTrackingWork, which always finishes or hands off the worker's
        // result future.
        case 11:
            this.runConstraintTrackingWork();
            break;
        case 12: {
            final ViewTransitionEnd transitionEnd = (ViewTransitionEnd) this.target;
            // Ends the view transition on its container before marking the effect complete, so the
            // view is released first.
            transitionEnd.container.endViewTransition(transitionEnd.view);
            transitionEnd.effect.complete();
            break;
        }
        case 13: {
            final DismissibleDialogHost dialogHost = (DismissibleDialogHost) this.target;
            dialogHost.dismissListener.onDismiss(dialogHost.dialog);
            break;
        }
        // Runs the queued fragment transactions now; the true argument is passed through as given.
        case 14:
            ((FragmentTransactionQueue) this.target).executePending(true);
            break;
        // Both no-op loader cases report failure code 1 to the listener if one is set. A
        // RemoteException from the binder is only logged.
        case 15: {
            final AdListenerBinder listener = ((NoOpAdLoaderBuilder) this.target).loader.listener;
            if (listener != null) {
                try {
                    listener.onAdFailedToLoad(1);
                }
                catch (RemoteException e) {
                    ErrorReporter.warn("Could not notify onAdFailedToLoad event.", e);
                }
            }
            break;
        }
        case 16: {
            final AdListenerBinder listener = ((NoOpAdLoader) this.target).listener;
            if (listener != null) {
                try {
                    listener.onAdFailedToLoad(1);
                }
                catch (RemoteException e) {
                    ErrorReporter.warn("Could not notify onAdFailedToLoad event.", e);
                }
            }
            break;
        }
        case 17: {
            // The preloader callback receives an empty list, so it completes with no results.
            final U9 callback = ((NoOpAdPreloader) this.target).callback;
            if (callback != null) {
                try {
                    callback.J1(Collections.emptyList());
                }
                catch (RemoteException e) {
                    ErrorReporter.warn("Could not notify onComplete event.", e);
                }
            }
            break;
        }
        case 18: {
            final Uc uc = (Uc) this.target;
            if (uc != null) {
                try {
                    uc.D(1);
                }
                catch (RemoteException e) {
                    ErrorReporter.error("#007 Could not call remote method.", e);
                }
            }
            break;
        }
        // Each of these cases hands the work to the target's single method, with no extra
        // handling.
        case 19:
            ((ActivityStateHolder) this.target).refreshState();
            break;
        case 20:
            Thread.currentThread();
            ((DeferredAction) this.target).perform();
            break;
        case 21:
            ((PendingAction) this.target).invoke();
            break;
        case 22:
            this.postPendingValue();
            break;
        // While playbackCounter is 2, the bar moves 10 points per tick and wraps to 0 after
        // passing 100. For example, 90 becomes 100 and is shown, and 100 becomes 110 and is reset
        // to 0.
        case 23: {
            final c_act_odtwarzanie_widok playback = (c_act_odtwarzanie_widok) this.target;
            try {
                if (OptionsManager.playbackCounter == 2) {
                    if ((playback.mProgressStatus += 10) > 100) {
                        playback.mProgressStatus = 0;
                    }
                    playback.mProgress.setProgress(playback.mProgressStatus);
                    playback.mHandler.postDelayed(playback.updateTask, playback.updateDelayMs);
                }
                else {
                    // Any other counter value ends the screen with result code 1 and the "wyjdz"
                    // and "funkcja" extras, which stops the tick loop.
                    Intent intent = new Intent();
                    intent.putExtra("wyjdz", "tak");
                    intent.putExtra("funkcja", "nic");
                    playback.setResult(1, intent);
                    playback.finish();
                }
            }
            catch (Throwable e) {
                playback.mHandler.postDelayed(playback.updateTask, playback.updateDelayMs);
            }
            return;
        }
        case 24: {
            final dalvenor.kamap.pobieranie_map.c_act_pobierz_stan_pobierania mapScreen = (dalvenor.kamap.pobieranie_map.c_act_pobierz_stan_pobierania) this.target;
            try {
                final ManifestReader reader = OptionsManager.currentLoadedMap;
                if (!reader.cancelled) {
                    if (!reader.stopped) {
                        // Speed and remaining time follow the same method as the other download
                        // screen. Remaining bytes are measured against the current item's
                        // totalSize.
                        final double megabits = reader.bytesTotal * 8L / 1E06;
                        final double now = System.currentTimeMillis();
                        final ManifestReader currentLoadedMap = OptionsManager.currentLoadedMap;
                        final double rate = megabits / ((now - currentLoadedMap.progress) / 1000.0);
                        double remainingSeconds = (currentLoadedMap.current.totalSize - currentLoadedMap.bytesTotal) * 8.0 / 1E06 / rate;
                        if (remainingSeconds > 10000.0) {
                            remainingSeconds = 0.0;
                        }
                        final int minutes = (int) remainingSeconds / 60;
                        final String eta = minutes + "min " + (int) (remainingSeconds - minutes * 60) + "s";
                        final ManifestReader currentLoadedMap2 = OptionsManager.currentLoadedMap;
                        final double downloadedMb = currentLoadedMap2.bytesTotal / 1E06;
                        final double totalMb = currentLoadedMap2.bytesDone / 1E06;
                        final String format3 = String.format(Locale.getDefault(), "%.1f", Double.valueOf(downloadedMb));
                        final String format4 = String.format(Locale.getDefault(), "%.1f", Double.valueOf(totalMb));
                        mapScreen.statusText.setText(mapScreen.getString(R.string.map_download_progress, format3, format4, eta));
                        // The sizes listed in files are added to bytesTotal, so the bar shows
                        // overall progress across several files rather than only the current file.
                        long finishedBytes = 0L;
                        for (Long fileBytes : (ArrayList<Long>) OptionsManager.currentLoadedMap.files) {
                            finishedBytes += fileBytes;
                        }
                        final ManifestReader currentLoadedMap3 = OptionsManager.currentLoadedMap;
                        mapScreen.progressBar.setProgress((int) ((double) (finishedBytes + currentLoadedMap3.bytesTotal) / currentLoadedMap3.bytesDone * 100.0));
                        mapScreen.handler.postDelayed(mapScreen.progressTask, 1000L);
                        return;
                    }
                    Toast.makeText(mapScreen.getApplicationContext(), R.string.pobierz_pobieranie_zakonczone, Toast.LENGTH_LONG).show();
                    String kmdFile = "";
                    // The files list is cleared before the package is scanned. The first file name
                    // containing ".kmd" is chosen, or an empty string if there is none.
                    OptionsManager.currentLoadedMap.files.clear();
                    for (FileInfo fileInfo : (ArrayList<FileInfo>) mapScreen.currentPackage.files) {
                        if (fileInfo.fileName.contains(".kmd")) {
                            kmdFile = fileInfo.fileName;
                            break;
                        }
                    }
                    // Tells the map view to reload with the downloaded map file.
                    final Intent intent = new Intent();
                    intent.setAction("com.toxy.Reload_MAP");
                    // Setting the package limits delivery of the reload broadcast to that
                    // application.
                    intent.setPackage("dalvenor.kamap");
                    intent.putExtra("kmd", kmdFile);
                    OptionsManager.appContext.sendBroadcast(intent);
                }
                else {
                    Toast.makeText(mapScreen.getApplicationContext(), R.string.pobierz_pobieranie_przerwane, Toast.LENGTH_LONG).show();
                }
                // Both the completed and the cancelled outcomes return to the caller, and neither
                // reposts the progress task.
                mapScreen.returnToCaller();
            }
            catch (Throwable e) {
                mapScreen.handler.postDelayed(mapScreen.progressTask, 1000L);
            }
            return;
        }
        case 25:
            // Delegates to releaseWakeLockOnTimeout for the wake-lock target.
            this.releaseWakeLockOnTimeout();
            break;
        case 26: {
            if (!OptionsManager.magneticCompass) {
                final c_act_punkty_idzdo pointer = (c_act_punkty_idzdo) this.target;
                if (OptionsManager.navState.hasRecentFix()) {
                    pointer.azimuth = (float) OptionsManager.navState.speedMeter.bearing;
                }
                else {
                    pointer.azimuth = 0.0f;
                }
            }
            // Without a fix, the stored position is left unchanged and accuracy is set to 999, so
            // the screen shows "999 m".
            if (OptionsManager.navState.hasRecentFix()) {
                ((c_act_punkty_idzdo) this.target).poskierunek_lat = OptionsManager.navState.lastLatitude;
                ((c_act_punkty_idzdo) this.target).poskierunek_lon = OptionsManager.navState.lastLongitude;
                ((c_act_punkty_idzdo) this.target).odleglosc = OptionsManager.navState.lastAccuracy;
                ((c_act_punkty_idzdo) this.target).text_dokladnosc_pomiaru.setText(Integer.toString((int) ((c_act_punkty_idzdo) this.target).odleglosc));
            }
            else {
                ((c_act_punkty_idzdo) this.target).odleglosc = 999.0;
            }
            final c_act_punkty_idzdo c_act_punkty_idzdo2 = (c_act_punkty_idzdo) this.target;
            double destLatitude = c_act_punkty_idzdo2.cel_lat;
            double destLongitude = c_act_punkty_idzdo2.cel_lon;
            // A route point replaces the destination only when navigation is on and the route has
            // an entry at index guidedPointIndex.
            if (OptionsManager.guiding && ((ArrayList) OptionsManager.navState.routeListener.waypoints).size() > OptionsManager.guidedPointIndex) {
                final GeoPoint geoPoint = (GeoPoint) ((ArrayList) OptionsManager.navState.routeListener.waypoints).get(OptionsManager.guidedPointIndex);
                destLatitude = geoPoint.latitude;
                destLongitude = geoPoint.longitude;
            }
            ((c_act_punkty_idzdo) this.target).text_dokladnosc_pomiaru.setText((int) ((c_act_punkty_idzdo) this.target).odleglosc + " m");
            // Haversine distance between the current position and the destination.
            final double currentLatitude = ((c_act_punkty_idzdo) this.target).poskierunek_lat;
            final double currentLongitude = ((c_act_punkty_idzdo) this.target).poskierunek_lon;
            final double radians = Math.toRadians(destLatitude - currentLatitude);
            final double radians2 = Math.toRadians(destLongitude - currentLongitude);
            final double radians3 = Math.toRadians(currentLatitude);
            final double radians4 = Math.toRadians(destLatitude);
            final double sin = Math.sin(radians / 2.0);
            final double sin2 = Math.sin(radians / 2.0);
            final double longitudeTerm = Math.sin(radians2 / 2.0) * Math.sin(radians2 / 2.0) * Math.cos(radians3) * Math.cos(radians4);
            final TextView distanceText = ((c_act_punkty_idzdo) this.target).text_odleglosc;
            final String kmFormat = "%.2f km";
            final double distance = 6371000.0 * (Math.atan2(Math.sqrt(longitudeTerm + sin * sin2), Math.sqrt(1.0 - (longitudeTerm + sin * sin2))) * 2.0);
            String format;
            // Distances over 9,999 m are shown in km with two decimals, and shorter ones in whole
            // metres. For example, one degree of latitude is about 111,195 m, shown as "111.19
            // km", while 5,000 m is shown as "5000 m".
            if (distance > 9999.0) {
                format = kmFormat;
            }
            else {
                format = "%.0f m";
            }
            final Object[] array = new Object[1];
            array[0] = ((distance > 9999.0) ? (distance / 1000.0) : distance);
            distanceText.setText(String.format(format, array));
            ((c_act_punkty_idzdo) this.target).azimuth = ((c_act_punkty_idzdo) this.target).azimuth;
            ((c_act_punkty_idzdo) this.target).handler.postDelayed(((c_act_punkty_idzdo) this.target).rask, ((c_act_punkty_idzdo) this.target).handle);
            ((c_act_punkty_idzdo) this.target).compassView.invalidate();
            break;
        }
        // Recomputes the route statistics before invalidating the chart, so the redraw uses the
        // new values, then schedules the next refresh.
        case 27:
            ((c_act_sciezka_komputer) this.target).updateStatistics();
            ((c_act_sciezka_komputer) this.target).chartView.invalidate();
            ((c_act_sciezka_komputer) this.target).handler.postDelayed(((c_act_sciezka_komputer) this.target).refreshTask, ((c_act_sciezka_komputer) this.target).refreshDelay);
            break;
        case 28:
            // Delegates to notifyPendingDialog, which flushes the dialog waiting on the listener.
            this.notifyPendingDialog();
            break;
        default:
            // Any code outside 0–28 is treated as carrying an error: the target is cast to
            // Exception and rethrown wrapped in a RuntimeException.
            throw new RuntimeException((Exception) this.target);
        }
    }
}
