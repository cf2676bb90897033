/*
 * Holds settings flags for passcode screens. imagesEnabled starts from whether a passcode exists
 * and can be changed later, while combinedEnabled needs both fingerprint support and a passcode.
 */
package com.velsazo.mijnstucommapp.bindingadapters.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.velsazo.mijnstucommapp.util.PasscodeUtils;

public class SharedPassCodeViewModel extends ViewModel {

    private final MutableLiveData<Boolean> imagesEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> combinedEnabled = new MutableLiveData<>();


    public SharedPassCodeViewModel() {
        imagesEnabled.setValue(PasscodeUtils.hasPasscode());
        combinedEnabled.setValue(isFeatureActive());
    }

    private boolean isFeatureActive() {
        return PasscodeUtils.isFingerprintAvailable() && PasscodeUtils.hasPasscode();
    }

    public LiveData<Boolean> getImagesEnabled() {
        return imagesEnabled;
    }

    public void setImagesEnabled(boolean imagesEnabled) {
        // setValue must be called on the main thread.
        this.imagesEnabled.setValue(imagesEnabled);
    }

    public LiveData<Boolean> getCombinedEnabled() {
        // Each call returns a new LiveData that re-checks both conditions whenever combinedEnabled
        // emits, ignoring the stored value.
        return Transformations.map(combinedEnabled, b -> isFeatureActive());
    }
}
