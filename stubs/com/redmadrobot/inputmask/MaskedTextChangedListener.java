// Stand-in for the input-mask library's MaskedTextChangedListener, which no registry here serves.
// It formats the field's digits by the mask: "[0]" inside brackets is a digit slot, any character
// outside brackets is written as it stands once a digit follows it.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher {

    /**
     * Told, after each change, whether every slot is filled and which digits were taken.
     */
    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private final String format;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;
    private boolean formatting;

    /**
     * autocomplete (writing the literals ahead of the next slot) is not offered here.
     */
    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field,
                                     TextWatcher listener, ValueListener valueListener) {
        this.format = format;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null && !formatting)
            listener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null && !formatting)
            listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting)
            return;

        String digits = s.toString().replaceAll("[^0-9]", "");
        StringBuilder masked = new StringBuilder();
        int next = 0;
        boolean inSlot = false;
        boolean filled = true;
        for (char c : format.toCharArray()) {
            if (c == '[' || c == ']') {
                inSlot = c == '[';
            } else if (next == digits.length()) {
                filled = false;
                break;
            } else if (inSlot) {
                masked.append(digits.charAt(next++));
            } else {
                masked.append(c);
            }
        }

        if (!masked.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), masked);
            formatting = false;
            field.setSelection(s.length());
        }

        if (listener != null)
            listener.afterTextChanged(s);
        if (valueListener != null)
            valueListener.onTextChanged(filled, digits.substring(0, next));
    }
}
