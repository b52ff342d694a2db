// Stand-in for OkHttp's MultipartBody.Part under a readable name: headers and body of one part.
package route;

public final class BodyPart {
    public final HeaderList headers;
    public final FormPart body;

    public BodyPart(HeaderList headers, FormPart body) {
        this.headers = headers;
        this.body = body;
    }
}
