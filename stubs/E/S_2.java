// Stand-in for Compose foundation's RowColumnMeasurePolicy, renamed by R8; only the members the app calls.
package E;

public class S_2 {
   public S_2() {}
}
