package com.velsazo.mijnstucommapp.bindingadapters.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;
import androidx.lifecycle.y;
import androidx.lifecycle.z;

import com.velsazo.mijnstucommapp.util.PasscodeUtils;

public class SettingsViewModel2 extends z {

    private final q<Boolean> imagesEnabled = new q<>();
    private final q<Boolean> combinedEnabled = new q<>();


    public SettingsViewModel2() {
        // Both initial values are read from PasscodeUtils once, when the view model is created.
        imagesEnabled.m(PasscodeUtils.hasPasscode());
        combinedEnabled.m(isFeatureActive());
    }

    private boolean isFeatureActive() {
        return PasscodeUtils.isFingerprintAvailable() && PasscodeUtils.hasPasscode();
    }

    public LiveData<Boolean> getImagesEnabled() {
        return imagesEnabled;
    }

    public void setImagesEnabled(boolean imagesEnabled) {
        this.imagesEnabled.m(imagesEnabled);
    }

    public LiveData<Boolean> getCombinedEnabled() {
        // The lambda ignores its argument and re-reads PasscodeUtils. Each call returns a new
        // object.
        return y.a(combinedEnabled, b -> isFeatureActive());
    }
}
