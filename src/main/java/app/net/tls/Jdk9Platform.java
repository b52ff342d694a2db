/*
 * Handles ALPN through the JDK 9 SSLSocket API. configureTls advertises the requested protocols,
 * except HTTP/1.0, through SSLParameters, and getSelectedProtocol reads back the negotiated name.
 * A static block parses java.specification.version to decide whether ALPN is available. When that
 * value does not parse as an integer, it probes SSLSocket for getApplicationProtocol by reflection
 * instead.
 */
package app.net.tls;

import kotlin.jvm.internal.Intrinsics;
import route.Protocol;
import text.Digits;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Jdk9Platform extends Platform {
    /**
     * True when the specification version is 9 or higher or, when that version can't be parsed,
     * when SSLSocket declares getApplicationProtocol.
     */
    public static final boolean alpnSupported;

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        // getSSLParameters returns a copy, so the edited copy has to be written back with
        // setSSLParameters.
        SSLParameters sslParameters = sslSocket.getSSLParameters();
        List<Protocol> filteredProtocols = new ArrayList<>();
        for (Object protocol : (Iterable) protocols) {
            // HTTP_1_0 is never advertised. For example, [HTTP_1_0, HTTP_1_1] sends only the
            // protocolName of HTTP_1_1.
            if ((Protocol) protocol != Protocol.HTTP_1_0) {
                filteredProtocols.add((Protocol) protocol);
            }
        }
        String[] protocolIds = new String[filteredProtocols.size()];
        int i = 0;
        for (Protocol protocol: filteredProtocols) {
            protocolIds[i++] = protocol.protocolName;
        }

        sslParameters.setApplicationProtocols(protocolIds);
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        String protocol = null;
        try {
            protocol = sslSocket.getApplicationProtocol();
            // The JDK returns an empty string when no application protocol was negotiated; that is
            // reported as null, the same as an unknown result.
            if (protocol == null ? true : protocol.equals("")) {
                protocol = null;
            }
        } catch (UnsupportedOperationException e) {
            // NOOP
        }
        return protocol;
    }

    static {
        String version = System.getProperty("java.specification.version");
        Integer jdkVersion = null;
        // Parses the version as a decimal int; stays null if it is not one
        parse:
        if (version != null) {
            // Parses the version in base 10. The value is built up as a negative number so that
            // Integer.MIN_VALUE can be reached without overflow.
            Digits.checkRadix(10);
            int length = version.length();
            if (length != 0) {
                char firstChar = version.charAt(0);
                int limit = -Integer.MAX_VALUE;
                int index;
                boolean negative;
                if (Intrinsics.compare(firstChar, 48) < 0) {
                    if (length == 1) {
                        // A lone sign or other non-digit character is not a number, so jdkVersion
                        // stays null.
                        break parse;
                    }
                    if (firstChar == '-') {
                        limit = Integer.MIN_VALUE;
                        index = 1;
                        negative = true;
                    } else {
                        if (firstChar != '+') {
                            break parse;
                        }
                        index = 1;
                        negative = false;
                    }
                } else {
                    index = 0;
                    negative = false;
                }
                int value = 0;
                // A first-pass bound: only once value drops below it is the exact bound limit/10
                // computed and checked before multiplying.
                int limitBeforeMultiply = -59652323;
                while (index < length) {
                    int digit = Character.digit((int) version.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    if (value < limitBeforeMultiply) {
                        if (limitBeforeMultiply != -59652323) {
                            break parse;
                        }
                        limitBeforeMultiply = limit / 10;
                        if (value < limitBeforeMultiply) {
                            break parse;
                        }
                    }
                    int multiplied = value * 10;
                    // Stops when value * 10 - digit would go past limit. In that case jdkVersion
                    // stays null and the reflection probe decides.
                    if (multiplied < limit + digit) {
                        break parse;
                    }
                    // For "11": 0*10-1 gives -1, then -10-1 gives -11, and the final negation
                    // below yields 11.
                    value = multiplied - digit;
                    index++;
                }
                // For a string such as "1.8", the '.' fails Character.digit and leaves jdkVersion
                // null.
                jdkVersion = negative ? value : -value;
            }
        }

        boolean result;
        if (jdkVersion != null) {
            result = jdkVersion >= 9;
        } else {
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
                result =  true;
            } catch (NoSuchMethodException e) {
                result = false;
            }
        }
        alpnSupported = result;
    }

    public Jdk9Platform() {
        super(0);
    }
}
