/*
 * Tests the map screen that looks up a service by its nfe. Setup creates and closes a service and
 * reports two locations. It then opens the screen only as far as started, with its nfe dialog
 * showing. The tests cover suggestions, one marker per location, locations that arrive before the
 * map is ready, and an unknown nfe. The map fragment's view is read as a TextView that lists one
 * marker per line.
 */
package com.app.bonustracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.app.bonustracker.service.Retrofit;
import com.app.bonustracker.ui.activity.MapsLocationServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class MapsTest extends ServerTestSupport {

    private ActivityController<MapsLocationServiceActivity> controller;
    private MapsLocationServiceActivity activity;
    private AutoCompleteTextView nfe;

    /**
     * A service "35111" closed, with two locations reported for it, then the map screen with its
     * NfeDialog. The screen is started but not yet resumed, so its map is not ready.
     */
    @Before
    public void closeServiceAndOpenMap() throws Exception {
        registerUser();
        closeService(createService("35111"));
        for (double lat : new double[]{-23.5, -22.9}) {
            Map<String, Double> location = new HashMap<>();
            location.put("lat", lat);
            location.put("lng", -46.6);
            // Two reports give the two locations the marker tests expect for nfe 35111.
            Retrofit.createInstance(false).updateUserLocation(PHONE, location).execute();
        }

        // Created and started only; the map is not ready until resume.
        controller = Robolectric.buildActivity(MapsLocationServiceActivity.class).create().start();
        activity = controller.get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.nfe) != null);
        nfe = (AutoCompleteTextView) ShadowDialog.getLatestDialog().findViewById(R.id.nfe);
        ViewDataBinding dialog = DataBindingUtil.getBinding((View) nfe.getParent());
        // Waits until the dialog's bindings have run, so the field is fully set up before a test
        // types.
        waitFor(() -> !dialog.hasPendingBindings());
    }

    @Test
    public void typedPartOfAnNfeSuggestsTheService() throws Exception {
        // 511 is a substring of 35111, so the adapter's contains match finds it.
        nfe.setText("511");
        ListAdapter suggestions = nfe.getAdapter();
        // The filter fetches from the server on its own thread, so the count is polled.
        waitFor(() -> suggestions.getCount() > 0);

        assertEquals(1, suggestions.getCount());
        assertEquals("35111", suggestions.getItem(0));
    }

    private void search(String value) {
        nfe.setText(value);
        // add_code submits the typed nfe.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_code).performClick();
    }

    private TextView map() {
        return (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
    }

    @Test
    public void enteredNfePutsOneMarkerPerLocationOnTheMap() throws Exception {
        // Resumed first, so the map is ready before the locations arrive.
        controller.resume();
        TextView map = map();
        search("35111");
        // Two lines means both locations have been drawn.
        waitFor(() -> map.getText().toString().split("\n").length == 2);

        String[] markers = map.getText().toString().split("\n");
        // The date part is a pattern because created_at is set by the server; the coordinates are
        // expected with six decimals.
        String title = "Localização - \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d";
        assertTrue(markers[0], markers[0].matches(title + " \\(-23\\.500000, -46\\.600000\\)"));
        assertTrue(markers[1], markers[1].matches(title + " \\(-22\\.900000, -46\\.600000\\)"));
    }

    @Test
    public void locationsArrivingBeforeTheMapAreDrawnWhenItIsReady() throws Exception {
        search("35111");
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // The answer has arrived, but nothing is drawn because the map is not ready.
        assertEquals("", map().getText().toString());

        controller.resume();

        // No waitFor here: resuming readies the map, and the held locations are drawn at once.
        assertEquals(2, map().getText().toString().split("\n").length);
    }

    @Test
    public void unknownNfeShowsTheServersErrorAndClosesTheScreen() throws Exception {
        search("999");

        assertEquals("NF-e não encontrada", errorMessage());
        // The screen closes after the error.
        assertTrue(activity.isFinishing());
    }
}
