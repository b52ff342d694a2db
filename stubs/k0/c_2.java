// Stand-in for Compose UI's AndroidContentCaptureManager, renamed by R8; no content capture here, so f() is false and nothing is sent.
package k0;

import I0.T0_2;
import I0.x_2;

public class c_2 {
    public x_2 w_3;
    public w.p_2 J = new w.p_2();
    public T0_2 K;
    public boolean L;

    public boolean f() {
        return false;
    }

    public w.p_2 e() {
        return new w.p_2();
    }

    public void m(O0.l_2 node, T0_2 copy) {
    }

    public void k(O0.l_2 node, T0_2 copy) {
    }

    public void l(int id, String text) {
    }
}
