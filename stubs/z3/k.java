// Stand-in for renamed library code (z3.k); only the members the app calls.
package z3;

public class k {
   public k() {}
   public android.os.BaseBundle w;
}
