/*
 * Callback that SocialItemViewHolder calls with its b() value when a row is tapped.
 */
package dalvenor.kamap.spolecznosciowe;

public interface OnSocialItemClickListener {
    void onItemClick(int position);
}
