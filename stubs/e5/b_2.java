// Stand-in for Play services' SignIn, renamed by R8 (a = client builder, b = API).
package e5;

public final class b_2 {
    public static final K4.f_2 a = new K4.f_2();
    public static final t4.e_2 b = new t4.e_2("SignIn.API", a, new Object());
}
