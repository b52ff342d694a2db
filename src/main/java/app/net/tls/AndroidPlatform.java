/*
 * Picks Android TLS socket adapters and uses them for ALPN setup, reading the negotiated protocol,
 * cleartext policy and certificate-chain cleaning. The constructor keeps, in order, each candidate
 * adapter that reports itself supported. Each socket call then goes to the first kept adapter that
 * matches that socket. Chain cleaning prefers the Android trust-manager extensions and falls back
 * to a cleaner built from a trust-root index.
 */
package app.net.tls;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import android.support.v4.media.session.b_2;

import collections.ArrayUtils;
import kotlin.jvm.internal.Intrinsics;
import env.Environment;
import certificates.BasicCertificateChainCleaner;
import androidtls.AndroidCertificateChainCleaner;
import androidtls.ConscryptSocketAdapter;
import androidtls.FallbackProviders;
import androidtls.PlatformProviders;
import androidtls.ProviderSocketAdapter;
import androidtls.SocketAdapter;
import androidtls.StandardProviders;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidPlatform extends Platform {
    public final ArrayList providers;
    /**
     * Computed once when the class loads; it is true only on Android at API level 29 or higher.
     */
    public static final boolean sdkAtLeast29;

    static {
        sdkAtLeast29 = Environment.isAndroid() && Build.VERSION.SDK_INT >= 29;
    }

    public AndroidPlatform() {
        super(0);
        // The list order sets lookup priority, because the socket methods below stop at the first
        // adapter that matches. The Conscrypt adapter comes first, and is only created from API 29
        // onward.
        List sockets = ArrayUtils.toList(new SocketAdapter[] {
                Environment.isAndroid() && Build.VERSION.SDK_INT >= 29 ? new ConscryptSocketAdapter() : null,
                new ProviderSocketAdapter(StandardProviders.DEFAULT),
                new ProviderSocketAdapter(PlatformProviders.DEFAULT),
                new ProviderSocketAdapter(FallbackProviders.DEFAULT)
        });
        // Holds only the adapters whose isSupported returned true, in the same order as the
        // candidate list.
        providers = new ArrayList();
        Iterator iterator = sockets.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((SocketAdapter) next).isSupported()) {
                providers.add(next);
            }
        }
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
        // A null protocol list fails right here, before any adapter is searched.
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterator iterator = providers.iterator();
        Object adapter = null;
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                    adapter = next;
                    break;
                }
            } else {
                break;
            }
        }
        // When no adapter matches the socket, the socket is left as it is and nothing is thrown.
        if (adapter != null) {
            ((SocketAdapter) adapter).configureTls(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Iterator iterator = providers.iterator();
        Object adapter = null;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                adapter = next;
                break;
            }
        }
        // Returns null when no supported adapter matches the socket.
        if (adapter != null) {
            return ((SocketAdapter) adapter).getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public boolean isCleartextPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // Defers to the platform network security policy for this host, so the app's network
        // security configuration decides.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public b_2 certificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions trustManagerExtensions = null;
        try {
            // The Android constructor throws IllegalArgumentException for trust managers it cannot
            // wrap; that case leaves the extensions null.
            trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // Unsupported trust manager; the basic cleaner is used below
        }

        b_2 cleaner = null;
        if (trustManagerExtensions != null) {
            cleaner = new AndroidCertificateChainCleaner(trustManager, trustManagerExtensions);
        }

        if (cleaner == null) {
            // Fallback when the extensions could not be built. The cleaner then works from the
            // trust-root index that newTrustRootIndex builds for this trust manager.
            cleaner = new BasicCertificateChainCleaner(newTrustRootIndex(trustManager));
        }
        return cleaner;
    }
}
