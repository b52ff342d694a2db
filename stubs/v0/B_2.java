// Stand-in for renamed library code (v0.B_2); only the members the app calls.
package v0;

public class B_2 {
   public B_2() {}
}
