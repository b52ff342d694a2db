// Stand-in for OkHttp's network Interceptor under a readable name.
package route;

import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain {
        Response proceed() throws IOException;
    }
}
