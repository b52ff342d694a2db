// Stand-in for Fabric's kit context under a readable name.
package kit;

public class KitContext {
}
