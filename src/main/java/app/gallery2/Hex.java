/*
 * Reading NONE runs this class's static initializer.
 */
package app.gallery2;

public abstract class Hex {
    public static final int NONE;

    static {
        NONE = 0;
        "0123456789ABCDEF".toCharArray();
    }
}
