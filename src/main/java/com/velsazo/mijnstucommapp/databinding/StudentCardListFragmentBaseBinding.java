/*
 * Abstract binding exposing a frame container and a recycler view as final fields, plus a
 * protected StudentCardViewModel variable, with views supplied by a subclass through the
 * constructor.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;

public abstract class StudentCardListFragmentBaseBinding extends ViewDataBinding {
    /**
     * Only declared here; a subclass is left to set and bind it.
     */
    protected StudentCardViewModel viewModel;
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    protected StudentCardListFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

}
