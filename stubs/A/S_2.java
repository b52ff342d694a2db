// Stand-in for an R8-merged Compose lambda class (the click of a selectable row); nothing is clicked under the stand-in composer; only the members the app calls.
package A;

public class S_2 {
   public S_2() {}
   public S_2(Object p0, int p1, Object p2) {}
}
