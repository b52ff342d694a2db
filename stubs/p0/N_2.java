// Stand-in for Compose UI's GraphicsLayerScope, renamed by R8; only the members the app calls.
package p0;

public class N_2 {
   public N_2() {}
   public Object A;
   public Object B;
   public Object F;
   public Object G;
   public Object H;
   public Object I;
   public Object L;
   public Object M;
   public Object b(Object p0) { return null; }
   public Object c(Object p0) { return null; }
   public Object e(Object p0) { return null; }
   public Object f(Object p0) { return null; }
   public Object g(Object p0) { return null; }
   public Object h(Object p0) { return null; }
   public Object k(Object p0) { return null; }
   public Object l(Object p0) { return null; }
   public int w;
   // density
   public Density O = new Density();
   public static class Density { public float a() { return 1f; } }
}
