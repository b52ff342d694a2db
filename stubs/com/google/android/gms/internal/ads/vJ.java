// Stand-in for the bundled ExoPlayer's AudioTrackInfo inside Play services ads, renamed by R8.
package com.google.android.gms.internal.ads;

public class vJ {
    public vJ(int rendererIndex, oe group, int trackIndex, zJ parameters, int support, boolean flag, tJ checker) {
    }
}
