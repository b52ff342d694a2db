// Stand-in for Compose UI's SemanticsNode, renamed by R8 (g = id, d = configuration).
package O0;

public class l_2 {
    public int g;
    public i_2 d = new i_2();
}
