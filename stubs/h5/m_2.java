// Stand-in for Play services' task completion listener, renamed by R8; only the members the app calls.
package h5;

public class m_2 {
   public m_2() {}
   public m_2(Object p0, Object p1, Object p2) {}
}
