// Stand-in for Google Mobile Ads' ad web view holder (the click-URL builder's state); holds no ad.
package ads;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.Future;

import app.heightmap.Request;
import com.google.android.gms.internal.ads.U4;

public class AdWebHolder {
    public Context context;
    public WebView webView;
    public Request request;
    public Future<?> adFuture;
    public U4 adResponse;
    public String baseUrl = "";

    public String getBaseUrl() {
        return baseUrl;
    }
}
