// Stand-in for an SDK screen controller under a readable name: its state and activity.
package screen;

public class ScreenController {
    public int state;
    public android.app.Activity activity;
}
