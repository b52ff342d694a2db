// Stand-in for OkHttp's DeferredSocketAdapter under a readable name: the platform's provider-specific TLS classes are not reached here, so it reports itself unsupported.
package androidtls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ProviderSocketAdapter implements SocketAdapter {
    public final Object factory;

    public ProviderSocketAdapter(Object factory) {
        this.factory = factory;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        return null;
    }
}
