// Stand-in for Compose UI's MeasurePolicy, renamed by R8; only the members the app calls.
package F0;

public class G_2 {
   public G_2() {}
}
