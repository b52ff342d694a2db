// Stand-in for the bundled ExoPlayer's spatializer state listener inside Play services ads, renamed by R8.
package com.google.android.gms.internal.ads;

import android.media.Spatializer;

public class BJ implements Spatializer.OnSpatializerStateChangedListener {
    public final GJ owner;

    public BJ(GJ owner) {
        this.owner = owner;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
    }
}
