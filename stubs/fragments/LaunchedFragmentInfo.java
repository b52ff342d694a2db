// Stand-in for AndroidX FragmentManager.LaunchedFragmentInfo, under the invented name the app uses.
package fragments;

public class LaunchedFragmentInfo {
    public final String who;
    public final int requestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
