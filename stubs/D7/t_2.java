// Stand-in for Kotlin's EmptyIterator, renamed by R8; hands on to java.util.Collections.emptyIterator().
package D7;

import java.util.Collections;
import java.util.Iterator;

public final class t_2 {
    public static final Iterator w = Collections.emptyIterator();
}
