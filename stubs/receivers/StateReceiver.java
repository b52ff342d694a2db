// Stand-in for renamed library code (receivers.StateReceiver); only the members the app calls.
package receivers;

public abstract class StateReceiver extends android.content.BroadcastReceiver {
   public StateReceiver() {}
}
