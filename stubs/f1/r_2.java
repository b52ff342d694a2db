// Stand-in for a Compose UI text-input state, renamed by R8; only the members the app calls.
package f1;

public class r_2 {
   public r_2() {}
}
