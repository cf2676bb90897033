/*
 * Abstract binding base for a lecturer detail screen. It exposes the list's RecyclerView and
 * declares a nullable and an unannotated view model field for subclasses.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail.LecturerDetailViewModel;

public abstract class LecturerDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected LecturerDetailViewModel viewModel;
    protected LecturerDetailViewModel mViewModel;

    /**
     * The header TextView parameter is received but not kept, so only the recycler view is
     * reachable from this class.
     */
    protected LecturerDetailBinding(
          Object bindingComponents, View root_, int localFieldCount
        , RecyclerView recyclerView
        , TextView recyclerHeaderText
        ) {
        super(bindingComponents, root_, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
