// Stand-in for Kotlin's Result helpers (exceptionOrNull), renamed by R8.
package C7;

public class m_2 {
   public m_2() {}
   public static java.lang.Throwable a(Object p0) { return null; }
}
