package com.google.android.gms.internal.ads;

/**
 * One row of the app's menus: a title and the line of text under it. R8 filed it in this package;
 * it is the app's own class.
 */
public class uj {
    // title
    public final String w;
    // subtitle
    public final String x;

    public uj(String title, String subtitle) {
        this.w = title;
        this.x = subtitle;
    }
}
