// Stand-in for AndroidX LifecycleRegistry, renamed by R8 (d = handleLifecycleEvent).
package androidx.lifecycle;

public class v_2 {
    public n_2 lastEvent;

    public void d(n_2 event) {
        lastEvent = event;
    }
}
