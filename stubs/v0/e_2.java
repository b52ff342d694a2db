// Stand-in for Compose UI's vector path node, renamed by R8; only the members the app calls.
package v0;

public class e_2 {
   public e_2() {}
}
