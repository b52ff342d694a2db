/*
 * Bundles many unrelated callback and helper roles into one object: a constructor fixes kind and
 * stores a single target in value, and each method casts value to the type its role expects, then
 * delegates to or updates that target. Most constructors build the target themselves (a latch, an
 * idle connection pool, a dialog URI, a cached thread pool, a spring spec, a preferences handle),
 * while others take it from the caller. Callbacks that share a CompositeClient or
 * ClientStateManager take that object's lock before changing its state and release it in finally.
 * A method works only on an instance built with a matching target; otherwise its cast throws
 * ClassCastException.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.E7_2;
import com.google.android.gms.internal.ads.Ry;
import com.google.android.gms.internal.clearcut.D0_2;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import adconfig.FlagRegistry;
import adlog.AdLog;
import adruntime.AdRuntime;
import animation.AnimVector;
import animation.FloatAnimations;
import animation.VectorAnimationSpec;
import animspec.FloatVectorSpec;
import api.ApiClient;
import api.ApiInfo;
import apiclient.ClientConnectionCallbacks;
import apiclient.ClientStateManager;
import apiclient.CompositeClient;
import apiclient.ConnectingState;
import apiclient.ConnectionCallbacks;
import apiclient.ConnectionFailedListener;
import app.core2.OptionsManager;
import auth.SignerHolder;
import binder.BinderProxy;
import binder.ParcelHelper;
import checks.Checks;
import connection.ConnectResult;
import connpool.IdleConnectionPool;
import coordinator.ChildLayoutParams;
import coroutines.CancellableResume;
import inject.LazyProvider;
import lambdas.TransformerLambda;
import menubuilder.MenuCallback;
import menubuilder.MenuModel;
import menuhost.MenuProviderEntry;
import menuview.ItemClickListener;
import widget.OverflowPresenter;
import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.LayoutManagerBase;
import remotecall.RemoteCall;
import reporting.EventLog;
import kotlin.ResultKt;
import service.ServiceClient;
import service.ServiceRequest;
import serviceclient.RemoteClient;
import serviceclient.RemoteServiceProxy;
import sessions.SessionEvent;
import shared.GraphConfig;
import shared.ThresholdSpringAnimations;
import shared.UploadCallback;
import sharing.ShareResult;
import storage.ContextDirs;
import taskrunner.TaskScheduler;
import tasks.CanceledListener;
import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.SpringAnimations;
import tasks.SuccessListener;
import tasks.TaskImpl;
import tasks.TaskSource;
import threading.WorkerThreadFactory;
import transport.EventPriority;
import transport.EventTransportFactory;
import transport.PayloadEncoding;
import transport.TransportEvent;
import transportimpl.TransportRuntime;
import viewcompat.InsetsCompat;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ScheduleCallback;
import viewcompat.ViewSupport;
import webdialog.DialogHosts;
import webdialog.UriBuilder;

import dalvenor.kamap.R;
import dalvenor.kamap.spolecznosciowe.FacebookActivity;

/**
 * Implements many callback interfaces at once; {@link #kind} selects the behaviour
 * and {@link #value} holds the wrapped target.
 */
public class MultiTargetAdapter implements Ry, SuccessListener, FailureListener, CanceledListener, CompleteListener,
        BoundsCallback, InsetsListener, MenuCallback, RemoteCall, ConnectionFailedListener, ClientConnectionCallbacks,
        ConnectionCallbacks, VectorAnimationSpec, UploadCallback {

    /**
     * Set once by a constructor; onMenuModeChange, onMenuItemSelected and onSuccess switch on it
     * to choose between two targets that share a method, and no other method reads it.
     */
    public final int kind;

    /**
     * Untyped target whose real type depends on the constructor used; every role method casts it,
     * so a mismatch shows up only when that method is called.
     */
    public Object value;

    /**
     * Kind 5 leaves value null, kind 3 builds an idle connection pool on the shared scheduler with
     * minutes as its time unit, and any other kind gets a one-shot latch that onSuccess (kind 1),
     * onFailure and onCanceled count down.
     */
    public MultiTargetAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                break;
            case 3:
                TimeUnit unit = TimeUnit.MINUTES;
                Checks.checkParameter(unit, "timeUnit");
                value = new IdleConnectionPool(TaskScheduler.INSTANCE, unit);
                break;
            default:
                value = new CountDownLatch(1);
        }
    }

    /**
     * Stores the caller's target as given; kind must match the methods that will later be invoked,
     * since nothing checks it here.
     */
    public MultiTargetAdapter(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Binds to an activity for startForResult and getActivity; the activity goes through
     * Checks.checkParameter before it is kept.
     */
    public MultiTargetAdapter(Activity activity) {
        kind = 13;
        Checks.checkParameter(activity, "activity");
        this.value = activity;
    }

    public MultiTargetAdapter(String action, Bundle parameters) {
        kind = 4;
        // A null bundle is replaced by an empty one, so the URI builder always receives
        // parameters.
        Bundle params = parameters == null ? new Bundle() : parameters;
        // The path is the graph version, then /dialog/, then the action; for action share it ends
        // in /dialog/share under DialogHosts.authority().
        value = UriBuilder.build(DialogHosts.authority(), GraphConfig.graphVersion() + "/dialog/" + action, params);
    }

    public MultiTargetAdapter(WorkerThreadFactory threadFactory) {
        kind = 8;
        // No core threads, no upper limit, and a SynchronousQueue that holds no tasks, so each
        // submission goes to an idle thread or starts a new one; idle threads end after 60
        // seconds.
        value = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>(),
                threadFactory);
    }

    /**
     * Joins two parts with fixed separators, so first a and second b give a|T|b|*; a null part is
     * written as the text null.
     */
    public static String tokenKey(String first, String second) {
        StringBuilder builder = new StringBuilder(String.valueOf(first).length() + 4 + String.valueOf(second).length());
        builder.append(first);
        builder.append("|T|");
        builder.append(second);
        builder.append("|*");
        return builder.toString();
    }

    @Override
    public AnimVector endVelocity(AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        // The spring animation methods here and in durationNanos, valueFromNanos and
        // velocityFromNanos all delegate to the FloatVectorSpec built by the float constructor.
        return ((FloatVectorSpec) value).endVelocity(initial, target, initialVelocity);
    }

    @Override
    public int getChildEnd(View view) {
        var params = (ItemLayoutParams) view.getLayoutParams();
        ((LayoutManagerBase) value).getClass();
        // Right edge plus the item's right decoration inset and right margin; right 300, inset 8
        // and margin 12 give 320. The getClass call above only forces a null check on the manager.
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + params.rightMargin;
    }

    @Override
    public void onApiConnectionFailed(ConnectResult result, ApiInfo api, boolean primary) {
    }

    @Override
    public D0_2 execute(D0_2 call) {
        // Rejects every call unconditionally, so any caller that reaches this role gets
        // IllegalStateException.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    /**
     * Marshals the stored request into a one-way binder transaction: the interface token, then a
     * presence flag of 0 or 1, then the request's parcel form when present, sent with code 1 and
     * no reply parcel.
     */
    @Override
    public void accept(Object client, Object completion) {
        try {
            ServiceClient serviceClient = (RemoteClient) client;
            TaskSource source = (TaskSource) completion;
            BinderProxy proxy = (RemoteServiceProxy) serviceClient.service();
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(proxy.descriptor);
            int marker = ParcelHelper.marker;
            ServiceRequest request = (ServiceRequest) value;
            if (request == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            }
            try {
                proxy.remote.transact(1, data, null, 1);
            } finally {
                // The parcel is recycled even when transact throws.
                data.recycle();
            }
            // The task is completed with a null result only after the transaction was sent; a
            // failure skips this and propagates instead.
            source.setResult(null);
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException leave this method unchanged instead of
            // being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        // Kind 10 forwards to the menu view's own callback when one is set; otherwise the target
        // is a toolbar, and when its overflow presenter is absent or not showing, every registered
        // menu provider is told that the menu closed.
        switch (kind) {
            case 10: {
                MenuCallback callback = ((ActionMenuView) value).R;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }
                return;
            }
            default: {
                Toolbar toolbar = (Toolbar) value;
                OverflowPresenter presenter = toolbar.w.P;
                if (presenter == null || !presenter.isOverflowShowing()) {
                    for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.f0.menuProviders) {
                        entry.target.onMenuClosed();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Kind 1 releases the latch; every other kind treats the result as a share result and
        // shows the success toast only when a post id came back, so a result without one gives no
        // feedback.
        switch (kind) {
            case 1:
                ((CountDownLatch) value).countDown();
                break;
            default:
                var shareResult = (ShareResult) object;
                if (shareResult.postId != null) {
                    var activity = (FacebookActivity) value;
                    Toast.makeText(activity, activity.getString(R.string.upload_success), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public boolean isInfinite() {
        ((FloatVectorSpec) value).getClass();
        // Always reports a finite animation, after forcing a null check on the wrapped spec.
        return false;
    }

    @Override
    public void onClientFailed(ConnectResult result) {
        // Records the failure and lets CompositeClient.checkFinished decide under the client's
        // lock; onClientConnected does the same with SUCCESS, so the two updates never interleave.
        var client = (CompositeClient) value;
        client.lock.lock();
        try {
            client.lastResult = result;
            CompositeClient.checkFinished(client);
        } finally {
            client.lock.unlock();
        }
    }

    @Override
    public void onClientConnected(Bundle bundle) {
        var client = (CompositeClient) value;
        client.lock.lock();
        try {
            client.lastResult = ConnectResult.SUCCESS;
            CompositeClient.checkFinished(client);
        } finally {
            client.lock.unlock();
        }
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        var layout = (CoordinatorLayout) value;
        InsetsImpl impl;
        // Work is done only when the insets differ from those stored on the layout, so repeated
        // identical dispatches cause no relayout.
        if (!Objects.equals(layout.J, insets)) {
            layout.J = insets;
            var drawBackground = insets.systemWindowTop() > 0;
            layout.K = drawBackground;
            // A positive top system-window inset turns drawing on; the view stays willNotDraw only
            // when that is off and it has no background.
            layout.setWillNotDraw(!drawBackground && layout.getBackground() == null);
            impl = insets.impl;
            if (!impl.isConsumed()) {
                for (int index = 0, childCount = layout.getChildCount(); index < childCount; index++) {
                    View childAt = layout.getChildAt(index);
                    WeakHashMap animators = ViewSupport.animatorMap;
                    if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null
                            && impl.isConsumed()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        // Returns the insets unchanged, whether or not they were new.
        return insets;
    }

    @Override
    public void onComplete(TaskImpl task) {
        // Maps a finished task onto the suspended continuation. The exception is checked before
        // the canceled flag, so a task carrying both is treated as a failure; cancellation without
        // an exception cancels with no cause, and otherwise the continuation resumes with the
        // task's result.
        var error = task.exception();
        if (error == null) { // No error
            if (task.canceled) {
                ((CancellableResume) value).cancel(null);
            } else {
                ((CancellableResume) value).resumeWith(task.result());
            }
        } else {
            ((CancellableResume) value).resumeWith(ResultKt.createFailure(error));
        }
    }

    @Override
    public void startForResult(Intent intent, int requestCode) {
        ((Activity) value).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public Activity getActivity() {
        return (Activity) value;
    }

    @Override
    public void onError() {
        // Shows the error toast on the stored activity; unlike onSuccess it does not consult kind.
        var activity = (FacebookActivity) value;
        Toast.makeText(activity, activity.getString(R.string.upload_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public int getParentEnd() {
        var manager = (LayoutManagerBase) value;
        // Usable end is the width minus the right padding; a width of 1080 with padding 16 gives
        // 1064.
        return manager.width - manager.paddingRight();
    }

    @Override
    public long durationNanos(AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        return ((FloatVectorSpec) value).durationNanos(initial, target, initialVelocity);
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public int getChildStart(View view) {
        var params = (ItemLayoutParams) view.getLayoutParams();
        ((LayoutManagerBase) value).getClass();
        // Mirror of getChildEnd on the left: left 40 minus inset 8 minus margin 12 gives 20.
        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left - params.leftMargin;
    }

    /**
     * Failure and cancellation release the latch just as success does, so a waiter wakes on any
     * outcome and must inspect the task itself.
     */
    @Override
    public void onFailure(Exception error) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public void o(Object object) {
        // The event is reported and the ready flag set only while the flag under E7_2.X8 is true;
        // the event carries the current attempt count without incrementing it.
        var webView = (SdkCoreWebView) object;
        AdLog.debug("Initialized webview successfully for SDKCore.");
        if ((Boolean) FlagRegistry.INSTANCE.flags.get(E7_2.X8)) {
            var owner = (SignalGenerator) value;
            EventLog.report(owner.eventSink, "sgs", new Pair(
                    "se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>(
                    "rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn",
                    Integer.toString(owner.initAttempts.get())));
            owner.webViewReady.set(true);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void disconnectAll() {
        // Disconnects every registered client, then resets the host's scopes to an immutable empty
        // set.
        var manager = (ClientStateManager) value;
        for (var client : (Collection<ApiClient>) manager.clients.values()) {
            client.disconnect();
        }
        manager.host.scopes = Collections.emptySet();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public AnimVector valueFromNanos(long playTime, AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        return ((FloatVectorSpec) value).valueFromNanos(playTime, initial, target, initialVelocity);
    }

    @Override
    public void startConnecting() {
        // Replaces the current state with a fresh connecting state, starts it, and then wakes
        // every thread waiting on the condition, all under the manager's lock, so woken waiters
        // see the new state.
        var manager = (ClientStateManager) value;
        manager.lock.lock();
        try {
            manager.state = new ConnectingState(manager, manager.settings, manager.apiFlags, manager.availability,
                    manager.clientBuilder, manager.lock, manager.context);
            manager.state.begin();
            manager.condition.signalAll();
        } finally {
            manager.lock.unlock();
        }
    }

    @Override
    public AnimVector velocityFromNanos(long playTime, AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        return ((FloatVectorSpec) value).velocityFromNanos(playTime, initial, target, initialVelocity);
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Kind 10 offers the item to each menu provider of the toolbar behind the click listener
        // and stops at the first that handles it; with no listener or no handler, and for any
        // other kind, it returns false.
        switch (kind) {
            case 10:
                ItemClickListener listener = ((ActionMenuView) value).W;
                if (listener != null) {
                    var toolbar = (Toolbar) ((com.twitter.sdk.android.core.identity.a_2) listener).x;
                    Iterator iterator = toolbar.f0.menuProviders.iterator();
                    while (iterator.hasNext()) {
                        if (((MenuProviderEntry) iterator.next()).target.onItemSelected(item)) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                ((Toolbar) value).getClass();
                return false;
        }
    }

    @Override
    public void onClientSuspended(int cause, boolean afterFailure) {
        // Both locals refer to the same lock. The suspended flag toggles: a first suspension sets
        // it and notifies the callbacks, and the next one clears it and hands off to
        // handleSuspended, so calls alternate between the two paths.
        var owner = (CompositeClient) value;
        Lock lock = owner.lock;
        Lock lock2 = owner.lock;
        lock.lock();
        try {
            if (owner.suspended) {
                owner.suspended = false;
                CompositeClient.handleSuspended(owner, cause, afterFailure);
            } else {
                owner.suspended = true;
                owner.callbacks.onConnectionSuspended(cause);
            }
        } finally {
            lock2.unlock();
        }
    }

    @Override
    public void w(Throwable cause) {
        AdRuntime.INSTANCE.crashReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", cause);
        SignalGenerator owner = (SignalGenerator) value;
        EventLog.report(owner.eventSink, "sgf", new Pair<>("sgf_reason",
                cause.getMessage()), new Pair<>("se", "query_g"),
                new Pair<>("ad_format", "BANNER"), new Pair<>("rtype"
                , Integer.toString(6)), new Pair("scar", "true"),
                new Pair("sgi_rn", Integer.toString(owner.initAttempts.get())));
        AdLog.error("Failed to initialize webview for loading SDKCore. ", cause);
        // retry while the flag allows and the attempt limit is not reached
        if ((Boolean) FlagRegistry.INSTANCE.flags.get(E7_2.X8) && !owner.webViewReady.get() &&
                owner.initAttempts.getAndIncrement() < (Integer) FlagRegistry.INSTANCE.flags.get(E7_2.Y8)) {
            owner.initializeWebView();
        }
    }

    @Override
    public View getChildAt(int index) {
        return ((LayoutManagerBase) value).childAt(index);
    }

    @Override
    public int getParentStart() {
        return ((LayoutManagerBase) value).paddingLeft();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * A non-null threshold selects threshold-aware animations and null falls back to plain spring
     * animations; either is wrapped in the FloatVectorSpec that the animation methods delegate to.
     */
    public MultiTargetAdapter(float dampingRatio, float stiffness, AnimVector threshold) {
        kind = 20;
        FloatAnimations animations;
        if (threshold != null) {
            animations = new ThresholdSpringAnimations(dampingRatio, stiffness, threshold);
        } else {
            animations = new SpringAnimations(dampingRatio, stiffness);
        }

        value = new FloatVectorSpec(animations);
    }

    /**
     * Keeps the preferences as value, then uses a marker file in the no-backup directory to detect
     * a restore. That directory is not backed up, so the file is missing after a restore while the
     * preferences may have returned; when the file is newly created and the preferences are
     * non-empty, they are cleared.
     */
    public MultiTargetAdapter(Context context) {
        kind = 18;
        SharedPreferences preferences = context.getSharedPreferences(
                "com.google.android.gms.appid", 0);
        value = preferences;
        File noBackupDir = ContextDirs.noBackupDir(context);
        File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        if (!marker.exists()) {
            try {
                if (marker.createNewFile()) {
                    boolean empty;
                    // Read under this instance's monitor, the same one that clearPrefs holds.
                    synchronized (this) {
                        empty = preferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        clearPrefs();
                    }

                }

            } catch (IOException ioException) {
                // A failure to create the marker is only logged at debug level, and the
                // preferences are kept as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + ioException.getMessage());
                }

            }

        }

    }

    /**
     * commit writes synchronously, so the preferences are empty when this returns.
     */
    public synchronized void clearPrefs() {
        ((SharedPreferences) value).edit().clear().commit();
    }

    /**
     * Builds a key from the prefix and the device's secure ID, falling back to the fixed string
     * when the lookup throws, and passes it to the signer's static helper; getClass only checks
     * that the signer is non-null.
     */
    public String getDeviceId() {

        var signer = (com.twitter.sdk.android.core.identity.a_2) ((SignerHolder) value).signer;
        StringBuilder builder = new StringBuilder("kamap");
        String claim = "33afssffsdf34ff";
        try {
            claim = Settings.Secure.getString(OptionsManager.appContext.getContentResolver(), "android_id");
        } catch (Throwable ignored) {
        }
        builder.append(claim);
        String key = builder.toString();
        signer.getClass();
        return com.twitter.sdk.android.core.identity.a_2.o(key);
    }

    public void sendSessionEvent(SessionEvent event) {
        // Obtains the transport factory lazily on each call, requests a JSON-encoded transport for
        // session events with this instance passed into the transformer, and schedules the event
        // at default priority.
        EventTransportFactory logger = (EventTransportFactory) ((LazyProvider) value).get();
        PayloadEncoding connection = new PayloadEncoding("json");
        TransformerLambda options = new TransformerLambda(24, this);
        var transport = ((TransportRuntime) logger).getTransport("FIREBASE_APPQUALITY_SESSION", connection, options);
        transport.schedule(new TransportEvent(event, EventPriority.DEFAULT, null), new ScheduleCallback(1));
    }

    public void removeChildAt(int index) {
        var recyclerView = (RecyclerView) value;
        // The child at that index, if any, is passed to RecyclerView.L and has its animation
        // cleared before removal; removeViewAt runs even when no child was found.
        View child = recyclerView.getChildAt(index);
        if (child != null) {
            RecyclerView.L(child);
            child.clearAnimation();
        }

        recyclerView.removeViewAt(index);
    }

    // lets a checked exception pass through a method that does not declare it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
