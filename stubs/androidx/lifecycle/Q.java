// Stand-in for lifecycle's ViewModel, renamed by R8 (a = setCloseable, c = getCloseable).
package androidx.lifecycle;

import java.util.HashMap;

public abstract class Q {
   private final HashMap<String, Object> closeables = new HashMap<>();

   public void a(String key, Object closeable) {
      synchronized (closeables) {
         closeables.put(key, closeable);
      }
   }

   public Object c(String key) {
      synchronized (closeables) {
         return closeables.get(key);
      }
   }
}
