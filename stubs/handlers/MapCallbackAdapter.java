// Stand-in for Play services Maps' default listener adapter; no map sends events here.
package handlers;

public class MapCallbackAdapter {
    public final int kind;

    public MapCallbackAdapter(int kind) {
        this.kind = kind;
    }
}
