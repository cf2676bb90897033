/*
 * Decides what follows the splash by loading the remote config, checking the device SDK version
 * against the config's app-version limits, and then either showing a modal overlay or going to
 * login or the main screen. Config results enter the overlayState mediator and pass to
 * processConfigResource, and handleConfig writes an OverlayType back into that mediator. Every
 * change of that value reaches showOverlay. showOverlay either navigates to a new overlay or, when
 * the value returns to null after an overlay was shown, dismisses the overlay and continues
 * startup.
 */
package com.velsazo.mijnstucommapp.controller.screens.splash_screen;

import android.os.Build;

import androidx.lifecycle.MediatorLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.controller.screens.splash_screen.overlays.OverlayType;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.repository.ConfigRepository;
import com.velsazo.mijnstucommapp.models.config.Config;
import com.velsazo.mijnstucommapp.models.forcedupdate.AppVersion;
import com.velsazo.mijnstucommapp.models.modal_overlay.ModalOverlay;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.analytics.AnalyticsManager;
import com.velsazo.mijnstucommapp.util.IntentUtils;
import com.velsazo.mijnstucommapp.util.NumberUtils;
import com.velsazo.mijnstucommapp.util.PackageInfoUtils;
import com.velsazo.mijnstucommapp.util.PasscodeUtils;
import com.velsazo.mijnstucommapp.util.ThemeManager;
import com.velsazo.mijnstucommapp.util.VersionUtil;
import com.velsazo.studentapp.R;

public class SplashScreenViewModel extends BaseViewModel {

    /**
     * Doubles as the config observer: the repository's LiveData is added as a source, and the
     * mediator's own value is the requested overlay, with null meaning none.
     */
    private final MediatorLiveData<OverlayType> overlayState = new MediatorLiveData<>();

    private final ConfigRepository configRepository = new ConfigRepository();

    /**
     * The last overlay handed to navigation; while non-null, it must be dismissed before another
     * overlay opens or startup continues.
     */
    private ModalOverlay modalOverlay;

    public SplashScreenViewModel() {
        observeConfig();
        initOnFirstLaunch();
        // A MediatorLiveData only listens to its sources while it has an active observer.
        // Observing forever is what keeps config results flowing, since a ViewModel has no
        // lifecycle owner.
        overlayState.observeForever(SplashScreenViewModel.this::showOverlay);
    }

    private void initOnFirstLaunch() {
        if (PackageInfoUtils.shouldClearNetworkCacheOnUpdate()) {
            configRepository.clearConfigCache();
        }
    }

    public int getLaunchScreenColor() {
        return colorsConfig.getLaunchScreenColor();
    }

    private void observeConfig() {
        isLoading.setValue(true);
        overlayState.addSource(configRepository.getRemoteConfig(), this::processConfigResource);
    }

    private void processConfigResource(Resource<Config> config) {
        if (config != null) {
            // The flag mirrors only the LOADING state, so both success and error clear it.
            this.isLoading.setValue(config.state == ResourceStatus.LOADING);
            // Data is handled whenever it is present, even alongside an error, so existing config
            // takes priority over an error overlay.
            if (config.hasData()) {
                handleConfig(config.getData());
            }
            if (config.hasError() && !config.hasData()) {
                // -200 is the error code for a missing network connection
                if (config.getError().getCode() == -200 && config.getData() == null) {
                    overlayState.setValue(OverlayType.NO_INTERNET);
                } else {
                    overlayState.setValue(OverlayType.NO_CONFIG);
                }
            }
        }
    }

    private void navigateToNextScreen() {
            if (SharedPreferencesLocalStorage.getInstance().doesUserRequireLogin()) {
                navigateToScreen(R.id.Login);
            } else if (!PasscodeUtils.isAppLocked()) {
                navigateToScreen(R.id.Main);
            } else {
                // A locked app goes to neither screen; only an error is logged, and the splash
                // stays.
                config.logError(tag + "_onConfigLoadedSuccesful() - in the else...", new IllegalStateException());
            }
    }

    @Override
    public void onBecameOnline() {
        // Reconnecting requests the config again, which is how startup recovers from the
        // NO_INTERNET overlay, since that overlay has no button action.
        observeConfig();
    }

    private void markDeprecatedOverlayShown() {
        SharedPreferencesLocalStorage.getInstance().setHasShownDeprecatedOverlay();
        // Resetting to null makes showOverlay dismiss the deprecated overlay and continue startup.
        // The stored flag keeps the overlay from returning on later launches.
        overlayState.setValue(null);
    }

    /**
     * This function handles different states based on variable conditions. Make sure they are evaluated in the correct order.
     */
    private void handleConfig(Config configuration) {
        // Without app-version data all version checks are skipped and startup continues directly.
        AppVersion appVersion = configuration.getAppVersion();
        if (appVersion != null) {
            int minSdkVersion = NumberUtils.getIntegerFromString(appVersion.getMinSdkVersion());
            int supportedSdkVersion = NumberUtils.getIntegerFromString(appVersion.getSupportedSdkVersion());
            int sdkVersion = Build.VERSION.SDK_INT;

            // Show obsolete when the sdk version is lower than the min SDK version.
            if (VersionUtil.isGreater(minSdkVersion, sdkVersion)) {
                overlayState.setValue(OverlayType.OBSOLETE);
                return;
            }
            // Show deprecated when we're in range of minimum and supported sdk version.
            // Show deprecated only once.
            if (VersionUtil.isInRange(minSdkVersion, supportedSdkVersion, sdkVersion) && SharedPreferencesLocalStorage.getInstance().hasNotShownDeprecatedOverlay()) {
                overlayState.setValue(OverlayType.DEPRECATED);
                return;
            }
            // Show forced update when a forced update is required and we are not in range of our supported sdk version
            if (VersionUtil.isForcedUpdateRequired(configuration) && !(VersionUtil.isInRange(minSdkVersion, supportedSdkVersion, sdkVersion))) {
                overlayState.setValue(OverlayType.FORCED_UPDATE);
                return;
            }
        }

        if (!configRepository.hasRemoteConfig()) {
            configRepository.markRemoteConfigLoaded();
        }

        AnalyticsManager.getInstance().refreshConfig();
        ThemeManager.applyTheme();
        navigateToNextScreen();
    }

    private void showOverlay(OverlayType type) {

        // A null value with nothing shown has nothing to dismiss and no startup to resume.
        if (type == null && modalOverlay == null) {
            return;
        } else if (type == null) {
            dismissEvent.call();
            // This repeats the tail of handleConfig, so startup resumes exactly as it would have
            // without the overlay.
            if (!configRepository.hasRemoteConfig()) {
                configRepository.markRemoteConfigLoaded();
            }
            AnalyticsManager.getInstance().refreshConfig();
            ThemeManager.applyTheme();
            navigateToNextScreen();
        } else {
            if (modalOverlay != null) {
                // A new overlay replaces an open one, so the old one is dismissed first.
                dismissEvent.call();
            }
            modalOverlay = new ModalOverlay();
            switch (type) {
                case OBSOLETE:
                    modalOverlay.setModalOverlayStrategyString(String.valueOf(OverlayType.FORCED_UPDATE));
                    modalOverlay.setLayoutResId(R.layout.fragment_dialog_overlay_obsolete);
                    break;
                case DEPRECATED:
                    modalOverlay.setLayoutResId(R.layout.fragment_dialog_overlay_deprecated);
                    modalOverlay.setModalOverlayStrategyString(String.valueOf(OverlayType.FORCED_UPDATE));
                    modalOverlay.setOverlayButtonRunnable(this::markDeprecatedOverlayShown);
                    break;
                case FORCED_UPDATE:
                    modalOverlay.setLayoutResId(R.layout.fragment_dialog_overlay_forced_update);
                    modalOverlay.setModalOverlayStrategyString(String.valueOf(OverlayType.FORCED_UPDATE));
                    modalOverlay.setOverlayButtonRunnable(IntentUtils::openHomeWebsite);
                    break;
                case NO_CONFIG:
                    modalOverlay.setLayoutResId(R.layout.fragment_dialog_overlay_no_config);
                    modalOverlay.setOverlayButtonRunnable(this::observeConfig);
                    break;
                default:
                    modalOverlay.setLayoutResId(R.layout.fragment_dialog_overlay_no_internet);
                    break;
            }
            // This overwrites the strategy string set in each case with the type's own name; for
            // example, OBSOLETE yields "OBSOLETE". ModalOverlayFragment converts it back with
            // valueOf to choose ForcedUpdateOverlay or NoConfigOverlay.
            modalOverlay.setModalOverlayStrategyString(String.valueOf(type).toUpperCase());
            // The overlay travels as the "modal_overlay" argument, which is the key
            // ModalOverlayFragment reads in onCreate.
            navigateWithArgs(R.id.ModalOverlay, false, "modal_overlay", modalOverlay);
        }
    }
}
