// Stand-in for a graphics library's texture-size record under a readable name: width, height and two format values.
package app.settings;

public final class TextureConfig {
    public final int width;
    public final int height;
    public final int format;
    public final byte flags;

    public TextureConfig(int width, int height, int format, byte flags) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.flags = flags;
    }
}
