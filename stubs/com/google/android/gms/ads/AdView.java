// Stand-in for Google Mobile Ads' AdView (loadAd renamed b by R8): an empty view that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.adrequests.AdRequestData;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd: no ad is ever loaded. */
    public void b(AdRequestData request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
