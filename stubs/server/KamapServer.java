// Stand-in for the app's servers (map lists and packages, data exchange, licence servers); plain JDK HttpsServer.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Listens on port 443 of the address the hosts file (jdk.net.hosts.file) gives the app's host
 * names, with the key of the trust store the clients use (javax.net.ssl.trustStore).
 * www.maps.example serves the files of the folder (map lists, height lists, package files);
 * share.example keeps each sent file under a four-digit code (wymiana.php) and hands it back
 * by that code (odbierz.php); the licence servers refuse every request with status 4, and the
 * purchase check (kamap.example) gets the same answer: not purchased.
 */
public final class KamapServer {
    public final File folder;
    public final HttpsServer server;
    /** "METHOD host/path?query" of every request, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** code -> "type_name|" header and the file's bytes */
    private final Map<String, byte[][]> exchanged = new HashMap<>();
    private final Random random = new Random();

    public KamapServer(File folder) throws Exception {
        this.folder = folder;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        // the first TLS provider, as the clients in this JVM use (Conscrypt under Robolectric)
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("www.maps.example"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + host + exchange.getRequestURI());
        if (host.equals("activation.example") || host.equals("registration.example") || host.equals("rejestracja.maps.example") || host.equals("kamap.example")) {
            reply(exchange, 200, "4\n".getBytes());
        } else if (host.equals("share.example") && path.equals("/wymiana.php")) {
            receive(exchange, query == null ? "" : query.replaceFirst("^Typ=([^&]*).*", "$1"));
        } else if (host.equals("share.example") && path.equals("/odbierz.php")) {
            String code = query == null ? "" : query.replaceFirst("^Kod=([^&]*).*", "$1");
            byte[][] stored;
            synchronized (exchanged) {
                stored = exchanged.get(code);
            }
            if (stored == null) {
                reply(exchange, 200, "402|".getBytes());
            } else {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                body.write("200;".getBytes());
                body.write(stored[0]);
                body.write(stored[1]);
                reply(exchange, 200, body.toByteArray());
            }
        } else {
            File file = new File(folder, path);
            if (file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                reply(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                reply(exchange, 404, new byte[0]);
            }
        }
    }

    /** The multipart form's file part is kept under a new code; the reply is "200;code". */
    private void receive(HttpExchange exchange, String type) throws IOException {
        // ISO-8859-1 keeps every byte as one character
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        int name = body.indexOf("filename=\"");
        int start = body.indexOf("\r\n\r\n", name);
        int end = contentType == null ? -1 : body.indexOf("\r\n--" + contentType.replaceFirst(".*boundary=", ""), start);
        if (name < 0 || start < 0 || end < 0) {
            reply(exchange, 400, "400;".getBytes());
            return;
        }
        String fileName = new String(body.substring(name + 10, body.indexOf('"', name + 10)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        byte[] content = body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
        String code;
        synchronized (exchanged) {
            do {
                code = String.valueOf(1000 + random.nextInt(9000));
            } while (exchanged.containsKey(code));
            exchanged.put(code, new byte[][]{(type + "_" + fileName + "|").getBytes(StandardCharsets.UTF_8), content});
        }
        reply(exchange, 200, ("200;" + code).getBytes());
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Serves the folder given as the only argument until the process ends. */
    public static void main(String[] args) throws Exception {
        new KamapServer(new File(args[0]));
    }
}
