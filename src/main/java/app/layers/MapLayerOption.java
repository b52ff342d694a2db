package app.layers;

/** One map type offered on the Google map screen: its name and description (path). */
public final class MapLayerOption {
    public final String name;
    public final String path;

    public MapLayerOption(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
