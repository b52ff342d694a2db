// Stand-in for renamed library code (h8.d_2); only the members the app calls.
package h8;

public class d_2 {
   public d_2() {}
}
