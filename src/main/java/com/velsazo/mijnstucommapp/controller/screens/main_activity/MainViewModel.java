/*
 * Drives the main screen's startup dialogs, bottom-bar actions and back handling. Each successful
 * user info load saves the user and runs the startup chain: reset the beta dialog flag, show a
 * timezone notice if needed, request status messages, then load surveys. Each step is skipped
 * while dialogShowing is set. Every dialog sets that flag, and closing the status message,
 * timezone, skip and reject dialogs clears it and runs the chain again, so those dialogs appear
 * one at a time. Surveys arrive one by one through SurveyConsumer, and skipping one also publishes
 * it on pendingSurvey for the activity's reminder.
 */
package com.velsazo.mijnstucommapp.controller.screens.main_activity;

import android.os.Handler;
import android.view.MenuItem;

import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.mijnstucommapp.repository.StatusMessageRepository;
import com.velsazo.mijnstucommapp.data.survey.SurveyRepository;
import com.velsazo.mijnstucommapp.models.authentication.UserInfo;
import com.velsazo.mijnstucommapp.models.messaging.StatusMessage;
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.util.IntentUtils;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.util.ThemeManager;
import com.velsazo.mijnstucommapp.util.TimeZoneUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import com.restclient.core.response.ApiResponse;

import java.util.List;

public class MainViewModel extends BaseViewModel {

    /**
     * Fires once when back is pressed twice within two seconds; the activity finishes when it
     * fires.
     */
    private final SingleLiveEvent<Boolean> exitRequested = new SingleLiveEvent<>();
    /**
     * Carries a skipped survey to MainActivity, which sets a reminder alarm for it.
     */
    public final SingleLiveEvent<Survey> pendingSurvey = new SingleLiveEvent<>();

    /**
     * Number of active surveys, read again each time the paging in nextSurveySubtitle starts from
     * page 1.
     */
    private int surveyCount;
    /**
     * One-based position shown in the survey dialog subtitle.
     */
    private int surveyPage = 1;
    private boolean backPressedOnce = false;
    /**
     * Guards each step of runStartupTasks. Every dialog sets it; closing a dialog clears it, and
     * opening a survey clears it after a delay.
     */
    private boolean dialogShowing = false;
    private final AuthRepository userRepository;
    private final SurveyRepository surveyRepository;
    private final StatusMessageRepository statusMessages;
    private final ConfigProviderMenuItems menuItemsProvider;

    public MainViewModel() {
        super();
        this.userRepository = new AuthRepository();
        this.surveyRepository = new SurveyRepository();
        this.statusMessages = new StatusMessageRepository();
        this.menuItemsProvider = new ConfigProviderMenuItems();
    }

    private void resetBetaDialog() {
        SharedPreferencesLocalStorage.getInstance().resetOpenBetaDialogIsShown();
    }

    private void subscribeStatusMessages() {
        // Each message delivered by the repository opens a dialog through showStatusMessageDialog.
        statusMessages.requestStatusMessage(2, this::showStatusMessageDialog);
    }

    private void subscribeSurveys() {
        if (surveyRepository.isVisibleForFeedback()) {
            // Loads surveys only when the repository reports feedback as visible; SurveyConsumer
            // then opens a dialog for each survey it receives.
            SurveyRepository.loadSurveys(new SurveyConsumer(this));
        }
    }

    private void showTimezoneIfNeeded() {
        // The notice shows only when the device zone differs and is not the same as the configured
        // zone. The survey caches are reset at the same time.
        if (TimeZoneUtils.isUserTimeZoneDifferent() && !TimeZoneUtils.isSameTimeZoneAsConfig()) {
            showTimezoneDialog(TimeZoneUtils.getConfiguredTimeZoneId(),
                    TimeZoneUtils.getDeviceTimeZoneId());
            surveyRepository.resetCaches();
        }
    }

    private void showRequiredSurveyDialog(Survey survey, String subTitle) {
        // Mandatory variant: not cancelable, with one button that opens the survey.
        dialogShowing = true;
        int iconId = R.drawable.ic_notification_bell;
        int iconBackgroundColor = ThemeManager.isDarkModeActive() ? darkModeConfig.getDialogBackgroundColor() : colorsConfig.getDialogHelperBackgroundColor();
        DialogMessage message = new DialogMessage();
        String dialogTitle = ResourcesUtils.getString(R.string.dialog_feedback_required) + " " + survey.getPopupTitle();
        message.setTitle(dialogTitle);
        message.setSubTitle(subTitle);
        message.setDescription(survey.getPopupDescription());
        message.setHeaderColor(iconBackgroundColor);
        message.setHeaderDrawableId(iconId);
        message.setCancelable(false);
        message.setNegativeButtonTextId(R.string.dialog_feedback_ok);
        message.setOnNegativeButtonRunnable(() -> openSurvey(survey));
        // The message is passed as the dialog_message argument to the DynamicDialog destination,
        // without animation.
        navigateWithArgs(R.id.DynamicDialog, false, "dialog_message", message);
    }

    private void showStatusMessageDialog(StatusMessage statusMessage) {
        dialogShowing = true;
        DialogMessage message = new DialogMessage();
        message.setTitle(statusMessage.getTitle());
        message.setDescription(statusMessage.getDescription());
        message.setCancelable(false);
        message.setAlignButtonsVertical(true);
        message.setPositiveButtonTextId(R.string.dialog_ok);
        message.setNegativeButtonTextId(R.string.status_message_dont_show_again_button);
        message.setOnPositiveButtonRunnable(this::onDialogClosed);
        // The second button sets a cooldown on this message before closing; the OK button only
        // closes.
        message.setOnNegativeButtonRunnable(() -> acknowledgeStatusMessage(statusMessage));
        navigateWithArgs(R.id.DynamicDialog, false, "dialog_message", message);
    }

    private void showOptionalSurveyDialog(Survey survey, String subTitle) {
        dialogShowing = true;
        int iconId = R.drawable.ic_notification_bell;
        int iconBackgroundColor = ThemeManager.isDarkModeActive() ? darkModeConfig.getDialogBackgroundColor() : colorsConfig.getDialogHelperBackgroundColor();
        DialogMessage message = new DialogMessage();
        message.setTitle(survey.getPopupTitle());
        message.setSubTitle(subTitle);
        message.setDescription(survey.getPopupDescription());
        message.setHeaderColor(iconBackgroundColor);
        message.setHeaderDrawableId(iconId);
        message.setCancelable(false);
        message.setAlignButtonsVertical(true);
        message.setPositiveButtonTextId(R.string.dialog_feedback_yes);
        message.setOnPositiveButtonRunnable(() -> openSurvey(survey));
        message.setNeutralButtonTextId(R.string.dialog_feedback_later);
        message.setOnNeutralButtonRunnable(() -> skipSurvey(survey));
        message.setNegativeButtonTextId(R.string.dialog_feedback_no);
        message.setOnNegativeButtonRunnable(() -> rejectSurvey(survey));
        navigateWithArgs(R.id.DynamicDialog, false, "dialog_message", message);
    }

    private void showTimezoneDialog(String configuredTimeZoneId, String deviceTimeZoneId) {
        dialogShowing = true;
        DialogMessage message = new DialogMessage();
        message.setTitleId(R.string.dialog_timezone_title);
        // The format arguments are the device zone first and the configured zone second.
        message.setDescription(ResourcesUtils.getFormattedString(R.string.dialog_timezone_message, deviceTimeZoneId, configuredTimeZoneId));
        message.setPositiveButtonTextId(R.string.dialog_ok);
        message.setOnPositiveButtonRunnable(this::onDialogClosed);
        message.setCancelable(false);
        navigateWithArgs(R.id.DynamicDialog, false, "dialog_message", message);
    }

    private void runStartupTasks() {
        // The flag is checked again before every step because a step may open a dialog itself. For
        // example, once the timezone notice shows, the later steps wait until it is closed, and
        // closing it reruns this chain.
        if (!dialogShowing) {
            resetBetaDialog();
        }
        if (!dialogShowing) {
            showTimezoneIfNeeded();
        }
        if (!dialogShowing) {
            subscribeStatusMessages();
        }
        if (!dialogShowing) {
            subscribeSurveys();
        }
    }

    private String nextSurveySubtitle() {
        // Example with three active surveys: successive calls format the subtitle with (1, 3), (2,
        // 3) and (3, 3), and surveyPage then wraps to 1 so the count is read again. With one or
        // zero active surveys the subtitle stays empty and surveyPage stays 1.
        String subtitle = "";
        if (surveyPage == 1) {
            surveyCount = SurveyRepository.getActiveSurveys().size();
        }
        if (surveyCount > 1) {
            subtitle = String.format(ResourcesUtils.getString(R.string.dialog_feedback_subtitle), surveyPage, surveyCount);
            if (surveyPage < surveyCount) {
                surveyPage++;
            } else {
                surveyPage = 1;
            }
        }
        return subtitle;
    }

    private void loadUserInfo() {
        userRepository.fetchUserInfo(result -> {
            // Only a successful load runs the startup chain. A 401 sends the user back to the
            // splash screen, and any other error is ignored.
            if (result.getError() == null && result.getData() != null) {
                onUserInfoLoaded(result);
            } else if (result.getError() != null && result.getError().getCode() == 401) {
                goToSplashScreen();
            }
        });
    }

    private void acknowledgeStatusMessage(StatusMessage statusMessage) {
        // The cooldown is set before onDialogClosed reruns the chain, which requests status
        // messages again.
        statusMessages.setCooldown(statusMessage, 2);
        onDialogClosed();
    }

    private void onDialogClosed() {
        dialogShowing = false;
        runStartupTasks();
    }

    private void openSurvey(Survey survey) {
        navigateWithArgs(R.id.Survey, false, "survey_id", survey.getId());
        // The flag is cleared only after the medium animation time, and the chain is not rerun
        // here; it runs again after a later user info load.
        new Handler().postDelayed(() -> dialogShowing = false, ResourcesUtils.getInteger(android.R.integer.config_mediumAnimTime));
    }

    private void rejectSurvey(Survey survey) {
        // Rejecting and skipping both record the survey's new state in the repository, then close
        // the dialog and rerun the chain.
        SurveyRepository.updateState(survey, Survey.State.REJECTED);
        onDialogClosed();
    }

    private void skipSurvey(Survey survey) {
        // Published so MainActivity can set a reminder that fires before the survey's end date.
        pendingSurvey.setValue(survey);
        SurveyRepository.updateState(survey, Survey.State.SKIPPED);
        onDialogClosed();
    }

    private void onUserInfoLoaded(ApiResponse<UserInfo> result) {
        userRepository.saveUserInfo(result.getData());
        userRepository.updateDeviceId();
        runStartupTasks();
    }

    public List<NavigationItem> getNavigationItems() {
        return menuItemsProvider.getBottomNavigationItems();
    }

    public void showSurveyDialog(Survey survey) {
        if (survey.isRequired()) {
            // nextSurveySubtitle is called once per dialog and advances the page counter each
            // time.
            showRequiredSurveyDialog(survey, nextSurveySubtitle());
        } else {
            showOptionalSurveyDialog(survey, nextSurveySubtitle());
        }
    }

    public void refreshUserInfo() {
        loadUserInfo();
    }

    public void handleNavigationItem(MenuItem menuItem, boolean animated) {
        int menuItemId = menuItem.getItemId();
        // Id 0 marks a menu item whose class name had no matching id resource. Only the web mail
        // title opens a website; other items with id 0 do nothing.
        if (menuItemId != 0) {
            navigateToScreenAnimated(menuItemId, animated);
        } else if (menuItem.getTitle().equals(ResourcesUtils.getString(R.string.menu_web_mail))) {
            IntentUtils.openWebsite(menuItemsProvider.getUrlWebMail());
        }
    }

    public void handleBackPress() {
        // The first press posts the hint string id on navigationIdEvent and opens a two-second
        // window. A second press inside that window requests exit.
        if (backPressedOnce) {
            exitRequested.setValue(Boolean.TRUE);
        } else {
            backPressedOnce = true;
            this.navigationIdEvent.setValue(R.string.toast_press_again_to_exit_app);
            new Handler().postDelayed(() -> backPressedOnce = false, 2000L);
        }
    }

    public LiveData<Boolean> getExitRequested() {
        return exitRequested;
    }
}
