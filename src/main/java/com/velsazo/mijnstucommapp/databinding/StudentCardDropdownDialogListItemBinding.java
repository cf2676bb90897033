/*
 * Binds one study programme row: setVariable accepts the programme (18), the selected flag (35)
 * and the view model (47), and each marks the single dirty bit and requests a rebind.
 * executeBindings then rewrites the title, the selection mark and the row's click listener
 * together, so every setter refreshes all three.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;

/**
 * One row of the study programme dropdown (student_card_dropdown_dialog_list_item): the
 * programme's name, a mark on the selected row, and a tap that moves the cards to that programme.
 */
public class StudentCardDropdownDialogListItemBinding extends ViewDataBinding {
    private final RelativeLayout rowLayout;
    private final TextView titleView;
    private final ImageView iconView;
    private StudentCardStudyProgram program;
    private Boolean selected;
    private StudentCardViewModel viewModel;
    private long mDirtyFlags = -1L;

    public StudentCardDropdownDialogListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private StudentCardDropdownDialogListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.rowLayout = (RelativeLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.iconView = (ImageView) bindings[2];
        this.rowLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (18 == variableId) {
            program = (StudentCardStudyProgram) variable;
        } else if (35 == variableId) {
            selected = (Boolean) variable;
        } else if (47 == variableId) {
            viewModel = (StudentCardViewModel) variable;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // The id just set is reported as the changed property.
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // One bit covers everything, so clearing it and rebinding all views is always a full
            // pass.
            mDirtyFlags = 0;
        }
        StudentCardStudyProgram program = this.program;
        StudentCardViewModel viewModel = this.viewModel;
        titleView.setText(program != null ? program.getName() : null);
        // Boolean.TRUE.equals makes a null selected hide the mark, just as false does.
        BindingAdapters.setVisible(iconView, Boolean.TRUE.equals(selected));
        // A new listener is made on each pass and captures the programme and view model read
        // above, so a tap uses the values of the last rebind. Because every setter requests a
        // rebind, these follow the latest setVariable.
        rowLayout.setOnClickListener(view -> {
            // A tap before a view model is set does nothing; a null programme is passed to
            // setProgramIndex as is.
            if (viewModel != null) {
                viewModel.setProgramIndex(program);
            }
        });
    }
}
