/*
 * Binds one selected-interest chip: it shows the answer's title, and a tap asks the interests view
 * model to remove that answer. Both setters set the single dirty bit 0x1 and request a rebind.
 * Each pass then rebuilds the title and the click listener together from the current answer and
 * view model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.studentapp.R;

/**
 * One selected interest (talent_wizard_step_interest_selected): a chip with the answer's title; a
 * tap removes the answer from the selection.
 */
public class TalentWizardStepInterestSelectedBinding extends TalentWizardStepInterestSelectedBaseBinding {
    private final View chipLayout;
    private final TextView titleView;
    /**
     * A single bit covers both variables and the full rebind, so any change redoes every binding.
     */
    private long mDirtyFlags = -1L;

    public TalentWizardStepInterestSelectedBinding(DataBindingComponent bindingComponent, View root) {
        // Two views: index 0 is the clickable chip root and index 1 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TalentWizardStepInterestSelectedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, hence zero local fields, and onFieldChange always
        // declines.
        super(bindingComponent, root, 0);
        this.chipLayout = (View) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.chipLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TalentWizardStepInterestSelectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.talent_wizard_step_interest_selected, root, attachToRoot);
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
        // 18 is the answer id and 47 the view model id. Any other id returns false.
        if (18 == variableId) {
            setAnswer((Answer) variable);
        } else if (47 == variableId) {
            setViewModel((TalentWizardStepInterestsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(TalentWizardStepInterestsViewModel viewModel) {
        this.viewModel = viewModel;
        rebind(47);
    }

    @Override
    public void setAnswer(Answer answer) {
        this.answer = answer;
        rebind(18);
    }

    private void rebind(int variableId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared without checking which change caused the pass, since only one bit
        // exists.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        Answer answer = this.answer;
        TalentWizardStepInterestsViewModel viewModel = this.viewModel;
        titleView.setText(answer != null ? answer.getTitle() : null);
        // The listener captures the locals from this pass, so a tap removes the answer bound at
        // that time. Setting a new answer rebinds and replaces the listener. If either value is
        // null, the tap does nothing.
        chipLayout.setOnClickListener(view -> {
            if (viewModel != null && answer != null) {
                viewModel.removeAnswer(answer);
            }
        });
    }
}
