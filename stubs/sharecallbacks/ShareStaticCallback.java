// Stand-in for the Facebook SDK's static share result callback, under the invented name the app uses.
package sharecallbacks;

public class ShareStaticCallback {
    public final int requestCode;

    public ShareStaticCallback(int requestCode) {
        this.requestCode = requestCode;
    }
}
