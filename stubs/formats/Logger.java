// Stand-in for ZXing's BarcodeFormat names, under the invented name the app uses.
package formats;

public final class Logger {
    public static String formatName(int format) {
        return "format " + format;
    }
}
