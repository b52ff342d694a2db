// Stand-in for OkHttp's Headers under a readable name; hands on to okhttp3.Headers.
package route;

public final class HeaderList {
    public final okhttp3.Headers headers;

    public HeaderList(String[] namesAndValues) {
        this.headers = okhttp3.Headers.of(namesAndValues);
    }

    public String get(String name) {
        return headers.get(name);
    }
}
