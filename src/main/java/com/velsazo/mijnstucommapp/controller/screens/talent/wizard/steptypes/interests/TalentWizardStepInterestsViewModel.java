/*
 * Holds the current step, the chosen answers and a title filter as LiveData for the interests
 * step, and derives from them the visible answer list and the empty, search-text and match flags.
 * The derived values use only currentStep and answerFilter as sources; the chosen list is read
 * when they are evaluated, and chosen answers are left out. Adding, removing and saving change the
 * chosen list and raise one-shot events for the fragment, while navigation, category styling and
 * storing answers go through the wizard view model that setWizardViewModel must supply first.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.interests;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.config.ConfigProviderTalent;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.studentapp.R;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import java.util.ArrayList;
import java.util.List;

public class TalentWizardStepInterestsViewModel extends BaseViewModel {

    /**
     * Current title filter; it starts out accepting every answer and is replaced by filterAnswers.
     */
    private final MutableLiveData<java8.util.function.Predicate<Answer>> answerFilter = new MutableLiveData<>();

    private final MutableLiveData<Step> currentStep = new MutableLiveData<>();

    private final MutableLiveData<List<Answer>> selectedAnswers = new MutableLiveData<>();

    private final SingleLiveEvent<Integer> removedIndexEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Object> clearSearchEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Object> hideKeyboardEvent = new SingleLiveEvent<>();

    private String searchText;
    private TalentWizardViewModel wizardViewModel;

    private ConfigProviderTalent configProvider;

    public TalentWizardStepInterestsViewModel() {
        configProvider = new ConfigProviderTalent();
        // Starting with an accept-all filter and an empty list keeps both values non-null before
        // any search or selection.
        answerFilter.setValue(v -> true);
        selectedAnswers.setValue(new ArrayList<>(0));
    }

    public LiveData<Integer> getRemovedIndexEvent() {
        return removedIndexEvent;
    }

    public LiveData<Object> getClearSearchEvent() {
        return clearSearchEvent;
    }

    public MutableLiveData<List<Answer>> getSelectedAnswers() {
        return selectedAnswers;
    }

    public LiveData<Boolean> hasNoAvailableAnswers() {
        // True when the step has no possible answers, or none that pass the filter and are not
        // already chosen; a null chosen list filters everything out, so that case is also true.
        // The lambda's searchText is the filter predicate.
        return LiveDataMediators.combineNonNull(
                currentStep, answerFilter,
                (currentStep, searchText) -> currentStep.getPossibleAnswers() == null
                        || StreamSupport.stream(currentStep.getPossibleAnswers())
                        .filter(searchText)
                        .filter(answer -> selectedAnswers.getValue() != null && !selectedAnswers.getValue().contains(answer))
                        .count() == 0
        );
    }

    public LiveData<Boolean> hasSearchMatches() {
        // Needs non-empty stored search text and at least one answer that passes the filter and is
        // not yet chosen.
        return LiveDataMediators.combineNonNull(
                currentStep, answerFilter,
                (currentStep, searchText) -> this.searchText != null && !this.searchText.isEmpty()
                        && selectedAnswers.getValue() != null && currentStep.getPossibleAnswers() != null
                        && StreamSupport.stream(currentStep.getPossibleAnswers())
                        .filter(searchText)
                        .filter(answer -> !selectedAnswers.getValue().contains(answer))
                        .count() != 0
        );
    }

    public LiveData<Boolean> hasSearchText() {
        return Transformations.map(
                answerFilter,
                searchText -> this.searchText != null && !this.searchText.isEmpty()
        );
    }

    public LiveData<List<Answer>> getFilteredAnswers() {
        // Yields null when either list is missing; otherwise the answers that pass the filter and
        // are not chosen, in step order.
        return LiveDataMediators.combineNonNull(currentStep, answerFilter, (step, query) -> selectedAnswers.getValue() == null || step.getPossibleAnswers() == null ? null :
                StreamSupport.stream(step.getPossibleAnswers())
                        .filter(query)
                        .filter(answer -> !selectedAnswers.getValue().contains(answer))
                        .collect(Collectors.toList())
        );
    }

    public String getStepStructureJson() {
        return configProvider.getStepStructure();
    }

    public int getCategoryColor() {
        // Returns 0 without a step; with a step, wizardViewModel must already be set.
        return currentStep.getValue() == null ? 0 : wizardViewModel.getCategoryColor(currentStep.getValue());
    }

    public int getCategoryIcon() {
        return currentStep.getValue() == null ? 0 : wizardViewModel.getCategoryIcon(currentStep.getValue());
    }

    public void filterAnswers(CharSequence charSequence) {
        this.searchText = charSequence.toString();
        // Case-insensitive substring match on the title, so "mu" matches "Music", and empty text
        // matches every answer. The raw text is also stored for the search-text flags.
        answerFilter.setValue(answer -> answer.getTitle().toLowerCase().contains(charSequence.toString().toLowerCase()));
    }

    public void removeAnswer(Answer answer) {
        List<Answer> answers = selectedAnswers.getValue();

        if (answers != null) {
            // The index is taken before removal, since afterwards indexOf would no longer find the
            // answer.
            int index = answers.indexOf(answer);
            answers.remove(answer);
            // The same list object is set again so that observers are notified of the change.
            selectedAnswers.setValue(answers);

            removedIndexEvent.setValue(index);
        }
    }

    public void setStep(Step step) {
        this.currentStep.setValue(step);
    }

    @Override
    public void goBack() {
        // Navigation happens first, and then the wizard clears answers using this step's id.
        wizardViewModel.goBack();

        if (currentStep.getValue() != null) {
            wizardViewModel.clearAnswersFrom(currentStep.getValue().getCurrentStepId());
        }
    }

    public void addAnswer(Answer item) {
        List<Answer> answers = selectedAnswers.getValue();

        // A duplicate is not added, yet the list is still set again and the search is still
        // cleared.
        if (answers != null && !answers.contains(item)) {
            answers.add(item);
        }

        selectedAnswers.setValue(answers);

        clearSearchEvent.call();
    }

    public void requestHideKeyboard() {
        hideKeyboardEvent.call();
    }

    public void saveAnswer() {
        if (selectedAnswers.getValue() == null || selectedAnswers.getValue().isEmpty() || currentStep.getValue() == null) {
            navigationIdEvent.setValue(R.string.error_occurred);
            return;
        }

        // Only the first chosen answer gets the step's answer type and category; the full list is
        // passed along with it.
        Answer answer = selectedAnswers.getValue().get(0);
        answer.setAnswerType(currentStep.getValue().getAnswerType());
        answer.setCategory(currentStep.getValue().getCategoryName());

        wizardViewModel.onAnswerSelected(answer, currentStep.getValue().getCurrentStepId(), selectedAnswers.getValue());
    }

    public void requestClearSearch() {
        clearSearchEvent.call();
    }

    public void setWizardViewModel(TalentWizardViewModel viewModel) {
        this.wizardViewModel = viewModel;
    }
}
