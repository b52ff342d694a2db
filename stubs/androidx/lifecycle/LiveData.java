// Stand-in for AndroidX LiveData (served only as an AAR): keeps a value and a posted pending value.
package androidx.lifecycle;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    private Object mData;

    public void setValue(Object value) {
        mData = value;
    }

    public Object getValue() {
        return mData;
    }
}
