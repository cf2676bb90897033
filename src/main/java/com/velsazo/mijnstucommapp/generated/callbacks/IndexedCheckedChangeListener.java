/*
 * Adapts the CompoundButton checked-change callback to a CheckedChangeHandler that also receives a
 * fixed index, so one handler can serve several buttons and tell them apart by that index.
 */
package com.velsazo.mijnstucommapp.generated.callbacks;

import android.widget.CompoundButton;

public final class IndexedCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public interface CheckedChangeHandler {
        void onCheckedChanged2(int index, CompoundButton compoundButton, boolean checked);
    }

    final CheckedChangeHandler handler;
    /**
     * Set once at construction, and every checked-change event forwards this same value.
     */
    final int index;

    public IndexedCheckedChangeListener(CheckedChangeHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        handler.onCheckedChanged2(index, compoundButton, checked);
    }
}
