/*
 * Binds one chosen interest answer into an inflated chip layout for the chosen-answers list; the
 * view model is set once per holder when it is created, while the answer is bound again each time
 * the holder is recycled.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.databinding.TalentWizardStepInterestSelectedBinding;
import com.velsazo.mijnstucommapp.models.talent.Answer;

public class InterestViewHolder extends RecyclerView.ViewHolder {
    private final TalentWizardStepInterestSelectedBinding binding;

    public InterestViewHolder(TalentWizardStepInterestSelectedBinding binding, TalentWizardStepInterestsViewModel viewModel) {
        super(binding.getRoot());
        this.binding = binding;
        this.binding.setViewModel(viewModel);
    }

    public void bind(Answer answer) {
        this.binding.setAnswer(answer);
    }
}
