// Stand-in for Play services Maps' listener adapter of kind 18 (camera, click and marker events of c_act_mapa); no map sends events here.
package callbacks;

public class MapEventCallback {
    public final int kind;
    public final Object target;

    public MapEventCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
