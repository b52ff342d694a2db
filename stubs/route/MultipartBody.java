// Stand-in for OkHttp's MultipartBody constants under a readable name; hands on to okhttp3.MultipartBody.
package route;

public final class MultipartBody {
    public static final MediaType MIXED = new MediaType(okhttp3.MultipartBody.MIXED);
}
