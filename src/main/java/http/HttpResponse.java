/*
 * Performs the request inside the constructor, so creating an instance blocks the calling thread
 * until the reply is read or a 15-second connect or read timeout fires. Callers then read status
 * and body.
 */
package http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Blocking GET of a URL: status 1 with the body when the server answered 200, else 0 and an empty body. */
public final class HttpResponse {
    public int status;
    public String body = "";

    public HttpResponse(URL url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any other status leaves status at its default of 0, and the stream is never read.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
                body = out.toString("UTF-8");
                status = 1;
            }
        } catch (Exception e) {
            // Any failure, including a timeout or a read error partway through the body, reports
            // 0. Because body is only assigned after the whole reply is read, a partial reply is
            // never exposed.
            status = 0;
        } finally {
            // Disconnect runs on success and failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
