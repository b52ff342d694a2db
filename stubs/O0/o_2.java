// Stand-in for Compose UI's SemanticsProperties, renamed by R8 (u = Text).
package O0;

public class o_2 {
    public static final r_2 u = new r_2();
}
