/*
 * Holds the state and logic of the startup lock screen. onPassCodeTextChanged filters input,
 * publishes the digit count and checks the code once four digits are in. A wrong code locks input
 * and clears the field after a short delay. A right code, or a biometric success reported by the
 * activity, unlocks the app, navigates to the main screen and finishes the activity through
 * single-shot events.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_enter;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.util.PassCodeValidator;
import com.velsazo.mijnstucommapp.util.PasscodeUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

public class PassCodeStartupViewModel extends BaseViewModel {

    /**
     * Number of accepted digits, 0 to 4; the activity turns it into blue dots.
     */
    public final MutableLiveData<Integer> pinLength = new MutableLiveData<>();

    private final SingleLiveEvent<Object> finishEvent2 = new SingleLiveEvent<>();

    /**
     * Starts false and is set to true after a wrong code; it is read through getInputLocked.
     */
    private final SingleLiveEvent<Boolean> inputLocked = new SingleLiveEvent<>();

    private final SingleLiveEvent<Object> showKeyboardEvent = new SingleLiveEvent<>();

    /**
     * Starts true. goBack and onCancelRequested set it false, and onInputFocused sets it true.
     */
    private final SingleLiveEvent<Boolean> cardVisible = new SingleLiveEvent<>();

    private final SingleLiveEvent<Object> clearInputEvent = new SingleLiveEvent<>();

    public PassCodeStartupViewModel() {
        inputLocked.setValue(false);
        cardVisible.setValue(true);
    }

    private void lockInputAndClearAfterDelay() {
        inputLocked.setValue(true);
        // Handler() binds to the calling thread's looper, which here is the UI thread via the text
        // watcher. The fourth blue dot stays visible for 200 ms before the reset.
        new Handler().postDelayed(() -> {
            pinLength.setValue(0);
            // The activity clears the text, and its watcher then reports "" back, which is
            // accepted and keeps pinLength at 0.
            clearInputEvent.call();
        }, 200);
    }

    private void verifyPassCode(String input) {
        if (PasscodeUtils.isPasscodeCorrect(input)) {
            navigateToMain();
        } else {
            lockInputAndClearAfterDelay();
        }
    }

    @Override
    public void goBack() {
        cardVisible.setValue(false);
        // While the app is locked, the back press is sent as this string resource id through
        // navigationIdEvent rather than doing the base back navigation.
        if (PasscodeUtils.isAppLocked()) {
            navigationIdEvent.setValue(R.string.pass_code_back_button_clicked);
        } else {
            super.goBack();
        }
    }

    public void navigateToMain() {
        // Unlocks before navigating, so the main screen finds the app unlocked.
        PasscodeUtils.unlockApp();
        navigateToScreen(R.id.Main);
        refreshEvent.call();
        finishEvent2.call();
    }

    public void showLogoutDialog() {
        final DialogMessage message = new DialogMessage();
        message.setTitleId(R.string.pass_code_logout_dialog_title);
        message.setDescriptionId(R.string.pass_code_logout_dialog_description);
        message.setPositiveButtonTextId(R.string.dialog_ok);
        // OK goes to the splash screen. Because the dialog cannot be cancelled, only its two
        // buttons close it.
        message.setOnPositiveButtonRunnable(() -> goToSplashScreen());
        message.setNegativeButtonTextId(R.string.dialog_cancel);
        message.setCancelable(false);
        navigateWithArgs(R.id.DynamicDialog, false, "dialog_message", message);
    }

    public void onPassCodeTextChanged(CharSequence newValue) {
        // Invalid non-empty text is ignored and changes no state. Empty text is always accepted,
        // which resets the count. Example: "12" passing the validator sets pinLength to 2.
        if (!PassCodeValidator.isValid(newValue.toString()) && !newValue.equals("")) {
            // Nothing to do
        } else {
            pinLength.setValue(newValue.length());

            // Verification starts only at exactly four characters.
            if (newValue.length() == 4) {
                verifyPassCode(newValue.toString());
            }
        }
    }

    public boolean isBiometricEnabled() {
        return PasscodeUtils.isFingerprintEnabled();
    }

    public void onInputFocused() {
        cardVisible.setValue(true);
        showKeyboardEvent.call();
    }

    public LiveData<Object> getClearInputEvent() {
        return clearInputEvent;
    }

    public LiveData<Object> getFinishEvent() {
        return finishEvent2;
    }

    public void onCancelRequested() {
        cardVisible.setValue(false);
        refreshEvent.call();
    }

    public LiveData<Boolean> getCardVisible() {
        return cardVisible;
    }

    public LiveData<Object> getShowKeyboardEvent() {
        return showKeyboardEvent;
    }

    public LiveData<Boolean> getInputLocked() {
        return inputLocked;
    }

}
