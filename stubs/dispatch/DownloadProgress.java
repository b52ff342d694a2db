// Stand-in for ViewPager.OnPageChangeListener (as PagerSlidingTabStrip keeps it), under the invented name the app uses.
package dispatch;

public interface DownloadProgress {
    void onPageScrolled(float positionOffset, int position, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
