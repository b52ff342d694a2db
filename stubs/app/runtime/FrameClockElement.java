// Stand-in for a Compose runtime interface (FrameClockElement); only the members the app implements.
package app.runtime;

import android.view.Choreographer;

public interface FrameClockElement {
   G7.h B(G7.i_2 key);
   G7.j_2 G(G7.i_2 key);
   G7.i_2 getKey();
   G7.j_2 i(G7.j_2 context);
   Object p(Object initial, P7.e_2 operation);
   Object withFrame(P7.c_2 onFrame, G7.e_2 completion);
}
