// Stand-in for renamed library code (G.I_2); only the members the app calls.
package G;

public class I_2 {
   public I_2() {}
}
