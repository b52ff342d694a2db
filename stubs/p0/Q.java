// Stand-in for Compose UI's GraphicsLayerElement, renamed by R8; only the members the app calls.
package p0;

public class Q {
   public Q() {}
   public Object J;
   public Object K;
   public Object L;
   public Object M;
   public Object N;
   public Object O;
   public Object P;
   public Object Q;
   public Object R;
   public Object S;
   public Object T;
   public Object U;
   public Object V;
   public Object W;
   public Object X;
   public Object Y;
}
