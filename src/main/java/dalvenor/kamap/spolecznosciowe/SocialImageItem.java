/*
 * Menu item that adds a drawable resource id, which SocialImageViewHolder.bind shows; title and
 * subtitle go to the uj constructor.
 */
package dalvenor.kamap.spolecznosciowe;

import com.google.android.gms.internal.ads.uj;

public final class SocialImageItem extends uj {
    public final int imageResId;

    public SocialImageItem(String title, String subtitle, int imageResId) {
        super(title, subtitle);
        this.imageResId=imageResId;
    }
}
