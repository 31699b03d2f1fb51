/*
 * Text watcher for the edit dialog. It clears the error on textInputLayout as soon as the text
 * changes, so a message set for empty input disappears once the user types. The before and after
 * callbacks do nothing.
 */
package com.dorvanor.simple.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvanor.simple.databinding.DialogEditBinding;

class HomeOne1Adapter$2 implements TextWatcher {

    final HomeOne1Adapter adapter;
    final DialogEditBinding dialogEditBinding;

    HomeOne1Adapter$2(HomeOne1Adapter adapter, DialogEditBinding dialogEditBinding) {
        this.adapter = adapter;
        this.dialogEditBinding = dialogEditBinding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, final int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dialogEditBinding.textInputLayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
