// Stand-in for a bundled ExoPlayer format-support checker inside Play services ads, renamed by R8.
package com.google.android.gms.internal.ads;

public class tJ {
    public final GJ owner;

    public tJ(GJ owner) {
        this.owner = owner;
    }
}
