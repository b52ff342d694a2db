// Stand-in for kotlinx.coroutines' Job, renamed by R8; only the members the app calls.
package d8;

public class z_2 {
   public z_2() {}
}
