// Stand-in for renamed library code (d8.E_2); only the members the app calls.
package d8;

public class E_2 {
   public E_2() {}
}
