/*
 * Packs many small, unrelated jobs into one Runnable. The taskId chosen at construction picks the
 * branch of run() that executes, and that branch casts the stored target to the type it needs. The
 * branches cover several kinds of work: tour screens (a hint dialog, web page loading with a
 * signed query, and download and upload progress that keeps reposting itself on a handler), view
 * and animation callbacks, session credential checks, a task-queue worker loop, SQLite change-log
 * invalidation and client-connection callbacks. Invalidation goes through notifyInvalidated, which
 * calls collectInvalidatedIds while holding the database close lock. Any id not matched by a case
 * falls through to the default branch.
 */
package app.tasks2;

import android.view.View;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.twitter.sdk.android.core.services.AccountService;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

import javax.net.ssl.SSLSocketFactory;

import events.EventQueue;
import events.FlushReason;

import widget.OverflowPresenter;
import widget.ResettableView;

import time.SystemTimeSource;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.android.MainThreadExecutor;
import retrofit.converter.GsonConverter;

import gmsclient.AvailabilityTask;
import gmsclient.ClientConnection;
import gmsclient.ConnectionManager;

import app.context.AppContextHolder;

import dialogs.DialogKeyListener;

import dalvenor.kamap.R;
import dalvenor.kamap.rejestracja.MapAvailabilityTask;
import dalvenor.kamap.rejestracja.c_rejestracjaMap;
import dalvenor.kamap.spolecznosciowe.c_act_facebook_ser_wid;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz;
import dalvenor.kamap.wycieczki.c_act_wycieczki_web;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_act_wycieczki_stan_pobierania;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_act_wycieczki_stan_wysylania;
import dalvenor.kamap_pro.rejestraca.c_rejestracja_aplikacji;

import app.core2.OptionsManager;
import app.heightmap.DialogButtonListener;
import app.callback.MultiTargetAdapter;
import app.registration.AvailabilityCheckTask;

import adapters.ListTypeAdapterFactory;
import adapters.MapTypeAdapterFactory;
import analytics.ScribeRegistry;
import auth.AuthClient;
import auth.VerificationState;
import batch.BatchSender;
import kotlin.jvm.internal.Intrinsics;
import clicks.AlertClickListener;
import collection.ObserverMap;
import collection.ObserverMapIterator;
import app.connection.ConnectionChecker;
import common.SettleTracker;
import drag.DragHelper;
import drawable.AnimatedDrawable;
import executors.BackgroundExecutor;
import app.account.AccountResult;
import gms.RpcRequest;
import gmsapi.ApiClient;
import gmsbase.ApiAvailability;
import gmsbase.AvailabilityNotifications;
import gmsbase.ResultStatus;
import log.LogUtils;
import logging.TaskLog;
import query.SqlQuery;
import roomdb.ChangeObserver;
import roomdb.ChangeTracker;
import roomdb.RoomManager;
import safety.SafeInvoker;
import scheduling.DelayedTask;
import scroll.ScrollbarController;
import session.RequestBuilder;
import social.DeferredAction;
import sqlite.DatabaseWrapper;
import taskqueue.QueuedTask;
import taskqueue.TaskQueueRunner;
import taskqueue.WorkQueue;
import text.PathUtils;

/**
 * Each instance carries one fixed job. The target must be of the type the chosen case casts it to,
 * or run throws ClassCastException.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the switch branch in run. Values 0 to 25 have their own case, and every other value
     * runs the default branch.
     */
    public final int taskId;
    /**
     * Object the selected branch works on. Its expected type differs per case.
     */
    public final Object target;

    public DispatchTask(int taskId, Object target) {
        super();
        this.taskId = taskId;
        this.target = target;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0: {
                int defaultResult = c_act_wycieczki_utworz.defaultResult;
                c_act_wycieczki_utworz activity = (c_act_wycieczki_utworz) this.target;
                // The hint is shown unless "skipMessage_dialogWejscie" in "MyPrefsFile4" holds
                // exactly "checked". A missing key yields "NOT checked", so the hint appears until
                // that value is stored.
                if (!activity
                        .getSharedPreferences("MyPrefsFile4", 0)
                        .getString("skipMessage_dialogWejscie", "NOT checked")
                        .equals("checked")) {
                    c_act_wycieczki_utworz self = activity.self;
                    Dialog dialog = new Dialog(self, R.style.KZAlertDialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window = dialog.getWindow();
                    int color = activity.getResources().getColor(R.color.color_dialog_becgroud);
                    // The background color and the dialog_2b layout are applied before any
                    // findViewById call, because every view looked up below comes from that
                    // layout.
                    app.dialog.DialogUtils.prepareDialog(window, new ColorDrawable(color), dialog, R.layout.dialog_2b, true);
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.LinearLayout_temat);
                    ((TextView) dialog.findViewById(R.id.TextView_temat))
                            .setText(R.string.podpowiedz_utworz_wycieczke_tytul);
                    ((TextView) dialog.findViewById(R.id.TextView_wiadomosc))
                            .setText(R.string.podpowiedz_utworz_wycieczke_tekst);
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.ImageView_icon);
                    Button button = (Button) dialog.findViewById(R.id.button_left);
                    button.setText(R.string.dalej);
                    button.setOnClickListener(new DialogButtonListener(dialog, 7));
                    // The right button's listener also gets the activity and the code 0, unlike
                    // the left one, which only gets the dialog and the code 7.
                    Button skipButton = (Button) dialog.findViewById(R.id.button_right);
                    skipButton.setText(R.string.d3_act_nie_pokazuj);
                    skipButton.setOnClickListener(new DialogClickListener(activity, dialog, 0));
                    dialog.show();
                    // The icon takes no space in the layout.
                    imageView.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                c_act_wycieczki_web webActivity = (c_act_wycieczki_web) this.target;
                int function = webActivity.function;
                TripManager tourData = OptionsManager.tourManager;
                // The function is compared against mode values held by the shared tour manager.
                // Modes one, two, three and five clear the URL, and mode four replaces it.
                if (function == tourData.modeOne) {
                    webActivity.url = "";
                }
                if (function == tourData.modeTwo) {
                    webActivity.url = "";
                    // DelayedTask with code 1 runs one second later, on a Handler bound to the
                    // calling thread's looper.
                    DelayedTask service = new DelayedTask(1);
                    long delay = 1000L;
                    Handler handler = new Handler();
                    handler.postDelayed(service, delay);
                }
                int currentFunction = webActivity.function;
                TripManager currentTrips = OptionsManager.tourManager;
                if (currentFunction == currentTrips.modeThree) {
                    webActivity.url = "";
                    // With no logged-in draft, only the login hint is shown, and the URL stays
                    // empty.
                    if (!currentTrips.draft.loggedIn) {
                        webActivity.showLoginHint();
                    }
                }
                int pageFunction = webActivity.function;
                TripManager tripManager = OptionsManager.tourManager;
                if (pageFunction == tripManager.modeFour) {
                    // Mode four takes its URL from the manager's trip name. Mode six keeps
                    // whatever URL the activity already held.
                    webActivity.url = tripManager.tripName;
                }
                // Mode five loads a fixed HTML panel against the asset folder base and never
                // reaches the signed-URL code below.
                if (pageFunction == tripManager.modeFive) {
                    webActivity.url = "";
                    webActivity.webView.loadDataWithBaseURL(
                            "file:///android_asset/",
                            "<!DOCTYPE html>\n" +
                                    "<html>\n" +
                                    "<head>\n" +
                                    "<meta charset=\"utf-16LE\">\n" +
                                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" />\n" +
                                    "</head>\n" +
                                    "<body bgcolor=\"#e0e8e7\" >\n" +
                                    "<div style=\"margin_top: -5px; background-color:#e0e8e7;font-family: Calibri ; padding-left: 0px; padding-right: 0px; padding-top:0px; padding-bottom:0px\" >\n" +
                                    "<div style=\"margin-top: 2px;margin-bottom: 0px; padding: 5px; color: #222222; background-color:#ccedcc;font-family: Calibri ;overflow:auto; border-style:solid; border-width: thin; border-color:#004f43; text-align: center;\"><b>Informacje o wycieczkach</b></div>\n" +
                                    "<div style=\"margin-top: 0px; height:100%;margin-bottom: 0px; padding: 5px; color: #222222; background-color:#fefefe;font-family: Calibri ;overflow:auto; border-style:none solid solid solid; border-width: thin; border-color:#004f43;\"><table width=\"100%\" height=\"100%\" align=\"center\" valign=\"center\"><tr><td align=\"center\"><br><br><br></td></tr></table></div>\n" +
                                    "</body>\n" +
                                    "</html>",
                            "text/html",
                            "utf-8",
                            null
                    );
                } else {
                    // Every function other than mode five reaches the URL load below. In mode six
                    // that happens even after the toast or the login hint.
                    if (pageFunction == tripManager.modeSix) {
                        if (!ConnectionChecker.isConnected(webActivity)) {
                            Toast.makeText(webActivity.self, R.string.wycieczki_serwis_polaczenie, Toast.LENGTH_LONG).show();
                        } else if (OptionsManager.tourManager.draft.loggedIn) {
                            c_act_wycieczki_web self = webActivity.self;
                            Intent intent = new Intent(self, c_act_wycieczki_utworz.class);
                            // Request code 1111 tags the result that this screen gets back from
                            // the tour-creation activity.
                            webActivity.startActivityForResult(intent, 1111);
                        } else {
                            webActivity.showLoginHint();
                        }
                    }
                    String url = webActivity.url;
                    // String.format follows the default locale, so commas are swapped for dots.
                    // For example, 50.06143 formats as "50,0614300" under a comma-decimal locale
                    // and becomes "50.0614300".
                    String latitude = String.format("%.7f", OptionsManager.centerLatitude).replace(",", ".");
                    String longitude = String.format("%.7f", OptionsManager.centerLongitude).replace(",", ".");
                    Context appContext = OptionsManager.appContext;
                    com.twitter.sdk.android.core.identity.a_2 signature =
                            (com.twitter.sdk.android.core.identity.a_2) new AppContextHolder(appContext).generator;
                    Context applicationContext = webActivity.getApplicationContext();
                    String email = ((AccountResult) new AppContextHolder(applicationContext).accountResult)
                            .getAccountEmail();
                    String query;
                    // Logged-in users sign userCode+lat+lon+salt, while others sign
                    // lat+lon+email+salt. The result of o goes into the sum parameter.
                    if (OptionsManager.tourManager.draft.loggedIn) {
                        String userCode = OptionsManager.tourManager.draft.abbreviation;
                        String signed = userCode + latitude + longitude + "YOUR_SIGNATURE_SALT";
                        signature.getClass();
                        String sign = com.twitter.sdk.android.core.identity.a_2.o(signed);
                        // For example, userCode "AB" with lat "50.0614300" and lon "19.9365800"
                        // yields "mob=y&userCode=AB&lat=50.0614300&lon=19.9365800&sum=" followed
                        // by the signature.
                        query = new StringBuilder("mob=y&userCode=").append(userCode).append("&lat=").append(latitude).append("&lon=")
                                .append(longitude)
                                .append("&sum=")
                                .append(sign)
                                .toString();
                    } else {
                        String signed = latitude + longitude + email + "YOUR_SIGNATURE_SALT";
                        signature.getClass();
                        String sign = com.twitter.sdk.android.core.identity.a_2.o(signed);
                        query = new StringBuilder("mob=y&lat=").append(latitude).append("&lon=").append(longitude).append("&email=")
                                .append(email)
                                .append("&sum=")
                                .append(sign)
                                .toString();
                    }
                    // A base URL "page?x=1" gets the query after "&", and a plain "page" gets it
                    // after "?". Either way the result has exactly one query string.
                    String separator = url.contains("?") ? "&" : "?";
                    String item = PathUtils.concat(separator, query);
                    String fullUrl = PathUtils.buildUrl(url, item);
                    WebSettings settings = webActivity.webView.getSettings();
                    // These settings are applied before every signed load, so the page can run
                    // scripts, zoom and use file access.
                    settings.setJavaScriptEnabled(true);
                    settings.setBuiltInZoomControls(true);
                    settings.setSupportZoom(true);
                    settings.setAllowFileAccess(true);
                    webActivity.webView.loadUrl(fullUrl);
                }
                return;
            }
            case 2: {
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.target;
                // The drawable is refreshed first, so the redraw requested by invalidateSelf shows
                // the new state.
                animatedDrawable.refresh(true);
                animatedDrawable.invalidateSelf();
                return;
            }
            case 3: {
                // When SafeInvoker says to skip this runnable, nothing runs. Otherwise any
                // Throwable from the flush goes to SafeInvoker.report and never escapes the
                // thread.
                if (!SafeInvoker.shouldSkip(this)) {
                    try {
                        EventQueue instance = EventQueue.INSTANCE;
                        FlushReason reason = (FlushReason) this.target;
                        EventQueue.flush(reason);
                        return;
                    } catch (Throwable e) {
                        SafeInvoker.report(this, e);
                        return;
                    }
                }
                return;
            }
            case 4: {
                ScrollbarController controller = (ScrollbarController) this.target;
                int state = controller.animationState;
                ValueAnimator valueAnimator = controller.animator;
                // State 1 cancels the running animator before reversing it. State 2 reverses
                // without a cancel, and any other state returns untouched.
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                // State 3 is stored before the restart, so running this task again returns at the
                // check above.
                controller.animationState = 3;
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The animation runs from the current value down to 0 over 500 ms. For example,
                // 0.6 goes to 0.0 in half a second.
                valueAnimator.setFloatValues(value, 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }
            case 5: {
                ((StaggeredGridLayoutManager) this.target).E0();
                return;
            }
            case 6: {
                // Verifies every stored session, then records the verification time
                RequestBuilder requestBuilder = (RequestBuilder) this.target;
                com.twitter.sdk.android.core.i_2 sessionManager =
                        (com.twitter.sdk.android.core.i_2) requestBuilder.sessionManager;
                // c() is called before the session map c is read below.
                sessionManager.c();
                // Iterates over a read-only view of the stored sessions. A null entry throws
                // IllegalArgumentException, which ends the loop before the state below is reset.
                Iterator it = Collections.unmodifiableMap(sessionManager.c).values().iterator();
                while (it.hasNext()) {
                    com.twitter.sdk.android.core.j_2 session = (com.twitter.sdk.android.core.j_2) it.next();
                    ((AuthClient) requestBuilder.authClient).getClass();
                    com.twitter.sdk.android.core.m_2 config = com.twitter.sdk.android.core.p_2.j().E;
                    SSLSocketFactory ssl = com.twitter.sdk.android.core.p_2.j().k();
                    BackgroundExecutor executor = com.twitter.sdk.android.core.p_2.j().w.c;
                    if (session == null) {
                        throw new IllegalArgumentException("Session must not be null.");
                    }
                    // The service map, Gson instance, client and RestAdapter are all built fresh
                    // for each session, so each verification uses that session's own credentials
                    // client.
                    ConcurrentHashMap map = new ConcurrentHashMap();
                    com.google.gson.n_2 gsonBuilder = new com.google.gson.n_2();
                    ListTypeAdapterFactory listFactory = new ListTypeAdapterFactory();
                    // The list and map adapter factories are registered on the builder before a()
                    // builds the Gson instance used by the converter.
                    gsonBuilder.e.add(listFactory);
                    MapTypeAdapterFactory mapFactory = new MapTypeAdapterFactory();
                    gsonBuilder.e.add(mapFactory);
                    Gson gson = gsonBuilder.a();
                    com.twitter.sdk.android.core.e_2 client = new com.twitter.sdk.android.core.e_2(config, session, ssl);
                    RestAdapter restAdapter = new RestAdapter.Builder()
                            .setClient(client)
                            .setEndpoint("https://api.twitter.com")
                            .setConverter(new GsonConverter(gson))
                            .setExecutors(executor, new MainThreadExecutor())
                            .build();
                    // The map was created empty just above, so this check passes and the service
                    // is always created here.
                    if (!map.contains(AccountService.class)) {
                        Object service = restAdapter.create(AccountService.class);
                        map.putIfAbsent(AccountService.class, service);
                    }
                    AccountService accountService = (AccountService) map.get(AccountService.class);
                    try {
                        com.twitter.sdk.android.core.internal.scribe.a_2 scribeClient = ScribeRegistry.scribeClient;
                        if (scribeClient != null) {
                            // Before each verification, a "credentials" event is sent, but only
                            // when a scribe client is registered.
                            scribeClient.e(new com.twitter.sdk.android.core.internal.scribe.c_2("credentials"));
                        }
                        // A RetrofitError from one session is caught inside the loop, so the
                        // remaining sessions are still verified.
                        accountService.verifyCredentials(Boolean.TRUE, Boolean.FALSE);
                    } catch (RetrofitError e) {
                        // verification failures are ignored
                    }
                }
                VerificationState state = (VerificationState) requestBuilder.lock;
                ((SystemTimeSource) requestBuilder.clock).getClass();
                // The timestamp is taken once, after every session has been processed.
                long now = System.currentTimeMillis();
                // Both fields change under the state's own monitor, so code synchronized on it
                // never sees the flag cleared without the new time.
                synchronized (state) {
                    state.verifying = false;
                    state.lastVerifiedAt = now;
                }
                return;
            }
            case 7: {
                notifyInvalidated();
                return;
            }
            case 8: {
                // Runs queued tasks until none is ready
                while (true) {
                    TaskQueueRunner runner = (TaskQueueRunner) this.target;
                    QueuedTask task;
                    synchronized (runner) {
                        // The next task is fetched while holding the runner's monitor. A null
                        // result ends this worker's loop.
                        task = runner.awaitTaskToRun();
                    }
                    if (task == null) {
                        return;
                    }
                    WorkQueue queue = task.queue;
                    Intrinsics.checkNotNull(queue);
                    TaskQueueRunner currentRunner = (TaskQueueRunner) this.target;
                    // Timing is measured only when FINE logging is on. Otherwise startNanos stays
                    // -1 and is never read.
                    boolean loggable = TaskQueueRunner.logger.isLoggable(Level.FINE);
                    long startNanos;
                    if (loggable) {
                        queue.runner.backend.getClass();
                        startNanos = System.nanoTime();
                        TaskLog.log(task, queue, "starting");
                    } else {
                        startNanos = -1L;
                    }
                    try {
                        TaskQueueRunner.runTask(currentRunner, task);
                    } catch (Throwable e) {
                        try {
                            MultiTargetAdapter backend = currentRunner.backend;
                            backend.getClass();
                            ((ThreadPoolExecutor) backend.value).execute(this);
                            throw e;
                        } finally {
                            if (loggable) {
                                queue.runner.backend.getClass();
                                TaskLog.log(task, queue,
                                        "failed a run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (loggable) {
                        queue.runner.backend.getClass();
                        // For example, a task that takes 3 ms logs "finished run in" followed by
                        // the formatted 3 ms.
                        TaskLog.log(task, queue,
                                "finished run in ".concat(TaskLog.formatDuration(System.nanoTime() - startNanos)));
                    }
                }
            }
            case 9: {
                c_act_wycieczki_stan_pobierania downloadScreen = (c_act_wycieczki_stan_pobierania) this.target;
                try {
                    TripManager tripManager = OptionsManager.tourManager;
                    // While the manager's loading flag is set, the screen shows the status message
                    // and exits instead of polling.
                    if (tripManager.loading) {
                        Toast.makeText(downloadScreen.getApplicationContext(), OptionsManager.tourManager.statusMessage, Toast.LENGTH_LONG).show();
                        downloadScreen.cancelAndExit();
                        return;
                    }
                    if (!tripManager.serviceStopped) {
                        long transferred = tripManager.endTime;
                        // The "Pobrano" label is used while either byte count is 0, and "Wysłano
                        // danych" once both are set. Counts are shown in MB with one decimal, so
                        // 2500000 of 10000000 reads "2.5MB z 10.0MB".
                        if ((transferred == 0L) || (tripManager.startTime == 0L)) {
                            downloadScreen.statusText.setText("Pobrano: ".concat(String.format("%.1fMB z", Double.valueOf(transferred / 1E06)))
                                    + String.format(" %.1fMB", Double.valueOf(OptionsManager.tourManager.startTime / 1E06)));
                            downloadScreen.progressBar.setProgress(0);
                        } else {
                            downloadScreen.statusText.setText("Wys\u0142ano danych: ".concat(String.format("%.1fMB z", Double.valueOf(transferred / 1E06)))
                                    + String.format(" %.1fMB", Double.valueOf(OptionsManager.tourManager.startTime / 1E06)));
                        }
                        ProgressBar progressBar = downloadScreen.progressBar;
                        TripManager tourData = OptionsManager.tourManager;
                        // Progress is endTime*100/startTime. For example, 2500000*100/10000000
                        // gives 25.
                        progressBar.setProgress((int) (tourData.endTime * 100L / tourData.startTime));
                        // Polling continues by reposting the same updater every 500 ms while the
                        // service runs.
                        downloadScreen.handler.postDelayed(downloadScreen.statusUpdater, 500L);
                    } else {
                        // Once the service stops, pending updates are removed. A progress of 0
                        // opens the screen's dialog, and any other value shows the status message
                        // as a hint.
                        downloadScreen.handler.removeCallbacks(downloadScreen.statusUpdater);
                        TripManager current = OptionsManager.tourManager;
                        if (current.progress == 0) {
                            downloadScreen.showDialog();
                        } else {
                            String wiadomosc = current.statusMessage;
                            ConnectionChecker.showHint(downloadScreen.activity,
                                    downloadScreen.getString(R.string.wycieczki_utworz_zaloguj_tytul), wiadomosc);
                        }
                    }
                } catch (Throwable e) {
                    // Any Throwable reposts the updater, so polling resumes in 500 ms.
                    downloadScreen.handler.postDelayed(downloadScreen.statusUpdater, 500L);
                }
                return;
            }
            case 10: {
                c_act_wycieczki_stan_wysylania uploadScreen = (c_act_wycieczki_stan_wysylania) this.target;
                try {
                    TripManager tripManager = OptionsManager.tourManager;
                    if (!tripManager.loading) {
                        if (!tripManager.serviceStopped) {
                            long transferred = tripManager.endTime;
                            // While nothing has been sent, the counter climbs by 2 and wraps to 0
                            // once past 20, cycling through 0 to 20.
                            if (transferred == 0L) {
                                int counter = uploadScreen.counter + 2;
                                uploadScreen.counter = counter;
                                if (counter > 20) {
                                    uploadScreen.counter = 0;
                                }
                            } else {
                                long total = tripManager.startTime;
                                if (transferred != total) {
                                    // During transfer the counter maps the sent share onto 20 to
                                    // 79. For example, 3000000 of 12000000 gives
                                    // 3000000*60/12000000 + 20 = 35.
                                    uploadScreen.counter = ((int) ((transferred * 60L) / total)) + 20;
                                } else {
                                    // Once everything is sent, the counter climbs by 2 and falls
                                    // back to 80 once past 99, so it cycles through 80 to 99.
                                    int counter = uploadScreen.counter + 2;
                                    uploadScreen.counter = counter;
                                    if (counter > 99) {
                                        uploadScreen.counter = 80;
                                    }
                                }
                            }
                            int counter = uploadScreen.counter;
                            // A counter up to 20 shows the preparation text, 21 to 79 shows the
                            // sending text, and 80 or more shows the server-processing text.
                            String text = counter <= 20 ? "Przygotowanie danych do wys\u0142ania"
                                    : counter < 80 ? "Wysy\u0142anie danych" : "Przetwarzanie wycieczki na serwerze";
                            uploadScreen.progressBar.setProgress(counter);
                            uploadScreen.statusText.setText(text);
                            // While the service runs, the upload screen refreshes every 250 ms.
                            uploadScreen.handler.postDelayed(uploadScreen.statusUpdater, 250L);
                            return;
                        }
                        // A stopped service with non-zero progress shows a non-cancelable alert
                        // with the status message. Its button listener gets code 3 and this
                        // runnable.
                        if (tripManager.progress != 0) {
                            String statusMessage = tripManager.statusMessage;
                            c_act_wycieczki_stan_wysylania dialogActivity = uploadScreen.activity;
                            AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
                            builder.setMessage(statusMessage)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.text_dalej, new AlertClickListener(3, this));
                            builder.create().show();
                            return;
                        }
                    }
                    // This line is reached when the manager is loading, or when the service
                    // stopped with progress 0. In both cases the screen exits.
                    uploadScreen.cancelAndExit();
                } catch (Throwable e) {
                    // Any Throwable reposts the updater, so refreshing resumes in 250 ms.
                    uploadScreen.handler.postDelayed(uploadScreen.statusUpdater, 250L);
                }
                return;
            }
            case 11: {
                ResettableView resettableView = (ResettableView) this.target;
                // The pending update is cleared before the drawable state is recomputed.
                resettableView.pendingStateUpdate = null;
                resettableView.drawableStateChanged();
                return;
            }
            case 12: {
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is requested only while B is true, and B is reset to false right
                // after, so a repeated post does nothing.
                if (searchAutoComplete.B) {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) (searchAutoComplete.getContext().getSystemService("input_method"));
                    inputMethodManager.showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.B = false;
                    return;
                }
                return;
            }
            case 13: {
                ActionMenuView menuView = ((Toolbar) this.target).w;
                // Menus are dismissed only when both the menu view and its presenter exist. A
                // missing one makes this a no-op.
                if (menuView != null) {
                    OverflowPresenter presenter = menuView.P;
                    if (presenter != null) {
                        presenter.dismissMenus();
                    }
                }
                return;
            }
            case 14: {
                SettleTracker tracker = (SettleTracker) this.target;
                // The posted flag is cleared first, so settleTo can post this tracker again.
                tracker.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                DragHelper dragHelper = behavior.M;
                // While the drag helper is still settling, the same target state is settled again.
                // Otherwise C is applied only when L equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState);
                } else if (behavior.L == 2) {
                    behavior.C(tracker.targetState);
                }
                return;
            }
            case 15: {
                IOException timeout = new IOException("TIMEOUT");
                // The warning is logged only when trySetException returns true.
                if (((RpcRequest) this.target).trySetException(timeout)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 16: {
                c_rejestracja_aplikacji registration = (c_rejestracja_aplikacji) this.target;
                String[] params = new String[]{""};
                // The check runs with a single empty-string parameter. The returned task is stored
                // on the registration screen.
                AvailabilityCheckTask availabilityCheckTask = (AvailabilityCheckTask) new AvailabilityCheckTask(registration).execute(params);
                registration.availabilityCheckTask = availabilityCheckTask;
                return;
            }
            case 17: {
                // Same guard as the event-queue flush: skipped when SafeInvoker says so, and any
                // Throwable is reported.
                if (!SafeInvoker.shouldSkip(this)) {
                    try {
                        ((DeferredAction) this.target).perform();
                        return;
                    } catch (Throwable e) {
                        SafeInvoker.report(this, e);
                        return;
                    }
                }
                return;
            }
            case 18: {
                AvailabilityTask task = (AvailabilityTask) this.target;
                ApiAvailability availability = task.availability;
                Context context = task.context;
                availability.getClass();
                // getAndSet lets only the first run that finds the flag false cancel the
                // notification. Later runs skip it.
                if (!AvailabilityNotifications.cancelled.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager)
                                context.getSystemService("notification");
                        if (notificationManager != null) {
                            // The cancel is skipped when the service lookup returns null.
                            notificationManager.cancel(10436);
                        }
                    } catch (SecurityException e) {
                        // A SecurityException is logged at debug level and suppressed, so the task
                        // still returns normally.
                        Log.d("GooglePlayServicesUtil",
                                "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e);
                    }
                }
                return;
            }
            case 19: {
                ((ClientConnection) this.target).process();
                return;
            }
            case 20: {
                ApiClient client = ((ClientConnection) ((MultiTargetAdapter) this.target).value).client;
                // The disconnect reason is the client's class name followed by " disconnecting
                // because it was signed out.".
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 21: {
                ((ConnectionManager) this.target).failureListener.onFailure(new ResultStatus(4));
                return;
            }
            case 22: {
                // Same guard as the event-queue flush, applied to sending the batch.
                if (!SafeInvoker.shouldSkip(this)) {
                    try {
                        ((BatchSender) this.target).send();
                        return;
                    } catch (Throwable e) {
                        SafeInvoker.report(this, e);
                        return;
                    }
                }
                return;
            }
            case 23: {
                com.twitter.sdk.android.core.internal.scribe.h scribeHandler =
                        (com.twitter.sdk.android.core.internal.scribe.h) this.target;
                try {
                    // Any Exception from the send is logged with the handler's a instead of
                    // propagating.
                    scribeHandler.c.e();
                    return;
                } catch (Exception e) {
                    LogUtils.logError(scribeHandler.a, "Failed to send events files.");
                    return;
                }
            }
            case 24: {
                // Same guard as the event-queue flush. The listener moves one position past its
                // current one.
                if (!SafeInvoker.shouldSkip(this)) {
                    try {
                        DialogKeyListener listener = (DialogKeyListener) this.target;
                        listener.moveTo(listener.position + 1);
                        return;
                    } catch (Throwable e) {
                        SafeInvoker.report(this, e);
                        return;
                    }
                }
                return;
            }
            case 25: {
                c_rejestracjaMap registrationMap = (c_rejestracjaMap) this.target;
                String[] params = new String[]{""};
                // Mirrors the registration check: one empty-string parameter, with the resulting
                // task stored on the map screen.
                MapAvailabilityTask mapAvailabilityTask = (MapAvailabilityTask) new MapAvailabilityTask(registrationMap).execute(params);
                registrationMap.mapAvailabilityTask = mapAvailabilityTask;
                return;
            }
            default:
                c_act_facebook_ser_wid activity = (c_act_facebook_ser_wid) this.target;
                try {
                    // While playbackCounter is 2, the bar advances by 10 and wraps to 0 once past
                    // 100, so 100 becomes 110 and is then reset to 0.
                    if (OptionsManager.playbackCounter == 2) {
                        int progress = activity.progress + 10;
                        activity.progress = progress;
                        if (progress > 100) {
                            activity.progress = 0;
                        }
                        activity.progressBar.setProgress(activity.progress);
                        // The ticker reposts itself after the activity's progressDelay to keep
                        // animating.
                        activity.handler.postDelayed(activity.progressTicker, activity.progressDelay);
                        return;
                    } else {
                        activity.getClass();
                        String exit = "tak";
                        Intent intent = new Intent();
                        intent.putExtra("wyjdz", exit);
                        intent.putExtra("funkcja", "nic");
                        // Otherwise the activity returns result code 1 with "wyjdz" set to "tak"
                        // and "funkcja" set to "nic", then finishes.
                        activity.setResult(1, intent);
                        activity.finish();
                        return;
                    }
                } catch (Throwable e) {
                    // Any Throwable reposts the ticker, so the loop keeps running.
                    activity.handler.postDelayed(activity.progressTicker, activity.progressDelay);
                    return;
                }
        }
    }

    /**
     * Reads the change log while holding the database close lock's read lock. It returns early
     * when the tracker is not initialized, when no refresh is pending, or when a transaction is
     * open. The compareAndSet consumes the pending flag, so only one run acts on each request.
     * Every early return still unlocks in the finally block.
     */
    private final void notifyInvalidated() {
        ChangeTracker tracker = (ChangeTracker) this.target;
        Lock readLock = tracker.database.closeLock.readLock();
        Set set = null;
        try {
            readLock.lock();
            if (!tracker.ensureInitialized()) {
                return;
            }
            if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            if (((SQLiteDatabase) tracker.database.helper.getDatabase().database).inTransaction()) {
                return;
            }
            RoomManager database = tracker.database;
            // With write-ahead logging, the log is read and cleaned inside its own transaction,
            // which ends in a finally block even if the read throws.
            if (database.writeAheadLogging) {
                DatabaseWrapper wrapper = database.helper.getDatabase();
                wrapper.beginTransaction();
                try {
                    set = collectInvalidatedIds();
                    wrapper.setTransactionSuccessful();
                } finally {
                    wrapper.endTransaction();
                }
            } else {
                set = collectInvalidatedIds();
            }
        } catch (IllegalStateException | SQLiteException e) {
            // An IllegalStateException or SQLiteException leaves set null and is logged, so
            // observers are skipped.
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
        } finally {
            readLock.unlock();
        }
        // Observers are consulted only when at least one table id was found.
        if (set != null && !set.isEmpty()) {
            ObserverMap observers = tracker.observers;
            synchronized (observers) {
                ObserverMapIterator iterator = tracker.observers.iterator();
                if (iterator.hasNext()) {
                    ((ChangeObserver) ((Map.Entry) iterator.next()).getValue()).getClass();
                    throw null;
                }
            }
        }
    }

    /**
     * Collects the first column of every row flagged invalidated = 1 into a set, so duplicate ids
     * collapse. The cursor is closed even if reading throws, and cleanupStatement runs only when
     * at least one id was found. An empty log returns an empty set.
     */
    public HashSet collectInvalidatedIds() {
        HashSet hashSet = new HashSet();
        Cursor cursor = ((ChangeTracker) this.target).database
                .query(new SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 8));
        try {
            while (cursor.moveToNext()) {
                hashSet.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            cursor.close();
        }
        if (!hashSet.isEmpty()) {
            ((ChangeTracker) this.target).cleanupStatement.execute();
        }
        return hashSet;
    }

}
