/*
 * Keeps the search card's dropdown and query field in step with a
 * TimetableSubscriptionSearchViewModel. setVariable and onFieldChange only set dirty bits.
 * executeBindings takes the bits, re-registers the observed LiveData when the model changes, and
 * pushes only the parts whose bits are set. Listeners are attached once, on a full rebind.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;
import com.velsazo.mijnstucommapp.views.DropdownCard;
import com.velsazo.mijnstucommapp.views.card.CardItemList;

import java.util.List;

/**
 * Binds timetable_subscription_search_search_card: the search type dropdown (its types and the
 * selected one, a tap opens the choice) and the query field, which searches as it is typed.
 * Dirty bits: 0x1 type items, 0x2 selected type, 0x4 viewModel, 0x8 full rebind.
 */
public class TimetableSubscriptionSearchSearchCardBinding extends TimetableSubscriptionSearchSearchCardBaseBinding {

    /**
     * Kept between passes because a change to the item list alone (bit 0x1) does not refetch it
     * from the model; only the 0xc branch does.
     */
    private LiveData<List<CardItemList>> typeItems;

    public TimetableSubscriptionSearchSearchCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private TimetableSubscriptionSearchSearchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes the type items and slot 1 the selected index.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (RelativeLayout) bindings[2]
            , (DropdownCard) bindings[3]
            );
        for (int i = 0; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit; the constructor's call replaces the all-ones starting
            // value.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (47 != variableId) {
            return false;
        }
        this.viewModel = (TimetableSubscriptionSearchViewModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Registration slot n sets bit 1<<n, which gives 0x1 for the items and 0x2 for the
            // selection.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taken and cleared under the lock, so a change that arrives during this pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimetableSubscriptionSearchViewModel viewModel = this.viewModel;
        // 0xc means a new view model or a full rebind. Only then are the LiveData fetched again
        // and re-registered, which replaces the observers on the old model's data.
        if ((dirtyFlags & 0xcL) != 0) {
            typeItems = viewModel != null ? viewModel.getSearchTypeItems() : null;
            updateLiveDataRegistration(0, typeItems);
            updateLiveDataRegistration(1, viewModel != null ? viewModel.selectedTypeIndex : null);
        }
        // Mask 0xd is items, view model or full rebind. For example, a new item list sets 0x1, and
        // 0x1 & 0xd is 0x1, so the items are rebound while the selection step (0xe) is skipped.
        if ((dirtyFlags & 0xdL) != 0 && typeItems != null && typeItems.getValue() != null) {
            DropdownCard.bindItems(this.dropdown, typeItems.getValue());
        }
        if ((dirtyFlags & 0xeL) != 0 && viewModel != null && viewModel.selectedTypeIndex.getValue() != null) {
            DropdownCard.bindSelectedIndex(this.dropdown, viewModel.selectedTypeIndex.getValue());
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Both listeners read this.viewModel when they fire, so a model set later is still
            // reached without attaching them again.
            DropdownCard.bindDropdownCardClick(this.dropdown, () -> {
                if (this.viewModel != null) {
                    this.viewModel.triggerTypeSelection();
                }
            });
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, (s, start, before, count) -> {
                if (this.viewModel != null) {
                    this.viewModel.onQueryChanged(s);
                }
            }, null, null);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
