// Stand-in for the bundled ExoPlayer's DefaultTrackSelector inside Play services ads, renamed by R8.
package com.google.android.gms.internal.ads;

public class GJ {
}
