// Stand-in for renamed library code (v0.m_2); only the members the app calls.
package v0;

public class m_2 {
   public m_2() {}
   public m_2(float p0, float p1) {}
}
