// Stand-in for Compose foundation's cursor animation state, renamed by R8; only the members the app calls.
package M;

public class f_2 {
   public f_2() {}
   public d8.z_2 i() { return new d8.z_2(); }
}
