// Stand-in for OkHttp's Platform under a readable name: the default TLS behaviour its subclasses override.
package app.net.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public abstract class Platform {
    public Platform(int kind) {
    }

    public void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
    }

    public String getSelectedProtocol(SSLSocket sslSocket) {
        return null;
    }

    public boolean isCleartextPermitted(String hostname) {
        return true;
    }

    public android.support.v4.media.session.b_2 certificateChainCleaner(X509TrustManager trustManager) {
        return new certificates.BasicCertificateChainCleaner(newTrustRootIndex(trustManager));
    }

    /**
     * This gives the raw array of accepted issuers, where OkHttp wraps those issuers in a
     * BasicTrustRootIndex.
     */
    public Object newTrustRootIndex(X509TrustManager trustManager) {
        return trustManager.getAcceptedIssuers();
    }
}
