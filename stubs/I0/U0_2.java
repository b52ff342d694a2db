// Stand-in for Compose UI's SemanticsNodeWithAdjustedBounds, renamed by R8 (a = the node).
package I0;

public class U0_2 {
    public O0.l_2 a;
}
