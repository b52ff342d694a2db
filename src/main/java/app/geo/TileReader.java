/*
 * Reads a tiled, run-length-compressed image file and decodes single 80 by 80 tiles on demand.
 * open must run first. It parses the little-endian header, a 64-entry RGB palette and, per block,
 * a grid of tile offsets and lengths, and keeps randomFile open for later seeks. decodeTile writes
 * palette indices into tilePixels, and fillPixels writes opaque ARGB into a caller's buffer. Both
 * methods share rawBuffer, so calls must not overlap.
 */
package app.geo;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Sıkıştırılmış kapak dosyalarındaki blokları ve karo piksellerini çözer.
 */
public final class TileReader {
    /**
     * One entry per record read by open; each holds a long[column][row][2] grid of absolute offset
     * and byte length.
     */
    public BlockInfo[] blocks;
    public RandomAccessFile randomFile;
    /**
     * Scratch space for one compressed tile, 6400 bytes after open, shared by decodeTile and
     * fillPixels.
     */
    public byte[] rawBuffer;
    public long recordCount;
    public long[] blockOffsets;
    public DataInputStream dataStream;
    /**
     * Decoded palette indices for the last decodeTile call, indexed [x][y] within the 80 by 80
     * tile.
     */
    public byte[][] tilePixels;
    public BufferedInputStream bufferedStream;
    public String filePath = " ";
    /**
     * 64 RGB triplets, each channel 0..255, used to build ARGB pixels.
     */
    public int[][] palette;
    public FileInputStream fileStream;

    public TileReader() {
        blocks = new BlockInfo[0];
        tilePixels = new byte[0][];
        rawBuffer = new byte[0];
        blockOffsets = new long[0];
        palette = new int[0][];
    }
    /**
     * Reads four bytes and stores them reversed into a big-endian ByteBuffer, giving a
     * little-endian signed int widened to long; for example, bytes 01 00 00 00 give 1 and FF FF FF
     * FF give -1.
     */
    public static long readLeInt(DataInputStream dataInputStream) throws IOException {
        byte[] sourceBytes = new byte[4];
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        for (int i = 0; i < 4; i++) {
            sourceBytes[i] = dataInputStream.readByte();
        }

        for (int i = 0; i < 4; i++) {
            byteBuffer.put(3 - i, sourceBytes[i]);
        }

        ((Buffer) byteBuffer).rewind();
        return byteBuffer.getInt();
    }

    // Dosyadan okunan bir sayinin, dosyanin boyutuna sigacak kadar kayit tanimladigini dogrular.
    private void requireEntries(long entryCount, long entrySize) throws IOException {
        // Rejects negative counts and any count whose entries could not fit in the file; for
        // example, a 1000-byte file allows at most 41 entries of 24 bytes.
        if (entryCount < 0L || entryCount > randomFile.length() / entrySize) {
            throw new IOException("Gecersiz karo dosyasi: " + filePath);
        }
    }

    // Karo dosyasini acar, blok metaverisini ve renk tablosunu belleğe yukler.
    public final void open() throws IOException {
        // If any stream fails to open, open returns quietly with the empty arrays from the
        // constructor.
        try {
            fileStream = new FileInputStream(filePath);
            bufferedStream = new BufferedInputStream(fileStream);
            dataStream = new DataInputStream(bufferedStream);
            randomFile = new RandomAccessFile(filePath, "r");
        } catch (Exception ignored) {
            if (fileStream != null) {
                fileStream.close();
            }
            return;
        }

        boolean loaded = false;
        try {
        // The header's first two ints are skipped; the third is the record count.
        readLeInt(dataStream);
        readLeInt(dataStream);
        recordCount = readLeInt(dataStream);
        requireEntries(recordCount, 24L);
        palette = new int[64][3];
        tilePixels = new byte[80][80];
        rawBuffer = new byte[6400];
        // The narrowing cast is bounded because requireEntries already capped recordCount by the
        // file length.
        blocks = new BlockInfo[(int) recordCount];
        for (int recordIndex = 0; recordIndex < recordCount; recordIndex++) {
            blocks[recordIndex] = new BlockInfo();
            blocks[recordIndex].cells = new long[0][][];
        }

        // The 64 palette entries follow the header as 192 unsigned bytes in R, G, B order.
        for (int recordIndex = 0; recordIndex < 64; recordIndex++) {
            palette[recordIndex][0] = dataStream.readUnsignedByte();
            palette[recordIndex][1] = dataStream.readUnsignedByte();
            palette[recordIndex][2] = dataStream.readUnsignedByte();
        }

        // 31 bytes are skipped here, and the same 31 is added to every stored offset below to form
        // a seek position.
        for (int recordIndex = 0; recordIndex < 31; recordIndex++) {
            dataStream.readUnsignedByte();
        }

        blockOffsets = new long[(int) recordCount];
        for (int recordIndex = 0; recordIndex < recordCount; recordIndex++) {
            blockOffsets[recordIndex] = readLeInt(dataStream) + 31L;
        }

        // Each record has one skipped int, then height, width, row count and column count,
        // followed by rowCount times columnCount pairs of offset and length.
        for (int recordIndex = 0; recordIndex < recordCount; recordIndex++) {
            readLeInt(dataStream);
            blocks[recordIndex].heightPixels = readLeInt(dataStream);
            blocks[recordIndex].widthPixels = readLeInt(dataStream);
            blocks[recordIndex].rowCount = readLeInt(dataStream);
            blocks[recordIndex].columnCount = readLeInt(dataStream);
            BlockInfo blockInfo2 = blocks[recordIndex];
            requireEntries(blockInfo2.rowCount, 8L);
            requireEntries(blockInfo2.columnCount, 8L);
            // Bounds columns times rows times 8 by the file length before the grid is allocated;
            // max(rowCount, 1) avoids dividing by zero when rowCount is 0.
            requireEntries(blockInfo2.columnCount, 8L * Math.max(blockInfo2.rowCount, 1L));
            blockInfo2.cells = new long[(int) blockInfo2.columnCount][(int) blockInfo2.rowCount][2];
            // Rows are read in the outer loop, but the grid is indexed column first.
            for (int rowIndex = 0; rowIndex < blocks[recordIndex].rowCount; rowIndex++) {
                for (int columnIndex = 0; columnIndex < blocks[recordIndex].columnCount; columnIndex++) {
                    ((long[][][]) blocks[recordIndex].cells)[columnIndex][rowIndex][0] = readLeInt(dataStream) + 31L;
                    ((long[][][]) blocks[recordIndex].cells)[columnIndex][rowIndex][1] = readLeInt(dataStream);
                }
            }
        }
        loaded = true;
        } finally {
            // Closing dataStream also closes the buffered and file streams; randomFile stays open
            // only after a full load, for the tile readers.
            dataStream.close();
            if (!loaded) {
                randomFile.close();
            }
        }
    }
    // Bir karoyu palet indisleri olarak tilePixels dizisine cozer; gecersiz karo 63 ile doldurulur.
    public final void decodeTile(int columnIndex, int rowIndex, int recordIndex) {
        // Writes palette index 63 over the whole tile for any out-of-range column or row;
        // otherwise it decodes the stored tile into tilePixels.
        if (columnIndex >= blocks[recordIndex].columnCount || columnIndex < 0 || rowIndex >= blocks[recordIndex].rowCount || rowIndex < 0) {
            for (int y = 0; y < 80; y++) {
                for (int x = 0; x < 80; x++) {
                    tilePixels[x][y] = 63;
                }
            }

            return;
        }

        try {
            randomFile.seek(((long[][][]) blocks[recordIndex].cells)[columnIndex][rowIndex][0]);
            // The stored byte length is used directly; a length above rawBuffer's size throws
            // inside the try and leaves tilePixels unchanged.
            randomFile.read(rawBuffer, 0, (int) ((long[][][]) blocks[recordIndex].cells)[columnIndex][rowIndex][1]);

            int lineIndex = 0;
            int pixelIndex = 0;
            int compressedIndex = 0;

            while (true) {
                // Each code byte holds a palette index in its high 6 bits and a run length of 1 to
                // 3 in its low 2 bits; low bits of 0 mean the next byte is the run length.
                // Example: 0x29 is index 10 with run 1, and 0x28 0x05 is index 10 with run 5.
                int paletteIndex = rawBuffer[pixelIndex] & 255;
                int repeatCount = paletteIndex >> 2;
                int controlBits = paletteIndex & 3;
                if (controlBits != 0) {
                    pixelIndex++;
                } else {
                    controlBits = rawBuffer[pixelIndex + 1];
                    pixelIndex += 2;
                }

                int repeatEnd = controlBits + lineIndex;
                while (lineIndex < repeatEnd) {
                    tilePixels[lineIndex][compressedIndex] = (byte) repeatCount;
                    lineIndex++;
                }

                // Runs fill x positions left to right; reaching 80 starts the next row, and 80
                // rows complete the tile.
                if (lineIndex >= 80) {
                    compressedIndex++;
                    lineIndex = 0;
                }

                if (compressedIndex >= 80) {
                    return;
                }
            }
        } catch (Exception ignored) {
            // Any failure, including a run that goes past column 79, ends decoding silently with
            // the tile partly written.
            return;
        }
    }
    // Bir karoyu ARGB pikseller olarak hedef tampona yazar; kenar karolarinda goruntu disinda kalan kisim -1 ile doldurulur.
    public final void fillPixels(int columnIndex, int rowIndex, int recordIndex, int[] pixelBuffer, int width, int startX) {
        // Decodes one tile into pixelBuffer at x + startX + y * width, so width is the row stride
        // and startX the tile's left column. Out-of-range tiles become -1 (opaque white) in all 80
        // by 80 positions.
        if (columnIndex >= blocks[recordIndex].columnCount || columnIndex < 0 || rowIndex >= blocks[recordIndex].rowCount || rowIndex < 0) {
            for (int y = 0; y < 80; y++) {
                for (int x = 0; x < 80; x++) {
                    pixelBuffer[x + startX + y * width] = -1;
                }
            }

            return;
        }

        try {
            randomFile.seek(((long[][][]) blocks[recordIndex].cells)[columnIndex][rowIndex][0]);
            randomFile.read(rawBuffer, 0, (int) ((long[][][]) blocks[recordIndex].cells)[columnIndex][rowIndex][1]);

            int lineIndex = 0;
            int pixelIndex = 0;
            // Tiles not in the last column or last row take the fast path with no trimming.
            boolean interiorTile = blocks[recordIndex].columnCount - 1L != columnIndex && blocks[recordIndex].rowCount - 1L != rowIndex;
            if (interiorTile) {
                int compressedIndex = 0;
                do {
                    int paletteIndex = rawBuffer[pixelIndex] & 255;
                    int repeatCount = paletteIndex >> 2;
                    int controlBits = paletteIndex & 3;
                    if (controlBits != 0) {
                        pixelIndex++;
                    } else {
                        controlBits = rawBuffer[pixelIndex + 1];
                        pixelIndex += 2;
                    }

                    int repeatEnd = controlBits + lineIndex;
                    int baseX = startX + width * compressedIndex;
                    while (lineIndex < repeatEnd) {
                        // -16777216 sets alpha to 0xFF, and the palette channels fill the red,
                        // green and blue bytes.
                        pixelBuffer[lineIndex + baseX] = -16777216 | palette[repeatCount][0] << 16 | palette[repeatCount][1] << 8 | palette[repeatCount][2];
                        lineIndex++;
                    }

                    if (lineIndex >= 80) {
                        compressedIndex++;
                        lineIndex = 0;
                    }
                } while (compressedIndex < 80);

                return;
            }

            // Pixels of the block that fall inside this edge tile; for example, a width of 250 at
            // column 3 leaves 250 - 240 = 10 real columns.
            int trimmedWidth = (int) (blocks[recordIndex].widthPixels - columnIndex * 80);
            int trimmedHeight = (int) (blocks[recordIndex].heightPixels - rowIndex * 80);
            int compressedIndex = 0;
            do {
                int paletteIndex = rawBuffer[pixelIndex] & 255;
                int repeatCount = paletteIndex >> 2;
                int controlBits = paletteIndex & 3;
                if (controlBits != 0) {
                    pixelIndex++;
                } else {
                    controlBits = rawBuffer[pixelIndex + 1];
                    pixelIndex += 2;
                }

                int repeatEnd = controlBits + lineIndex;
                int baseX = startX + width * compressedIndex;
                while (lineIndex < repeatEnd) {
                    // Only the last column is trimmed horizontally: once lineIndex reaches
                    // trimmedWidth, the rest of the row up to 79 is set to -1 and the row counts
                    // as finished.
                    if (blocks[recordIndex].columnCount - 1L != columnIndex) {
                        pixelBuffer[lineIndex + baseX] = -16777216 | palette[repeatCount][0] << 16 | palette[repeatCount][1] << 8 | palette[repeatCount][2];
                    } else if (lineIndex >= trimmedWidth) {
                        while (lineIndex < 80) {
                            pixelBuffer[lineIndex + baseX] = -1;
                            lineIndex++;
                        }
                    } else {
                        pixelBuffer[lineIndex + baseX] = -16777216 | palette[repeatCount][0] << 16 | palette[repeatCount][1] << 8 | palette[repeatCount][2];
                    }

                    lineIndex++;
                }

                if (lineIndex >= 80) {
                    compressedIndex++;
                    lineIndex = 0;
                    // After the last real row, every remaining row to 79 is filled with -1, which
                    // also ends the loop; for example, a height of 170 at row 2 keeps 10 rows.
                    if (compressedIndex >= trimmedHeight) {
                        while (compressedIndex < 80) {
                            int paddingOffset = startX + width * compressedIndex;
                            for (int i = 0; i < 80; i++) {
                                pixelBuffer[i + paddingOffset] = -1;
                            }

                            compressedIndex++;
                        }
                    }
                }
            } while (compressedIndex < 80);
        } catch (Exception ignored) {
            // Read or decode failures leave pixelBuffer partly written without reporting an error.
            return;
        }
    }
}
