/*
 * Dialog that asks for a number, offering suggestions from ServiceAutoCompleteAdapter. Its add
 * button passes the bound value to MapsLocationServiceActivity.getLocations and closes the dialog.
 * MapsLocationServiceActivity opens it from onCreate with its own nfe field as the starting value.
 */
package com.app.bonustracker.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.app.bonustracker.R;
import com.app.bonustracker.databinding.DialogNfeBinding;
import com.app.bonustracker.ui.activity.MapsLocationServiceActivity;
import com.app.bonustracker.ui.adapter.ServiceAutoCompleteAdapter;

public class NfeDialog extends DialogFragment {

    DialogNfeBinding binding;
    String nfe = "";

    public static NfeDialog newInstance(String nfe)
    {
        NfeDialog dialog = new NfeDialog();

        Bundle args = new Bundle();
        args.putString("nfe", nfe);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_nfe, null);

        builder.setView(view);

        binding = DialogNfeBinding.bind(view);

        // The starting value comes from the arguments, so it survives fragment recreation, and
        // binding it fills the field.
        nfe = getArguments().getString("nfe");
        binding.setNfe(nfe);

        AutoCompleteTextView acTextView = view.findViewById(R.id.nfe);
        // The adapter gets the field's text as it stands when the dialog is built, before anything
        // is typed.
        acTextView.setAdapter(new ServiceAutoCompleteAdapter(getContext(), acTextView.getText().toString()));

        binding.addCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside MapsLocationServiceActivity the button does nothing and the dialog stays
                // open. Inside it, the request starts before the dialog closes, so the activity's
                // progress dialog takes over.
                if (getActivity() instanceof MapsLocationServiceActivity) {
                    ((MapsLocationServiceActivity) getActivity()).getLocations(binding.getNfe());
                    dismiss();
                }
            }
        });

        return builder.create();
    }
}
