/*
 * Dialog that shows a vertical list of data-bound rows. setLiveItems or setItems must run before
 * show, because they set the content view and look up the LinearLayout that show fills. show
 * inflates layoutId once per item and sets variable 18 to the item, 35 to whether its index equals
 * selectedPosition, and 47 to the view model. The LiveData value is only read, not observed, so
 * later changes appear only on the next show.
 */
package com.velsazo.mijnstucommapp.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class DropdownDialog<T> extends Dialog {

    private int selectedPosition, layoutId;
    private BaseViewModel viewModel;
    private LinearLayout container;

    private LiveData<List<T>> liveItems;
    private List<T> items;

    public DropdownDialog(@NonNull Context context) {
        super(context);
    }

    public void setLiveItems(LiveData<List<T>> liveItems, int layoutId, BaseViewModel viewModel) {

        // The previous LiveData's current list is emptied in place before it is replaced, which
        // also empties it for any other holder of that list.
        if (this.liveItems != null) {
            if (this.liveItems.getValue() != null)
                this.liveItems.getValue().clear();
        }

        this.liveItems = liveItems;
        this.layoutId = layoutId;
        this.viewModel = viewModel;

        // requestWindowFeature must come before setContentView, so it runs only on the first
        // setup, while container is still null.
        if (container == null)
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dropdown_dialog);
        if (getWindow() != null) {
            Drawable drawable = ResourcesUtils.getDrawable(R.drawable.dialog_background);
            getWindow().setBackgroundDrawable(drawable);
        }

        container = findViewById(R.id.ll_dropdown_dialog);

    }

    public void setItems(List<T> items, int layoutId, BaseViewModel viewModel) {
        this.items = items;
        this.layoutId = layoutId;
        this.viewModel = viewModel;

        if (container == null)
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dropdown_dialog);
        if (getWindow() != null) {
            Drawable drawable = ResourcesUtils.getDrawable(R.drawable.dialog_background);
            getWindow().setBackgroundDrawable(drawable);
        }

        container = findViewById(R.id.ll_dropdown_dialog);
    }

    /**
     * A null position keeps the previous selection, which starts at 0.
     */
    public void setSelectedPosition(Integer selectedPosition) {
        if (selectedPosition != null)
            this.selectedPosition = selectedPosition;
    }

    /**
     * Replaces the list contents in place rather than the reference: the LiveData's list if it has
     * a value, otherwise the plain list, created if missing. Nothing is redrawn until show runs
     * again, and LiveData observers are not notified.
     */
    public void updateItems(List<T> items) {
        if (this.liveItems != null && this.liveItems.getValue() != null) {
            this.liveItems.getValue().clear();
            this.liveItems.getValue().addAll(items);
        } else {
            if (this.items == null)
                this.items = new ArrayList<>();
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public void show() {
        super.show();

        // Old rows are removed before the lists are checked, so the dialog opens empty when both
        // lists are empty or null.
        container.removeAllViews();
        List<T> itemListUsed;
        // A non-empty LiveData value takes priority over the plain list.
        if (this.liveItems != null && this.liveItems.getValue() != null && !this.liveItems.getValue().isEmpty()) {
            itemListUsed = this.liveItems.getValue();
        } else if (this.items != null && !this.items.isEmpty()) {
            itemListUsed = this.items;
        } else return;

        for (int i = 0; i < itemListUsed.size(); i++) {
            // The parent is null, so the attach flag has no effect and the row is added to the
            // container explicitly below.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), this.layoutId, null, true);
            binding.setVariable(18, itemListUsed.get(i));
            binding.setVariable(35, this.selectedPosition == i);
            binding.setVariable(47, this.viewModel);
            // Each row's view id is its index, so for example the third row gets id 2.
            binding.getRoot().setId(i);
            this.container.addView(binding.getRoot());
        }
    }

}
