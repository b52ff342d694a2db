// Stand-in for Play services' Api, renamed by R8 (a = client builder, b = client key).
package t4;

public class e_2 {
    public final K4.f_2 a;
    public final Object b;
    public final String name;

    public e_2(String name, K4.f_2 clientBuilder, Object clientKey) {
        this.name = name;
        this.a = clientBuilder;
        this.b = clientKey;
    }
}
