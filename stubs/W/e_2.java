// Stand-in for Compose's Applier, renamed by R8; applies nothing.
package W;

public class e_2 {
}
