// Stand-in for a Compose foundation text helper, renamed by R8; only the members the app calls.
package z;

public class p_2 {
   public p_2() {}
   public float a;
   public float b;
   public float c;
   public float d;
}
