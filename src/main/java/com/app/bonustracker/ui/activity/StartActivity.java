/*
 * Registers the user by phone number. On success it stores the returned User and moves on to
 * MainActivity. onCreate prepares ErrorUtils, masks the phone field, and wires the enter and terms
 * buttons. insertUser posts the telephone, a zero balance and the device id. A server error or
 * network failure keeps the user on this screen after the error is reported.
 */
package com.app.bonustracker.ui.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.app.bonustracker.R;
import com.app.bonustracker.databinding.ActivityStartBinding;
import com.app.bonustracker.model.User;
import com.app.bonustracker.service.PreferencesManager;
import com.app.bonustracker.service.Retrofit;
import com.app.bonustracker.utils.ErrorUtils;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartActivity extends AppCompatActivity {

    ActivityStartBinding binding;
    ProgressDialog progressDialog;
    PreferencesManager preferencesManager = PreferencesManager.getInstance();

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);

        // Initialised with this activity before any request this screen makes, so handleError has
        // a context to report into.
        ErrorUtils.initialize(this);

        // The mask keeps the field in the shape (NN) N NNNN-NNNN, with its punctuation, as the
        // user types.
        binding.phone.addTextChangedListener(new MaskedTextChangedListener("([00]) [0] [0000]-[0000]", false, binding.phone, null, null));

        binding.enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the radio button is unchecked, tapping enter does nothing and shows no
                // message.
                if (binding.radio.isChecked())
                    insertUser();
            }
        });

        binding.terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, TermsActivity.class));
            }
        });

    }

    private void insertUser() {
        Map<String, Object> body = new HashMap<>();
        // The masked text, punctuation included, becomes the telephone that other screens later
        // read back from the stored User.
        body.put("telephone", binding.phone.getText().toString());
        // New users start with a balance of zero.
        body.put("balance", 0);
        // ANDROID_ID identifies the device alongside the phone number.
        body.put("device_id", Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        showDialog();
        Retrofit.createInstance(false).insertUser(body).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                hideDialog();
                if (response.errorBody() == null) {
                    // Saved under "user", the key MapsLocationServiceActivity (PREF_USER) and
                    // DeliverDialog read back.
                    preferencesManager.saveObject("user", response.body());
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                    // Finishing keeps the start screen off the back stack, so back from
                    // MainActivity does not return here.
                    finish();
                }
                else {
                    ErrorUtils.handleError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                hideDialog();
                ErrorUtils.handleError(null);
            }
        });
    }

    private void showDialog() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);

        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    private void hideDialog() {
        // Dismisses without checking isShowing first.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

}
