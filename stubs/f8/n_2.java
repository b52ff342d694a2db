// Stand-in for kotlinx.coroutines' MainDispatcherLoader, renamed by R8 (a = the loaded main dispatcher, B = its immediate one).
package f8;

public class n_2 {
   public static final n_2 a = new n_2();
   public G7.j_2 B = G7.k.w;
}
