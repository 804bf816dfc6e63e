/*
 * Shows on a map the locations the server returns for a number the user types into a dialog.
 * onCreate opens an NfeDialog, loads the stored user and requests the map asynchronously. The
 * dialog then calls getLocations. Its Retrofit response and onMapReady can arrive in either order,
 * so each stores its own half (locations or mMap), and populateMap runs once both are set. A
 * server error body reports the error and closes the activity, while a network failure only
 * reports it.
 */
package com.app.bonustracker.ui.activity;

import android.app.ProgressDialog;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import com.app.bonustracker.R;
import com.app.bonustracker.model.Location;
import com.app.bonustracker.model.User;
import com.app.bonustracker.service.PreferencesManager;
import com.app.bonustracker.service.Retrofit;
import com.app.bonustracker.ui.dialog.NfeDialog;
import com.app.bonustracker.utils.ErrorUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapsLocationServiceActivity extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap mMap;

    private LocationManager mLocationManager = null;

    /**
     * Stored user loaded in onCreate. When it is null, getLocations sends an empty phone.
     */
    private User user;

    public static final String PREF_USER = "user";
    String nfe = "";
    ProgressDialog progressDialog;
    Location[] locations;

    boolean mPendingShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_location_service);

        // Nothing is fetched until the user confirms in this dialog, which then calls getLocations
        // with the typed value.
        showNfeDialog();

        PreferencesManager preferencesManager = PreferencesManager.getInstance();
        user = preferencesManager.getObject(PREF_USER, User.class);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady; mMap stays null until then.
        mapFragment.getMapAsync(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_maps, menu);
        return true;
    }

    private void showNfeDialog() {
        FragmentManager fm = getSupportFragmentManager();
        NfeDialog.newInstance(nfe)
                .show(fm, "nfe_dialog");
    }

    /**
     * The request is keyed by the stored user's telephone plus the number from NfeDialog.
     */
    public void getLocations(String nfe) {
        String phone = "";
        if (user != null)
            phone = user.getTelephone();

        // The progress dialog opened here is hidden in both callbacks, whatever the outcome.
        showDialog();
        Retrofit.createInstance(true).getLocationsByServer(phone, nfe).enqueue(new Callback<Location[]>() {
            @Override
            public void onResponse(Call<Location[]> call, Response<Location[]> response) {
                hideDialog();
                // Only a missing error body counts as success.
                if (response.errorBody() == null) {
                    locations = response.body();
                    // Before onMapReady, the map draws them when it arrives.
                    if (mMap != null)
                        populateMap();

                } else {
                    ErrorUtils.handleError(response.errorBody());
                    // After the error is reported, the map screen closes and the user returns to
                    // whatever started it.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Location[]> call, Throwable t) {
                hideDialog();
                ErrorUtils.handleError(null);
            }
        });
    }

    private void showDialog() {
        // A single ProgressDialog is created lazily and reused for every request.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);

        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    private void hideDialog() {
        // The isShowing check makes a hide harmless when nothing is showing.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Covers the case where the server response came before the map; otherwise the response
        // callback draws the markers.
        if (locations != null)
            populateMap();
    }

    /**
     * Each location gets a marker, and the camera moves to it in turn, so it ends on the last one.
     * For example, with three locations all three markers are drawn and the camera rests on the
     * third at zoom 10.
     */
    private void populateMap() {
        for (int i = 0; i < locations.length; i++) {
            SimpleDateFormat dateFormat;
            // Marker titles show the creation time as day/month/year hour:minute.
            dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            String lat = locations[i].getLat();
            String lng = locations[i].getLng();
            Date date = locations[i].getCreated_at();
            // Coordinates arrive as strings; a non-numeric value makes parseDouble throw
            // NumberFormatException.
            final LatLng position = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            String formattedDate = dateFormat.format(date);
            String title = "Localiza\u00e7\u00e3o - " + formattedDate;
            mMap.addMarker(new MarkerOptions().position(position).title(title));
            mMap.moveCamera(CameraUpdateFactory.newLatLng(position));
            // Zooms to level 10 over 2000 ms, with no completion callback.
            mMap.animateCamera(CameraUpdateFactory.zoomTo(10), 2000, null);
        }
    }

}
