// Stand-in for Compose foundation's column MeasurePolicy, renamed by R8; only the members the app calls.
package E;

public class t_2 {
   public t_2() {}
}
