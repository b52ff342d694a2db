// Stand-in for Play services' task Executor, renamed by R8; only the members the app calls.
package D4;

public class a_2 {
   public a_2() {}
}
