// Stand-in for Play services Maps' SupportMapFragment (its delegate helper renamed t0 by R8): an empty view, as no map is served.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import mapsapi.MapFragmentDelegateHelper;

public class SupportMapFragment extends Fragment {
    public final MapFragmentDelegateHelper t0 = new MapFragmentDelegateHelper();

    @Override
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
