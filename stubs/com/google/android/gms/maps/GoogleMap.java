// Stand-in for Google Maps' GoogleMap, which renders through the Google Play services app. This
// one keeps the markers and the camera and writes each marker's title and position as a line of
// the map view's text.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;

public final class GoogleMap {

    /**
     * This declares only onFinish, unlike Google Maps, whose callback also has onCancel.
     */
    public interface CancelableCallback {
        void onFinish();
    }

    private final TextView view;
    private LatLng cameraTarget;
    private float cameraZoom;

    GoogleMap(TextView view) {
        this.view = view;
    }

    /**
     * This returns nothing, unlike Google Maps, where addMarker returns the Marker it placed.
     */
    public void addMarker(MarkerOptions options) {
        LatLng position = options.getPosition();
        if (view.length() > 0)
            view.append("\n");
        view.append(String.format(Locale.US, "%s (%f, %f)", options.getTitle(),
                position.latitude, position.longitude));
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null)
            cameraTarget = update.target;
        if (update.zoom != null)
            cameraZoom = update.zoom;
    }

    /**
     * Nothing is drawn, so the camera ends where the update says at once.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null)
            callback.onFinish();
    }
}
