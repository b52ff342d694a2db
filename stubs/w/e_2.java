// Stand-in for AndroidX ArrayMap, renamed by R8: a map (hands on to java.util.HashMap).
package w;

import java.util.HashMap;

public class e_2 extends HashMap {
   public e_2() {}
   public e_2(int p0) { super(Math.max(p0, 0)); }
   public Object put(String p0, String p1) { return super.put(p0, p1); }
}
