// Stand-in for Okio's Buffer under a readable name; hands on to okio.Buffer.
package app.io;

public final class Buffer {
    public final okio.Buffer buffer = new okio.Buffer();
}
