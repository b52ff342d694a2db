// Stand-in for a Play services ads configuration holder, renamed by R8.
package com.google.android.gms.internal.ads;

public class O3_2 {
}
