// Stand-in for the Facebook SDK's FileLruCache, renamed by R8 (b = limits, c = folder, d = trim pending, e = lock, f = trim done).
package l3;

import java.io.File;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class J_2 {
    public Q5.c_2 b = new Q5.c_2();
    public File c;
    public boolean d;
    public final ReentrantLock e = new ReentrantLock();
    public final Condition f = e.newCondition();

    public J_2(File folder) {
        this.c = folder;
    }
}
