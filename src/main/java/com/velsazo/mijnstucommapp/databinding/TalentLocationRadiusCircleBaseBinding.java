/*
 * Declares the binding for a location radius layout. It keeps a radius circle image and a label,
 * plus a view model and an answer that subclasses bind through the abstract setters. The static
 * inflate methods create the layout together with its binding.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.studentapp.R;

public abstract class TalentLocationRadiusCircleBaseBinding extends ViewDataBinding {

  // views
  public final ImageView radiusCircle;
  public final TextView radiusLabel;

  protected TalentLocationRadiusCircleBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView radiusCircle, TextView radiusLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radiusCircle = radiusCircle;
    this.radiusLabel = radiusLabel;
  }

  public abstract void setViewModel(TalentWizardStepLocationViewModel viewModel);

  protected TalentWizardStepLocationViewModel viewModel;

  public abstract void setAnswer(Answer answer);

  protected Answer answer;

  public static TalentLocationRadiusCircleBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes on to the four-argument inflate, using the binding component set as default through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalentLocationRadiusCircleBaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds only if the binding made for talent_location_radius_circle extends this
    // class; attachToRoot decides whether the new view is added to root.
    return (TalentLocationRadiusCircleBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.talent_location_radius_circle, root, attachToRoot, bindingComponent);
  }
}
