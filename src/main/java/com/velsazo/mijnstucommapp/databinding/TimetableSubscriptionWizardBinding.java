/*
 * Abstract binding for one option of the timetable subscription wizard, with a label and a switch;
 * a subclass implements setOption and setViewModel to bind a TimetableOption and the wizard view
 * model.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;

public abstract class TimetableSubscriptionWizardBinding extends ViewDataBinding {
  public final TextView label;

  public final SwitchCompat toggle;

  /**
   * Protected so a subclass can fill it, and mViewModel below, from the two setters.
   */
  protected TimetableOption mOption;

  protected TimetableSubscriptionWizardViewModel mViewModel;

  protected TimetableSubscriptionWizardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label, SwitchCompat toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.toggle = toggle;
  }

  public abstract void setOption(TimetableOption option);

  public abstract void setViewModel(TimetableSubscriptionWizardViewModel viewModel);
}
