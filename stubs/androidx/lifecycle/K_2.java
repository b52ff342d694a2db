// Stand-in for lifecycle's ViewModel internals, renamed by R8 (d = the scope lock).
package androidx.lifecycle;

public class K_2 {
   public static final Object d = new Object();
}
