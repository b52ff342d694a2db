// Stand-in for a Play services ads (bundled ExoPlayer) track-info factory interface, renamed by R8.
package com.google.android.gms.internal.ads;

public interface DJ {
    Gx j(int index, oe group, int[] supports);
}
