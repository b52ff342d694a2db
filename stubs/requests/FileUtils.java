// Stand-in for the Facebook SDK's GraphRequest factory, renamed: request(token, path, callback, method) builds an unsent request.
package requests;

import X2.L_2;

public final class FileUtils {
    public static L_2 request(Object accessToken, String graphPath, Object callback, Object method) {
        return new L_2(graphPath);
    }
}
