/*
 * Backs the talent start screen. loadingState is seeded once with whether the profile was sent.
 * The error text and the continue button's enabled state are both combined from it and isOnline.
 * Continue opens the wizard, except in demo mode with a known refresh flag, where it goes to the
 * overview. Skip goes to the overview only when the profile was already sent.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.start;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginType;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.repository.TalentRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.studentapp.R;

public class TalentStartViewModel extends BaseViewModel {

    private final MediatorLiveData<Boolean> loadingState = new MediatorLiveData<>();

    private final TalentRepository dataSource = new TalentRepository();

    public TalentStartViewModel() {
        // True here means the profile was already sent; nothing shown in this class updates it
        // later.
        loadingState.setValue(dataSource.isTalentProfileSentToApi());
    }

    public LiveData<Integer> getErrorMessage() {
        // Both inputs only trigger a recompute; the check reads isOffline(). Offline with loading
        // FALSE gives no_internet_available. Offline with loading null still gives error_occurred.
        return LiveDataMediators.combineLatest(loadingState, isOnline,
                (loading, online) -> {
                    if (isOffline() && Boolean.FALSE.equals(loading)) {
                        return R.string.no_internet_available;
                    } else {
                        return R.string.error_occurred;
                    }
                });
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * On button clicked, navigate to wizard.
     */
    public void onContinueClicked() {
        isLoading.setValue(true);

        if (loginConfig.getLoginType() == LoginType.DEMO && isRefreshing.getValue() != null) {
            navigateToScreenAnimated(R.id.Talent, isRefreshing.getValue());
        } else {
            navigateToScreen(R.id.action_TalentStart_to_TalentWizard);
        }
    }

    /**
     * Navigates to the talent overview when the profile has already been sent.
     */
    public void onSkipClicked() {
        isLoading.setValue(false);

        if (dataSource.isTalentProfileSentToApi()) {
            // A null isRefreshing counts as not animated. In that case the start screen is
            // dismissed before navigating.
            boolean isAnimated = isRefreshing.getValue() != null && isRefreshing.getValue();

            if (!isAnimated) {
                dismissEvent.call();
            }

            navigateToScreenAnimated(R.id.Talent, isAnimated);
        }
    }

    public LiveData<Boolean> isContinueEnabled() {
        // Offline always disables. Online, both null and false loading enable it.
        return LiveDataMediators.combineLatest(loadingState, isOnline,
                (loading, online) -> !isOffline() && (loading == null || !loading));
    }

}
