// Stand-in for Material (M2) Colors (c = isLight), renamed by R8; only the members the app calls.
package P;

public class j_2 {
   public j_2() {}
   public boolean c() { return false; }
}
