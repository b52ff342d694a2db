// Stand-in for a Compose runtime interface (RememberObserver); only the members the app implements.
package app.runtime;


public interface RememberObserver {
   void onRemembered();
   void onForgotten();
   void onAbandoned();
}
