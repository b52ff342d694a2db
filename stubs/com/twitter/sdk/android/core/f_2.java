// Stand-in for Twitter Kit's Callback, renamed by R8 (b = success with a Result, a = failure with a TwitterException); as in the SDK it is
// Retrofit 1's callback too.
package com.twitter.sdk.android.core;

import com.google.android.gms.internal.ads.uJ;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class f_2 implements Callback {
    public abstract void b(uJ result);

    public abstract void a(C7.e_2 exception);

    @Override
    public final void success(Object data, Response response) {
        b(new uJ(data, response));
    }

    @Override
    public final void failure(RetrofitError error) {
        a(new n_2(error.getMessage()));
    }
}
