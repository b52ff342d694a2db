// Stand-in for Kotlin's CollectionsKt, renamed by R8 (T = toList, V = toMutableList).
package D7;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
   public static List T(Object iterable) {
      return V(iterable);
   }

   public static List V(Object iterable) {
      ArrayList list = new ArrayList();
      for (Object item : (Iterable) iterable) {
         list.add(item);
      }
      return list;
   }

   /** firstOrNull */
   public static Object J(java.util.List list) {
      return list.isEmpty() ? null : list.get(0);
   }
}
