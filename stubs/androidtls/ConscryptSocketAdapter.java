// Stand-in for OkHttp's ConscryptSocketAdapter under a readable name; hands on to org.conscrypt.Conscrypt.
package androidtls;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter {
    @Override
    public boolean isSupported() {
        // Only availability is checked here; OkHttp's adapter also requires a minimum Conscrypt
        // version before it reports itself supported.
        return Conscrypt.isAvailable();
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            ArrayList<String> names = new ArrayList<>();
            for (Object protocol : protocols) {
                if (protocol != route.Protocol.HTTP_1_0) {
                    names.add(protocol.toString());
                }
            }
            Conscrypt.setApplicationProtocols(sslSocket, names.toArray(new String[0]));
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        return matchesSocket(sslSocket) ? Conscrypt.getApplicationProtocol(sslSocket) : null;
    }
}
