// Stand-in for the bundled ExoPlayer's TrackGroup inside Play services ads, renamed by R8 (a = length).
package com.google.android.gms.internal.ads;

public class oe {
    public int a;
}
