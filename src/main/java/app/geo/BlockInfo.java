package app.geo;

import java.io.Serializable;

/**
 * Kapak dosyasindaki blok boyutlarini ve karo baslangiclarini tutan veri tasiyicisidir.
 */
public final class BlockInfo {
    public long columnCount;
    /**
     * After open, a long[column][row][2] array of tile offsets and lengths.
     */
    public Serializable cells;
    public long rowCount;
    public long widthPixels;
    public long heightPixels;

}
