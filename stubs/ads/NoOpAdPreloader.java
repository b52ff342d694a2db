// Stand-in for Play services ads' no-op preloader, renamed.
package ads;

public class NoOpAdPreloader {
    public com.google.android.gms.internal.ads.U9 callback;
}
