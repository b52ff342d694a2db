// Stand-in for Facebook's OpenGraph value holder, renamed by R8; only the members the app calls.
package z3;

public class o_2 {
   public o_2() {}
   public android.os.BaseBundle w;
}
