// Stand-in for the input-mask library's MaskedTextChangedListener, which no registry here serves.
// It formats the field's digits by the mask: "[0]" inside brackets is a digit slot, any character
// outside brackets is written as it stands once a digit follows it.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher {

    /**
     * The library's value callback; the app passes none, and this stand-in calls none.
     */
    public interface ValueListener {
    }

    private final String format;
    private final EditText field;
    private boolean formatting;

    /**
     * autocomplete (writing the literals ahead of the next slot) and the two listeners, which the
     * app leaves null, are not offered here.
     */
    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field,
                                     TextWatcher listener, ValueListener valueListener) {
        this.format = format;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting)
            return;

        String digits = s.toString().replaceAll("[^0-9]", "");
        StringBuilder masked = new StringBuilder();
        int next = 0;
        boolean inSlot = false;
        for (char c : format.toCharArray()) {
            // Any character inside brackets takes one digit here. In the library, 0 and 9 take
            // digits, A and a take letters, and _ and - take letters or digits.
            if (c == '[' || c == ']')
                inSlot = c == '[';
            else if (next == digits.length())
                break;
            else
                masked.append(inSlot ? digits.charAt(next++) : c);
        }

        if (!masked.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), masked);
            formatting = false;
            field.setSelection(s.length());
        }
    }
}
