package mapactions;

import dalvenor.kamap_pro.mapa.c_act_mapa;

/**
 * Tile provider of the two extra map types (variant 0 and 1). The tree names no tile server for
 * them, so no tile is given and the base map stays empty.
 */
public final class TileFetcher {
    public final c_act_mapa activity;
    public final int variant;

    public TileFetcher(c_act_mapa activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    /** The tile at x, y and zoom, or null when there is none. */
    public Object getTile(int x, int y, int zoom) {
        return null;
    }
}
