/*
 * Declares the card and icon views of a timetable search-result item, plus the result and search
 * view model, for a concrete binding to fill.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchViewModel;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;

public abstract class TimetableSubscriptionSearchResultItemBaseBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView card;

    public final ImageView icon;

    protected SearchResult mSearchResult;

    protected TimetableSubscriptionSearchViewModel mViewModel;

    protected TimetableSubscriptionSearchResultItemBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView card, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
    }

    /**
     * Implementations take the search result this item should display.
     */
    public abstract void setSearchResult(SearchResult SearchResult);
}
