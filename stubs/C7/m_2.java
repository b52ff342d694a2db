// Stand-in for Kotlin's Result helpers (a = exceptionOrNull), renamed by R8; only the members the app calls.
package C7;

public class m_2 {
   public m_2() {}
   public static java.lang.Throwable a(Object p0) { return null; }
}
