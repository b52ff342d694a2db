// Stand-in for Compose foundation's cursor animation, renamed by R8; only the members the app calls.
package M;

public class m_2 {
   public m_2() {}
}
