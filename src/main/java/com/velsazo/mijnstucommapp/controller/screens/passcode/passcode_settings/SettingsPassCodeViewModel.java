/*
 * Backs the pass code settings screen. The toggle and button handlers check
 * PasscodeUtils.hasPasscode to choose the create, edit or remove flow, passing the chosen
 * PassCodeAction under the "passCode" argument. enabledState mirrors the fingerprint flag and
 * changes along with it.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeAction;
import com.velsazo.mijnstucommapp.util.PasscodeUtils;
import com.velsazo.studentapp.R;

public class SettingsPassCodeViewModel extends BaseViewModel {

    /**
     * Initialised from the fingerprint flag and updated by every enable or disable call below.
     */
    private final MutableLiveData<Boolean> enabledState = new MutableLiveData<>();

    public SettingsPassCodeViewModel() {
        enabledState.setValue(PasscodeUtils.isFingerprintEnabled());
    }

    private void onRemovePassCodeClicked() {
        if (PasscodeUtils.hasPasscode()) {
            navigateWithArgs(R.id.action_PasscodeSettings_to_Passcode, false, "passCode",
                    PassCodeAction.REMOVE_PASS_CODE);
        }
        // The fingerprint flag is turned off even when no pass code exists and no navigation
        // happens.
        disablePassCode();
    }

    private void onNewPassCodeClicked() {
        // Creation opens only when no pass code exists yet; otherwise the toggle does nothing.
        if (!PasscodeUtils.hasPasscode()) {
            navigateWithArgs(R.id.action_PasscodeSettings_to_Passcode, false, "passCode",
                    PassCodeAction.NEW_PASS_CODE);
        }
    }

    private void disablePassCode() {
        PasscodeUtils.disableFingerprint();
        enabledState.setValue(false);
    }

    private void enablePassCode() {
        PasscodeUtils.enableFingerprint();
        enabledState.setValue(true);
    }

    public void onEditPassCodeClicked() {
        if (PasscodeUtils.hasPasscode()) {
            navigateWithArgs(R.id.action_PasscodeSettings_to_Passcode, false, "passCode",
                    PassCodeAction.EDIT_PASS_CODE);
        }
    }

    public void onPassCodeEnabledChanged(boolean checked) {
        if (checked) {
            enablePassCode();
        } else {
            disablePassCode();
        }
    }

    public LiveData<Boolean> getEnabledState() {
        return enabledState;
    }

    /**
     * Turning the toggle on starts the create flow. Turning it off starts the remove flow, and the
     * fingerprint flag is cleared in both off cases.
     */
    public void onPassCodeToggled(boolean enabled) {
        if (enabled) {
            onNewPassCodeClicked();
        } else {
            onRemovePassCodeClicked();
        }
    }
}
