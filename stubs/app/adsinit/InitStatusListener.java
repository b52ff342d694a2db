// Stand-in for Google Mobile Ads' initialisation-status listener; never called, as initialisation never completes.
package app.adsinit;

public class InitStatusListener {
    public final int kind;
    public final AdsSettingManager manager;

    public InitStatusListener(int kind, AdsSettingManager manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
