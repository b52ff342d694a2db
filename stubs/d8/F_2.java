// Stand-in for kotlinx.coroutines' MutableStateFlow() factory, renamed by R8.
package d8;

public class F_2 {
   public static T_2 b(Object initial) {
      return new T_2(initial);
   }
}
