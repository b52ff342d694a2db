// Stand-in for OkHttp's MediaType under a readable name; hands on to okhttp3.MediaType.
package route;

public final class MediaType {
    public final okhttp3.MediaType mediaType;

    public MediaType(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return String.valueOf(mediaType);
    }
}
