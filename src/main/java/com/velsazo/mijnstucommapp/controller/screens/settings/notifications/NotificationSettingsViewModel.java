/*
 * Loads, edits and reports the state of the user's notification settings. loadSettings attaches
 * the repository's settings stream to settingsData, and it runs again whenever the device comes
 * back online. toggleSetting flips a setting locally first, then saveSetting sends it and flips it
 * back if the repository call fails. Loading state, error messages and online state go through
 * isLoading, navigationIdEvent and isOnline from BaseViewModel. getSettingsState combines the data
 * and the online state into the ErrorType the screen shows.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.repository.NotificationRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingsViewModel extends BaseViewModel {

    private final NotificationRepository repository;
    private final MediatorLiveData<List<NotificationSetting>> settingsData = new MediatorLiveData<>();
    /**
     * Kept so the next loadSettings can detach it before attaching a new one.
     */
    private LiveData<Resource<ArrayList<NotificationSetting>>> settingsSource;

    public NotificationSettingsViewModel() {
        this.repository = new NotificationRepository();

        loadSettings();
    }

    private void loadSettings() {
        isLoading.setValue(true);
        // Each call, including each from onBecameOnline, replaces the previous repository source.
        if (settingsSource != null) settingsData.removeSource(settingsSource);
        settingsSource = repository.getNotificationSettings();
        settingsData.addSource(settingsSource,
                response -> {
                    if (response == null) return;
                    isLoading.setValue(response.state == ResourceStatus.LOADING);

                    if (response.hasData()) {
                        settingsData.setValue(response.getData());
                    }

                    // Error code -200, which saveSetting maps to the no-internet message, raises
                    // no event here.
                    if (response.hasError() && response.errorResponse.getError().getCode() != -200) {
                        navigationIdEvent.setValue(R.string.settings_notification_change_error);
                    }
                });
    }

    private void updateLocalSetting(NotificationSetting item) {
        List<NotificationSetting> list = settingsData.getValue();
        if (list == null) return;

        for (int i = 0; i < list.size(); i++) {
            // Every entry with the same id is replaced, and the same list is set again so that
            // observers of settingsData are notified.
            if (list.get(i).getId() == item.getId())
                list.set(i, item);
        }
        settingsData.setValue(list);
    }

    private void saveSetting(NotificationSetting item) {
        isLoading.setValue(true);

        settingsData.addSource(repository.setNotificationSetting(item, item.isEnabled()), response -> {
                    if (response != null) {
                        isLoading.setValue(response.state == ResourceStatus.LOADING);

                        // An empty response counts as success and stores the new value in the
                        // list.
                        if (response.isEmpty()) {
                            updateLocalSetting(item);
                        }

                        if (response.hasError()) {
                            // Reverts the flip made by toggleSetting, so a setting the user turned
                            // off goes back to on. The message is no_internet_available for code
                            // -200 and the generic change error otherwise.
                            item.setEnabled(!item.isEnabled());
                            updateLocalSetting(item);
                            int errorTitle = response.getError().getCode() == -200 ?
                                    R.string.no_internet_available : R.string.settings_notification_change_error;
                            navigationIdEvent.setValue(errorTitle);
                        }
                    }
                }
        );
    }

    @Override
    public void onBecameOnline() {
        loadSettings();
    }

    public LiveData<List<NotificationSetting>> getSettings() {
        return settingsData;
    }

    public void toggleSetting(NotificationSetting settings) {
        settings.setEnabled(!settings.isEnabled());
        saveSetting(settings);
    }

    /**
     * Combines the settings and the online state into the error type to show.
     * @return a livedata combining both livedata conditions
     */
    public LiveData<ErrorType> getSettingsState() {
        return LiveDataMediators.combineLatest(settingsData, isOnline, (settings, isOnline) -> {
            // online, or offline with data: no connection error
            boolean shouldShowData = (isOnline != null && isOnline) || (settings != null && !settings.isEmpty());
            if (shouldShowData) {
                boolean errorMessageShouldBeHidden = (settings != null && !settings.isEmpty());
                if (errorMessageShouldBeHidden) return ErrorType.DONT_SHOW;
                else return ErrorType.NO_DATA;
            } else {
                return ErrorType.NO_INTERNET;
            }
        });
    }
}
