// Stand-in for AndroidX ProcessLifecycleOwner, renamed by R8 (x = resumed count, w = started count, y = pause sent, z = stop sent, B = registry).
package androidx.lifecycle;

public class E_2 {
    public int x;
    public int w;
    public boolean y = true;
    public boolean z = true;
    public final v_2 B = new v_2();
}
