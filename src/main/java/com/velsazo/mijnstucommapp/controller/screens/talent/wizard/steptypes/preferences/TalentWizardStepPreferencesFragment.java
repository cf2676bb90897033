/*
 * Shows the talent wizard's preferences summary step. Once the view exists, it links its own view
 * model to the wizard view model shared through the activity. It then gives the recycler view an
 * adapter for generic detail rows. Finally, it passes the Profile from the fragment arguments to
 * the view model, which turns the answers into those rows.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.preferences;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.bindingadapters.GenericDetailItem;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.databinding.TalentWizardPreferencesBinding;
import com.velsazo.mijnstucommapp.models.talent.Profile;
import com.velsazo.studentapp.R;

public class TalentWizardStepPreferencesFragment extends BaseFragment<TalentWizardPreferencesBinding, TalentWizardStepPreferencesViewModel> {


    private void passPreferencesToViewModel() {
        if (getArguments() != null) {
            Profile profile = (Profile) getArguments().getSerializable("PREFERENCES");
            viewModel.setProfile(profile);
        } else {
            final String errorMessage = tag + "_passCurrentStepToViewModel: getArguments == null!";
            // Without arguments no profile is set, so the list keeps the empty value from the view
            // model's constructor and only this error is logged.
            viewModel.config.logError(errorMessage, new IllegalStateException(errorMessage));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            // Scoped to the activity, so every wizard step fragment gets the same
            // TalentWizardViewModel instance.
            TalentWizardViewModel talentWizardViewModel = new ViewModelProvider(getActivity()).get(TalentWizardViewModel.class);
            viewModel.setWizardViewModel(talentWizardViewModel);
        }

        BindingListAdapter listItemAdapter = new BindingListAdapter<GenericDetailItem>(R.layout.item_generic_detail);
        binding.recyclerView.setAdapter(listItemAdapter);

        passPreferencesToViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.talent_wizard_step_fragment_preferences;
    }
}
