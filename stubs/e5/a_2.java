// Stand-in for Play services' SignInOptions, renamed by R8 (b = DEFAULT).
package e5;

public class a_2 {
    public static final a_2 b = new a_2();
}
