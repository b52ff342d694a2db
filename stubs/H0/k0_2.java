// Stand-in for a Compose UI constant, renamed by R8.
package H0;

public class k0_2 {
    public static final int a = 0;
}
