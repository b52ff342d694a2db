/*
 * Bundles several unrelated helpers that share four untyped fields (primary, secondary, extra,
 * ready), whose meaning is fixed by the constructor that built the object, so each method works
 * only on an instance from its matching constructor. In the settings role, kind 0 holds an
 * AtomicReference and a one-count CountDownLatch. initSettingsClient stores a SettingsLoader in
 * extra, forceReloadSettings loads and publishes a result and releases the latch, and
 * awaitSettings blocks until that release. Kind 10 and the RequestBuilder constructor prepare a
 * VIEW intent that buildCustomTabsIntent completes. Other roles read the messaging auto-init flag,
 * query a Spatializer, send log records after a background task, and build vJ items for DJ.j.
 */
package app.settings;

import events.DraftPair;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.B3_2;
import com.google.android.gms.internal.ads.BJ;
import com.google.android.gms.internal.ads.DJ;
import com.google.android.gms.internal.ads.E3_2;
import com.google.android.gms.internal.ads.GJ;
import com.google.android.gms.internal.ads.Gv;
import com.google.android.gms.internal.ads.Gx;
import com.google.android.gms.internal.ads.JD;
import com.google.android.gms.internal.ads.O3_2;
import com.google.android.gms.internal.ads.jx;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.mv;
import com.google.android.gms.internal.ads.oe;
import com.google.android.gms.internal.ads.px;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.rs;
import com.google.android.gms.internal.ads.sr;
import com.google.android.gms.internal.ads.tJ;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.ads.vJ;
import com.google.android.gms.internal.ads.xD;
import com.google.android.gms.internal.ads.xt;
import com.google.android.gms.internal.ads.zJ;
import com.google.firebase.messaging.FirebaseMessaging;

import tasks.DownloadProgress;
import tasks.PendingTask;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import metadata.UserMetadataStore;

import providers.ValueProvider;

import appcore.AppHandle;
import browser.RequestBuilder;
import callbacks.TabsCallback;
import common.AppUtils;
import common.DeviceIdentity;
import customtabs.CallbackBinder;
import customtabs.LocaleHelper;
import customtabs.OptionsFactory;
import customtabs.ShareIdentityHelper;
import kit.KitContext;
import kit.KitInstance;
import kit.TwitterLogs;
import listeners.AutoInitChangeListener;
import loading.SettingsLoader;
import mapping.PathUtils;
import params.ParamsBuilder;
import persistence.SettingsCache;
import subscription.EventSubscriber;
import support.KeyValueMap;
import support.LogContinuation;
import transforms.JsonTransform;

public final class SettingsController implements DJ {
    /**
     * sendLog reads this into each log record; volatile so a write from any thread is visible to
     * that read.
     */
    public static volatile int state = 1;
    /**
     * Depending on the constructor, this holds a latch, params builder, executor, auto-init
     * Boolean, markable key map, Handler or zJ parameters.
     */
    public Object secondary;
    public Object extra;
    /**
     * Also used as the lock in isReady, so it must not be null for instances that call that
     * method.
     */
    public final Object primary;
    /**
     * Its meaning varies by role: settings client built, instant apps allowed, immersive audio
     * available, auto-init read, or logging enabled.
     */
    public boolean ready;
    /**
     * Kind 1 creates a lock object and two empty lists. Kind 10 creates a VIEW intent and a params
     * builder, leaving extra null for lazy activity options. Any other kind creates the settings
     * latch holder, with ready false.
     */
    public SettingsController(int kind) {
        switch (kind) {
            case 1:
                primary = new Object();
                secondary = new ArrayList();
                extra = new ArrayList();
                ready = true;
                return;
            case 10:
                primary = new Intent("android.intent.action.VIEW");
                secondary = new ParamsBuilder();
                ready = true;
                return;
            default:
                this.primary = new AtomicReference();
                this.secondary = new CountDownLatch(1);
                ready = false;
                return;
        }
    }

    /**
     * create uses this: primary is the Context, secondary the Executor, extra the pending task,
     * and ready decides whether sendLog builds records.
     */
    public SettingsController(Context context, Object first, Object second, boolean flag) {

        primary = context;
        secondary = first;
        extra = second;
        ready = flag;
    }

    /**
     * Plain holder of a request, its error, a sampled flag and a bitmap.
     */
    public SettingsController(SettingsController request, Exception error, boolean sampled, Bitmap bitmap) {

        this.primary = request;
        this.secondary = error;
        this.ready = sampled;
        this.extra = bitmap;
    }
    /**
     * Starts from kind 10, then targets the intent at the builder's component package and attaches
     * the session binder and optional session id. A null builder leaves a bare VIEW intent.
     */
    public SettingsController(RequestBuilder builder) {
        this(10);
        if (builder != null) {
            ((Intent) primary).setPackage(((ComponentName) builder.componentName).getPackageName());
            TabsCallback callback = (TabsCallback) builder.callback;
            // Fails with NullPointerException here if the builder has no callback, before any
            // extras are written.
            callback.getClass();
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", (CallbackBinder) callback);
            Object sessionId = builder.sessionId;
            // The session id is optional, and only a non-null one is added to the bundle.
            if (sessionId != null) {
                session.putParcelable("android.support.customtabs.extra.SESSION_ID", (PendingIntent) sessionId);
            }
            ((Intent) this.primary).putExtras(session);
        }

    }


    /**
     * Starts one of two startup jobs on the executor, both tied to the same DownloadProgress, and
     * returns a logger whose sendLog chains onto completion.task. enabled becomes ready, so with
     * false sendLog skips building records.
     */
    public static SettingsController create(Context context, ExecutorService executor, boolean enabled) {
        DownloadProgress completion = new DownloadProgress();
        executor.execute(enabled ? new mv(context, 0, completion) : new rn(16, completion));
        return new SettingsController(context, executor, completion.task, enabled);

    }


    /**
     * Blocks until forceReloadSettings counts the latch down, then returns what it stored, which
     * is null when loading failed. An interrupt is logged and also yields null.
     */
    public SettingsResult awaitSettings() {
        try {
            ((CountDownLatch)this.secondary).await();
            return (SettingsResult)((AtomicReference)this.primary).get();
        } catch (InterruptedException interrupted) {
            TwitterLogs.getLogger().error("Fabric", "Interrupted while waiting for settings data.", (Throwable)null);
            return null;
        }

    }

    /**
     * ready starts false and secondary null, so ensureAutoInitialized does its work on the first
     * query.
     */
    public SettingsController(FirebaseMessaging messaging, EventSubscriber subscriber) {
        this.extra = messaging;
        this.primary = subscriber;
    }


    /**
     * Stores a target and source, with ready false and extra null.
     */
    public SettingsController(Object target, B3_2 source) {
        this.ready = false;
        this.primary = target;
        this.secondary = source;
        this.extra = null;
    }

    public SettingsController(Object first, Object second, boolean flag, Object third) {
        this.primary = first;
        this.secondary = second;
        this.ready = flag;
        this.extra = third;
    }

    /**
     * primary starts as an empty AtomicReference.
     */
    public SettingsController(UserMetadataStore store, boolean internal) {
        this.extra = store;
        this.primary = new AtomicReference((Object)null);
        this.ready = internal;
        // Internal keys get a larger size limit.
        KeyValueMap keys = new KeyValueMap(internal ? 8192 : 1024);
        // The mark starts false, and AtomicMarkableReference lets the map and its mark be replaced
        // together in one atomic step.
        this.secondary = new AtomicMarkableReference(keys, false);
    }


    /**
     * ready is true unless the immersive level is 0, which is
     * Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE.
     */
    public SettingsController(Spatializer spatializer) {
        this.primary = spatializer;
        if (spatializer.getImmersiveAudioLevel() != 0) {
            this.ready = true;
        } else {
            this.ready = false;
        }

    }

    /**
     * Only extra is set. primary stays null.
     */
    public SettingsController(O3_2 config) {
        this.ready = false;
        this.primary = null;
        this.secondary = null;
        this.extra = config;
    }


    /**
     * Completes the kind 10 intent. It makes sure a session extra exists, sets instant apps from
     * ready, adds share state 0, adds an Accept-Language header on API 24+, and on API 34+ adds
     * activity options with share identity off. It then wraps the intent, 16 and the options
     * bundle in xt.
     */
    public xt buildCustomTabsIntent() {
        Intent intent = (Intent)this.primary;
        // When no session was attached, the session key is still added with a null binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", (IBinder)null);
            intent.putExtras(session);
        }

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.ready);
        // Null check on the default parameters builder.
        ((ParamsBuilder)this.secondary).getClass();
        Bundle defaults = new Bundle();
        intent.putExtras(defaults);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        if (Build.VERSION.SDK_INT >= 24) {
            String languages = LocaleHelper.getDefaultLanguageTags();
            // When the default language tags are empty, no header is added.
            if (!TextUtils.isEmpty(languages)) {
                Bundle headers;
                if (intent.hasExtra("com.android.browser.headers")) {
                    headers = intent.getBundleExtra("com.android.browser.headers");
                } else {
                    headers = new Bundle();
                }

                // An Accept-Language header already in the headers bundle is kept as it is.
                if (!headers.containsKey("Accept-Language")) {
                    headers.putString("Accept-Language", languages);
                    intent.putExtra("com.android.browser.headers", headers);
                }
            }
        }

        if (Build.VERSION.SDK_INT >= 34) {
            // Options are created once and reused on later builds by the same instance.
            if (this.extra == null) {
                this.extra = OptionsFactory.create();
            }

            ShareIdentityHelper.setShareIdentity((android.app.ActivityOptions)this.extra, false);
        }

        ActivityOptions options = (ActivityOptions)this.extra;
        // Below API 34, extra is still null for kind 10, so no options bundle is passed.
        Bundle optionsBundle = options != null ? options.toBundle() : null;
        return new xt(intent, 16, optionsBundle);
    }

    /**
     * Runs its body once per instance. It reads the stored flag into secondary and, when neither
     * the preference nor the manifest sets it, subscribes a listener. Later calls return at once
     * because ready is true.
     */
    public synchronized void ensureAutoInitialized() {

        if (ready) {
            return;
        }
        secondary = readAutoInitFlag();
        if (secondary == null) {
            // No explicit flag: follow changes of the data collection default.
            AutoInitChangeListener listener = new AutoInitChangeListener(0);
            EventSubscriber subscriber = ((EventSubscriber) primary);
            ((DraftPair) subscriber).subscribe(listener);
        }

        ready = true;
    }

    @Override
    public Gx j(int index, oe group, int[] supports) {
        GJ owner = (GJ) primary;
        tJ checker = new tJ(owner);
        int mapped = ((int[]) extra)[index];
        Gv.q(4, "initialCapacity");
        Object[] items = new Object[4];
        int count = 0;
        int position = 0;
        while (position < group.a) {
            int support = supports[position];
            zJ parameters = (zJ) secondary;
            boolean flag = ready;
            int nextCount = count + 1;
            vJ item = new vJ(index, group, position, parameters, support, flag, checker);
            int length = items.length;
            // Grows only when the next item would not fit. For example, the fifth item finds
            // length 4 < 5, so the array is copied to size jx.d(4, 5).
            if (length < nextCount) {
                items = Arrays.copyOf(items, jx.d(length, nextCount));
            }
            items[count] = item;
            position++;
            count = nextCount;
        }
        return px.z(count, items);
    }



    /**
     * Loads with argument 2, publishes the result even when it is null, and releases awaitSettings
     * callers. extra must already hold a SettingsLoader from initSettingsClient.
     */
    public synchronized boolean forceReloadSettings() {
        SettingsResult result = ((SettingsLoader) this.extra).load(2);
        ((AtomicReference)this.primary).set(result);
        ((CountDownLatch)this.secondary).countDown();
        if (result == null) {
            TwitterLogs.getLogger().error("Fabric", "Failed to force reload of settings from Crashlytics.", (Throwable)null);
        }
        return result != null;
    }

    /**
     * Locks on primary instead of this, so it does not wait on the synchronized methods, which
     * lock this.
     */
    public boolean isReady() {
        synchronized (primary) {
            return this.ready;
        }
    }


    /**
     * The auto_init preference wins, then the manifest meta-data key. Otherwise the result is
     * null, which also covers a missing PackageManager or info, absent meta-data, or
     * NameNotFoundException.
     */
    public Boolean readAutoInitFlag() {
        FirebaseMessaging messaging = (FirebaseMessaging)this.extra;
        AppHandle app = messaging.a;
        app.checkNotDeleted();
        Context context = app.applicationContext;
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (preferences.contains("auto_init")) {
            return preferences.getBoolean("auto_init", false);
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA. Without it, metaData would not be
                    // filled in.
                    ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (info != null) {
                        BaseBundle metaData = info.metaData;
                        if (metaData != null) {
                            if (info.metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                                boolean enabled = info.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                                return enabled;
                            }
                            return null;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException notFound) {
                return null;
            }
            return null;
        }
    }

    /**
     * Runs once. When no loader was supplied, it assembles request fields from the identity and
     * kit, a settings call for this app identifier, a cache, a transform and a value provider into
     * a SettingsLoader stored in extra.
     */
    public synchronized void initSettingsClient(KitInstance kit, DeviceIdentity identity,
                                                ParamsBuilder requestFactory, String buildVersion, String displayVersion, String endpointOverride) {
        if (this.ready) {
            return;
        } else {
            SettingsLoader loader = (SettingsLoader) this.extra;
            // A loader already in extra is kept, and ready is still set, so later calls return
            // early.
            if (loader == null) {
                String appIdentifier = identity.appIdentifier;
                KitContext kitContext = kit.context;
                String appKey = AppUtils.resolveAppKey(kitContext);
                String installer = identity.getInstallerPackageName();
                ValueProvider provider = new ValueProvider(3);
                JsonTransform transform = new JsonTransform(1);
                SettingsCache cache = new SettingsCache(1, kit);
                String iconHash = AppUtils.getIconHash(kitContext);
                Locale locale = Locale.US;
                SettingsSpiCall spiCall = new SettingsSpiCall(kit, endpointOverride,
                        "https://settings.crashlytics.com/spi/v2/platforms/android/apps/" + appIdentifier + "/settings", requestFactory, 1);
                String idHeader = identity.createIdHeader(appKey, appIdentifier);
                String instanceId = AppUtils.createInstanceId(AppUtils.resolveBuildId(kitContext));
                // Source: 3 for the beta installer, 4 for any other installer, 1 when none is known.
                int source;
                if ("io.crash.air".equals(installer)) {
                    source = 3;
                } else if (installer != null) {
                    source = 4;
                } else {
                    source = 1;
                }
                SignalGenerator request = new SignalGenerator();
                request.appKey = appKey;
                request.idHeader = idHeader;
                request.instanceId = instanceId;
                request.displayVersion = displayVersion;
                request.buildVersion = buildVersion;
                // For example, a null installer gives source 1, and PathUtils maps that to the
                // stored id.
                request.source = PathUtils.idOf(source);
                request.iconHash = iconHash;
                this.extra = new SettingsLoader(kit, request, provider, transform, cache, spiCall);
            }
        }
        this.ready = true;
    }

    /**
     * An explicit preference or manifest flag decides. With neither, the app's data collection
     * default is read on every call, so a later change to that default is reflected.
     */
    public synchronized boolean isAutoInitEnabled() {
        ensureAutoInitialized();
        Boolean flag = (Boolean)this.secondary;
        if (flag != null) {
            return flag.booleanValue();
        }
        boolean enabled = ((FirebaseMessaging)this.extra).a.isDataCollectionDefaultEnabled();
        return enabled;
    }

    /**
     * Registers only once. After the first call, both BJ and the Handler are set and later calls
     * do nothing. The Handler on the given looper is wrapped by E3_2 as the executor for the
     * listener's callbacks.
     */
    public void registerSpatializerListener(GJ gj, Looper looper) {
        if (((BJ) extra) == null && ((Handler) secondary) == null) {
            extra = new BJ(gj);
            Handler handler = new Handler(looper);
            secondary = handler;

            ((Spatializer) primary).addOnSpatializerStateChangedListener(new E3_2(handler, 2), (BJ) extra);
        }
    }

    /**
     * Same as sendLog with no note and no label.
     */
    public void logException(int code, long timeMillis, Exception ex) {
        sendLog(code, timeMillis, ex, (String)null, (String)null);
    }

    /**
     * Same as sendLog with no exception, note or label.
     */
    public void logEvent(long timeMillis, int code) {
        sendLog(code, timeMillis, null, null, null);
    }

    /**
     * For E-AC-3 JOC with 16 channels, the count used is 12. sr.n turns the count into a channel
     * mask, and a zero mask means the format cannot be spatialized. Otherwise the Spatializer is
     * asked with 16-bit PCM (encoding 2) and the format's sample rate, unless that rate is -1.
     */
    public boolean canSpatialize(v0_2 format, xD attributes) {
        boolean jointObjectCoding = ("audio/eac3-joc".equals(format.m) && format.A == 16) ? true : false;
        int channels;
        if (jointObjectCoding) {
            channels = 12;
        } else {
            channels = format.A;
        }

        int channelMask = sr.n(channels);
        if (channelMask == 0) {
            return false;
        } else {
            AudioFormat.Builder builder = (new AudioFormat.Builder()).setEncoding(2).setChannelMask(channelMask);
            int sampleRate = format.B;
            if (sampleRate != -1) {
                builder.setSampleRate(sampleRate);
            }

            return ((Spatializer)this.primary).canBeSpatialized((AudioAttributes) attributes.a().x, builder.build());
        }
    }

    /**
     * When ready is false, the pending task is only continued with rs and no record is built.
     * Otherwise a record gets the package name, time and current state, plus the exception's stack
     * trace and class name, the label and the note when given. LogContinuation receives the
     * builder and code once the task completes.
     */
    public PendingTask sendLog(int code, long timeMillis, Exception ex, String note, String label) {
        if (!ready) {
            return ((PendingTask) extra).continueWith((Executor) secondary, new rs(6, (byte) 0));
        }
        Context context = (Context) primary;
        JD builder = m4_2.z();
        String packageName = context.getPackageName();
        builder.d();
        m4_2.F((m4_2) builder.x, packageName);
        builder.d();
        m4_2.A((m4_2) builder.x, timeMillis);
        // Read once into a local, so the record gets a single value even if state changes
        // meanwhile.
        int currentState = state;
        builder.d();
        m4_2.G((m4_2) builder.x, currentState);
        if (ex != null) {
            StringWriter writer = new StringWriter();
            ex.printStackTrace(new PrintWriter(writer));
            String stackTrace = writer.toString();
            builder.d();
            m4_2.B((m4_2) builder.x, stackTrace);
            String exceptionName = ex.getClass().getName();
            builder.d();
            m4_2.C((m4_2) builder.x, exceptionName);
        }

        if (label != null) {
            builder.d();
            m4_2.D((m4_2) builder.x, label);
        }

        if (note != null) {
            builder.d();
            m4_2.E((m4_2) builder.x, note);
        }
        return ((PendingTask) extra).continueWith((Executor) secondary, new LogContinuation(builder, code, 10));
    }
}
