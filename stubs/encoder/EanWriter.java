// Stand-in for ZXing's EAN13Writer, under the invented name the app uses: no barcode is drawn.
package encoder;

import java.util.EnumMap;

import matrix.ResolveResult;

public class EanWriter {
    public EanWriter(int kind) {
    }

    public ResolveResult encode(String contents, int format, EnumMap hints) {
        throw new UnsupportedOperationException("Barcode encoding is not available");
    }
}
