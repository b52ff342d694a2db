// Stand-in for Compose UI's vector path builder, renamed by R8; only the members the app calls.
package v0;

public class B_2 {
   public B_2() {}
}
