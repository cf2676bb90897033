/*
 * Screen for an interests step of the talent wizard: a search field filters the possible answers
 * shown in interestList, and chosen answers appear as wrapping chips in selectedList through
 * InterestsAdapter. The step arrives as a fragment argument and goes to both the layout binding
 * and the step view model, which also gets the activity-wide wizard view model. The view model's
 * removal and clear-search events drive the adapter and the search field, and the two binding
 * adapters push the view model's lists into whichever adapter each list holds.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.databinding.TalentWizardStepFragmentInterestsBaseBinding;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

import java.util.List;

public class TalentWizardStepInterestsFragment extends BaseFragment<TalentWizardStepFragmentInterestsBaseBinding, TalentWizardStepInterestsViewModel> {

    private InterestsAdapter adapter;

    /**
     * Binding adapter for the answers attribute; it does nothing until the list has an adapter,
     * and that adapter must be a BindingListAdapter of answers.
     */
    @BindingAdapter("answers")
    public static void setListAnswers(RecyclerView recyclerView, List<Answer> answers) {
        if (recyclerView == null || recyclerView.getAdapter() == null || answers == null) return;
        BindingListAdapter<Answer> adapter = (BindingListAdapter<Answer>) recyclerView.getAdapter();
        adapter.setItems(answers);
    }

    /**
     * Binding adapter for the interests attribute; unlike the answers adapter it passes a null
     * list on, where replaceAnswers drops it, and it needs the InterestsAdapter set in
     * setupRecyclerView.
     */
    @BindingAdapter("interests")
    public static void setInterestAnswers(RecyclerView recyclerView, List<Answer> interests) {
        if (recyclerView == null || recyclerView.getAdapter() == null) return;
        InterestsAdapter adapter = (InterestsAdapter) recyclerView.getAdapter();
        adapter.replaceAnswers(interests);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.talent_wizard_step_fragment_interests;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The wizard view model is scoped to the activity, so every step shares one instance.
        // goBack, saveAnswer and getCategoryColor in the step view model use it.
        if (getActivity() != null) {
            TalentWizardViewModel sharedViewModel = new ViewModelProvider(getActivity()).get(TalentWizardViewModel.class);
            viewModel.setWizardViewModel(sharedViewModel);
        }

        // This local adapter serves the possible-answer list and hides the field of the same name,
        // which holds the InterestsAdapter of the chosen list.
        BindingListAdapter<Answer> adapter = new BindingListAdapter<>(R.layout.talent_wizard_step_list_item_interest);
        // 47 is the binding variable id of the view model in the list item layout
        adapter.setExtraBinding(47, viewModel);
        binding.interestList.setAdapter(adapter);

        // The chosen-list adapter must exist before the observers are attached, since removal
        // events call into the adapter field.
        setupRecyclerView();
        passCurrentStepToViewModel();
        observeViewModel();
        setupHideKeyboardOnTouch();
        setupSearchAction();
    }

    private void setupHideKeyboardOnTouch() {
        UiUtils.setHideKeyboardOnTouch(binding.headerLayout, getActivity());
    }

    private void observeViewModel() {
        viewModel.getRemovedIndexEvent().observe(
                getViewLifecycleOwner(), this::refreshItemRemoval
        );
        // Both observers follow the view lifecycle, so events stop reaching this fragment once its
        // view is destroyed.
        viewModel.getClearSearchEvent().observe(getViewLifecycleOwner(), v -> clearSearchAndHideKeyboard());
    }

    private void setupSearchAction() {
        binding.searchField.setOnEditorActionListener((v, actionId, e) -> {
            // Only the search action is consumed; returning false leaves every other editor action
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.requestHideKeyboard();
                return true;
            }
            return false;
        });
    }

    private void setupRecyclerView() {
        adapter = new InterestsAdapter(viewModel);
        binding.selectedList.setAdapter(adapter);
        binding.selectedList.setNestedScrollingEnabled(true);

        // Row direction with wrapping lets the chosen chips fill a line and then continue on the
        // next one.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);

        binding.selectedList.setLayoutManager(flexboxLayoutManager);
        binding.selectedList.setItemAnimator(new DefaultItemAnimator());
    }

    private void clearSearchAndHideKeyboard() {
        binding.searchField.setText("");
        UiUtils.hideKeyboard(getActivity());
    }

    private void refreshItemRemoval(int index) {
        adapter.onAnswerRemoved(index);
    }

    private void passCurrentStepToViewModel() {
        if (getArguments() != null) {
            Step currentStep = (Step) getArguments().getSerializable("CURRENT_STEP");
            binding.setStep(currentStep);
            viewModel.setStep(currentStep);
        } else {
            // Without arguments no step is set, so the view model's step-dependent getters fall
            // back to their null cases.
            String message = tag + "_passCurrentStepToViewModel: getArguments == null!";
            CrashReporter.logError(message, new IllegalStateException(message));
        }
    }
}
