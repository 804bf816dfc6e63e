/*
 * Drives the delivery dialog of the first list row against a live local API server. Each test
 * opens the dialog, picks a status and sometimes an image, then presses send. It then checks the
 * status, photo size and locations the server stored. Dexter's permission checks are answered by
 * running its activity by hand. waitFor pumps the main looper until asynchronous answers land.
 */
package com.app.bonustracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.app.bonustracker.databinding.ActivityMainBinding;
import com.app.bonustracker.databinding.DialogDeliverBinding;
import com.app.bonustracker.service.Retrofit;
import com.app.bonustracker.ui.activity.MainActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

/**
 * The picked photo is drawn and recompressed, so the graphics are Robolectric's real ones.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeliverTest extends ServerTestSupport {

    /**
     * Robolectric gives each test a fresh Application, which is why Dexter is reset before each
     * test.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private ActivityMainBinding main;
    /**
     * The server id of the service with nfe 111 created in setup; it is used to ask the server for
     * the stored photo.
     */
    private int id;

    /**
     * The device: every permission granted and a last known network location.
     */
    @Before
    public void openService() throws Exception {
        // Dexter keeps the first Application it was given, as a device's process has only one;
        // here each test has its own.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        // Clearing the static field lets initialize accept this test's Application.
        dexter.set(null, null);
        Dexter.initialize(application);

        // Granted up front so Dexter's checks pass without a prompt; its activity still starts and
        // must be run.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The app later reports this position, -23.55 and -46.63, which the first test reads back
        // from the server.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(-23.55);
        location.setLongitude(-46.63);
        shadowOf(application.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);

        // Order matters: the user must be stored before MainActivity reads it in onCreate, and the
        // service must exist before the list loads.
        registerUser();
        id = createService("111");
        activity = Robolectric.setupActivity(MainActivity.class);
        main = ServicesTest.mainBinding(activity);
        // One row means getServices has answered and the list is bound.
        waitFor(() -> main.services.getChildCount() == 1);
    }

    private DialogDeliverBinding openDeliverDialog() throws Exception {
        ((ViewGroup) main.services.getChildAt(0)).getChildAt(1).performClick();
        // Waits until the dialog's content is inflated, not only until the dialog exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.send) != null);
        // getBinding needs the layout's root view, here the send button's parent.
        return DataBindingUtil.getBinding((View) ShadowDialog.getLatestDialog().findViewById(R.id.send).getParent());
    }

    /**
     * Lets Dexter's activity, which the app starts for each permission check, answer.
     */
    private void answerPermissionCheck() throws Exception {
        Intent[] started = new Intent[1];
        // The one-slot array carries the polled intent out of the lambda; each poll consumes one
        // started activity.
        waitFor(() -> (started[0] = shadowOf(application).getNextStartedActivity()) != null);
        assertEquals(DexterActivity.class.getName(), started[0].getComponent().getClassName());
        // Running its lifecycle lets Dexter deliver the granted result back to the app.
        Robolectric.buildActivity(DexterActivity.class, started[0]).setup();
    }

    private void waitUntilSentAndRefreshed(Dialog dialog) throws Exception {
        // Send passes through one more Dexter check before the location report.
        answerPermissionCheck();
        // Done once the dialog has closed, the list has rebound, and row 0 still shows 111 after
        // the refresh.
        waitFor(() -> !dialog.isShowing() && !main.hasPendingBindings()
                && ServicesTest.row(main, 0).equals("111"));
        // The app's toast once the location report has succeeded.
        assertEquals("Localização atualizada", ShadowToast.getTextOfLatestToast());
    }

    private void closeWithPickedImage(DialogDeliverBinding deliver, Uri image) throws Exception {
        // Choosing closed first runs a permission check and then starts an image chooser.
        deliver.statusClosed.performClick();
        answerPermissionCheck();
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // Answers the chooser as if the image had been picked.
        shadowOf(activity).receiveResult(chooser[0], Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void closingWithAPhotoSendsItAndReportsTheLocation() throws Exception {
        // A small red PNG in the cache directory, so its exact byte length is known.
        File photo = new File(application.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DialogDeliverBinding deliver = openDeliverDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();

        closeWithPickedImage(deliver, Uri.fromFile(photo));
        // The picked image is shown in the dialog before send.
        assertEquals(View.VISIBLE, deliver.image.getVisibility());

        deliver.send.performClick();
        waitUntilSentAndRefreshed(dialog);

        // photoSize is null when no photo part arrived; here it must equal the file's byte length.
        assertEquals(Integer.valueOf((int) photo.length()), server.photoSize(id));
        assertEquals("closed", Retrofit.createInstance(true).getServices(PHONE).execute().body().get(0).getStatus());
        com.app.bonustracker.model.Location[] locations =
                Retrofit.createInstance(true).getLocationsByServer(PHONE, "111").execute().body();
        assertEquals(1, locations.length);
        // The coordinates come back as the strings stored, joined here with one space.
        assertEquals("-23.55 -46.63", locations[0].getLat() + " " + locations[0].getLng());
    }

    @Test
    public void cancellingWithoutAPhotoSendsNoPhotoPart() throws Exception {
        DialogDeliverBinding deliver = openDeliverDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Canceled opens no chooser, so the only permission check is the one after send.
        deliver.statusCanceled.performClick();
        deliver.send.performClick();
        waitUntilSentAndRefreshed(dialog);

        // Null means the multipart request carried no photo part.
        assertNull(server.photoSize(id));
        assertEquals("canceled", Retrofit.createInstance(true).getServices(PHONE).execute().body().get(0).getStatus());
    }

    @Test
    public void anImageWithNoFileInTheMediaStoreIsNotSentAndSendStaysUsable() throws Exception {
        DialogDeliverBinding deliver = openDeliverDialog();
        // A MediaStore row with no file behind it, so reading the image fails.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        closeWithPickedImage(deliver, application.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));

        deliver.send.performClick();

        // The read failure is reported on the device, and nothing is sent.
        assertEquals("Não foi possível ler a imagem", ShadowToast.getTextOfLatestToast());
        assertTrue(deliver.send.isEnabled());
        // The status is still open, so no update reached the server.
        assertEquals("open", Retrofit.createInstance(true).getServices(PHONE).execute().body().get(0).getStatus());
    }

    @Test
    public void sendingWithNoStatusRestoresTheButtonAndShowsTheServersError() throws Exception {
        DialogDeliverBinding deliver = openDeliverDialog();

        // With no status chosen, the request still goes out and the server rejects it.
        deliver.send.performClick();

        assertEquals("Escolha o status da entrega", errorMessage());
        assertTrue(deliver.send.isEnabled());
        // The button label returns to its text from before send.
        assertEquals(activity.getString(R.string.before_send_image), deliver.send.getText().toString());
        assertEquals("open", Retrofit.createInstance(true).getServices(PHONE).execute().body().get(0).getStatus());
    }
}
