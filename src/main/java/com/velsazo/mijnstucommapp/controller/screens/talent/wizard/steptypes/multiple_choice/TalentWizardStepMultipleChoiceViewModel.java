/*
 * Keeps the state of a multiple-choice wizard step: which of the step's possible answers are
 * selected, a select-all toggle and a case-insensitive text filter. Selection changes mutate the
 * step's answers in place and then re-post the same step so LiveData observers refresh. Submitting
 * sends the first selected answer as the main answer and the rest as extras to the shared wizard
 * view model. That model must be set before goBack, submission or the category getters run.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.multiple_choice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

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

import java.util.ArrayList;
import java.util.List;

public class TalentWizardStepMultipleChoiceViewModel extends BaseViewModel {
    // LiveData
    private final MutableLiveData<Predicate<Answer>> answerFilter;
    private final MutableLiveData<Step> currentStep;
    private final SingleLiveEvent<Object> submitEvent;

    /**
     * Whether the last toggle selected every answer; it starts false and is cleared whenever a
     * single answer is deselected.
     */
    public final MutableLiveData<Boolean> allSelected;

    private ConfigProviderTalent configProvider;
    private TalentWizardViewModel wizardViewModel;

    public TalentWizardStepMultipleChoiceViewModel() {
        answerFilter = new MutableLiveData<>();
        currentStep = new MutableLiveData<>();
        allSelected = new MutableLiveData<>(false);
        submitEvent = new SingleLiveEvent<>();

        configProvider = new ConfigProviderTalent();

        answerFilter.setValue(answer -> true);
    }

    /**
     * Flips every answer to the opposite of allSelected and stamps each with the step's answer
     * type and category. For example, with allSelected false, all answers become selected and the
     * flag becomes true. A null step or flag is logged instead.
     */
    private void changeSelectionForAllAnswers() {
        Step step = currentStep.getValue();
        Boolean isAllSelected = allSelected.getValue();

        if (step != null && isAllSelected != null) {
            List<Answer> answers = step.getPossibleAnswers();

            for (Answer answer : answers) {
                answer.setAnswerType(step.getAnswerType());
                answer.setCategory(step.getCategoryName());
                answer.setSelected(!isAllSelected);
            }

            step.setPossibleAnswers(answers);
            allSelected.setValue(!isAllSelected);
            currentStep.setValue(step);
        } else {
            String errorTag = tag + "changeSelectionForAllAnswers(); currentStep or allSelected == null";
            config.logError(errorTag, new NullPointerException(errorTag));
        }
    }

    /**
     * Returns true as soon as one non-null answer is found selected.
     */
    private Boolean hasSelectedAnswer(Step step) {
        for (Answer a : step.getPossibleAnswers()) {
            if (a != null) {
                if (a.isSelected()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Writes the answer back at its index so the step's list holds this exact object, then tags it
     * with the step's type and category when a step is set.
     */
    private void updateAnswerSelection(Answer answer, int answerIndex, List<Answer> currentAnswers, boolean isSelected) {
        answer.setSelected(isSelected);
        currentAnswers.set(answerIndex, answer);

        if (currentStep.getValue() != null) {
            answer.setAnswerType(currentStep.getValue().getAnswerType());
            answer.setCategory(currentStep.getValue().getCategoryName());
        }
    }

    @Override
    public void goBack() {
        // The wizard goes back first, then it is asked to clear answers from this step's id.
        wizardViewModel.goBack();

        if (currentStep.getValue() != null) {
            wizardViewModel.clearAnswersFrom(currentStep.getValue().getCurrentStepId());
        }
    }

    public int getCategoryColor() {
        if (currentStep.getValue() != null) {
            return wizardViewModel.getCategoryColor(currentStep.getValue());
        }

        return 0;
    }

    public int getCategoryIcon() {
        if (currentStep.getValue() != null) {
            return wizardViewModel.getCategoryIcon(currentStep.getValue());
        }

        return 0;
    }

    public String getStepStructure() {
        return configProvider.getStepStructure();
    }

    public void toggleAllAnswers() {
        this.changeSelectionForAllAnswers();
    }

    /**
     * Toggles the clicked answer, which is found by equals in the step's list. Deselecting also
     * clears allSelected, while selecting leaves the flag as it is even if every answer ends up
     * selected. A missing step, or an answer not in the list, is logged and nothing changes.
     */
    public void onAnswerClicked(Answer answer) {
        Step step = currentStep.getValue();

        if (step == null) {
            String errorTag = tag + "_onAnswerClicked(); answer == null";
            config.logError(errorTag, new NullPointerException(errorTag));
        } else {
            List<Answer> currentAnswers = step.getPossibleAnswers();
            int answerIndex = currentAnswers.indexOf(answer);

            if (answerIndex == -1) {
                String errorTag = tag + "_onAnswerClicked() - MultipleChoiceVM. index == -1.";
                config.logError(errorTag, new IndexOutOfBoundsException(errorTag));
            } else {
                boolean isSelected = currentAnswers.get(answerIndex).isSelected();

                if (isSelected) {

                    updateAnswerSelection(answer, answerIndex, currentAnswers, false);
                    allSelected.setValue(false);
                } else {
                    updateAnswerSelection(answer, answerIndex, currentAnswers, true);
                }

                step.setPossibleAnswers(currentAnswers);
                currentStep.setValue(step);
            }
        }
    }

    /**
     * Only raises submitEvent; the actual hand-over to the wizard is done in
     * submitSelectedAnswers.
     */
    public void submitAnswers() {
        submitEvent.call();
    }

    /**
     * Collects the selected answers in list order and sends the first as the main answer with the
     * rest as extras. For selected A, B and D, the wizard receives A plus [B, D]. Nothing happens
     * without a step or a selection.
     */
    public void submitSelectedAnswers() {
        Step step = currentStep.getValue();

        if (step != null) {
            if (hasSelectedAnswer(step)) {
                List<Answer> allAnswers = step.getPossibleAnswers();

                List<Answer> givenAnswers = new ArrayList<>();
                for (Answer answer : allAnswers) {
                    if (answer != null && answer.isSelected()) {
                        givenAnswers.add(answer);
                    }
                }

                if (!givenAnswers.isEmpty()) {
                    Answer metaAnswer = givenAnswers.remove(0);
                    wizardViewModel.onAnswerSelected(metaAnswer, step.getCurrentStepId(), givenAnswers);
                } else {
                    String errorTag = tag + "_onAllAnswersSelected(); givenAnswers.size() == 0.... This may not happen!";
                    config.logError(errorTag, new IllegalStateException(errorTag));
                }
            }
        }
    }

    public void clearSearch() {
        finishEvent.call();
    }

    /**
     * Filters titles by a case-insensitive substring match; the predicate lowercases the captured
     * text each time it runs.
     */
    public void onSearchTextChanged(CharSequence charSequence) {
        answerFilter.setValue(a -> a.getTitle().toLowerCase().contains(charSequence.toString().toLowerCase()));
    }

    /**
     * Returns the step's answers that pass the filter, or null when the step has no answer list.
     */
    public LiveData<List<Answer>> getPossibleAnswers() {
        return LiveDataMediators.combineNonNull(currentStep, answerFilter,
                (s, f) -> s.getPossibleAnswers() != null ? StreamSupport.stream(s.getPossibleAnswers()).filter(f).collect(Collectors.toList()) : null);
    }

    /**
     * True when the step has no answer list or none of its answers pass the filter.
     */
    public LiveData<Boolean> isListEmpty() {
        return LiveDataMediators.combineNonNull(currentStep, answerFilter, (step, filter) -> {
            if (step.getPossibleAnswers() == null || StreamSupport.stream(step.getPossibleAnswers()).filter(filter).count() == 0) {
                return true;
            } else {
                return false;
            }
        });
    }

    public LiveData<Boolean> isAnyAnswerSelected() {
        return Transformations.map(currentStep, this::hasSelectedAnswer);
    }

    // Setters
    public void setWizardViewModel(TalentWizardViewModel wizardViewModel) {
        this.wizardViewModel = wizardViewModel;
    }

    public void setCurrentStep(Step step) {
        currentStep.setValue(step);
    }
}
