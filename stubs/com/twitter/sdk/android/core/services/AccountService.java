// Stand-in for the Twitter SDK's AccountService (Retrofit 1 interface).
package com.twitter.sdk.android.core.services;

import retrofit.http.GET;
import retrofit.http.Query;

public interface AccountService {
    @GET("/1.1/account/verify_credentials.json")
    Object verifyCredentials(@Query("include_entities") Boolean includeEntities, @Query("skip_status") Boolean skipStatus);
}
