// Stand-in for renamed library code (v0.k); only the members the app calls.
package v0;

public class k {
   public k() {}
   public k(float p0) {}
}
