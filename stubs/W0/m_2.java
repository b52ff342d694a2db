// Stand-in for renamed library code (W0.m_2); only the members the app calls.
package W0;

public class m_2 {
   public m_2() {}
   public Object d;
}
