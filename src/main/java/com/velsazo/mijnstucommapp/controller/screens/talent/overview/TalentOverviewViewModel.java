/*
 * Drives the talent overview. Construction sets SEARCHING and requests matches for the stored
 * talent hash, and so does every return online. The repository's result is merged into matches.
 * Data sets VACANCIES; an empty success or an error clears the sent flag and leaves for the start
 * screen, except code -200, which shows NO_INTERNET. Rows use the avatar and label helpers, and a
 * click logs an analytics event before opening the detail screen.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.overview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import badge.LetterBadgeDrawable;
import com.velsazo.mijnstucommapp.analytics.AnalyticsManager;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.repository.TalentRepository;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.util.BaseUtils;
import com.velsazo.mijnstucommapp.util.FontProvider;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import com.restclient.core.response.ApiError;

import java.util.List;

public class TalentOverviewViewModel extends BaseViewModel {

    /**
     * Starts as SEARCHING from the constructor and changes only through handleMatchesResult and
     * handleError.
     */
    private final MutableLiveData<TalentOverviewState> state = new MutableLiveData<>();

    private final TalentRepository dataSource = new TalentRepository();

    /**
     * Public so it can be observed; it gets a value only on a successful result with data.
     */
    public final MediatorLiveData<List<Match>> matches = new MediatorLiveData<>();
    /**
     * Kept so that the next loadMatches can detach it before attaching the new response.
     */
    private LiveData<Resource<List<Match>>> matchesSource;

    public TalentOverviewViewModel() {
        state.setValue(TalentOverviewState.SEARCHING);

        loadMatches();
    }

    /**
     * Get talent matches from API
     */
    private void loadMatches() {
        String hash = dataSource.getTalentHash();

        LiveData<Resource<List<Match>>> response = dataSource.getTalentMatches(hash);

        // Each call replaces the previous source; loadMatches also runs again every time the app
        // comes back online. A result that is neither a success nor carries an error is ignored.
        if (matchesSource != null) matches.removeSource(matchesSource);
        matchesSource = response;
        matches.addSource(response, result -> {
            if (result != null) {
                if (result.isSuccess()) {
                    handleMatchesResult(result);
                } else if (result.isError() && result.getError() != null) {
                    handleError(result.getError());
                }
            }
        });
    }

    /**
     * Handle successful result matches
     */
    private void handleMatchesResult(Resource<List<Match>> result) {
        // A success without data means there is nothing to show, so the profile is marked unsent
        // and the screen goes back to the start flow.
        if (result.hasData()) {
            matches.setValue(result.getData());

            state.setValue(TalentOverviewState.VACANCIES);
        } else {
            dataSource.clearTalentProfileSent();

            navigateToScreen(R.id.action_Talent_to_TalentStart);
        }
    }

    /**
     * Track opening detail information of match
     */
    private void trackMatchOpened(Match match) {
        // The match id is turned into a string with String.valueOf, so all three parameters are
        // strings.
        Bundle hashMap = new Bundle();
        hashMap.putString("match_id", String.valueOf(match.getId()));
        hashMap.putString("provider_name", match.getProvider());
        hashMap.putString("provider_id", match.getProviderId());

        AnalyticsManager.getInstance().logEventWithParams("talent_open_match", hashMap);
    }

    /**
     * Handles error from response of API
     */
    private void handleError(ApiError error) {
        if (error != null && error.getCode() == -200) {
            state.setValue(TalentOverviewState.NO_INTERNET);
        } else {
            dataSource.clearTalentProfileSent();

            // A null isRefreshing counts as false. When it is true, the navigation to TalentStart
            // is animated. Otherwise the current screen is dismissed first and the
            // More-to-TalentStart action is used.
            if(isRefreshing.getValue() != null && isRefreshing.getValue()) {
                navigateToScreenAnimated(R.id.TalentStart, isRefreshing.getValue());
            } else {
                dismissEvent.call();

                navigateToScreen(R.id.action_More_to_TalentStart);
            }
        }
    }

    /**
     * Sends request to API for deleting talent preferences.
     */
    private void onDeleteConfirmed() {
        // Only when result.getRawResponse().isSuccessful() holds is the error passed on. handleError then shows
        // NO_INTERNET for -200, or clears the profile and leaves this screen.
        dataSource.deleteTalentProfile(dataSource.getTalentHash(), result -> {
            if (result != null && result.getRawResponse() != null) {
                if (result.getRawResponse().isSuccessful()) {
                    handleError(result.getError());
                }
            }
        });
    }

    @Override
    protected void onBecameOnline() {
        loadMatches();
    }

    public LiveData<TalentOverviewState> getState() {
        return state;
    }

    /**
     * Takes the first two letters of the company name in upper case: "Acme" gives "AC". A missing
     * name or one of fewer than two characters gives an empty text. The badge uses bold text, the
     * configured text size and the regular typeface on the default blue colour.
     */
    public Drawable createCompanyAvatar(Match match) {
        String text = "";
        if (match.getCompany() != null && match.getCompany().getName() != null) {
            if (!match.getCompany().getName().isEmpty() && match.getCompany().getName().length() >= 2) {
                text = match.getCompany().getName().substring(0, 2).toUpperCase();
            }
        }

        LetterBadgeDrawable.OptionsStep builder = LetterBadgeDrawable.builder().toOptions();
        builder.bold();
        builder.textSize(BaseUtils.getResources().getDimensionPixelSize(R.dimen.text_drawable_text_size));
        builder.typeface(FontProvider.getRegularTypeface());

        return builder.toBuild().buildRound(text, ResourcesUtils.getColor(R.color.default_blue));
    }

    /**
     * Joins name and city as "Acme | Utrecht". A null match, company, location, city or name gives
     * "-".
     */
    public String getCompanyLabel(Match match) {
        if (match != null && match.getCompany() != null) {
            if (match.getCompany().getLocation() != null && match.getCompany().getLocation().getCity() != null) {
                if (match.getCompany().getName() != null) {
                    return match.getCompany().getName() + " | " + match.getCompany().getLocation().getCity();
                }
            }
        }

        return "-";
    }

    /**
     * Picks the night animation in dark mode and the normal one otherwise.
     */
    public Integer getAnimationResId() {
        if (isDarkMode()) {
            return R.raw.night_seach_animation;
        }

        return R.raw.search_animation;
    }

    public boolean isDemoMode() {
        return dataSource.isDemoLogin();
    }

    /**
     * Only the positive button has a runnable, onDeleteConfirmed. Cancel just carries a label.
     */
    public void showDeleteDialog() {
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setTitleId(R.string.talent_delete_dialog_title);
        dialogMessage.setDescriptionId(R.string.talent_delete_dialog_description);
        dialogMessage.setPositiveButtonTextId(R.string.dialog_ok);
        dialogMessage.setOnPositiveButtonRunnable(this::onDeleteConfirmed);
        dialogMessage.setNeutralButtonTextId(R.string.dialog_cancel);

        navigateWithArgs(R.id.action_Talent_to_DynamicDialog, false, "dialog_message", dialogMessage);
    }

    /**
     * The event is logged before navigating. The match is passed to the detail screen under
     * "VACANCY_ITEM".
     */
    public void onMatchClicked(Match match) {
        trackMatchOpened(match);

        navigateWithArgs(R.id.action_Talent_to_TalentDetail, false, "VACANCY_ITEM", match);
    }

    @Override
    public void goBack() {
        dismissEvent.call();

        if (isDemoMode()) {
            dismissEvent.call();
        }
    }
}
