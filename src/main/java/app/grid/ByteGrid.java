/*
 * Fixed-size grid of bytes stored row by row, with cell accessors that take the column before the
 * row and a text dump that shows only the values 0 and 1.
 */
package app.grid;

public final class ByteGrid {
    public final int width;
    public final byte[][] cells;
    public final int height;

    public ByteGrid(int columns, int rows) {
        // The outer array holds rows and the inner arrays hold columns, so cells[row][column]; a
        // negative size throws NegativeArraySizeException.
        this.cells = new byte[rows][columns];
        this.width = columns;
        this.height = rows;
    }

    public final byte getCell(int column, int row) {
        return this.cells[row][column];
    }

    public final void setCell(int column, int row, int value) {
        // The int is narrowed to a byte, so 300 is stored as 44.
        this.cells[row][column] = (byte) value;
    }

    public final void setFlag(int column, int row, boolean flag) {
        this.cells[row][column] = (byte) (flag ? 1 : 0);
    }

    @Override
    public final String toString() {
        int columns = this.width;
        int rows = this.height;
        StringBuilder builder = new StringBuilder((columns * 2 * rows) + 2);
        for (int y = 0; y < rows; y++) {
            byte[] row = this.cells[y];
            for (int x = 0; x < columns; x++) {
                byte value = row[x];
                // A cell of 0 prints " 0", 1 prints " 1", and any other value prints two spaces,
                // so every column stays two characters wide.
                builder.append(value != 0 ? value != 1 ? "  " : " 1" : " 0");
            }
            builder.append('\n');
        }
        return builder.toString();
    }
}
