// Stand-in for AndroidX's Pair (androidx.core.util.Pair), renamed by R8 (a = first, b = second).
package B1;

public class b_2 {
    public final Object a;
    public final Object b;

    public b_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
