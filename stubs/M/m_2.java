// Stand-in for renamed library code (M.m_2); only the members the app calls.
package M;

public class m_2 {
   public m_2() {}
}
