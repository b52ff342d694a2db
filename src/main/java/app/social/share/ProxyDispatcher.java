package app.social.share;

import access.PermissionChecker;

import accounts.GoogleAccountClient;

import ads.AdHolder;

import analytics.AnalyticsHub;

import android.content.ClipDescription;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Q;
import androidx.lifecycle.T_2;
import androidx.lifecycle.U_2;

import appset.AppSetClient;

import banner.BannerLoader;
import banner.SignalResult;

import app.failure.Resolver;

import batch.BundleBatch;

import callbacks.OpenGraphCallback;
import callbacks.PhotoUploadCallback;

import cancel.CancelableState;

import clicks.AccessToken;
import clicks.GraphRequest;
import clicks.HttpMethod;
import sdk.SdkException;
import shared.UploadCallback;

import clip.ClipContent;

import clock.Clock;
import clock.Clocks;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.internal.ads.BE;
import com.google.android.gms.internal.ads.Gy;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.N3_2;
import com.google.android.gms.internal.ads.O3_2;
import com.google.android.gms.internal.ads.Oj;
import com.google.android.gms.internal.ads.Ry;
import com.google.android.gms.internal.ads.Ve;
import com.google.android.gms.internal.ads.X4_2;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.qz;
import com.google.android.gms.internal.ads.xt;
import com.google.android.gms.internal.ads.zv;
import com.google.android.gms.internal.clearcut.D_2;
import com.google.android.gms.internal.clearcut.g0_2;
import com.google.android.gms.internal.clearcut.k;
import com.google.gson.m_2;
import com.twitter.sdk.android.core.r_2;

import compat.EmojiLoader;

import content.DialogKeyListener;
import content.LinkContent;
import content.OpenGraphContent;
import content.ShareContentBase;
import content.SharePhoto;
import content.ShareVideo;
import content.SocialMenuItem;
import content.VideoContent;

import dispatch.DownloadProgress;

import encoder.EanWriter;

import events.Completion;

import extras.CreationExtras;
import extras.EmptyExtras;

import filters.AccessChecker;

import formats.Logger;

import fragments.BaseFragment;
import fragments.FragmentCoordinator;
import fragments.FragmentHost;
import fragments.LaunchedFragmentInfo;

import future.AdFuture;

import graph.DraftPair;
import graph.RequestBatch;
import graph.RouteTracker;
import graph.ShareUtility;

import inject.Provider;

import intrinsics.ClassReference;
import kotlin.jvm.internal.Intrinsics;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import jobs.Dispatcher;
import jobs.JobHolder;

import kclasses.KotlinClass;

import loader.Mode;
import loader.StreamOpener;

import loading.LoadCallback;

import matrix.ResolveResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import outcomes.Tasks;

import payload.DialogDismissListener;
import payload.Digests;
import payload.Payloads;

import app.codec.Codec;

import priority.Priority;

import provider.ProviderImpl;

import reflection.Allocator;
import reflection.InstanceFactory;
import reflection.Primitives;

import reflectutil.ReflectionHelper;

import reporting.ShareErrors;

import requests.RequestBuilder;

import result.ActivityResult;
import result.RegistryOwner;
import result.TrackItem;

import runtime.EqualityPolicy;
import runtime.MutableStateValue;
import runtime.StateFactory;
import runtime.StateValue;

import safety.SafeInvoker;

import scheduling.AppState;
import scheduling.Flag;
import scheduling.SchedulerConfig;

import setup.InitState;

import signals.PendingTask;
import signals.SignalGenerator;
import signals.TaskSlot;

import state.ConstantState;

import status.ApiException;

import streams.DecryptingStream;

import app.tasks.TaskRunner;

import twitterlog.TwitterLogs;

import typeinfo.TypeDescriptor;

import units.TextUnitType;
import units.TextUnits;

import validate.CancelClickListener;
import validate.VideoUploader;

import work.Continuation;
import work.Task;

public class ProxyDispatcher implements InstanceFactory, Provider, Continuation, SignalGenerator, Resolver, DownloadProgress, TrackItem, zv, mf, N3_2, DialogDismissListener, StreamOpener, Codec, Ry, Gy {

    /**
     * Selects behaviour in the constructors, b and construct: in the one-argument constructor 13
     * and 26 pick their own delegates, in b 17 routes to analytics timing, and in construct 3 and
     * 4 choose the allocator and EnumSet paths.
     */
    private int kind;

    /**
     * Target of nearly every instance method; it is public and non-final, so it can be replaced
     * after construction, and a wrong type shows up only as a ClassCastException when a method
     * casts it.
     */
    public Object delegate;

    /**
     * Creates the delegate itself: kind 13 gets a new EanWriter(0), kind 26 a new m_2, and any
     * other kind the shared Clocks.wallClock, so new ProxyDispatcher(5) wraps the wall clock.
     */
    public ProxyDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.delegate = new EanWriter(0);
                return;
            case 26:
                this.delegate = new m_2();
                return;
            default:
                this.delegate = Clocks.wallClock;
                return;
        }
    }

    public ProxyDispatcher(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null, so only methods that never read it, or that check it for null such as
     * hideKeyboard and requestEditorFocus, can run on such an instance.
     */
    public ProxyDispatcher(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Stores clip content as kind 6, choosing ClipContent on API level 25 and later and
     * ProviderImpl below it; both receive the same three arguments in the same order.
     */
    public ProxyDispatcher(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 6;
        if (Build.VERSION.SDK_INT >= 25) {
            this.delegate = new ClipContent(contentUri, description, linkUri);
        } else {
            this.delegate = new ProviderImpl(contentUri, description, linkUri);
        }
    }

    /**
     * Uses EmptyExtras.instance as the default creation extras; the kind and store checks below
     * repeat those done by the called constructor.
     */
    public ProxyDispatcher(U_2 store, T_2 factory) {
        this(store, factory, EmptyExtras.instance);
        this.kind = 22;
        Intrinsics.checkNotNullParameter(store, "store");
    }

    /**
     * Fails fast through Intrinsics when store or defaultCreationExtras is null; factory is not
     * checked here and reaches ProviderImpl as given.
     */
    public ProxyDispatcher(U_2 store, T_2 factory, CreationExtras defaultCreationExtras) {
        this.kind = 22;
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
        this.delegate = new ProviderImpl(store, factory, defaultCreationExtras);
    }

    /**
     * Wraps a clearcut p_2 output as kind 25 and points output.d back at this dispatcher;
     * writeGroupField later hands encoder.d to the schema, so the schema receives this same object
     * as its writer.
     */
    public ProxyDispatcher(com.google.android.gms.internal.clearcut.p_2 output) {
        this.kind = 25;
        Charset charset = D_2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.delegate = output;
        output.d = this;
    }

    /**
     * Flattens the JSON in the image parameter into indexed keys: an array element that is an
     * object is spread with putImageObject, any other element becomes its url. Example: image =
     * ["a.png", {"url":"b.png","w":"300"}] yields image[0][url]=a.png, image[1][url]=b.png and
     * image[1][w]=300, and the image key itself is removed.
     */
    public static void expandImageArray(Bundle parameters) {
        // The static helpers check and report against ProxyDispatcher.class, since there is no
        // instance to use.
        if (!SafeInvoker.isObjectCrashing(ProxyDispatcher.class)) {
            try {
                String imageParam = parameters.getString("image");
                // Without an image parameter the Bundle is left untouched.
                if (imageParam == null) {
                    return;
                }
                try {
                    JSONArray imageArray = new JSONArray(imageParam);
                    for (int index = 0; index < imageArray.length(); index++) {
                        JSONObject imageObject = imageArray.optJSONObject(index);
                        if (imageObject != null) {
                            putImageObject(parameters, index, imageObject);
                        } else {
                            String url = imageArray.getString(index);
                            Locale locale = Locale.ROOT;
                            parameters.putString("image[" + index + "][url]", url);
                        }
                    }
                    // The raw key is removed only after every array element has been copied.
                    parameters.remove("image");
                } catch (JSONException unused) {
                    // Text that is not a JSON array is tried as a single object and written under
                    // index 0, so {"url":"c.png"} becomes image[0][url]=c.png; text that is
                    // neither keeps its image key.
                    try {
                        putImageObject(parameters, 0, new JSONObject(imageParam));
                        parameters.remove("image");
                    } catch (JSONException ignored) {
                        // neither an array nor an object: the parameter is left as it is
                    }
                }
            } catch (Throwable throwable) {
                SafeInvoker.handleThrowable(ProxyDispatcher.class, throwable);
            }
        }
    }

    /**
     * Writes each key of imageObject as image[index][key] using the value's toString, so nested
     * objects and arrays are stored as JSON text and a number such as 300 as the string 300.
     */
    public static void putImageObject(Bundle parameters, int index, JSONObject imageObject) {
        if (SafeInvoker.isObjectCrashing(ProxyDispatcher.class)) {
            return;
        }
        try {
            Iterator<String> iterator = imageObject.keys();
            while (iterator.hasNext()) {
                String next = iterator.next();
                Locale locale = Locale.ROOT;
                parameters.putString("image[" + index + "][" + next + "]", imageObject.get(next).toString());
            }
        } catch (Throwable throwable) {
            SafeInvoker.handleThrowable(ProxyDispatcher.class, throwable);
        }
    }

    /**
     * Merges share-level options into a copy of one photo's parameters without overwriting them:
     * place, tags and ref are added only when the photo lacks the key and the option is not blank
     * or empty. Tags become a JSON array of objects, so people ids 12 and 34 give
     * [{"tag_uid":"12"},{"tag_uid":"34"}]. Returns null when the crash guard is set or anything
     * throws.
     */
    public Bundle buildShareParams(SharePhoto content, DialogKeyListener shareOptions) {
        String ref = shareOptions.ref;
        List tags = shareOptions.peopleIds;
        String place = shareOptions.placeId;
        if (SafeInvoker.isObjectCrashing(this)) {
            return null;
        }
        try {
            // Copying keeps the photo's own stored parameters free of the additions below.
            Bundle params = new Bundle(content.parameters);
            if (!params.containsKey("place") && !ShareUtility.isBlank(place)) {
                params.putString("place", place);
            }
            if (!params.containsKey("tags") && !ShareUtility.isEmptyCollection(tags)) {
                JSONArray jsonArray = new JSONArray();
                for (String str : (List<String>) tags) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("tag_uid", str);
                    jsonArray.put(jsonObject);
                }
                params.putString("tags", jsonArray.toString());
            }
            if (!params.containsKey("ref") && !ShareUtility.isBlank(ref)) {
                params.putString("ref", ref);
            }
            return params;
        } catch (Throwable throwable) {
            SafeInvoker.handleThrowable(this, throwable);
            return null;
        }
    }

    /**
     * Hides the soft keyboard for the window of the delegate View; a null delegate does nothing.
     */
    public void hideKeyboard() {
        View view = (View) this.delegate;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Entry point of the share flow. Sharing proceeds only when the delegate holds a
     * ShareContentBase, and b_2.u() returns true; a missing publish_actions permission on the
     * token from b_2.q() only logs a warning. The content is then validated with the API validator
     * and routed by its type.
     */
    public void shareContent(UploadCallback callback) {
        if (SafeInvoker.isObjectCrashing(this)) {
            return;
        }
        try {
            boolean canShare = false;
            if (!SafeInvoker.isObjectCrashing(this)) {
                try {
                    ShareContentBase currentContent;
                    if (!SafeInvoker.isObjectCrashing(this)) {
                        try {
                            // A delegate of another type throws ClassCastException here, which
                            // goes to handleThrowable and is treated as no content.
                            currentContent = (ShareContentBase) this.delegate;
                        } catch (Throwable throwable) {
                            SafeInvoker.handleThrowable(this, throwable);
                            currentContent = null;
                        }
                    } else {
                        currentContent = null;
                    }
                    if (currentContent != null) {
                        Date date = AccessToken.defaultExpirationTime;
                        AccessToken currentAccessToken = android.support.v4.media.session.b_2.q();
                        if (android.support.v4.media.session.b_2.u()) {
                            Set permissions = currentAccessToken.permissions;
                            if (permissions == null || !permissions.contains("publish_actions")) {
                                Log.w("ShareApi", "The publish_actions permissions are missing, the share will fail unless this app was authorized to publish in another installation.");
                            }
                            canShare = true;
                        }
                    }
                } catch (Throwable throwable) {
                    SafeInvoker.handleThrowable(this, throwable);
                }
            }
            if (canShare) {
                ShareContentBase contentToShare;
                if (!SafeInvoker.isObjectCrashing(this)) {
                    try {
                        contentToShare = (ShareContentBase) this.delegate;
                    } catch (Throwable throwable) {
                        SafeInvoker.handleThrowable(this, throwable);
                        contentToShare = null;
                    }
                } else {
                    contentToShare = null;
                }
                try {
                    // Validation runs before any request is built; an SdkException is reported to
                    // callback and nothing is sent.
                    CancelClickListener.validate(contentToShare, CancelClickListener.apiValidator);
                } catch (SdkException e) {
                    ShareErrors.invokeOnError(callback, e);
                    return;
                }
                // Type checks run in this order and the first match wins; content of none of these
                // types returns without calling callback.
                if (contentToShare instanceof LinkContent) {
                    shareLink((LinkContent) contentToShare, callback);
                    return;
                }
                if (contentToShare instanceof DialogKeyListener) {
                    sharePhotos((DialogKeyListener) contentToShare, callback);
                    return;
                }
                // SocialMenuItem content goes straight to VideoUploader.uploadAsync with the graph
                // node me, unlike VideoContent below, which takes the shareVideo path.
                if (contentToShare instanceof SocialMenuItem) {
                    SocialMenuItem videoContent = (SocialMenuItem) contentToShare;
                    if (SafeInvoker.isObjectCrashing(this)) {
                        return;
                    }
                    try {
                        String graphNode = null;
                        if (!SafeInvoker.isObjectCrashing(this)) {
                            try {
                                graphNode = "me";
                            } catch (Throwable throwable) {
                                SafeInvoker.handleThrowable(this, throwable);
                            }
                        }
                        boolean initialized = VideoUploader.initialized;
                        // uploadAsync is called while holding the VideoUploader class lock, so
                        // concurrent share calls start their uploads one at a time.
                        synchronized (VideoUploader.class) {
                            VideoUploader.uploadAsync(videoContent, graphNode, callback);
                        }
                    } catch (FileNotFoundException e) {
                        // A video file that cannot be opened is reported to callback as an error.
                        ShareErrors.invokeOnError(callback, e);
                    } catch (Throwable throwable) {
                        SafeInvoker.handleThrowable(this, throwable);
                    }
                    return;
                }
                if (contentToShare instanceof VideoContent) {
                    shareVideo((VideoContent) contentToShare, callback);
                }
                return;
            }
            // Reached when the content or the b_2.u() check failed: the result is logged as an
            // error and callback, when present, gets onError().
            ShareErrors.logShareResult("error", "Insufficient permissions for sharing content via Api.");
            if (callback != null) {
                new SdkException("Insufficient permissions for sharing content via Api.");
                callback.onError();
            }
        } catch (Throwable throwable) {
            SafeInvoker.handleThrowable(this, throwable);
        }
    }

    /**
     * Posts link content to the me/feed edge: the Bundle gets tags, place, page and ref from
     * putShareExtras, a null message, the link URL as text or null without a URL, and the link's
     * ref, and a PublishCallback built with 1 receives the response.
     */
    public void shareLink(LinkContent linkContent, UploadCallback subscriber) {
        if (!SafeInvoker.isObjectCrashing(this)) {
            try {
                PublishCallback publishAndApi = new PublishCallback(subscriber, 1);
                Bundle shareApiParameters = new Bundle();
                putShareExtras(shareApiParameters, linkContent);
                // no message is configured for this share
                SafeInvoker.isObjectCrashing(this);
                shareApiParameters.putString("message", null);
                Uri contentUrl = linkContent.contentUrl;
                shareApiParameters.putString("link", contentUrl != null ? contentUrl.toString() : null);
                shareApiParameters.putString("ref", linkContent.ref);
                Object callback = GraphRequest.companion;
                Date date = AccessToken.defaultExpirationTime;
                AccessToken session = android.support.v4.media.session.b_2.q();
                new GraphRequest(session, buildGraphPath("feed"), shareApiParameters, HttpMethod.POST, publishAndApi, 0).executeAsync();
            } catch (Throwable throwable) {
                SafeInvoker.handleThrowable(this, throwable);
            }
        }
    }

    /**
     * Shares video content by building a RequestBuilder with 28 and a BundleBatch that hold the
     * same parameter Bundle and running them through executeRequest.
     */
    public void shareVideo(VideoContent videoContent, UploadCallback callback) {
        if (!SafeInvoker.isObjectCrashing(this)) {
            try {
                PublishCallback publishAndApi = new PublishCallback(callback, 0);
                ShareVideo video = videoContent.video;
                // Cloning copies the mapping, so the extras added below do not appear in the
                // ShareVideo's own Bundle.
                Bundle videoParameters = (Bundle) video.parameters.clone();
                putShareExtras(videoParameters, videoContent);
                // no message is configured for this share
                SafeInvoker.isObjectCrashing(this);
                // The builder receives both the PublishCallback wrapper and the original callback.
                RequestBuilder videoRequest = new RequestBuilder(this, videoParameters, video, publishAndApi, callback, 28, false);
                if (!SafeInvoker.isObjectCrashing(this)) {
                    try {
                        BundleBatch uploadContext = new BundleBatch();
                        uploadContext.parameters = videoParameters;
                        executeRequest(uploadContext, videoRequest);
                    } catch (Throwable throwable) {
                        SafeInvoker.handleThrowable(this, throwable);
                    }
                }
            } catch (Throwable throwable) {
                SafeInvoker.handleThrowable(this, throwable);
            }
        }
    }

    /**
     * Uploads every photo of the content as its own request to me/photos, each with parameters
     * merged by buildShareParams and the photo's caption. A photo with a bitmap is sent as a
     * bitmap upload even if it also has an imageUrl; one with neither is skipped. All requests
     * share one PhotoUploadCallback holding requestCount, keepReferences and attachments.
     */
    public void sharePhotos(DialogKeyListener photoContent, UploadCallback callback) {
        if (!SafeInvoker.isObjectCrashing(this)) {
            try {
                // Mutable Integer counter shared with the callback wrapper; it starts at 0 and is
                // raised by the number of built requests below.
                PermissionChecker requestCount = new PermissionChecker(Integer.valueOf(0));
                Date date = AccessToken.defaultExpirationTime;
                AccessToken session = android.support.v4.media.session.b_2.q();
                ArrayList requestWrappers = new ArrayList();
                ArrayList keepReferences = new ArrayList();
                ArrayList attachments = new ArrayList();
                PhotoUploadCallback callbackWrapper = new PhotoUploadCallback(keepReferences, attachments, requestCount, callback);
                try {
                    // Each entry must be a SharePhoto, or the cast throws and the whole share ends
                    // in handleThrowable.
                    for (Object photo : photoContent.photos) {
                        SharePhoto mediaObject = (SharePhoto) photo;
                        Bundle parameters = buildShareParams(mediaObject, photoContent);
                        Bitmap photoBitmap = mediaObject.bitmap;
                        Uri photoUri = mediaObject.imageUrl;
                        String photoCaption = mediaObject.caption;
                        if (photoCaption == null) {
                            // no message is configured for this share
                            SafeInvoker.isObjectCrashing(this);
                            photoCaption = null;
                        }
                        GraphRequest request;
                        if (photoBitmap != null) {
                            request = GraphRequest.newBitmapUploadRequest(session, buildGraphPath("photos"), photoBitmap, photoCaption, parameters, callbackWrapper);
                        } else {
                            if (photoUri == null) {
                                continue;
                            }
                            request = GraphRequest.newUriUploadRequest(session, buildGraphPath("photos"), photoUri, photoCaption, parameters, callbackWrapper);
                        }
                        requestWrappers.add(request);
                    }
                    // The counter is raised by the full number of built requests before any of
                    // them executes, so with three photos it holds 3 when the first response can
                    // arrive; with no usable photos it stays 0 and no request runs.
                    requestCount.value = ((Integer) requestCount.value).intValue() + requestWrappers.size();
                    Iterator requestIterator = requestWrappers.iterator();
                    while (requestIterator.hasNext()) {
                        ((GraphRequest) requestIterator.next()).executeAsync();
                    }
                } catch (FileNotFoundException e) {
                    // An unreadable photo URI aborts while requests are still being built, so none
                    // of them has been executed when the error is reported.
                    ShareErrors.invokeOnError(callback, e);
                }
            } catch (Throwable throwable) {
                SafeInvoker.handleThrowable(this, throwable);
            }
        }
    }

    /**
     * Ignores all four arguments and only calls b0 on the AdHolder's listener when one is set.
     */
    @Override
    public void I(String first, int code, String second, boolean flag) {
        Ve result = ((AdHolder) this.delegate).listener;
        if (result != null) {
            result.b0();
        }
    }

    /**
     * Chooses the view that should take keyboard focus: the editor itself when it is in edit mode
     * or reports being a text editor, otherwise the root's current focus, and failing that the
     * root's android.R.id.content view. A TaskRunner is posted only if the chosen view has window
     * focus, so nothing runs for a view in an unfocused window.
     */
    public void requestEditorFocus() {
        View focusView;
        View editorView = (View) this.delegate;
        if (editorView != null) {
            if (!editorView.isInEditMode() && !editorView.onCheckIsTextEditor()) {
                focusView = editorView.getRootView().findFocus();
            } else {
                editorView.requestFocus();
                focusView = editorView;
            }
            if (focusView == null) {
                focusView = editorView.getRootView().findViewById(android.R.id.content);
            }
            if (focusView != null && focusView.hasWindowFocus()) {
                // Posting runs the TaskRunner later from the view's message queue instead of
                // inside this call.
                focusView.post(new TaskRunner(0, focusView));
            }
        }
    }

    /**
     * Common path for the video and Open Graph shares: the batch and callback go to
     * ShareUtility.runWithCallback together with an a_2 built with 22 and this dispatcher.
     */
    public void executeRequest(RequestBatch requestBatch, DraftPair callback) {
        if (!SafeInvoker.isObjectCrashing(this)) {
            try {
                ShareUtility.runWithCallback(requestBatch, new com.twitter.sdk.android.core.identity.a_2(22, this), callback);
            } catch (Throwable throwable) {
                SafeInvoker.handleThrowable(this, throwable);
            }
        }
    }

    /**
     * Publishes an Open Graph object; the type comes from type, or from og:type when type is
     * absent, and missing both is reported through callback.onError before anything is sent.
     */
    public void shareOpenGraph(OpenGraphContent openGraphContent, RouteTracker callback) {
        if (!SafeInvoker.isObjectCrashing(this)) {
            try {
                String objectType = openGraphContent.values.getString("type");
                if (objectType == null) {
                    objectType = openGraphContent.values.getString("og:type");
                }
                if (objectType == null) {
                    callback.onError(new SdkException("Open Graph objects must contain a type value."));
                    return;
                }
                // The same ogObject is handed to the xt batch and to the RequestBuilder, so
                // whatever the batch writes into it is what the builder sees; the builder is made
                // with 27 and the type found above.
                JSONObject ogObject = new JSONObject();
                xt putParams = new xt(openGraphContent, 19, ogObject);
                OpenGraphCallback callbackWrapper = new OpenGraphCallback(2, callback);
                RequestBuilder publishRequestBuilder = new RequestBuilder(this, ogObject, objectType, callbackWrapper, callback, 27, false);
                executeRequest(putParams, publishRequestBuilder);
            } catch (Throwable throwable) {
                SafeInvoker.handleThrowable(this, throwable);
            }
        }
    }

    /**
     * Stages a single photo: a bitmap is posted as the file parameter to me/staging_resources,
     * otherwise the image URI goes through ShareErrors.newStagingRequest, and both report to a
     * StagingCallback holding callback and photo. A photo with neither yields an SdkException.
     */
    public void stagePhoto(RouteTracker callback, SharePhoto photo) {
        if (!SafeInvoker.isObjectCrashing(this)) {
            try {
                Bitmap bitmap = photo.bitmap;
                Uri localUri = photo.imageUrl;
                if (bitmap != null || localUri != null) {
                    StagingCallback progressCallback = new StagingCallback(callback, photo);
                    if (bitmap != null) {
                        Date date = AccessToken.defaultExpirationTime;
                        AccessToken session = android.support.v4.media.session.b_2.q();
                        // Capacity 1 matches the single file entry.
                        Bundle args = new Bundle(1);
                        args.putParcelable("file", bitmap);
                        new GraphRequest(session, "me/staging_resources", args, HttpMethod.POST, progressCallback, 0).executeAsync();
                        return;
                    }
                    try {
                        Date date = AccessToken.defaultExpirationTime;
                        ShareErrors.newStagingRequest(android.support.v4.media.session.b_2.q(), localUri, progressCallback).executeAsync();
                        return;
                    } catch (FileNotFoundException e) {
                        // Some exceptions carry no message, so a fixed text is used to keep the
                        // SdkException message non-null.
                        String message = e.getLocalizedMessage();
                        if (message == null) {
                            message = "Error staging photo.";
                        }
                        callback.onError(new SdkException(message));
                        return;
                    }
                }
                callback.onError(new SdkException("Photos must have an imageURL or bitmap."));
            } catch (Throwable throwable) {
                SafeInvoker.handleThrowable(this, throwable);
            }
        }
    }

    /**
     * Writes the double's IEEE bits through a0, the call writeFixed64 makes; raw bits keep NaN
     * payloads that doubleToLongBits would collapse, and 1.0 goes out as 0x3FF0000000000000. Here
     * the value comes first and the field number second, unlike writeFloatField.
     */
    public void writeDouble(double value, int number) {
        com.google.android.gms.internal.clearcut.p_2 output = (com.google.android.gms.internal.clearcut.p_2) this.delegate;
        output.a0(Double.doubleToRawLongBits(value), number);
    }

    /**
     * Writes the float's raw 32 bits through h0, the call writeFixed32 makes, so 1.0f goes out as
     * 0x3F800000.
     */
    public void writeFloatField(int number, float value) {
        com.google.android.gms.internal.clearcut.p_2 output = (com.google.android.gms.internal.clearcut.p_2) this.delegate;
        output.h0(number, Float.floatToRawIntBits(value));
    }

    public void writeMessage(int number, k value) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).L(number, value);
    }

    /**
     * value must be a clearcut g_2, or the cast fails before anything is written.
     */
    public void writeGroup(int number, Object value, g0_2 schema) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).K(number, (com.google.android.gms.internal.clearcut.g_2) value, schema);
    }

    /**
     * Start and end markers differ only in the second argument, 3 here and 4 in writeEndGroup;
     * writeGroupField pairs them around the schema output with the same number.
     */
    public void writeStartGroup(int number) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).R(number, 3);
    }

    public void writeEndGroup(int number) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).R(number, 4);
    }

    /**
     * Writes a group in one call: the R marker with 3, the message through schema.i with encoder.d
     * as the writer, then the R marker with 4, all for the same field number; dropping either
     * marker would leave the schema output unbracketed.
     */
    public void writeGroupField(int number, Object message, g0_2 schema) {
        com.google.android.gms.internal.clearcut.g_2 msg = (com.google.android.gms.internal.clearcut.g_2) message;
        com.google.android.gms.internal.clearcut.p_2 encoder = (com.google.android.gms.internal.clearcut.p_2) this.delegate;
        encoder.R(number, 3);
        schema.i(msg, encoder.d);
        encoder.R(number, 4);
    }

    public void writeBool(int number, boolean value) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).S(number, value);
    }

    /**
     * Zigzag-maps the signed value before the unsigned write N, so small magnitudes stay small: 0
     * becomes 0, -1 becomes 1, 1 becomes 2 and -2 becomes 3. The arithmetic shift spreads the sign
     * bit over all 64 bits, which the XOR then applies.
     */
    public void writeSInt64(long value, int number) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).N(value >> 63 ^ value << 1, number);
    }

    public void writeInt32(int number, int value) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).Z(number, value);
    }

    public void writeFixed64(long value, int number) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).a0(value, number);
    }

    public void writeUInt32(int number, int value) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).c0(number, value);
    }

    /**
     * Same zigzag mapping on 32 bits before c0: -3 shifted right by 31 is -1, shifted left by 1 is
     * -6, and -1 XOR -6 is 5.
     */
    public void writeSInt32(int number, int value) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).c0(number, value >> 31 ^ value << 1);
    }

    /**
     * Passes the loader's own context, the BANNER label, three nulls and a fresh empty Bundle; the
     * result of Y.d() must be an AdFuture or the cast fails.
     */
    @Override
    public AdFuture a_7() {
        BannerLoader bannerClient = (BannerLoader) this.delegate;
        return (AdFuture) bannerClient.buildRequest(bannerClient.context, null, "BANNER", null, null, new Bundle()).Y.d();
    }

    /**
     * Fixed-width 32-bit write through h0, the same call writeFloatField and writeInt32Field use.
     */
    public void writeFixed32(int number, int value) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).h0(number, value);
    }

    /**
     * Kind 17 reports elapsed time by subtracting startTime from the current clock, so a start of
     * 1000 read at 1250 reports 250 with code. Every other kind treats the dispatcher as a field
     * writer and passes the first argument to N unchanged, as writeUInt64 does.
     */
    @Override
    public void b(long startTime, int code) {
        int currentKind = this.kind;
        switch (currentKind) {
            case 17:
                AnalyticsHub verticalAnalytics = (AnalyticsHub) this.delegate;
                verticalAnalytics.tracker.m(System.currentTimeMillis() - startTime, code);
                return;
            default:
                ((com.google.android.gms.internal.clearcut.p_2) this.delegate).N(startTime, code);
                return;
        }
    }

    /**
     * Passes the value to N unchanged; writeSInt64 uses the same call after zigzag mapping.
     */
    public void writeUInt64(long value, int number) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).N(value, number);
    }

    /**
     * Delivers an activity result to the fragment that launched it. Launches are matched in order
     * by taking the oldest entry with pollFirst; the entry is consumed even when no fragment with
     * that who is found, and the result is then dropped with a warning.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        FragmentCoordinator fragmentManager = (FragmentCoordinator) this.delegate;
        LaunchedFragmentInfo requestState = (LaunchedFragmentInfo) fragmentManager.launchedFragments.pollFirst();
        if (requestState == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        GoogleAccountClient host = fragmentManager.fragmentStore;
        String who = requestState.who;
        BaseFragment fragment = host.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        int resultCode = activityResult.resultCode;
        fragment.onActivityResult(requestState.requestCode, resultCode, activityResult.data);
    }

    public void writeFixed64Field(long value, int number) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).a0(value, number);
    }

    /**
     * Turns stored JSON back into an r_2 through the m_2 delegate. Null or empty text returns null
     * without parsing, and any parse or cast failure is logged through the shared logger and also
     * returns null.
     */
    @Override
    public Object decode(String serialized) {
        r_2 cast = null;
        if (!TextUtils.isEmpty(serialized)) {
            try {
                m_2 listener = (m_2) this.delegate;
                TypeDescriptor javaType = new TypeDescriptor(r_2.class);
                Object read = serialized == null ? null : listener.d(new StringReader(serialized), javaType);
                cast = (r_2) Primitives.wrap(r_2.class).cast(read);
            } catch (Exception e) {
                TwitterLogs.getLogger().a("Twitter", e.getMessage(), null);
            }
        }
        return cast;
    }

    public void writeInt32Field(int number, int value) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).h0(number, value);
    }

    /**
     * Mirror of decode: a null value, or one whose a() is null, becomes an empty string, as does
     * any serialization error, so decoding that output gives null again. json must be an r_2 or
     * null, since the cast runs before the try.
     */
    @Override
    public String encode(Object json) {
        com.twitter.sdk.android.core.j_2 session = (r_2) json;
        if (session != null && session.a() != null) {
            try {
                return ((m_2) this.delegate).h(session);
            } catch (Exception e) {
                TwitterLogs.getLogger().a("Twitter", e.getMessage(), null);
                return "";
            }
        }
        return "";
    }

    public void writeSInt32Field(int number, int value) {
        ((com.google.android.gms.internal.clearcut.p_2) this.delegate).Z(number, value);
    }

    /**
     * Writes a params object describing the delegate byte array. Payloads under 10000 bytes are
     * included in full as Base64; larger ones are replaced by an MD5 of the Base64 text under
     * bodydigest, omitted when Digests.hash returns null. bodylength is always the raw byte count,
     * so a 12000-byte payload writes a digest and bodylength 12000.
     */
    @Override
    public void writeParams(JsonWriter jsonWriter) throws IOException {
        Object payloadDefaults = Payloads.defaults;
        jsonWriter.name("params").beginObject();
        byte[] payloadData = (byte[]) this.delegate;
        int length = payloadData.length;
        String body = Base64.encodeToString(payloadData, 0);

        String transformedBody;
        if (length < 10000) {
            transformedBody = body;
            jsonWriter.name("body").value(body);
        } else {
            transformedBody = Digests.hash(body, "MD5");
            if (transformedBody != null) {
                jsonWriter.name("bodydigest").value(transformedBody);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    @Override
    public void g(O3_2 listener) {
        ((Md) this.delegate).b(listener);
    }

    /**
     * Builds the scheduler configuration from a Clock and three per-priority AppState entries:
     * DEFAULT with 30000 and 86400000, HIGHEST with 1000 and 86400000, and VERY_LOW with 86400000
     * twice plus the DEVICE_IDLE flag. A null clock throws NullPointerException.
     */
    @Override
    public Object get() {
        // The delegate is itself a Provider whose get supplies the clock.
        Clock creationContext = (Clock) ((Provider) this.delegate).get();
        HashMap schedulerConfigMap = new HashMap();
        Priority defaultPriority = Priority.DEFAULT;
        Set<Flag> defaultFlags = Collections.emptySet();
        if (defaultFlags != null) {
            schedulerConfigMap.put(defaultPriority, new AppState(30000L, 86400000L, defaultFlags));
            Priority highPriority = Priority.HIGHEST;
            Set<Flag> highFlags = Collections.emptySet();
            if (highFlags != null) {
                schedulerConfigMap.put(highPriority, new AppState(1000L, 86400000L, highFlags));
                Priority lowPriority = Priority.VERY_LOW;
                Set<Flag> noFlags = Collections.emptySet();
                if (noFlags != null) {
                    Set<Flag> flags = Collections.unmodifiableSet(new HashSet(Arrays.asList(Flag.DEVICE_IDLE)));
                    if (flags != null) {
                        schedulerConfigMap.put(lowPriority, new AppState(86400000L, 86400000L, flags));
                        if (creationContext != null) {
                            // The map holds three priorities, so this passes only while Priority
                            // has at most three constants; adding one without configuring it
                            // throws here.
                            if (schedulerConfigMap.keySet().size() < Priority.values().length) {
                                throw new IllegalStateException("Not all priorities have been configured");
                            }
                            new HashMap();
                            return new SchedulerConfig(creationContext, schedulerConfigMap);
                        }
                        throw new NullPointerException("missing required property: clock");
                    }
                    throw new NullPointerException("Null flags");
                }
                throw new NullPointerException("Null flags");
            }
            throw new NullPointerException("Null flags");
        }
        throw new NullPointerException("Null flags");
    }

    /**
     * When the argument is 0 the strip is moved to the pager's current item with an offset of 0;
     * the call is then passed on to the listener in z, if any.
     */
    @Override
    public void onPageSelected(int state) {
        PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) this.delegate;
        if (state == 0) {
            PagerSlidingTabStrip.a(pagerSlidingTabStrip, pagerSlidingTabStrip.B.getCurrentItem(), 0);
        }
        DownloadProgress downloadProgress = pagerSlidingTabStrip.z;
        if (downloadProgress != null) {
            downloadProgress.onPageSelected(state);
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        DownloadProgress taskProgress = ((PagerSlidingTabStrip) this.delegate).z;
        if (taskProgress != null) {
            taskProgress.onPageScrollStateChanged(position);
        }
    }

    /**
     * Opens the stream through the delegate and wraps it in DecryptingStream when the mode named
     * by str has ordinal 0 or 1; other modes get the stream as opened. The check uses ordinals, so
     * reordering Mode changes which streams are wrapped.
     */
    @Override
    public InputStream openStream(Object obj, String str) throws IOException {
        InputStream stream = ((StreamOpener) this.delegate).openStream(obj, str);
        int ordinal = Mode.fromName(str).ordinal();
        return ordinal != 0 && ordinal != 1 ? stream : new DecryptingStream(stream);
    }

    /**
     * Passes successful and canceled tasks through. For an ApiException, status codes 43001,
     * 43002, 43003 and 17 retry through the client's getAppSetIdInfo, 15 and 43000 become failed
     * tasks with fixed messages, and other codes, like failures with any other exception type,
     * return the original task.
     */
    @Override
    public Object onTaskResult(Task task) {
        InitState initState = (InitState) this.delegate;
        if (task.isSuccessful() || task.canceled) {
            return task;
        }
        Exception exception = task.getException();
        if (exception instanceof ApiException) {
            int statusCode = ((ApiException) exception).status.w;
            if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                return ((AppSetClient) initState.client).getAppSetIdInfo();
            }
            if (statusCode == 15) {
                return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
            }
            if (statusCode == 43000) {
                return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            }
            return task;
        }
        return task;
    }

    /**
     * Marks the job as no longer running and takes the pending task under the cancelable's lock,
     * so both happen as one step for other code locking that object; the release to the dispatcher
     * with 2441 runs after the lock is dropped and is skipped when no task is pending.
     */
    @Override
    public void onSuccess(Object obj) {
        Completion result = (Completion) obj;
        CancelableState cancelable = ((JobHolder) this.delegate).cancelable;
        PendingTask taskReference;
        synchronized (cancelable) {
            cancelable.running = false;
            taskReference = ((TaskSlot) cancelable.slot).pending;
        }
        if (taskReference != null) {
            ((Dispatcher) cancelable.dispatcher).release(taskReference, 2441);
        }
    }

    /**
     * Reports the event with its elapsed time: a start of 1000 read at 1400 sends 400, with the
     * two middle arguments null.
     */
    @Override
    public void m(String event, long startTime, int code) {
        AnalyticsHub analytics = (AnalyticsHub) this.delegate;
        analytics.tracker.o(code, System.currentTimeMillis() - startTime, null, null, event);
    }

    /**
     * Accepts only format 15 and prefixes the value with 0 before encoding with EanWriter and 8,
     * so 12345678901 is encoded as 012345678901; any other format throws IllegalArgumentException
     * naming it through Logger.formatName.
     */
    @Override
    public ResolveResult resolve(String value, int format, EnumMap enumMap) {
        String result;
        if (format == 15) {
            result = "0".concat(String.valueOf(value));
        } else {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(Logger.formatName(format)));
        }
        return ((EanWriter) this.delegate).encode(result, 8, enumMap);
    }

    /**
     * Both o and w lock on the delegate before calling u1, so calls through one dispatcher hand
     * their objects over one at a time.
     */
    @Override
    public void o(Object settings) {
        BE queryInfoGenerator = (Oj) this.delegate;
        SignalResult callback = (SignalResult) settings;
        synchronized (queryInfoGenerator) {
            queryInfoGenerator.u1(new X4_2(25, callback));
        }
    }

    /**
     * Creates an instance by reflection according to kind: 3 allocates the stored Class through
     * Allocator, 4 builds an empty EnumSet, and other kinds call the stored no-argument
     * Constructor; each failure is rethrown as a RuntimeException or com.google.gson.r_2.
     */
    @Override
    public Object construct() {
        switch (this.kind) {
            case 3:
                Class manufacturer = (Class) this.delegate;
                try {
                    return Allocator.instance.newInstance(manufacturer);
                } catch (Exception error) {
                    throw new RuntimeException("Unable to create instance of " + manufacturer + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", error);
                }
            case 4:
                Type setType = (Type) this.delegate;
                // Only a parameterized type whose first argument is a plain Class is accepted, so
                // EnumSet<Priority> gives EnumSet.noneOf(Priority.class), while a raw EnumSet or a
                // wildcard argument throws.
                if (setType instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) setType).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        return EnumSet.noneOf((Class) elementType);
                    }
                    throw new com.google.gson.r_2("Invalid EnumSet type: " + setType.toString());
                }
                throw new com.google.gson.r_2("Invalid EnumSet type: " + setType.toString());
            default:
                Constructor noArgsConstructor = (Constructor) this.delegate;
                try {
                    return noArgsConstructor.newInstance((Object[]) null);
                } catch (InstantiationException error) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(noArgsConstructor) + "' with no args", error);
                } catch (InvocationTargetException error) {
                    // InvocationTargetException is unwrapped so the constructor's own exception
                    // becomes the cause.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(noArgsConstructor) + "' with no args", error.getCause());
                } catch (IllegalAccessException error) {
                    AccessChecker editContext = ReflectionHelper.accessChecker;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", error);
                }
        }
    }

    /**
     * Copies share-level options into shareOptions, replacing any existing values: tags are joined
     * as plain text, so people ids 12 and 34 become 12, 34, and place, page and ref are written
     * only when not blank. Unlike buildShareParams, an existing entry never wins over the
     * content's value.
     */
    public void putShareExtras(Bundle shareOptions, ShareContentBase content) {
        if (!SafeInvoker.isObjectCrashing(this)) {
            try {
                List shareTags = content.peopleIds;
                String shareRef = content.ref;
                String shareSource = content.pageId;
                String sharePlace = content.placeId;
                if (!ShareUtility.isEmptyCollection(shareTags)) {
                    shareOptions.putString("tags", TextUtils.join(", ", shareTags));
                }
                if (!ShareUtility.isBlank(sharePlace)) {
                    shareOptions.putString("place", sharePlace);
                }
                if (!ShareUtility.isBlank(shareSource)) {
                    shareOptions.putString("page", shareSource);
                }
                if (!ShareUtility.isBlank(shareRef)) {
                    shareOptions.putString("ref", shareRef);
                }
            } catch (Throwable throwable) {
                SafeInvoker.handleThrowable(this, throwable);
            }
        }
    }

    /**
     * Records the position and offset in D and E, moves the strip by that fraction of the tab's
     * width, redraws and forwards to z. A tab 200 pixels wide at offset 0.25 passes 50; position
     * must index an existing child of A.
     */
    @Override
    public void onPageScrolled(float positionOffset, int position, int positionOffsetPixels) {
        PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) this.delegate;
        pagerSlidingTabStrip.D = position;
        pagerSlidingTabStrip.E = positionOffset;
        PagerSlidingTabStrip.a(pagerSlidingTabStrip, position, (int) (pagerSlidingTabStrip.A.getChildAt(position).getWidth() * positionOffset));
        pagerSlidingTabStrip.invalidate();
        DownloadProgress progress = pagerSlidingTabStrip.z;
        if (progress != null) {
            progress.onPageScrolled(positionOffset, position, positionOffsetPixels);
        }
    }

    /**
     * Returns D from the host's activity when the host is a RegistryOwner, otherwise D from
     * requireActivity().
     */
    public Object getTabTextColor() {
        BaseFragment fragmentReference = (BaseFragment) this.delegate;
        FragmentHost hostComponent = fragmentReference.host;
        if (hostComponent instanceof RegistryOwner) {
            return hostComponent.activity.D;
        }
        return fragmentReference.requireActivity().D;
    }

    public void writeByte2(byte byteValue) {
        ((Parcel) this.delegate).writeByte(byteValue);
    }

    public void writeFloat2(float value) {
        ((Parcel) this.delegate).writeFloat(value);
    }

    /**
     * Serializes a packed text-unit value into the delegate Parcel: one type byte, then the float
     * value. Type 4294967296 (1L << 32) writes 1, 8589934592 (2L << 32) writes 2, and 0 or any
     * other type writes 0; the float follows whenever the type itself is not 0.
     */
    public void writeVarLong(long packedValue) {
        long unitType = TextUnits.typeOf(packedValue);
        // 0 for an unspecified or unknown unit, 1 and 2 for the two known units
        int typeCode = 0;
        if (!TextUnitType.equalsType(unitType, 0L)) {
            if (TextUnitType.equalsType(unitType, 4294967296L)) {
                typeCode = 1;
            } else if (TextUnitType.equalsType(unitType, 8589934592L)) {
                typeCode = 2;
            }
        }
        writeByte2((byte) typeCode);
        if (!TextUnitType.equalsType(TextUnits.typeOf(packedValue), 0L)) {
            writeFloat2(TextUnits.rawValue(packedValue));
        }
    }

    /**
     * Passes only the throwable's message, which may be null, to qz with 10.
     */
    @Override
    public void w(Throwable errorMessage) {
        BE saveCallback = (Oj) this.delegate;
        Object listener = errorMessage.getMessage();
        synchronized (saveCallback) {
            saveCallback.u1((new qz((String) listener, 10)));
        }
    }

    /**
     * Resolves a ViewModel under a key built from the class name: the mapped Kotlin name or
     * canonical name for plain classes, and the mapped primitive name plus Array or kotlin.Array
     * for arrays. A class app.ui.MainModel is stored under
     * androidx.lifecycle.ViewModelProvider.DefaultKey:app.ui.MainModel. Local and anonymous
     * classes, and any class with neither a canonical nor a mapped name, end in
     * IllegalArgumentException.
     */
    public Q createViewModel(KotlinClass modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Class viewModel = ((ClassReference) modelClass).jClass;
        Intrinsics.checkNotNullParameter(viewModel, "jClass");
        String key = null;
        if (!viewModel.isAnonymousClass() && !viewModel.isLocalClass()) {
            if (viewModel.isArray()) {
                Class className = viewModel.getComponentType();
                if (className.isPrimitive()) {
                    HashMap canonicalName = ClassReference.kotlinNames;
                    Object obj = canonicalName.get(className.getName());
                    if (obj != null) {
                        key = (String) obj + "Array";
                    }
                }
                if (key == null) {
                    key = "kotlin.Array";
                }
            } else {
                HashMap canonicalName = ClassReference.kotlinNames;
                Object obj = canonicalName.get(viewModel.getName());
                key = obj == null ? viewModel.getCanonicalName() : (String) obj;
            }
        }
        if (key != null) {
            key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key;
            return ((ProviderImpl) this.delegate).getViewModel(modelClass, key);
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
    }

    /**
     * Returns a constant true state when EmojiLoader already reports load state 1; otherwise
     * creates a mutable state starting at false and registers a LoadCallback holding that state
     * and this dispatcher, so the caller and the callback hold the same state object.
     */
    public StateValue createStatusFlow() {
        EmojiLoader oneTimeEvent = EmojiLoader.getInstance();
        StateValue lifecycle;
        if (oneTimeEvent.getLoadState() == 1) {
            lifecycle = new ConstantState(true);
        } else {
            MutableStateValue status = StateFactory.mutableStateOf(Boolean.FALSE, EqualityPolicy.structural);
            oneTimeEvent.registerInitCallback(new LoadCallback(status, this));
            lifecycle = status;
        }
        return lifecycle;
    }

    /**
     * Builds a graph path from the URL-encoded user id me, a slash and the edge, so feed becomes
     * me/feed and photos becomes me/photos. Returns null when the crash guard is set or anything
     * throws; every Java runtime must support UTF-8, so the UnsupportedEncodingException branch is
     * not expected to run.
     */
    public String buildGraphPath(String edge) {
        if (SafeInvoker.isObjectCrashing(this)) {
            return null;
        }
        try {
            Locale locale = Locale.ROOT;
            String userId;
            if (!SafeInvoker.isObjectCrashing(this)) {
                try {
                    userId = "me";
                } catch (Throwable throwable) {
                    SafeInvoker.handleThrowable(this, throwable);
                    userId = null;
                }
            } else {
                userId = null;
            }
            return URLEncoder.encode(userId, "UTF-8") + "/" + edge;
        } catch (UnsupportedEncodingException unused) {
            return null;
        } catch (Throwable throwable) {
            SafeInvoker.handleThrowable(this, throwable);
            return null;
        }
    }
}
