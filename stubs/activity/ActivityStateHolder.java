// Stand-in for an AndroidX activity state holder, renamed.
package activity;

public class ActivityStateHolder {
    public void refreshState() {
    }
}
