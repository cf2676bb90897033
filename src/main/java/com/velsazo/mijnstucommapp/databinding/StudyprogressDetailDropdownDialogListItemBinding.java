/*
 * Declares two row views and the item, active flag and view model that a dropdown row binds,
 * leaving all binding logic to a subclass.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgram;

/**
 * Base for one row of the study programme dropdown (studyprogress_detail_dropdown_dialog_list_item).
 */
public abstract class StudyprogressDetailDropdownDialogListItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    protected StudyProgram mItem;
    /**
     * A Boolean object, so it can be null as well as true or false. The base never assigns it, nor
     * mItem or mViewModel.
     */
    protected Boolean mActive;
    protected StudyProgressDetailViewModel mViewModel;

    protected StudyprogressDetailDropdownDialogListItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
