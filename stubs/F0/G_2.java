// Stand-in for renamed library code (F0.G_2); only the members the app calls.
package F0;

public class G_2 {
   public G_2() {}
}
