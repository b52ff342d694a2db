// Stand-in for renamed library code (M.f_2); only the members the app calls.
package M;

public class f_2 {
   public f_2() {}
   public d8.z_2 i() { return new d8.z_2(); }
}
