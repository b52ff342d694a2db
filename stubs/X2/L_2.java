// Stand-in for the Facebook SDK's GraphRequest, renamed by R8 (d = parameters, c() = executeAndWait): without Facebook no request goes out, and the response has no body.
package X2;

import android.os.Bundle;

import org.json.JSONObject;

public class L_2 {
    public static class Response {
        public final JSONObject b;

        public Response(JSONObject body) {
            this.b = body;
        }
    }

    public Bundle d;
    public final String graphPath;

    public L_2(String graphPath) {
        this.graphPath = graphPath;
    }

    public Response c() {
        return new Response(null);
    }
}
