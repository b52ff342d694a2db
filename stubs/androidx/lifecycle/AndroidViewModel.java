// Stand-in for lifecycle's AndroidViewModel (not served): a view model that keeps the Application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends Q {
   private final Application application;

   public AndroidViewModel(Application application) {
      this.application = application;
   }

   public <T extends Application> T getApplication() {
      return (T) application;
   }
}
