// Stand-in for the bundled ExoPlayer's Format inside Play services ads, renamed by R8 (m = sampleMimeType, A = channelCount, B = sampleRate).
package com.google.android.gms.internal.ads;

public class v0_2 {
    public String m;
    public int A = -1;
    public int B = -1;
}
