/*
 * Binds one row of a multiple-choice step to an answer and to the step's view model. setVariable
 * stores either one and raises the single dirty bit, and executeBindings rewrites the title, the
 * checkbox image and the click handler on every pass, without testing which variable changed.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.bindingadapters.BindingAdapters;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.multiple_choice.TalentWizardStepMultipleChoiceViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.studentapp.R;

/**
 * One answer of a multiple-choice step (talent_wizard_list_item_step_multiple_choice): its title, a
 * checked box while it is selected, and a tap that selects or deselects it.
 */
public class TalentWizardListItemStepMultipleChoiceBinding extends ViewDataBinding {
    private final View rowLayout;
    private final TextView titleView;
    private final ImageView checkView;
    private Answer answer;
    private TalentWizardStepMultipleChoiceViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public TalentWizardListItemStepMultipleChoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TalentWizardListItemStepMultipleChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so the checkbox only follows isSelected when a variable is
        // set again or the binding is invalidated.
        super(bindingComponent, root, 0);
        this.rowLayout = (View) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.checkView = (ImageView) bindings[2];
        this.rowLayout.setTag(null);
        this.titleView.setTag(null);
        this.checkView.setTag(null);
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
        // 18 selects the answer slot and 47 the view model; any other id returns false.
        if (18 == variableId) {
            answer = (Answer) variable;
        } else if (47 == variableId) {
            viewModel = (TalentWizardStepMultipleChoiceViewModel) variable;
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
        Answer answer = this.answer;
        TalentWizardStepMultipleChoiceViewModel viewModel = this.viewModel;
        titleView.setText(answer != null ? answer.getTitle() : null);
        // Example: a selected answer shows ic_check, while an unselected or null answer shows
        // ic_checkbox_unchecked.
        BindingAdapters.setImageRes(checkView, answer != null && answer.isSelected() ? R.drawable.ic_check : R.drawable.ic_checkbox_unchecked);
        // A new listener is attached on each pass. It captures the locals above, so a tap answers
        // with the values of this pass and is ignored if either is null.
        rowLayout.setOnClickListener(view -> {
            if (viewModel != null && answer != null) {
                viewModel.onAnswerClicked(answer);
            }
        });
    }
}
