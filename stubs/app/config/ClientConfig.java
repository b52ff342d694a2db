// Stand-in for OkHttp's HttpLoggingInterceptor under a readable name; level 0 logs nothing, higher levels log each call to the Android log.
package app.config;

import android.util.Log;

import java.io.IOException;

public final class ClientConfig implements okhttp3.Interceptor {
    public int level;

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        if (level > 0) {
            Log.d("OkHttp", "--> " + request.method() + " " + request.url());
        }
        okhttp3.Response response = chain.proceed(request);
        if (level > 0) {
            Log.d("OkHttp", "<-- " + response.code() + " " + request.url());
        }
        return response;
    }
}
