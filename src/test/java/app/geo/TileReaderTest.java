/*
 * Writes a tiny map file byte by byte, opens it with TileReader and checks run-length tile
 * decoding into palette indices and, through fillPixels, into opaque ARGB colours. The pieces are
 * written in order: header integers including a record count of 1, a 64-entry palette, the level
 * header, a table of tile cells, then the tile data.
 */
package app.geo;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TileReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void le(ByteArrayOutputStream out, int value) {
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array(), 0, 4);
    }

    // One level of 2 x 2 tiles, all cells pointing at one tile whose every line is a short run
    // (one pixel of palette 7) and a long run (79 pixels of palette 5, length in the next byte).
    private TileReader writeMap() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        le(out, 0);
        le(out, 0);
        le(out, 1);
        for (int i = 0; i < 64; i++) {
            // Palette entry 5 is (10, 20, 30) and entry 7 is (200, 100, 50); all others are black.
            out.write(i == 5 ? 10 : i == 7 ? 200 : 0);
            out.write(i == 5 ? 20 : i == 7 ? 100 : 0);
            out.write(i == 5 ? 30 : i == 7 ? 50 : 0);
        }
        out.write(new byte[31], 0, 31);
        le(out, 0);
        le(out, 0);
        // Two by two tiles over 160 by 160 pixels, so each tile is 80 by 80.
        int[] header = {160, 160, 2, 2};
        for (int value : header) {
            le(out, value);
        }
        // Tile data follows the four cell entries of 8 bytes each. Every cell stores that position
        // less 31, and the tile length of 80 lines at 3 bytes each.
        int tileStart = out.size() + 4 * 8;
        for (int cell = 0; cell < 4; cell++) {
            le(out, tileStart - 31);
            le(out, 80 * 3);
        }
        for (int line = 0; line < 80; line++) {
            out.write(7 << 2 | 1);
            out.write(5 << 2);
            out.write(79);
        }
        File file = folder.newFile("map.kmp");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.writeTo(stream);
        }
        TileReader reader = new TileReader();
        reader.filePath = file.getPath();
        reader.open();
        return reader;
    }

    @Test
    public void decodesRunLengthTilesIntoPaletteIndicesAndColours() throws Exception {
        TileReader reader = writeMap();
        assertEquals(1, reader.recordCount);
        assertEquals(2, reader.blocks[0].columnCount);

        reader.decodeTile(1, 1, 0);
        assertEquals(7, reader.tilePixels[0][0]);
        assertEquals(5, reader.tilePixels[1][0]);
        assertEquals(5, reader.tilePixels[79][79]);

        int[] pixels = new int[80 * 80];
        reader.fillPixels(0, 0, 0, pixels, 80, 0);
        // Palette 7 as opaque ARGB: 200, 100, 50 is C86432. pixels[1] is palette 5, and index
        // 79*80 starts the last line of 80.
        assertEquals(0xFFC86432, pixels[0]);
        assertEquals(0xFF0A141E, pixels[1]);
        assertEquals(0xFFC86432, pixels[79 * 80]);

        // A tile outside the level decodes to the last palette index.
        reader.decodeTile(2, 0, 0);
        // Column 2 lies past the two columns of this level, and 63 is the last of the 64 palette
        // indices.
        assertEquals(63, reader.tilePixels[40][40]);
    }
}
