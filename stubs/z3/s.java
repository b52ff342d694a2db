// Stand-in for Facebook's OpenGraph list, renamed by R8; only the members the app calls.
package z3;

public class s {
   public s() {}
}
