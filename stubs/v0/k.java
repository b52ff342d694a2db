// Stand-in for Compose UI's vector painter, renamed by R8; only the members the app calls.
package v0;

public class k {
   public k() {}
   public k(float p0) {}
}
