// Stand-in for Facebook's OpenGraph object, renamed by R8; only the members the app calls.
package z3;

public class k {
   public k() {}
   public android.os.BaseBundle w;
}
