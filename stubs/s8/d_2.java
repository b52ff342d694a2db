// Stand-in for Material icons' ArrowBack, renamed by R8; only the members the app calls.
package s8;

public class d_2 {
   public d_2() {}
   public static v0.e_2 a = new v0.e_2();
}
