// Stand-in for renamed library code (G7.h); only the members the app calls.
package G7;

public class h {
   public h() {}
}
