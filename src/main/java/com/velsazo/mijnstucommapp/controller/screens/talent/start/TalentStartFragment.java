/*
 * Shows the talent start screen, and each time it resumes it asks the view model to skip ahead
 * when a profile has already been sent.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.start;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.TalentStartBinding;
import com.velsazo.studentapp.R;

public class TalentStartFragment extends BaseFragment<TalentStartBinding, TalentStartViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.talent_start_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.onSkipClicked();
    }

}
