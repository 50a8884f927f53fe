/*
 * Gives TextWatcher empty afterTextChanged and beforeTextChanged, so subclasses only need to
 * implement onTextChanged.
 */
package app.state;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class EmptyTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
