// Stand-in for Play services Maps' TileOverlay: its delegate proxy.
package mapsmodel;

import mapsbinder.TileLayerDelegateProxy;

public class TileLayer {
    public final TileLayerDelegateProxy delegate;

    public TileLayer(TileLayerDelegateProxy delegate) {
        this.delegate = delegate;
    }
}
