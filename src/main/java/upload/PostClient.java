/*
 * Builds a multipart/form-data body by hand over HttpURLConnection. The token, when set, goes into
 * the query string, and each FormPart writes its own header and content between boundary lines.
 * The response status then decides success. The call blocks the calling thread for the whole
 * exchange, and the connection is released whether it succeeds or throws.
 */
package upload;

import net.syvevex.FormPart;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Sends one multipart/form-data POST and blocks until the server answers.
 */
public final class PostClient {
    /**
     * Access token added to every request while it is non-null; when it is null the address is
     * sent unchanged.
     */
    public String token;

    /**
     * Posts the parts to host + path, with the access token as a query parameter. Any answer
     * outside 2xx, like any connection error, throws.
     */
    public void postPhoto(String host, String path, List<FormPart> parts) throws IOException {
        String boundary = "----KamapBoundary" + System.currentTimeMillis();
        String address = host + path;
        if (token != null) {
            // Uses & when the address already holds a query, so a path ending in ?a=1 gets
            // &access_token=... appended; otherwise ? starts the query.
            address += (address.indexOf('?') < 0 ? "?" : "&") + "access_token=" + URLEncoder.encode(token, "UTF-8");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            for (FormPart part : parts) {
                out.writeBytes("--" + boundary + "\r\n");
                part.writeHeader(out);
                out.writeBytes("\r\n\r\n");
                part.writeContent(out);
                out.writeBytes("\r\n");
            }
            out.writeBytes("--" + boundary + "--\r\n");
            out.flush();
            out.close();
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("Server answered " + code + " " + connection.getResponseMessage());
            }
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[4096];
            // Reads the response body to its end and throws the bytes away.
            while (in.read(buffer) != -1) {
            }
            in.close();
        } finally {
            connection.disconnect();
        }
    }
}
