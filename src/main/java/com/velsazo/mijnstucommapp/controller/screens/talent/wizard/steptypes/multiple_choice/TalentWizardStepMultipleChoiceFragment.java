/*
 * Hosts the multiple-choice step of the talent wizard. It binds the step from the fragment
 * arguments, shows the step's answers in an animated list and forwards the keyboard search action
 * to the view model. onViewCreated first wires in the activity-scoped wizard view model, then sets
 * up the list adapter before passing the step, because updateAnswers drops items while no adapter
 * is attached.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.multiple_choice;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.databinding.TalentWizardMultipleChoiceBinding;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.util.List;

public class TalentWizardStepMultipleChoiceFragment extends BaseFragment<TalentWizardMultipleChoiceBinding, TalentWizardStepMultipleChoiceViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.talent_wizard_step_fragment_multiple_choice;
    }

    private void passCurrentStep() {
        if (getArguments() != null) {
            // The step arrives serialized under "CURRENT_STEP" and goes to both the layout binding
            // and the view model. Without arguments the error is only logged, and no step is set.
            Step step = (Step) getArguments().getSerializable("CURRENT_STEP");
            binding.setStep(step);
            viewModel.setCurrentStep(step);
        } else {
            String errorTag = tag + "_passCurrentStepToViewModel: getArguments == null!";
            viewModel.config.logError(errorTag, new IllegalStateException(errorTag));
        }
    }

    private void setupAdapter() {
        // Each row is inflated from the multiple-choice item layout, and the view model is handed
        // to every row as an extra binding.
        BindingListAdapter adapter = new BindingListAdapter(R.layout.talent_wizard_list_item_step_multiple_choice);
        adapter.setExtraBinding(47, viewModel);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation
                (binding.answersRecyclerView.getContext(), R.anim.layout_animation_from_bottom);
        binding.answersRecyclerView.setAdapter(adapter);
        binding.answersRecyclerView.setNestedScrollingEnabled(true);
        binding.answersRecyclerView.setLayoutAnimation(controller);

        // Starts the slide-in animation on the next layout pass.
        binding.answersRecyclerView.scheduleLayoutAnimation();

    }

    /**
     * Data bindings
     **/

    @BindingAdapter("answers")
    public static void updateAnswers(RecyclerView recyclerView, List<Answer> answers) {
        // Data binding calls this whenever the bound answers change; null lists, and lists that
        // arrive before an adapter exists, are ignored.
        if (recyclerView != null && recyclerView.getAdapter() != null && answers != null) {
            BindingListAdapter adapter = (BindingListAdapter) recyclerView.getAdapter();
            adapter.setItems(answers);
        }
    }

    private void setupEditorAction() {
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search key submits, and returning true consumes the action; any other
            // action falls through to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.submitAnswers();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            // Scoped to the activity, so every wizard step shares one wizard view model.
            TalentWizardViewModel wizardViewModel = new ViewModelProvider(getActivity()).get(TalentWizardViewModel.class);
            viewModel.setWizardViewModel(wizardViewModel);
        }

        setupAdapter();
        passCurrentStep();
        UiUtils.setHideKeyboardOnTouch(binding.rootLayout, getActivity());
        setupEditorAction();
    }
}
