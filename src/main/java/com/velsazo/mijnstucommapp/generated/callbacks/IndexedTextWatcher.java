/*
 * Adapts the data binding AfterTextChanged callback to a TextChangedHandler, putting a fixed index
 * first; the same Editable reference received from the callback is handed on.
 */
package com.velsazo.mijnstucommapp.generated.callbacks;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class IndexedTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public interface TextChangedHandler {
        void onTextChanged(int index, Editable s);
    }

    final TextChangedHandler callback;
    final int index;

    public IndexedTextWatcher(TextChangedHandler callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void afterTextChanged(Editable s) {
        callback.onTextChanged(index, s);
    }
}
