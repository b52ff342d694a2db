/*
 * Builds and sends one multipart/form-data POST. The constructor configures a chunked-streaming
 * connection with a time-based boundary, and form fields and the file are streamed straight into
 * the body as they are added. finish() then writes the closing boundary, checks for status 200 and
 * stores the trimmed reply in owner.label. Header fields must be added before the first form field
 * or file part, because opening the output stream connects the request, and after that headers can
 * no longer be set.
 */
package http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import app.core2.OptionsManager;
import app.sync.TripUpload;

/**
 * Multipart POST of a trip file to the trips service. Header and form fields are written as they
 * are added, the file part counts its bytes into tourManager.endTime, and finish() puts the
 * server's reply into the owner's label.
 */
public final class RequestBuilder {
    /** Address of the trips-service upload; none is named. */
    public static final String UPLOAD_URL = "";

    private static final String LINE_FEED = "\r\n";
    public final TripUpload owner;
    public final String boundary;
    public final HttpURLConnection connection;
    private OutputStream outputStream;
    private PrintWriter writer;

    public RequestBuilder(TripUpload owner) throws IOException {
        this.owner = owner;
        // Each builder gets its own boundary from the current millisecond time; the same value
        // must appear in the Content-Type header below and before every part.
        this.boundary = "===" + System.currentTimeMillis() + "===";
        connection = (HttpURLConnection) new URL(UPLOAD_URL).openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        // Chunked mode sends the body in 8192-byte chunks without knowing its length in advance,
        // so the file need not be held in memory first.
        connection.setChunkedStreamingMode(8192);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    /**
     * Opens the body stream on first use and wraps it in a UTF-8 writer; later calls reuse both,
     * so outputStream is only set once this has run.
     */
    private PrintWriter writer() throws IOException {
        if (writer == null) {
            outputStream = connection.getOutputStream();
            writer = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"), true);
        }
        return writer;
    }

    public void addHeaderField(String name, String value) {
        connection.setRequestProperty(name, value);
    }

    public void addFormField(String name, String value) throws IOException {
        writer().append("--").append(boundary).append(LINE_FEED)
                .append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_FEED)
                .append("Content-Type: text/plain; charset=UTF-8").append(LINE_FEED)
                .append(LINE_FEED).append(value).append(LINE_FEED);
        // The writer's auto-flush acts only on println and format, so appended text has to be
        // flushed by hand.
        writer.flush();
    }

    public void addFilePart(File file) throws IOException {
        writer().append("--").append(boundary).append(LINE_FEED)
                .append("Content-Disposition: form-data; name=\"uploadFile\"; filename=\"").append(file.getName()).append("\"").append(LINE_FEED)
                .append("Content-Type: application/zip").append(LINE_FEED)
                .append("Content-Transfer-Encoding: binary").append(LINE_FEED)
                .append(LINE_FEED);
        // Flushing the part header before writing raw bytes around the writer keeps the header
        // ahead of the file data in the stream.
        writer.flush();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
                // Each chunk's byte count is added to tourManager.endTime: a 20000-byte file adds
                // 8192, 8192 and then 3616, for 20000 in total.
                OptionsManager.tourManager.endTime += read;
            }
            outputStream.flush();
        } finally {
            in.close();
        }
        // The line break after the data ends this part before the next boundary.
        writer.append(LINE_FEED);
        writer.flush();
    }

    /**
     * Ends the request and reads the reply. A status other than 200 throws.
     */
    public void finish() throws IOException {
        writer().append("--").append(boundary).append("--").append(LINE_FEED);
        // Closing the writer also closes the body stream, which completes the chunked upload
        // before the status is read.
        writer.close();
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("Server returned status: " + status);
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                reply.write(buffer, 0, read);
            }
        } finally {
            in.close();
            connection.disconnect();
        }
        // Reached only on status 200; the reply, trimmed of surrounding whitespace, replaces the
        // owner's label.
        owner.label = reply.toString("UTF-8").trim();
    }
}
