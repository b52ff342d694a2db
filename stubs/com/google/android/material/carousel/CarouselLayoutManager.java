// Stand-in for Material's CarouselLayoutManager (not served); i0 (refresh the keyline state) has nothing to refresh here.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void i0() {
    }
}
