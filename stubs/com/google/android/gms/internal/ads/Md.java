// Stand-in for a Play services ads listener, renamed by R8 (a = result, b = failure).
package com.google.android.gms.internal.ads;

public interface Md {
    void a(Object result);

    void b(Object error);
}
