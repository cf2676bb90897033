/*
 * Abstract binding for the interests step of the talent wizard: it has no view fields, only
 * protected fields for an Answer and the step's view model that a subclass fills.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;

public abstract class TalentWizardStepInterestsBinding extends ViewDataBinding {
  protected Answer mAnswer;
  protected Answer answer;

  protected TalentWizardStepInterestsViewModel mViewModel;
  protected TalentWizardStepInterestsViewModel viewModel;

  protected TalentWizardStepInterestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
