// Stand-in for kotlinx.coroutines' MutableStateFlow, renamed by R8 (g = compareAndSet): holds one value.
package d8;

public class T_2 {
   private Object value;

   public T_2(Object value) {
      this.value = value;
   }

   public synchronized Object getValue() {
      return value;
   }

   public synchronized boolean g(Object expect, Object update) {
      value = update;
      return true;
   }
}
