/*
 * Robolectric checks of how the app starts, with no user or service data prepared. They confirm
 * the application class and that StartActivity and MapsLocationServiceActivity both resolve as
 * launcher activities. They also check that the start screen's views show and that the terms link
 * opens TermsActivity on the bundled page. Finally, every layout must bind to its generated
 * binding class, and a root from another layout must be refused. Each test sets up its own
 * activity, so no state passes between them.
 */
package com.app.bonustracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.bonustracker.databinding.ActivityInformationBinding;
import com.app.bonustracker.databinding.ActivityMainBinding;
import com.app.bonustracker.databinding.ActivityStartBinding;
import com.app.bonustracker.databinding.ActivityTermsBinding;
import com.app.bonustracker.databinding.DialogCodeBinding;
import com.app.bonustracker.databinding.DialogDeliverBinding;
import com.app.bonustracker.databinding.DialogNfeBinding;
import com.app.bonustracker.databinding.PartialLeftoverBinding;
import com.app.bonustracker.databinding.PartialNfeItemBinding;
import com.app.bonustracker.ui.activity.MapsLocationServiceActivity;
import com.app.bonustracker.ui.activity.StartActivity;
import com.app.bonustracker.ui.activity.TermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void appStartsOnStartActivityWithItsFields() {
        // The application instance Robolectric creates is the class named in the manifest, so this
        // checks the manifest's application entry.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BonusTruckerApp);

        // Limiting the query to the app's package keeps launcher activities of other packages out
        // of the result.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Collecting the names into a set makes the checks independent of the order
        // queryIntentActivities returns them in.
        Set<String> launchers = new HashSet<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0))
            launchers.add(info.activityInfo.name);
        assertTrue(launchers.contains(StartActivity.class.getName()));
        assertTrue(launchers.contains(MapsLocationServiceActivity.class.getName()));

        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // setupActivity takes the activity through create, start and resume. isShown then reflects
        // the layout and is false if the view or any ancestor is not VISIBLE.
        for (int id : new int[]{R.id.phone, R.id.radio, R.id.terms, R.id.enter})
            assertTrue(activity.findViewById(id).isShown());
    }

    @Test
    public void termsLinkOpensTheShippedTermsPage() throws Exception {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        activity.findViewById(R.id.terms).performClick();

        // Robolectric records the started intent instead of launching it, so the test builds
        // TermsActivity itself from that intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), started.getComponent().getClassName());
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, started).setup().get();
        // The content view's first child is taken as the terms WebView.
        WebView view = (WebView) ((ViewGroup) terms.findViewById(android.R.id.content)).getChildAt(0);
        // Robolectric's WebView loads nothing; it records the URL last passed to loadUrl.
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals("file:///android_asset/terms.html", url);
        try (InputStream page = terms.getAssets().open(url.substring(url.lastIndexOf('/') + 1))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Termos de uso"));
        }
    }

    @Test
    public void eachLayoutBindsToItsBindingClassAndAWrongRootTagIsRefused() {
        // The activity's inflater gives the layouts a themed context to inflate in.
        LayoutInflater inflater = Robolectric.setupActivity(StartActivity.class).getLayoutInflater();
        Object[][] layouts = {
                {R.layout.activity_information, ActivityInformationBinding.class},
                {R.layout.activity_main, ActivityMainBinding.class},
                {R.layout.activity_start, ActivityStartBinding.class},
                {R.layout.activity_terms, ActivityTermsBinding.class},
                {R.layout.dialog_code, DialogCodeBinding.class},
                {R.layout.dialog_deliver, DialogDeliverBinding.class},
                {R.layout.dialog_nfe, DialogNfeBinding.class},
                {R.layout.partial_leftover, PartialLeftoverBinding.class},
                {R.layout.partial_nfe_item, PartialNfeItemBinding.class},
        };
        for (Object[] layout : layouts) {
            // Inflated with no parent and not attached, the root keeps its layout tag, and bind
            // picks the binding class from that tag. bind returns null for a layout without data
            // binding, and the getClass call below would then fail with a NullPointerException.
            ViewDataBinding binding = DataBindingUtil.bind(inflater.inflate((Integer) layout[0], null, false));
            assertEquals(layout[1], binding.getClass());
            assertNotNull(binding.getRoot());
        }

        // A generated bind checks the root's tag, of the form layout/<name>_0. When the tag
        // belongs to another layout, bind throws a RuntimeException that includes the tag it
        // found, so the message must show activity_main's tag.
        View wrong = inflater.inflate(R.layout.activity_main, null, false);
        try {
            ActivityStartBinding.bind(wrong);
            fail("a root tagged for another layout was bound");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("layout/activity_main_0"));
        }
    }
}
