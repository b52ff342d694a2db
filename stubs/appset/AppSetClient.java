// Stand-in for Play services' AppSetIdClient, under the invented name the app uses: without Play services the id is not available.
package appset;

import outcomes.Tasks;

public class AppSetClient {
    public Object getAppSetIdInfo() {
        return Tasks.forException(new Exception("Google Play services not available"));
    }
}
