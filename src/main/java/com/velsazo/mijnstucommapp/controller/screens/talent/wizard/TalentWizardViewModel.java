package com.velsazo.mijnstucommapp.controller.screens.talent.wizard;

import android.os.Handler;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.config.ConfigProviderTalent;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.repository.TalentRepository;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Category;
import com.velsazo.mijnstucommapp.models.talent.Profile;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Drives the question wizard: it loads steps from the repository, keeps the answers per answer id
 * and records the visited steps for going back.
 */
public class TalentWizardViewModel extends BaseViewModel {

    private final MutableLiveData<SparseArray<List<Answer>>> answers = new MutableLiveData<>();

    private final TalentRepository dataSource = new TalentRepository();

    // Keeps track of where the user is in the process.
    private final Deque<Integer> stepHistory = new ArrayDeque<>();

    private ConfigProviderTalent configProvider = new ConfigProviderTalent();

    public TalentWizardViewModel() {
        loadStep(1, null);

        answers.setValue(new SparseArray<>());
    }

    private void loadStep(int nextStep, Integer answerId) {
        // Every result ends loading. A result without a step shows an error and closes the wizard.
        dataSource.updateMatchStatus(nextStep, answerId, step -> {
            isLoading.setValue(false);

            if (step.getData() != null) {
                navigateToStep(step.getData());
            } else {
                navigationIdEvent.setValue(R.string.error_occurred);

                finishEvent.call();
            }
        });
    }

    /**
     * Navigates to the screen that fits the answer type of the given step.
     */
    private void navigateToStep(Step step) {
        if (step != null && step.getAnswerType() != null) {
            // Every shown step adds one history entry; goBack uses the count to decide when to
            // close the wizard.
            stepHistory.add(step.getCurrentStepId());

            int resourceId;
            // "radio" and "checkbox" pick the choice screens; any other answer type, including an
            // unknown one, opens the location step.
            if (step.getAnswerType().equals("radio")) {
                // single choice question.
                resourceId = R.id.TalentStepSingleChoice;
            } else if (configProvider.getCategoryForString(step.getCategoryName()) == Category.INTERESTS) {
                resourceId = R.id.TalentStepInterests;
            } else if (step.getAnswerType().equals("checkbox")) {
                // multiple choice question.
                resourceId = R.id.TalentStepMultipleChoice;
            } else {
                resourceId = R.id.TalentStepLocation;
            }

            navigateWithArgs(resourceId, false, "CURRENT_STEP", step);
        } else {
            config.logError(tag + "_navigateToNextWizardStep(); stepData.getAnswerType() == null or stepData is null!", new NullPointerException());

            finishEvent.call();
        }
    }

    /**
     * Navigate to the profile preferences step.
     */
    private void navigateToPreferences() {
        SparseArray<List<Answer>> data = answers.getValue();

        Profile profile = new Profile(dataSource.getTalentHash(), data);

        isLoading.setValue(false);

        // Preferences open only when answers are stored for at least the configured minimum number
        // of steps, and a null map counts as too few. With a minimum of 3 and 2 stored answers,
        // the error message is shown and the history is left as it is.
        if (data != null && data.size() >= configProvider.getMinimumAmountOfSteps()) {
            // Set current step to -1 for preferences.
            stepHistory.add(-1);
            navigateWithArgs(R.id.TalentStepPreferences, false, "PREFERENCES", profile);
        } else {
            navigationIdEvent.setValue(R.string.talent_wizard_preferences_error_profile);
        }
    }

    private void showErrorDialog() {
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setTitleId(R.string.talent_wizard_error_dialog_title);
        dialogMessage.setDescriptionId(R.string.talent_wizard_error_dialog_description);
        dialogMessage.setPositiveButtonTextId(android.R.string.ok);
        dialogMessage.setOnPositiveButtonRunnable(finishEvent::call);
        // Not cancelable, so the wizard closes only through the OK button.
        dialogMessage.setCancelable(false);

        navigateWithArgs(R.id.action_TalentStepPreferences_to_dynamicDialog, false, "dialog_message", dialogMessage);
    }

    /**
     * Merge user's answers in a SparseArray.
     * This way we can track easily a connection between the step and answer(s).
     */
    private void storeAnswer(Answer answer, int answerId, List<Answer> extraAnswers) {
        SparseArray<List<Answer>> data = answers.getValue();

        if (data == null) {
            data = new SparseArray<>();
        }

        // New list with the current answer added.
        List<Answer> list = new ArrayList<>();
        // The selected answer comes first, then any extras. Storing again under the same answerId
        // replaces the earlier list.
        list.add(answer);

        // Merge extra answers if there are any.
        if (extraAnswers != null) {
            list.addAll(extraAnswers);
        }

        // Add the new list of answers to the data SparseArray.
        data.put(answerId, list);

        // Save the new data with the request answer, so we can access it in other fragments.
        answers.setValue(data);
    }

    public int getCategoryColor(Step data) {
        return ResourcesUtils.getColor(configProvider.getCategoryForString(data.getCategoryName()).getColor());
    }

    /**
     * Returns an icon associated with the category.
     */
    public int getCategoryIcon(Step data) {
        return configProvider.getCategoryForString(data.getCategoryName()).getIcon();
    }

    @Override
    public void goBack() {
        // Navigate back to the last question in stack or close wizard if there are no steps left.
        if (stepHistory.size() == 1 || stepHistory.isEmpty()) {
            dismissEvent.call();
            finishEvent.call();
        } else {
            stepHistory.pop();

            dismissEvent.call();
        }
    }

    public void onAnswerSelected(Answer answer, int answerId, List<Answer> extraAnswers) {
        // Answers are stored before deciding the next move. Loading stays on until the next step
        // arrives, which is requested 100 ms later, or until the preferences step opens.
        isLoading.setValue(true);

        storeAnswer(answer, answerId, extraAnswers);

        // At the end of the series of steps, there is no next step.
        // Move on to the preferences step.
        if (answer.getNextStep() == 0) {
            navigateToPreferences();
        } else {
            // Otherwise, load the next step after a short delay.
            new Handler().postDelayed(() -> loadStep(answer.getNextStep(), answer.getId()), 100);
        }
    }

    public void saveProfile() {
        // When response.getError() is null, the profile is marked sent before finishing, so the start
        // screen later skips to the overview. Otherwise a dialog is shown that can only finish the
        // wizard.
        dataSource.uploadTalentProfile(dataSource.getTalentHash(), answers.getValue(), response -> {
            if (response.getError() == null) {
                dataSource.markTalentProfileSent();

                finishEvent.call();
            } else {
                showErrorDialog();
            }
        });
    }

    /**
     * Removes the answers stored for the step after the given one.
     */
    public void clearAnswersFrom(int currentId) {
        SparseArray<List<Answer>> data = answers.getValue();

        if (data != null) {
            // Only the key right after currentId is removed: clearAnswersFrom(3) deletes key 4 and
            // later keys stay.
            data.delete(currentId + 1);
        }
    }
}
