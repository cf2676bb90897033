/*
 * Abstract binding base for a contacts overview screen. The constructor sets the header, the
 * recycler view and the swipe-to-refresh layout once as final public fields, and the class
 * declares a nullable ContactsOverviewViewModel field for subclasses to hold.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class ContactsOverviewFragmentBaseBinding extends ViewDataBinding {

    @NonNull
    public final CustomHeader header;
    @NonNull
    public final RecyclerViewWithTransparentHeader recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass sets it.
     */
    @Nullable
    protected ContactsOverviewViewModel viewModel;

    protected ContactsOverviewFragmentBaseBinding(
          Object bindingComponents, View root_, int localFieldCount
        , CustomHeader header
        , RecyclerViewWithTransparentHeader recyclerView
        , SwipeRefreshLayout refreshLayout
        ) {
        super(bindingComponents, root_, localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
