// Stand-in for the Facebook SDK's ViewObserver, renamed by R8 (w = the observed activity).
package j3;

import java.lang.ref.Reference;

public class e_2 {
    public Reference w;
}
