/*
 * Robolectric tests of MainActivity's services screen. Each test prepares data through the
 * inherited registerUser, createService and closeService helpers and sets the activity up. It then
 * calls the inherited waitFor with a condition on the views and bindings before asserting.
 * mainBinding finds the generated binding, row turns a list row into text, and addCode drives the
 * code dialog, so the checks can assert which views show in each state.
 */
package com.app.bonustracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.bonustracker.databinding.ActivityMainBinding;
import com.app.bonustracker.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends ServerTestSupport {

    /**
     * The activity's layout root is the first child of android.R.id.content. getBinding returns
     * the binding attached to that root, or null if the root was not inflated through data
     * binding.
     */
    static ActivityMainBinding mainBinding(MainActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * The row's nfe text and whether its deliver button shows.
     */
    static String row(ActivityMainBinding binding, int position) {
        // Each child of services is read as a row: child 0 is its TextView and child 1 its deliver
        // button. A row reading "111" with that button VISIBLE gives "111 deliver"; with the
        // button INVISIBLE or GONE it gives just "111".
        ViewGroup row = (ViewGroup) binding.services.getChildAt(position);
        return ((TextView) row.getChildAt(0)).getText() + (row.getChildAt(1).getVisibility() == View.VISIBLE ? " deliver" : "");
    }

    private static void waitForRows(ActivityMainBinding binding, int rows) throws Exception {
        // The condition also requires that no bindings are pending, so row reads texts the binding
        // has already written.
        waitFor(() -> binding.services.getChildCount() == rows && !binding.hasPendingBindings());
    }

    @Test
    public void withNoServiceTheBalanceNoServiceTextAndInitiateButtonShow() throws Exception {
        registerUser();
        ActivityMainBinding binding = mainBinding(Robolectric.setupActivity(MainActivity.class));
        TextView balance = (TextView) ((ViewGroup) binding.leftOver.getRoot()).getChildAt(0);
        waitFor(() -> balance.getText().length() > 0);

        assertEquals("R$ 12.50", balance.getText().toString());
        assertTrue(binding.activityMain.getChildAt(1).isShown());
        assertTrue(binding.initiateService.isShown());
        // isShown is false when the view or any of its ancestors is not VISIBLE.
        assertTrue(!binding.services.isShown() && !binding.additionalService.isShown());
    }

    @Test
    public void servicesListShowsTheirNfeAndDeliverOnlyOnOpenOnes() throws Exception {
        registerUser();
        createService("111");
        // Only the second service is closed. The expected rows are therefore the open one with its
        // deliver button first and the closed one without it second, in creation order.
        int closed = createService("222");
        closeService(closed);

        ActivityMainBinding binding = mainBinding(Robolectric.setupActivity(MainActivity.class));
        waitForRows(binding, 2);

        assertEquals("111 deliver", row(binding, 0));
        assertEquals("222", row(binding, 1));
        assertTrue(binding.services.isShown() && binding.additionalService.isShown());
        assertTrue(!binding.initiateService.isShown() && !binding.activityMain.getChildAt(1).isShown());
    }

    /**
     * Opens CodeDialog from the initiate button, types the code and taps add.
     */
    static void addCode(ActivityMainBinding binding, String code) throws Exception {
        binding.initiateService.performClick();
        // Both parts must hold before findViewById below can be used on the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.add_code) != null);
        View add = ShadowDialog.getLatestDialog().findViewById(R.id.add_code);
        // add_code's parent is taken as the dialog layout's bound root, and its child 0 as the
        // code field.
        ViewDataBinding dialog = DataBindingUtil.getBinding((View) add.getParent());
        // The dialog's pending bindings are waited out so that none of them runs after the code is
        // typed.
        waitFor(() -> !dialog.hasPendingBindings());
        ((EditText) ((ViewGroup) add.getParent()).getChildAt(0)).setText(code);
        add.performClick();
    }

    @Test
    public void codeEnteredInCodeDialogBecomesAnOpenRow() throws Exception {
        registerUser();
        ActivityMainBinding binding = mainBinding(Robolectric.setupActivity(MainActivity.class));

        addCode(binding, "35190000000000000000550010000000011000000010");
        waitForRows(binding, 1);

        assertEquals("35190000000000000000550010000000011000000010 deliver", row(binding, 0));
        assertTrue(binding.getHasService());
        assertTrue(binding.services.isShown() && !binding.initiateService.isShown());
    }

    @Test
    public void emptyCodeShowsTheServersError() throws Exception {
        registerUser();
        ActivityMainBinding binding = mainBinding(Robolectric.setupActivity(MainActivity.class));

        addCode(binding, "");

        // This is the same text that ApiServer's createService sends with a 422 for a blank nfe.
        assertEquals("O código da NF-e é obrigatório", errorMessage());
        assertTrue(!binding.getHasService());
    }
}
