/*
 * Dialog that shows a code passed in through its arguments and binds it to the layout. Its add
 * button hands the bound code to MainActivity.createService and then closes the dialog.
 */
package com.app.bonustracker.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.app.bonustracker.R;
import com.app.bonustracker.databinding.DialogCodeBinding;
import com.app.bonustracker.ui.activity.MainActivity;

public class CodeDialog extends DialogFragment {

    DialogCodeBinding binding;
    String code = "";

    /**
     * The code goes into the arguments bundle, which the framework restores when it recreates the
     * fragment, whereas a plain field would be lost.
     */
    public static CodeDialog newInstance(String code)
    {
        CodeDialog dialog = new CodeDialog();

        Bundle args = new Bundle();
        args.putString("code", code);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_code, null);

        builder.setView(view);

        binding = DialogCodeBinding.bind(view);

        code = getArguments().getString("code");
        binding.setCode(code);
        binding.addCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside MainActivity the button does nothing and the dialog stays open.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).createService(binding.getCode());
                    dismiss();
                }
            }
        });

        return builder.create();
    }
}
