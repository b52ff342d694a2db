// Stand-in for Compose's Composer.Companion, renamed by R8; a holds the Empty marker.
package W;

public class m_2 {
   public static final S_2 a = new S_2();
}
