// Stand-in for the library base class of the route export helper, renamed by R8; it adds nothing the app calls.
package G8;

public abstract class e_2 {

   /** SemanticsConfiguration.getOrNull */
   public static Object s(Object configuration, O0.r_2 key) {
      return ((O0.i_2) configuration).w.get(key);
   }
}
