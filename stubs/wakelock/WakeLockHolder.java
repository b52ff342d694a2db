// Stand-in for Play services' WakeLock wrapper, renamed: a reference-counted flag.
package wakelock;

public class WakeLockHolder {
    public final Object lock = new Object();
    public String tag = "WakeLock";
    public int referenceCount;

    public boolean isHeld() {
        return referenceCount > 0;
    }

    public void releaseReferences() {
        referenceCount = 0;
    }

    public void release() {
        if (referenceCount > 0) referenceCount--;
    }
}
