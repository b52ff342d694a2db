// Stand-in for Twitter Kit's signing OAuth client for Retrofit, renamed by R8; without Twitter's service no request goes out.
package com.twitter.sdk.android.core;

import java.io.IOException;

import javax.net.ssl.SSLSocketFactory;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

public class e_2 implements Client {
    public e_2(m_2 config, j_2 session, SSLSocketFactory socketFactory) {
    }

    @Override
    public Response execute(Request request) throws IOException {
        throw new IOException("Twitter API is not available");
    }
}
