// Stand-in for Compose UI's PathBuilder, renamed by R8; only the members the app calls.
package v0;

public class t_2 {
   public t_2() {}
   public t_2(float p0, float p1) {}
}
