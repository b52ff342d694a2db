// Stand-in for a Google Mobile Ads binder proxy, renamed by R8; no ads service is bound, so it sends nothing.
package com.google.android.gms.internal.ads;

public class Vb extends binder.BinderProxy implements Xb {
}
