/*
 * Declares the abstract binding for the campus map overview screen. The constructor hands the
 * binding component, root and observed-field count to ViewDataBinding and keeps the image and list
 * views as public fields. A subclass assigns and binds the view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * searchBarCard, searchField and refreshLayout are accepted by the constructor but not stored.
 * Only image and recyclerView are exposed as fields.
 */
public abstract class CampusMapOverviewFragmentBinding extends ViewDataBinding {
    public final ImageView image;
    public final RecyclerView recyclerView;
    /**
     * Stays null until a subclass's view model setter assigns it, and the subclass bindings handle
     * a null value.
     */
    protected CampusMapViewModel mViewModel;

    protected CampusMapOverviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView searchBarCard
        , ImageView image
        , TextView searchField
        , NestedScrollViewWithTransparentHeader refreshLayout
        , RecyclerView recyclerView
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to track. The Impl
        // passes 1, for its single LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.recyclerView = recyclerView;
    }
}
