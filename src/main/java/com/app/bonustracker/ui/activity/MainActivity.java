/*
 * Shows the main screen. It loads the user saved at registration, binds it to the balance view,
 * and fills a list adapter with that user's services, fetched asynchronously. Two buttons open the
 * same code dialog, which hands its code back through createService. After a delivery the list is
 * reloaded through getServices. Error answers and network failures both go to ErrorUtils.
 */
package com.app.bonustracker.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.bonustracker.R;
import com.app.bonustracker.databinding.ActivityMainBinding;
import com.app.bonustracker.model.Service;
import com.app.bonustracker.model.User;
import com.app.bonustracker.service.PreferencesManager;
import com.app.bonustracker.service.Retrofit;
import com.app.bonustracker.ui.adapter.NfeAdapter;
import com.app.bonustracker.ui.dialog.CodeDialog;
import com.app.bonustracker.utils.ErrorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the stored user's balance and services. A service is added through CodeDialog and closed
 * or canceled through the row's DeliverDialog, which calls getServices back.
 */
public class MainActivity extends AppCompatActivity {

    ActivityMainBinding binding;
    NfeAdapter adapter;
    /**
     * Read when the activity is constructed, so PreferencesManager.initializeInstance must already
     * have run.
     */
    PreferencesManager preferencesManager = PreferencesManager.getInstance();
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Runs before the first request below, whose error paths call ErrorUtils.
        ErrorUtils.initialize(this);

        // Null when no user was saved; getPhone then falls back to an empty phone.
        user = preferencesManager.getObject("user", User.class);
        binding.leftOver.setUser(user);

        // Starts empty; rows appear when the server answers.
        adapter = new NfeAdapter(this, new ArrayList<Service>());
        binding.services.setLayoutManager(new LinearLayoutManager(this));
        binding.services.setAdapter(adapter);

        View.OnClickListener openCodeDialog = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code starts the dialog with a blank field.
                CodeDialog.newInstance("").show(getSupportFragmentManager(), "code_dialog");
            }
        };
        binding.initiateService.setOnClickListener(openCodeDialog);
        binding.additionalService.setOnClickListener(openCodeDialog);

        getServices();
    }

    /**
     * Loads the stored user's services into the list. Also called by DeliverDialog once a service
     * was updated.
     */
    public void getServices() {
        // The services client answers on the main thread, so the adapter and binding can be
        // touched in the callback.
        Retrofit.createInstance(true).getServices(getPhone()).enqueue(new Callback<ArrayList<Service>>() {
            @Override
            public void onResponse(Call<ArrayList<Service>> call, Response<ArrayList<Service>> response) {
                // A successful answer carries no error body, so the list is replaced with its
                // body.
                if (response.errorBody() == null) {
                    adapter.setCodes(response.body());
                    // Set from whether any service came back; an empty list gives false.
                    binding.setHasService(!response.body().isEmpty());
                } else {
                    ErrorUtils.handleError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Service>> call, Throwable t) {
                // Null marks a failure with no server answer, such as an unreachable host.
                ErrorUtils.handleError(null);
            }
        });
    }

    /**
     * Called by CodeDialog with the entered code; the created service is added to the list.
     */
    public void createService(String code) {
        Map<String, String> body = new HashMap<>();
        body.put("nfe", code);

        Retrofit.createInstance(true).createService(getPhone(), body).enqueue(new Callback<Service>() {
            @Override
            public void onResponse(Call<Service> call, Response<Service> response) {
                if (response.errorBody() == null) {
                    // Appends only the new service instead of reloading the list; the list now
                    // surely has at least one row.
                    adapter.addCode(response.body());
                    binding.setHasService(true);
                } else {
                    ErrorUtils.handleError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<Service> call, Throwable t) {
                ErrorUtils.handleError(null);
            }
        });
    }

    /**
     * The stored user's phone, or an empty phone when none is stored.
     */
    private String getPhone() {
        // With no user stored, the request still goes out with an empty phone in its path.
        return user != null ? user.getTelephone() : "";
    }
}
