// Stand-in for Compose foundation's OverscrollConfiguration, renamed by R8; only the members the app calls.
package A;

public class r0_2 {
   public r0_2() {}
}
