// Stand-in for Compose's PersistentCompositionLocalMap, renamed by R8.
package W;

public class k0_2 {
}
