// Stand-in for Crashlytics' settings JSON transform under a readable name.
package transforms;

public class JsonTransform {
    public final int kind;

    public JsonTransform(int kind) {
        this.kind = kind;
    }
}
