// Stand-in for OkHttp's RequestBody of a multipart form part under a readable name; hands on to okhttp3.RequestBody.
package route;

public class FormPart {
    public final okhttp3.RequestBody body;

    public FormPart(okhttp3.RequestBody body) {
        this.body = body;
    }
}
