/*
 * Opens a screen whose web view loads the bundled terms page from the assets folder.
 */
package com.app.bonustracker.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.bonustracker.R;
import com.app.bonustracker.databinding.ActivityTermsBinding;

/**
 * Shows the terms of use shipped in the app's assets.
 */
public class TermsActivity extends AppCompatActivity {

    /**
     * The android_asset path points into the app's assets directory.
     */
    static final String TERMS_URL = "file:///android_asset/terms.html";

    ActivityTermsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms);
        binding.view.loadUrl(TERMS_URL);
    }
}
