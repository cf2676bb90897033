/*
 * Declares the abstract binding for the talent wizard host, which holds a TalentWizardViewModel
 * that a concrete subclass receives through setViewModel and uses to bind the layout.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;

/**
 * Base for talent_wizard_activity: the wizard's host, whose steps are fragments.
 */
public abstract class ActivityTalentWizardBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass assigns it.
     */
    protected TalentWizardViewModel viewModel;

    protected ActivityTalentWizardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(TalentWizardViewModel viewModel);
}
