// Stand-in for renamed library code (v0.e_2); only the members the app calls.
package v0;

public class e_2 {
   public e_2() {}
}
