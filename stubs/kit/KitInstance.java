// Stand-in for a Fabric Kit under a readable name.
package kit;

public class KitInstance {
    public KitContext context;
}
