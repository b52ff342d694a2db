// Stand-in for a Google Mobile Ads binder interface, renamed by R8.
package com.google.android.gms.internal.ads;

public interface Xb {
}
