/*
 * Gives the location-step answer row two protected variables, answer and viewModel, and no views
 * of its own. The constructor only forwards to ViewDataBinding.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;

/**
 * Base for talent_wizard_list_item_step_location: one location answer of the wizard's location step.
 */
public abstract class TalentAnswerLocationBindingBase extends ViewDataBinding {
    protected Answer answer;
    protected TalentWizardStepLocationViewModel viewModel;

    /**
     * localFieldCount is passed straight through and sets how many observed fields the base
     * tracks.
     */
    protected TalentAnswerLocationBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
