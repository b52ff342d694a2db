// Stand-in for renamed library code (c2.c_2); only the members the app calls.
package c2;

public class c_2 {
   public c_2() {}
}
