// Stand-in for OkHttp's Response under a readable name.
package route;

public final class Response {
    public final int code;
    public final String message;
    public final String url;
    public ResponseBody body;

    public Response(int code, String message, String url, ResponseBody body) {
        this.code = code;
        this.message = message;
        this.url = url;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        // Leaves out the protocol, which OkHttp's Response.toString prints first.
        return "Response{code=" + code + ", message=" + message + ", url=" + url + '}';
    }
}
