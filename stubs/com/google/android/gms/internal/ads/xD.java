// Stand-in for the bundled ExoPlayer's AudioAttributes inside Play services ads, renamed by R8 (a() = the platform attributes holder, x = android.media.AudioAttributes).
package com.google.android.gms.internal.ads;

public class xD {
    public Object x;

    public xD a() {
        if (x == null) {
            x = new android.media.AudioAttributes.Builder().build();
        }
        return this;
    }
}
