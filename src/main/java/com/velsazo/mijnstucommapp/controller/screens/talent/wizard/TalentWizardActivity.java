/*
 * Hosts the talent wizard. Back presses go to the view model's goBack, which pops the step history
 * or closes the wizard when one step or none is left.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard;

import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.databinding.ActivityTalentWizardBinding;
import com.velsazo.studentapp.R;

public class TalentWizardActivity extends BaseActivity<ActivityTalentWizardBinding, TalentWizardViewModel> {

    @Override
    public void onBackPressed() {
        viewModel.goBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.talent_wizard_activity;
    }
}
