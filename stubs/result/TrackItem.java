// Stand-in for AndroidX's ActivityResultCallback, under the invented name the app uses.
package result;

public interface TrackItem {
    void onActivityResult(Object result);
}
