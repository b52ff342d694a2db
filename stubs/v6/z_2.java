// Stand-in for Firebase Messaging's WithinAppServiceConnection.BindRequest, renamed by R8 (a = intent, b = its completion).
package v6;

import android.content.Intent;

public class z_2 {
    public Intent a;
    public Completion b;

    public interface Completion {
        void d(Object result);
    }
}
