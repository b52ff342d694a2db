// Stand-in for Play services' BaseImplementation.ApiMethodImpl, renamed by R8; only the members the app calls.
package com.google.android.gms.internal.clearcut;

public class D0_2 {
}
