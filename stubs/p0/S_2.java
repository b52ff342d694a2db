// Stand-in for Compose UI's RectangleShape, renamed by R8; only the members the app calls.
package p0;

public class S_2 {
   public S_2() {}
   public S_2(Object p0) {}
}
