// Stand-in for Play services' IPlusService proxy, renamed by R8 (w = the remote binder).
package d5;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
    public final IBinder w;

    public a_2(IBinder remote) {
        this.w = remote;
    }

    @Override
    public IBinder asBinder() {
        return w;
    }
}
