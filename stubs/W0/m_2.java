// Stand-in for Compose UI's focus event, renamed by R8; only the members the app calls.
package W0;

public class m_2 {
   public m_2() {}
   public Object d;
}
