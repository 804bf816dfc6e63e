// Stand-in for Google Maps' SupportMapFragment (served only AndroidX-based, and its map needs the
// Google Play services app): a support-library Fragment whose view is the text of a GoogleMap
// stand-in, one line a marker.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        map = new GoogleMap(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        for (OnMapReadyCallback callback : pending)
            callback.onMapReady(map);
        pending.clear();
    }

    /**
     * Hands the map over once the fragment is shown, as a real map is ready only after it loads.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // There is no main-thread check here, unlike Google Maps, whose getMapAsync throws when
        // called off the main thread.
        if (isResumed())
            callback.onMapReady(map);
        else
            pending.add(callback);
    }
}
