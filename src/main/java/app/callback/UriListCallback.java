/*
 * Handles the outcome of a URI list query by sending the list back over a binder proxy with code 1
 * and optionally forwarding each URI to the owner's callback. Mode 0 uses the owner's first filter
 * pair and collectAllowed; any other mode uses the second pair and collectAllowedB, and also
 * increments the owner's counter once when any URI matches. A failure is sent instead as a message
 * string with code 2.
 */
package app.callback;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.E7_2;
import com.google.android.gms.internal.ads.Ry;
import com.google.android.gms.internal.ads.Vb;
import com.google.android.gms.internal.ads.Xb;

import java.util.ArrayList;
import java.util.List;

import adconfig.FlagRegistry;
import adlog.AdLog;
import binder.BinderProxy;

/**
 * Callback for a URI list query: forwards the list over the binder and, when enabled,
 * passes each URI to the owner's callback.
 */
public final class UriListCallback implements Ry {
    public final SignalGenerator owner;
    public final Xb target;
    /**
     * When true, URIs are forwarded even if the owner's collect flag for this mode is off.
     */
    public final boolean force;
    /**
     * 0 selects the first filter pair; every other value selects the second pair and the counter
     * update.
     */
    public final int mode;

    public UriListCallback(final SignalGenerator owner, final Xb target, final boolean force, int mode) {
        this.mode = mode;
        this.target = target;
        this.force = force;
        this.owner = owner;
    }

    @Override
    public void o(Object result) {
        switch (mode) {
            case 0: {
                var uris = (ArrayList<Uri>) result;
                try {
                    BinderProxy proxy = (Vb) target;
                    Parcel data = proxy.obtainData();
                    data.writeTypedList(uris);
                    proxy.send(data, 1);
                    // The list has already been sent, so the binder side always receives it; only
                    // the per-URI forwarding is gated here.
                    if (!owner.collectAllowed && !force) {
                        return;
                    }
                    for (var uri : uris) {
                        // A matching URI is forwarded with the owner's parameter set to 1; a
                        // non-matching one is forwarded unmodified only while the E7_2.T6 flag is
                        // true, and is skipped otherwise.
                        var uriRequired = SignalGenerator.matchesFilter(uri, owner.uriFilterA, owner.uriFilterB);
                        String url;
                        if (uriRequired) {
                            url = SignalGenerator.appendParam(uri, owner.paramKey, "1").toString();
                        } else {
                            if (!(Boolean) FlagRegistry.INSTANCE.flags.get(E7_2.T6)) {
                                continue;
                            }
                            url = uri.toString();
                        }
                        owner.callback.a(url, null);
                    }
                } catch (RemoteException error) {
                    // A RemoteException is logged and not rethrown, so the callback returns
                    // normally.
                    AdLog.error("", error);
                }
            } return;

            default: {
                var list = (List<Uri>) result;
                try {
                    // the counter goes up once if any URI of the list matches
                    for (var uri : list) {
                        if (SignalGenerator.matchesFilter(uri, owner.filterC, owner.filterD)) {
                            owner.counter.getAndIncrement();
                            break;
                        }
                    }
                    // Counting runs before the send, so it happens even when sending fails.
                    BinderProxy proxy = (Vb) target;
                    Parcel data = proxy.obtainData();
                    data.writeTypedList(list);
                    proxy.send(data, 1);
                    if (!owner.collectAllowedB && !force) {
                        return;
                    }
                    for (var uri : list) {
                        var uriRequired = SignalGenerator.matchesFilter(uri, owner.filterC, owner.filterD);
                        String url;
                        if (uriRequired) {
                            url = SignalGenerator.appendParam(uri, owner.paramKey, "1").toString();
                        } else {
                            if (!(Boolean) FlagRegistry.INSTANCE.flags.get(E7_2.T6)) {
                                continue;
                            }
                            url = uri.toString();
                        }
                        owner.callback.a(url, null);
                    }
                } catch (RemoteException error) {
                    AdLog.error("", error);
                }
            } return;
        }
    }

    @Override
    public void w(final Throwable failure) {
        try {
            // A failure with no message produces the text Internal error: null.
            String message = "Internal error: " + failure.getMessage();
            BinderProxy proxy = (Vb) target;
            Parcel data = proxy.obtainData();
            data.writeString(message);
            proxy.send(data, 2);
        } catch (RemoteException error) {
            AdLog.error("", error);
        }
    }
}
