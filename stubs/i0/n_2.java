// Stand-in for Compose UI's Modifier.Companion (the empty modifier), renamed by R8.
package i0;

public class n_2 implements q_2 {
   public static final n_2 b = new n_2();
}
