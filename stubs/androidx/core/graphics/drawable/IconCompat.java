// Stand-in for AndroidX's IconCompat (mObj1 renamed b by R8): type 1 holds a bitmap.
package androidx.core.graphics.drawable;

public class IconCompat {
    public final int type;
    public Object b;

    public IconCompat(int type) {
        this.type = type;
    }
}
