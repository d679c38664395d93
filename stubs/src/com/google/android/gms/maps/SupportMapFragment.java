package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Google Maps' SupportMapFragment (play-services-maps, not served here): a blank view
 * whose {@link GoogleMap} records markers and camera moves. getMapAsync answers once the view
 * exists, as the real fragment does when the map is ready.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        View view = getView();
        if (view != null) {
            view.post(() -> callback.onMapReady(map));
        } else {
            getViewLifecycleOwnerLiveData().observe(this, owner -> {
                if (owner != null && getView() != null) getView().post(() -> callback.onMapReady(map));
            });
        }
    }

    /** The map this fragment hands out. */
    public GoogleMap getMap() {
        return map;
    }
}
