/*
 * Implements every TextWatcher callback as a no-op, so a subclass or anonymous class overrides
 * only the callbacks it needs.
 */
package com.valmevex.diamond.component;

import android.text.Editable;
import android.text.TextWatcher;

public class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
