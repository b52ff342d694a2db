// Stand-in for Compose UI's vector config, renamed by R8; only the members the app calls.
package v0;

public class y_2 {
   public y_2() {}
   public y_2(float p0) {}
}
