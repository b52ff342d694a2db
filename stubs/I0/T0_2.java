// Stand-in for Compose UI's SemanticsNodeCopy, renamed by R8 (a = the node's configuration).
package I0;

public class T0_2 {
    public final O0.i_2 a;

    public T0_2(O0.l_2 node, w.p_2 children) {
        this.a = node.d;
    }
}
