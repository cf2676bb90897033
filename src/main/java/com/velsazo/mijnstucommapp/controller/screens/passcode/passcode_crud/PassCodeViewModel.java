package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.util.PassCodeValidator;
import com.velsazo.mijnstucommapp.util.PasscodeUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

/**
 * Holds the logic controlling the behaviour of all CRUD dialogs for the PassCode.
 */
public class PassCodeViewModel extends BaseViewModel {
    /**
     * Number of characters currently entered, 0 to 4, which drives the filled circles.
     */
    public final MutableLiveData<Integer> passCodeLength = new MutableLiveData<>();
    private final MediatorLiveData<PassCodeStep> stepState = new MediatorLiveData<>();
    private final MediatorLiveData<PassCodeAction> actionState = new MediatorLiveData<>();
    private final SingleLiveEvent<Object> focusEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> successEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Object> clearEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> errorEvent = new SingleLiveEvent<>();
    /**
     * Holds the code entered at NEW_CODE until REPEAT_CODE compares against it.
     */
    private String firstCode = "";

    /**
     * Reset the length of the input and clear the screen.
     */
    private void resetInput() {
        passCodeLength.setValue(0);
        clearEvent.call();
    }

    /**
     * If the entered old passCode is correct, go to the new passCode step.
     * Otherwise show an error.
     * @param input the input to be checked for correctness
     */
    private void checkOldCode(String input) {
        if (PasscodeUtils.isPasscodeCorrect(input)) {
            stepState.setValue(PassCodeStep.NEW_CODE);
        } else {
            showError();
        }
    }

    /**
     * If a new passCode is entered, proceed to repeat step.
     * If a repeat passCode is entered, verify.
     * @param passCode the input to be compared with the other passCode.
     */
    private void handleNewCode(String passCode) {
        if (stepState.getValue() != null) {
            // Edit goes OLD_CODE, then NEW_CODE, then REPEAT_CODE. New goes NEW_CODE, then
            // REPEAT_CODE.
            switch (stepState.getValue()) {
                case NEW_CODE:
                    firstCode = passCode;
                    stepState.setValue(PassCodeStep.REPEAT_CODE);
                    break;
                case REPEAT_CODE: verifyRepeatCode(passCode); break;
            }
        }
    }

    /**
     * Check which step the flow of editing the passCode is currently at.
     * Handle accordingly.
     * @param passCode the input used to validate with.
     */
    private void handleEditCode(String passCode) {
        if (stepState.getValue() != null) {
            switch (stepState.getValue()) {
                case NEW_CODE:
                    firstCode = passCode;
                    stepState.setValue(PassCodeStep.REPEAT_CODE);
                    break;
                case REPEAT_CODE: verifyRepeatCode(passCode); break;
                case OLD_CODE: checkOldCode(passCode); break;
            }
        }
    }

    /**
     * If removing an old passCode, and it's correct, delete it and go back.
     * If removing an old passCode, and it isn't correct, show error.
     * @param passCode the input to be used for validation
     */
    private void handleRemoveCode(String passCode) {
        if (stepState.getValue() == PassCodeStep.ENTER_CODE) {
            verifyEnteredCode(passCode);
        }

        if (stepState.getValue() == PassCodeStep.ENTER_CODE && PasscodeUtils.isPasscodeCorrect(passCode)) {
            completeRemoval();
        }
    }

    /**
     * Verify whether or not the provided passCode is correct.
     * If correct: store and progress to next step.
     * If not correct: show error.
     * @param input the passCode to be validated
     */
    private void verifyRepeatCode(String input) {
        // On a mismatch the flow returns to NEW_CODE, so both entries must be typed again and
        // firstCode is replaced.
        if (PasscodeUtils.passcodesMatch(firstCode, input)) {
            PasscodeUtils.storePasscode(input);
            successEvent.call();

            // Editing ends with a success dialog, while creating a new code dismisses right away.
            if (actionState.getValue() == PassCodeAction.EDIT_PASS_CODE) onEditCompleted();
            else dismissEvent.call();
        } else {
            stepState.setValue(PassCodeStep.NEW_CODE);
            showError();
        }
    }

    /**
     * Provides the current step of the flow of activity with the feedback that is to be shown on
     * the top of the screen.
     * @param currentStep the current step in the flow
     * @return the corresponding feedback for the current state of the view
     */
    private int getFeedbackResId(PassCodeStep currentStep) {
        PassCodeAction currentAction = actionState.getValue();

        // Remains 0 only for a step that is not listed in the switch.
        int feedbackId = 0;
        switch (currentStep) {
            case NEW_CODE:
                // NEW_PASS_CODE uses the plain prompts; the edit flow uses the "_new" variants.
                feedbackId = currentAction == PassCodeAction.NEW_PASS_CODE ? R.string.pass_code_feedback : R.string.pass_code_feedback_new;
                break;
            case REPEAT_CODE:
                feedbackId = currentAction == PassCodeAction.NEW_PASS_CODE ? R.string.pass_code_feedback_verify : R.string.pass_code_feedback_verify_new;
                break;
            case OLD_CODE:
                feedbackId = R.string.pass_code_old_code;
                break;
            case ENTER_CODE:
                feedbackId = R.string.pass_code_edit_feedback_current;
                break;
        }
        return feedbackId;
    }

    /**
     * Provides the highlight depending on the PassCodeStep that the flow is currently at.
     * @param currentStep the current step in the flow
     * @return the resourceId of the highlight based on the state of the dialog
     */
    private int getHighlightResId(PassCodeStep currentStep) {
        // A mismatched repeat sends the flow back to NEW_CODE, so there the highlight reports
        // non-matching codes. Other steps report a wrong code.
        return currentStep == PassCodeStep.NEW_CODE ?
                R.string.pass_code_not_matching_highlight_description :
                R.string.pass_code_wrong_highlight_description;
    }

    private void onDialogDismissed() {
        refreshEvent.call();
        dismissEvent.call();
        dismissEvent.call();
    }

    /**
     * If a value is present for the current state, handle the flow of the screen.
     * If an illegal state is reached: do nothing.
     * @param input the passCode to be handled
     */
    private void onCodeEntered(final String input) {
        errorEvent.setValue(false);

        if (actionState.getValue() != null && stepState.getValue() != null) {
            switch (actionState.getValue()) {
                case NEW_PASS_CODE: handleNewCode(input); break;
                case EDIT_PASS_CODE: handleEditCode(input); break;
                case REMOVE_PASS_CODE: handleRemoveCode(input); break;
            }
        }

        // The 200 ms delay keeps the fourth filled circle visible before the input is reset. The
        // Handler posts to the looper of the calling thread.
        new Handler().postDelayed(this::resetInput, 200);
    }

    /**
     * Reload the data to be shown in the SettingsFragment, and show a completed dialog.
     */
    private void onEditCompleted() {
        refreshEvent.call();
        showEditSuccessDialog();
    }

    /**
     * Remove the data from the sharedPreferences, fire a success event, and go back.
     */
    private void completeRemoval() {
        PasscodeUtils.clearPasscode();
        successEvent.call();
        // Removal always leaves this screen.
        super.goBack();
    }

    /**
     * If correct, remove the passCode and go back.
     * If incorrect, show error.
     * @param input the passCode to be removed.
     */
    private void verifyEnteredCode(String input) {
        if (PasscodeUtils.isPasscodeCorrect(input)) {
            completeRemoval();
        } else {
            showError();
        }
    }

    /**
     * Define the initial step, depending on the PassCodeAction.
     * @param passCodeAction the action that triggered the dialog
     */
    private void setInitialStep(PassCodeAction passCodeAction) {
        // Each action starts at its own step: new at NEW_CODE, edit at OLD_CODE, remove at
        // ENTER_CODE.
        switch (passCodeAction) {
            case NEW_PASS_CODE:
                stepState.setValue(PassCodeStep.NEW_CODE);
                break;
            case EDIT_PASS_CODE:
                stepState.setValue(PassCodeStep.OLD_CODE);
                break;
            case REMOVE_PASS_CODE:
                stepState.setValue(PassCodeStep.ENTER_CODE);
                break;
        }
    }

    /**
     * Show a dialog to notify the user that they successfully edited their passcode.
     */
    private void showEditSuccessDialog() {
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setTitleId(R.string.pass_code_edit_passcode_success_dialog_title);
        dialogMessage.setDescriptionId(R.string.pass_code_edit_passcode_success_dialog_description);
        dialogMessage.setPositiveButtonTextId(R.string.dialog_ok);

        // The OK button runs onDialogDismissed.
        dialogMessage.setOnPositiveButtonRunnable(this::onDialogDismissed);

        navigateWithArgs(
                R.id.action_Passcode_to_DynamicDialog,
                false,
                "dialog_message",
                dialogMessage
        );
    }

    /**
     * Tell the view that the entered passCode was wrong.
     */
    private void showError() {
        errorEvent.setValue(true);
    }

    public LiveData<Integer> getHighlight() {
        // Each call creates a new mapped LiveData over stepState.
        return Transformations.map(stepState, this::getHighlightResId);
    }

    /**
     * Get the feedback text below the dots at the top of the screen.
     * Show different text depending on the action that triggered this fragment,
     * and on the step that the user is currently at.
     * @return the Integer value of the resourceId for the feedback to display
     */
    public LiveData<Integer> getFeedback() {
        return Transformations.map(stepState, this::getFeedbackResId);
    }

    public LiveData<Object> getSuccessEvent() {
        return successEvent;
    }

    /**
     * Sets the action that triggered this fragment and its initial step.
     * A null action is only logged as an error.
     * @param passCodeAction the PassCodeAction that triggered this fragment.
     */
    public void setPassCodeAction(PassCodeAction passCodeAction) {
        // With a null action, actionState stays unset, and onCodeEntered then skips all handling.
        if (passCodeAction == null) {
            String errorMessage = tag + "onPassCodeIntentReceived: passCodeAction is null! Should never happen!";
            config.logError(errorMessage, new NullPointerException(errorMessage));
        } else {
            actionState.setValue(passCodeAction);
            setInitialStep(passCodeAction);
        }
    }

    /**
     * Called from {@link PassCodeFragment} whenever text changes.
     *
     * @param input the new value of the input field as a char input its being type.
     */
    public void onCodeChanged(CharSequence input) {
        // Only accept input that is empty or allowed by the validator
        if (PassCodeValidator.isValid(input.toString()) || input.equals("")) {
            // Input the validator rejects, other than an empty string, is ignored and leaves the
            // circles unchanged.
            passCodeLength.setValue(input.length());

            // If the length is 4, trigger the flow.
            if (input.length() == 4) {
                // The flow runs only at exactly four characters.
                onCodeEntered(input.toString());
            }
        }
    }

    public LiveData<Object> getClearEvent() {
        return clearEvent;
    }

    public LiveData<Boolean> getErrorEvent() {
        return errorEvent;
    }

    public LiveData<Object> getFocusEvent() {
        return focusEvent;
    }

    /**
     * Tell the fragment that it should focus on the keyboard.
     * Acts as if live data, but without any data :)
     */
    public void triggerFocus() {
        // Called from PassCodeFragment.onResume, so focus is requested on every resume.
        focusEvent.call();
    }
}
