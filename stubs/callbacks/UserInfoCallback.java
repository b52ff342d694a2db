// Stand-in for Facebook's Utility.GraphMeRequestWithCacheCallback under a readable name.
package callbacks;

import org.json.JSONObject;

import sdk.SdkException;

public interface UserInfoCallback {
    void onUserInfo(JSONObject userInfo);

    void onError(SdkException error);
}
