// Stand-in for Google Mobile Ads' AdapterCreator (renamed by R8); creates nothing.
package com.google.android.gms.internal.ads;

public class La {
}
