/*
 * Binds one dropdown row. setVariable stores the text, the callMeEnabled flag or the view model by
 * id, sets the single dirty bit and asks for a rebind. executeBindings then fills the label, shows
 * or hides the icon and sets the tap listener. Since one bit covers every variable, any change
 * redraws the whole row.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.call_me.TalentCallMeViewModel;

/**
 * One row of the appointment preference dropdown (talent_detail_call_me_dropdown_dialog_list_item):
 * the preference's text, a mark on the selected row, and a tap that selects that preference.
 */
public class TalentDetailCallMeDropdownDialogListItemBinding extends TalentDetailCallMeDropdownDialogListItemBaseBinding {
    private final View rowLayout;
    /**
     * Starts at -1 so the first pass counts as dirty; invalidateAll then narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public TalentDetailCallMeDropdownDialogListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The three tagged views land in fixed slots: 0 is the row, 1 the label and 2 the icon.
        // The private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TalentDetailCallMeDropdownDialogListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.rowLayout = (View) bindings[0];
        this.rowLayout.setTag(null);
        this.labelView.setTag(null);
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
        // Ids 18, 35 and 47 select text, callMeEnabled and viewModel. Any other id returns false
        // and leaves the dirty flags alone.
        if (18 == variableId) {
            text = (String) variable;
        } else if (35 == variableId) {
            callMeEnabled = (Boolean) variable;
        } else if (47 == variableId) {
            viewModel = (TalentCallMeViewModel) variable;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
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
            mDirtyFlags = 0;
        }
        String text = this.text;
        TalentCallMeViewModel viewModel = this.viewModel;
        labelView.setText(text);
        // Only Boolean.TRUE shows the icon, so a null callMeEnabled hides it.
        BindingAdapters.setVisible(iconView, Boolean.TRUE.equals(callMeEnabled));
        // The listener keeps the text and view model read in this pass, so a tap selects the text
        // shown now. With no view model the tap does nothing.
        rowLayout.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.selectAppointment(text);
            }
        });
    }
}
