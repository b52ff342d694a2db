// Stand-in for ZXing's BitMatrix result of an encode, under the invented name the app uses.
package matrix;

public class ResolveResult extends O6.b_2 {
    public final int width;
    public final int height;

    public ResolveResult(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
