/*
 * Holds the state of a single choice wizard step: the current Step and a title filter. The answer
 * list and the empty state are both derived from these two values, so a new step or a new filter
 * recomputes them. A click marks one answer as the only selected one, tags it with the step's
 * answer type and category, and reports it to the shared wizard view model, which also handles
 * going back.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.single_choice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.config.ConfigProviderTalent;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;

import java8.util.function.Predicate;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import java.util.List;

public class TalentWizardStepSingleChoiceViewModel extends BaseViewModel {

    private final MutableLiveData<Predicate<Answer>> filterPredicate = new MutableLiveData<>();
    private final MutableLiveData<Step> stepLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<Object> navigationEvent = new SingleLiveEvent<>();
    private TalentWizardViewModel wizardViewModel;
    private ConfigProviderTalent configProvider = new ConfigProviderTalent();

    public TalentWizardStepSingleChoiceViewModel() {
        // Starts as accept-all, so the answers are unfiltered until filterAnswers is called.
        filterPredicate.setValue((Predicate<Answer>) item -> true);
    }

    @Override
    public void goBack() {
        wizardViewModel.goBack();
        // Then asks the wizard to clear answers for the current step id; this is skipped when no
        // step is set.
        if (stepLiveData.getValue() != null)
            wizardViewModel.clearAnswersFrom(stepLiveData.getValue().getCurrentStepId());
    }

    public int getCategoryColor() {
        if (stepLiveData.getValue() != null)
            return wizardViewModel.getCategoryColor(stepLiveData.getValue());
        // Returns 0 while no step is set.
        return 0;
    }

    public LiveData<List<Answer>> getAnswersLiveData() {
        // Each call builds a new derived LiveData; it yields null when the step has no possible
        // answers.
        return LiveDataMediators.combineNonNull(stepLiveData, filterPredicate, (step, predicate) ->
                step.getPossibleAnswers() != null
                        ? (List<Answer>) StreamSupport.stream(step.getPossibleAnswers()).filter(predicate).collect(Collectors.toList())
                        : null);
    }

    public int getCategoryIcon() {
        if (stepLiveData.getValue() != null)
            return wizardViewModel.getCategoryIcon(stepLiveData.getValue());
        return 0;
    }

    public String getStepStructure() {
        return configProvider.getStepStructure();
    }

    /**
     * Works as follows:
     * - Clear all current answers
     * - Add new answer back to the list
     * - Set new answer list to the current step
     * - Store the answer
     * - Trigger UI Change
     */
    public void onAnswerClicked(Answer answer) {
        Step step = stepLiveData.getValue();
        if (step == null) {
            final String message = tag + "_onAnswerClicked(); step == null";
            config.logError(message, new NullPointerException(message));
            return;
        }

        List<Answer> currentList = step.getPossibleAnswers();

        currentList = clearSelection(currentList);

        // The clicked answer must be in the step's list, found through its equals; it then
        // replaces that entry, so the list holds exactly this one selected answer.
        final int ix = currentList.indexOf(answer);
        answer.setSelected(true);
        currentList.set(ix, answer);
        step.setPossibleAnswers(currentList);
        // Type and category are copied onto the answer because the preferences step later sorts
        // answers by category and checks for the "map" type.
        answer.setAnswerType(stepLiveData.getValue().getAnswerType());
        answer.setCategory(stepLiveData.getValue().getCategoryName());
        // Setting the same Step object again still notifies observers, so the derived answer list
        // redraws with the new selection.
        stepLiveData.setValue(step);

        wizardViewModel.onAnswerSelected(answer, step.getCurrentStepId(), null);
    }

    /**
     * Mutates the given list in place and returns the same instance.
     */
    private List<Answer> clearSelection(List<Answer> items) {
        for (Answer item : items) {
            if (item.isSelected())
                item.setSelected(false);
        }
        return items;
    }

    public void navigateNext() {
        navigationEvent.call();
    }

    public void onRetry() {
        finishEvent.call();
    }

    public void filterAnswers(CharSequence filter) {
        filterPredicate.setValue((Predicate<Answer>) answer -> {
            // Case-insensitive substring match on the title; for example "ams" matches
            // "Amsterdam", and an empty filter matches every answer.
            return answer.getTitle().toLowerCase().contains(filter.toString().toLowerCase());
        });
    }

    public void setStep(Step step) {
        stepLiveData.setValue(step);
    }

    public void setWizardViewModel(TalentWizardViewModel wizardViewModel) {
        this.wizardViewModel = wizardViewModel;
    }

    public LiveData<Boolean> getEmptyStateLiveData() {
        return LiveDataMediators.combineNonNull(stepLiveData, filterPredicate, (step, predicate) -> {
            // True when the step has no answers or none pass the current filter.
            if (step.getPossibleAnswers() == null) return true;
            return StreamSupport.stream(step.getPossibleAnswers())
                    .filter(predicate)
                    .count() == 0;
        });
    }
}
