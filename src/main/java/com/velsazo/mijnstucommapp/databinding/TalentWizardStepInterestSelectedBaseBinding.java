/*
 * Declares the binding for the selected-interest layout of the talent wizard. It keeps no view
 * references, only a view model and an answer that subclasses set through the abstract setters,
 * and it offers static inflate methods.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests.TalentWizardStepInterestsViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.studentapp.R;

public abstract class TalentWizardStepInterestSelectedBaseBinding extends ViewDataBinding {

  protected TalentWizardStepInterestSelectedBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(TalentWizardStepInterestsViewModel viewModel);

  protected TalentWizardStepInterestsViewModel viewModel;

  public abstract void setAnswer(Answer answer);

  protected Answer answer;

  public static TalentWizardStepInterestSelectedBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes on to the four-argument inflate with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalentWizardStepInterestSelectedBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates talent_wizard_step_interest_selected and casts the result, which requires that
    // layout's binding to extend this class.
    return (TalentWizardStepInterestSelectedBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.talent_wizard_step_interest_selected, root, attachToRoot, bindingComponent);
  }
}
