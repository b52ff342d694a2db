// Stand-in for Compose UI's vector node, renamed by R8; only the members the app calls.
package v0;

public class m_2 {
   public m_2() {}
   public m_2(float p0, float p1) {}
}
