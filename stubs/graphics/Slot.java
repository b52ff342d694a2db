// Stand-in for AndroidX core's Insets, renamed; combine() is Insets.max (each side the larger).
package graphics;

public final class Slot {
    public final int left, top, right, bottom;

    public Slot(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static Slot combine(Slot a, Slot b) {
        return new Slot(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }
}
