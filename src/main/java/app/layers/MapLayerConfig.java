package app.layers;

import java.util.ArrayList;

/** Settings of the Google map screen: camera zoom and tilt, tile addresses and the map types offered. */
public final class MapLayerConfig {
    public float zoom;
    public float tilt;
    public String[] outdoorTileUrls;
    public String[] cycleTileUrls;
    public ArrayList layerOptions;
}
