// Stand-in for OkHttp's OkHttpClient under a readable name; hands on to okhttp3.OkHttpClient.
package route;

import java.util.ArrayList;

public final class Client {
    public final okhttp3.OkHttpClient client;
    public final ArrayList<Interceptor> networkInterceptors;

    public Client(ClientBuilder builder) {
        this.client = builder.builder.build();
        this.networkInterceptors = new ArrayList<>(builder.networkInterceptors);
    }
}
