// Stand-in for Play services' task continuation listener, renamed by R8; only the members the app calls.
package X2;

public class u_2 {
   public u_2() {}
}
