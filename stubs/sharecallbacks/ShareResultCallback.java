// Stand-in for the Facebook SDK's share result processor, under the invented name the app uses.
package sharecallbacks;

public class ShareResultCallback {
    public final int requestCode;
    public final Object callback;

    public ShareResultCallback(int requestCode, Object callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
