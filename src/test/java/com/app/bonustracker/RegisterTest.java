/*
 * Tests registration on the start screen. A typed phone with the terms accepted is sent and stored
 * masked, and the main screen opens. With the terms not accepted, nothing is sent. An empty phone
 * and an unreachable server each show an error dialog and leave the screen open.
 */
package com.app.bonustracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.app.bonustracker.model.User;
import com.app.bonustracker.service.PreferencesManager;
import com.app.bonustracker.ui.activity.MainActivity;
import com.app.bonustracker.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends ServerTestSupport {

    /**
     * Built when JUnit creates the test instance, which comes before startServer runs.
     */
    private final StartActivity activity = Robolectric.setupActivity(StartActivity.class);

    private void enter(String digits, boolean acceptTerms) {
        ((EditText) activity.findViewById(R.id.phone)).setText(digits);
        if (acceptTerms)
            activity.findViewById(R.id.radio).performClick();
        activity.findViewById(R.id.enter).performClick();
    }

    @Test
    public void typedPhoneIsRegisteredMaskedAndMainActivityOpens() throws Exception {
        // Eleven raw digits; the app masks them into PHONE.
        enter("11987654321", true);
        // The start screen finishes once the user is saved and MainActivity has been started.
        waitFor(activity::isFinishing);

        User user = PreferencesManager.getInstance().getObject("user", User.class);
        assertEquals(PHONE, user.getTelephone());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withTheTermsNotAcceptedNothingIsSent() {
        enter("11987654321", false);

        // No dialog at all, not even a progress one, shows the request never began.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(PreferencesManager.getInstance().getObject("user", User.class));
    }

    @Test
    public void emptyPhoneShowsTheServersFirstError() throws Exception {
        enter("", true);

        assertEquals("O telefone é obrigatório", errorMessage());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void unreachableServerShowsTheGenericMessage() throws Exception {
        // Stopped before entering so the request cannot connect; stopServer stops the server again
        // after the test.
        server.stop();
        enter("11987654321", true);

        assertEquals("Ocorreu um erro, verifique sua conexão e tente novamente mais tarde.", errorMessage());
        assertTrue(!activity.isFinishing());
    }
}
