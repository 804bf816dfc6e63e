/*
 * Base class for the server-backed Robolectric tests. A fresh API server starts before each test
 * and stops after it. Static helpers set up data through the same Retrofit clients the app uses,
 * but with blocking execute. waitFor pumps the main looper so enqueued callbacks run, and
 * errorMessage reads the app's error alert.
 */
package com.app.bonustracker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.app.bonustracker.model.User;
import com.app.bonustracker.service.PreferencesManager;
import com.app.bonustracker.service.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Starts the API stand-in for each test and lets the main looper run until the app's answers
 * have arrived.
 */
public abstract class ServerTestSupport {

    /**
     * The masked form in which the app registers the phone; helpers and assertions all use it.
     */
    protected static final String PHONE = "(11) 9 8765-4321";

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, where Retrofit delivers its answers, until the condition holds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second limit; each round advances the main looper by 20 ms of virtual time, then
        // sleeps 5 ms of real time so the network threads can progress.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline)
                fail("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /**
     * Registers the phone with the server, as StartActivity does, and stores the user.
     */
    protected static User registerUser() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("telephone", PHONE);
        body.put("balance", 12.5);
        // A blocking call on the test thread, so the user exists before any screen starts.
        User user = Retrofit.createInstance(false).insertUser(body).execute().body();
        // The same key MainActivity and the autocomplete adapter read.
        PreferencesManager.getInstance().saveObject("user", user);
        return user;
    }

    protected static int createService(String nfe) throws Exception {
        // Returns the server's id, which updateService and photoSize take.
        return Retrofit.createInstance(true).createService(PHONE, Collections.singletonMap("nfe", nfe)).execute().body().getId();
    }

    protected static void closeService(int id) throws Exception {
        // A plain text part; with a null photo, only the status part is sent.
        RequestBody status = RequestBody.create(MediaType.parse("multipart/form-data"), "closed");
        Retrofit.createInstance(true).updateService(id, Collections.singletonMap("status", status), null).execute();
    }

    /**
     * Waits for the error dialog (an alert with a message, which the app's other dialogs lack)
     * and returns its message.
     */
    protected static String errorMessage() throws Exception {
        // An empty message keeps waiting, so the text is read only once it is set.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && message().length() > 0);
        return message();
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
