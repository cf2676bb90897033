/*
 * Bridges the data binding OnItemSelected callback to an ItemSelectedHandler, putting a constant
 * index first so one handler can tell which adapter view fired; position and id are passed on
 * exactly as the AdapterView supplied them.
 */
package com.velsazo.mijnstucommapp.generated.callbacks;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

public final class IndexedItemSelectedListener implements AdapterViewBindingAdapter.OnItemSelected {

    public interface ItemSelectedHandler {
        void onItemSelected2(int index, AdapterView parent, View view, int position, long id);
    }

    final ItemSelectedHandler handler;
    final int index;

    public IndexedItemSelectedListener(ItemSelectedHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        handler.onItemSelected2(index, parent, view, position, id);
    }
}
