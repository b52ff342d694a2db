// Stand-in for OkHttp's OkHttpClient.Builder under a readable name; hands on to okhttp3.OkHttpClient.Builder.
package route;

import app.config.ClientConfig;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ClientBuilder {
    public final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
    public final ArrayList<Interceptor> networkInterceptors = new ArrayList<>();

    public void timeout(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
    }

    public void addConfig(ClientConfig config) {
        builder.addInterceptor(config);
    }
}
