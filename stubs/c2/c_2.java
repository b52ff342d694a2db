// Stand-in for AndroidX LocalBroadcastManager, renamed by R8 (a = getInstance, b = registerReceiver, c = sendBroadcast,
// d = unregisterReceiver): delivers in-app broadcasts to the receivers registered for their action, on the sending thread.
package c2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

public class c_2 {
   private static c_2 instance;
   private final Context context;
   private final ArrayList<Object[]> receivers = new ArrayList<>();

   private c_2(Context context) {
      this.context = context;
   }

   public static synchronized c_2 a(Context context) {
      if (instance == null) {
         instance = new c_2(context.getApplicationContext());
      }
      return instance;
   }

   public synchronized void b(BroadcastReceiver receiver, IntentFilter filter) {
      receivers.add(new Object[]{receiver, filter});
   }

   public boolean c(Intent intent) {
      ArrayList<BroadcastReceiver> targets = new ArrayList<>();
      synchronized (this) {
         for (Object[] entry : receivers) {
            if (((IntentFilter) entry[1]).hasAction(intent.getAction())) {
               targets.add((BroadcastReceiver) entry[0]);
            }
         }
      }
      for (BroadcastReceiver receiver : targets) {
         receiver.onReceive(context, intent);
      }
      return !targets.isEmpty();
   }

   public synchronized void d(BroadcastReceiver receiver) {
      receivers.removeIf(entry -> entry[0] == receiver);
   }
}
