// Stand-in for Compose UI's vector path data, renamed by R8; only the members the app calls.
package v0;

public class l_2 {
   public l_2() {}
   public l_2(float p0, float p1) {}
}
