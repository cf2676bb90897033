/*
 * Binds one search result card: the title shows the result's name, and the icon comes from
 * viewModel.getResultIcon. A tap on the card passes the result held at that moment to
 * viewModel.onResultClicked. Setting either variable calls invalidateAll, which sets one dirty
 * flag and requests a rebind; executeBindings then clears the flag and redraws both views from the
 * current fields.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;

/**
 * Binds timetable_subscription_search_result_item: the timetable's name, a plus (or a chevron when
 * it has options) and a tap that offers to subscribe.
 */
public class TimetableSubscriptionSearchResultItemBinding extends TimetableSubscriptionSearchResultItemBaseBinding {

    /**
     * Kept here because the base class holds only the card and the icon.
     */
    private final TextView title;

    public TimetableSubscriptionSearchResultItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TimetableSubscriptionSearchResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to the card and slot 2 to the icon; the title in slot 1 is stored below.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[2]);
        for (int i = 0; i < 3; i++) {
            ((View) bindings[i]).setTag(null);
        }
        this.title = (TextView) bindings[1];
        // The fields are read at click time, so a later setSearchResult or view model change
        // applies without re-attaching the listener. Without a view model the tap is ignored.
        this.card.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onResultClicked(mSearchResult);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSearchResult(SearchResult searchResult) {
        this.mSearchResult = searchResult;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
        if (18 == variableId) {
            setSearchResult((SearchResult) variable);
        } else if (47 == variableId) {
            this.mViewModel = (TimetableSubscriptionSearchViewModel) variable;
            invalidateAll();
        } else {
            // An unknown id returns false without scheduling a rebind.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        this.title.setText(mSearchResult != null ? mSearchResult.getName() : null);
        // Without a view model the icon keeps whatever image it had. A null result is still passed
        // to getResultIcon.
        if (mViewModel != null) {
            this.icon.setImageResource(mViewModel.getResultIcon(mSearchResult));
        }
    }

    private long mDirtyFlags = 1;
}
