// Stand-in for a Play services ads source object, renamed by R8.
package com.google.android.gms.internal.ads;

public class B3_2 {
}
