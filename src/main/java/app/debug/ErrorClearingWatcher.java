package app.debug;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears a field's error as soon as the user types in it.
 */
public final class ErrorClearingWatcher implements TextWatcher {
    public final TextInputLayout layout;

    public ErrorClearingWatcher(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        layout.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
