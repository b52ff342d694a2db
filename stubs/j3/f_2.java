// Stand-in for the Facebook SDK's ViewOnClickListener, renamed by R8 (A = views already hooked).
package j3;

import java.util.HashSet;

public class f_2 {
    public static final HashSet A = new HashSet();
}
