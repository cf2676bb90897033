/*
 * Renders a single choice step of the talent wizard. Once the view exists, it connects the step
 * view model to the activity-wide wizard view model and installs an animated adapter for the
 * answer list. It then passes the Step from the fragment arguments to both the binding and the
 * view model, and wires up keyboard dismissal and the keyboard search action.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.single_choice;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.databinding.TalentWizardStepSingleChoiceBinding;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.util.List;

public class TalentWizardStepSingleChoiceFragment extends BaseFragment<TalentWizardStepSingleChoiceBinding, TalentWizardStepSingleChoiceViewModel> {

    /**
     * Static entry point that replaces the adapter's rows; it does nothing while the view, its
     * adapter or the list is null, and it assumes the adapter holds Answer rows as set up in
     * setupAdapter.
     */
    public static void setAnswers(RecyclerView recyclerView, List<Answer> answers) {
        if (recyclerView != null && recyclerView.getAdapter() != null && answers != null) {
            //noinspection unchecked
            ((BindingListAdapter<Answer>) recyclerView.getAdapter()).setItems(answers);
        }
    }

    private void passCurrentStepToViewModel() {
        if (getArguments() != null) {
            // The "CURRENT_STEP" argument must hold a Step; a null value reaches both setStep
            // calls as is.
            Step step = (Step) getArguments().getSerializable("CURRENT_STEP");
            binding.setStep(step);
            viewModel.setStep(step);
        } else {
            final String errorMessage = tag + "_passCurrentStepToViewModel: getArguments == null!";
            viewModel.config.logError(errorMessage, new IllegalStateException(errorMessage));
        }
    }

    private void setupAdapter() {
        BindingListAdapter<Answer> listItemAdapter = new BindingListAdapter<Answer>(R.layout.talent_wizard_list_item_step_choice);
        // Hands the step view model to every row binding as an extra variable with id 47.
        listItemAdapter.setExtraBinding(47, viewModel);

        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(binding.choicesList.getContext(), R.anim.layout_animation_from_bottom);

        binding.choicesList.setAdapter(listItemAdapter);
        binding.choicesList.setNestedScrollingEnabled(true);
        binding.choicesList.setLayoutAnimation(animationController);
        // Plays the from-bottom layout animation on the next layout pass of the list.
        binding.choicesList.scheduleLayoutAnimation();
    }

    private void setupEditorActionListener() {
        binding.answerInput.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    // Only the search action moves on; other actions return false so the text
                    // view's default handling still runs.
                    viewModel.navigateNext();
                    return true;
                default:
                    return false;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            TalentWizardViewModel talentWizardViewModel = new ViewModelProvider(getActivity()).get(TalentWizardViewModel.class);
            viewModel.setWizardViewModel(talentWizardViewModel);
        }

        // The adapter is installed before the step reaches the binding, because setAnswers skips
        // any update while the list has no adapter.
        setupAdapter();
        passCurrentStepToViewModel();

        // remove focus of focused views when clicking anywhere outside
        UiUtils.setHideKeyboardOnTouch(binding.bottomLayout, getActivity());

        setupEditorActionListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.talent_wizard_step_fragment_single_choice;
    }
}
