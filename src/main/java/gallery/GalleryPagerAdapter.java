/*
 * Builds one gallery page per waypoint of OptionsManager.tourManager.selectedTrip. It reads that
 * shared list fresh on every call, so the count, titles and pages follow whichever trip is
 * selected at the time. instantiateItem creates a vertical layout with the point's photo filling
 * the free height and a caption below it, adds the layout to the container and returns the layout
 * itself as the page key. destroyItem removes that same view, and isViewFromObject matches pages
 * by identity.
 */
package gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import app.core2.OptionsManager;
import app.tasks2.TripPoint;

/**
 * Pages of the trip gallery: one per point of the selected trip, its photo over its name and
 * distance; the tab title is the point's name, or its number when it has none.
 */
public final class GalleryPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;

    public GalleryPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return OptionsManager.tourManager.selectedTrip.waypoints.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TripPoint point = OptionsManager.tourManager.selectedTrip.waypoints.get(position);
        // An empty name falls back to the 1-based position, so an unnamed first point is titled
        // "1".
        return point.name.length() > 0 ? point.name : String.valueOf(position + 1);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TripPoint point = OptionsManager.tourManager.selectedTrip.waypoints.get(position);
        LinearLayout page = new LinearLayout(container.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(container.getContext());
        image.setAdjustViewBounds(true);
        if (point.photoPath.length() > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 decodes every second pixel in each direction, which leaves a
            // quarter of the pixels in memory.
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeFile(point.photoPath, options);
            // decodeFile yields null when the file is missing or can't be decoded; the image is
            // then left blank instead of failing the page.
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            }
        }
        // Height 0 with weight 1 gives the image all the height the caption leaves over.
        page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView text = new TextView(container.getContext());
        // Rounds to one decimal of kilometres, treating distance as metres: 12345 becomes 123.45,
        // rounds to 123, then shows as 12.3 km.
        text.setText(getPageTitle(position) + " (" + Math.round(point.distance / 100.0) / 10.0 + " km)");
        page.addView(text);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
