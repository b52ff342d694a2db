// Stand-in for renamed library code (z.p_2); only the members the app calls.
package z;

public class p_2 {
   public p_2() {}
   public float a;
   public float b;
   public float c;
   public float d;
}
