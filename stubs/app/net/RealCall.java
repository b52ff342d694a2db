// Stand-in for OkHttp's RealCall under a readable name; hands on to okhttp3.Call, then runs the client's network interceptors on the response.
package app.net;

import app.heightmap.Request;

import java.io.IOException;

import route.Client;
import route.Interceptor;
import route.Response;
import route.ResponseBody;

public final class RealCall {
    public final Client client;
    public final Request request;

    public RealCall(Client client, Request request) {
        this.client = client;
        this.request = request;
    }

    public Response execute() throws IOException {
        okhttp3.Request httpRequest = (okhttp3.Request) request.httpRequest;
        okhttp3.Response raw = client.client.newCall(httpRequest).execute();
        final Response[] response = {new Response(raw.code(), raw.message(), httpRequest.url().toString(),
                raw.body() == null ? null : ResponseBody.of(raw.body()))};
        for (Interceptor interceptor : client.networkInterceptors) {
            final Response current = response[0];
            response[0] = interceptor.intercept(() -> current);
        }
        return response[0];
    }
}
