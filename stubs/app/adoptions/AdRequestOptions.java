// Stand-in for Google Mobile Ads' AdRequest.Builder (R8's O2.e_2), under the readable name the app uses; holds nothing.
package app.adoptions;

public class AdRequestOptions {
    public final int kind;

    public AdRequestOptions(int kind) {
        this.kind = kind;
    }
}
