// Stand-in for OkHttp's AndroidCertificateChainCleaner under a readable name: keeps the trust manager and its platform extensions.
package androidtls;

import android.net.http.X509TrustManagerExtensions;

import javax.net.ssl.X509TrustManager;

public final class AndroidCertificateChainCleaner extends android.support.v4.media.session.b_2 {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public AndroidCertificateChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }
}
