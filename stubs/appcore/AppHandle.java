// Stand-in for FirebaseApp under a readable name: never initialised here, data collection off.
package appcore;

import android.content.Context;

public class AppHandle {
    public Context applicationContext;

    public AppHandle(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void checkNotDeleted() {
    }

    public boolean isDataCollectionDefaultEnabled() {
        return false;
    }
}
