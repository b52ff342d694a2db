// Stand-in for Play services' PlusClientImpl, renamed by R8 (a = isConnected, v = the service, c0 = current person: F name, I.y image url).
package d5;

import android.os.IInterface;

public class b_2 {
    public Person c0;
    public a_2 service;

    public final boolean a() {
        return false;
    }

    public final IInterface v() {
        return service;
    }

    public static final class Person {
        public String F;
        public Image I;
    }

    public static final class Image {
        public String y;
    }
}
