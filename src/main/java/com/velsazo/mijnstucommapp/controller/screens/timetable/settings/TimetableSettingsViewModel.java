/*
 * Backs the timetable settings and subscription detail screens: the subscription list, the
 * selected subscription with its child options, the day or week display type and the
 * hide-free-days flag. Repository LiveData is attached to the two MediatorLiveData fields through
 * swapSource, so only the latest load feeds each one. Error and status values are derived by
 * combining these with isOnline. Opening a subscription selects it, navigates to the detail screen
 * and turns its loaded timetable options into child subscriptions. Toggles and removals write
 * through the repository and then patch or reload local state.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.config.ConfigProviderTimetable;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.repository.TimetableRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import java8.util.stream.StreamSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimetableSettingsViewModel extends BaseViewModel {

    private final MutableLiveData<CalendarDisplayType> calendarDisplayTypeLiveData;
    private final MutableLiveData<Boolean> hideFreeDays = new MutableLiveData<>();
    private final MediatorLiveData<List<Subscription>> subscriptionsData = new MediatorLiveData<>();
    private final MediatorLiveData<Subscription> selectedSubscription = new MediatorLiveData<>();
    /**
     * Repository sources currently attached to subscriptionsData and selectedSubscription, kept so
     * the next load can detach them.
     */
    private LiveData<?> subscriptionsSource;
    private LiveData<?> childSubscriptionsSource;

    private final TimetableRepository timetableRepository = TimetableRepository.getInstance();
    private ConfigProviderTimetable configProvider = new ConfigProviderTimetable();

    public TimetableSettingsViewModel() {
        calendarDisplayTypeLiveData = timetableRepository.getCalendarDisplayType();
        // Seeded once from the repository; afterwards setHideFreeDays updates this LiveData and
        // the repository together.
        hideFreeDays.setValue(timetableRepository.shouldHideFreeDays());
        // Starts loading at construction, before any fragment resumes; the fragment's onResume
        // triggers another load.
        loadSubscriptions();
    }

    @Override
    protected void onBecameOnline() {
        if (hasSelectedSubscription()) {
            loadChildSubscriptions(selectedSubscription.getValue());
        } else {
            loadSubscriptions();
        }
    }


    // PUB GETTERS

    // DATA
    public MutableLiveData<CalendarDisplayType> getCalendarDisplayType() {
        return calendarDisplayTypeLiveData;
    }

    public LiveData<Subscription> getSelectedSubscription() {
        return selectedSubscription;
    }

    public LiveData<ErrorType> getErrorType() {
        // Returns a new combined LiveData on each call. Offline with a selection that has 3
        // children and the has-options flag true gives DONT_SHOW. Offline with no children gives
        // NO_INTERNET. Online with no children, or with children but the flag false, gives
        // NO_DATA.
        return LiveDataMediators.combineLatest(
                selectedSubscription,
                isOnline,
                (subscription, isOnline) -> {
                    if ((isOnline != null && isOnline) || (subscription != null && subscription.getChildSubscriptions() != null && subscription.getChildSubscriptions().length != 0)) {
                        if (subscription != null && subscription.getChildSubscriptions() != null && subscription.getChildSubscriptions().length != 0 && ResourcesUtils.getBoolean(R.bool.timetable_subscription_has_options)) {
                            return ErrorType.DONT_SHOW;
                        }
                        return ErrorType.NO_DATA;
                    }
                    return ErrorType.NO_INTERNET;
                }
        );
    }

    public LiveData<List<Subscription>> getSubscriptions() {
        return subscriptionsData;
    }

    public boolean hasOptions(Subscription subscription) {
        // Both branches require a non-null child array; then either a non-empty enabled-options
        // list or at least one child makes it true. A null subscription gives false.
        return (subscription != null && subscription.getChildSubscriptions() != null && subscription.getEnabledTimetableOptions() != null && !subscription.getEnabledTimetableOptions().isEmpty()) || (subscription != null && subscription.getChildSubscriptions() != null && subscription.getChildSubscriptions().length > 0);
    }

    public LiveData<Boolean> getRemovable() {
        // A null selection maps to false.
        return Transformations.map(selectedSubscription, subscription -> subscription != null && subscription.isRemovable());
    }

    public LiveData<Boolean> getHideFreeDays() {
        return hideFreeDays;
    }

    public LiveData<Boolean> shouldShowHideFreeDays()
    {
        // The switch shows only in week view and when the config allows it; day view or a null
        // type gives false.
        return Transformations.map(calendarDisplayTypeLiveData, type -> type == CalendarDisplayType.WEEK && configProvider.shouldDisplayHideScheduleFreeDaysSwitch());
    }

    public LiveData<ErrorType> getSubscriptionsStatus() {
        return LiveDataMediators.combineLatest(
                subscriptionsData,
                isOnline,
                (subscriptions, isOnline) -> {
                    // Connectivity is read through isOffline(), not the lambda's isOnline
                    // argument. Offline with a null or empty list gives NO_INTERNET, online with
                    // one gives NO_DATA, and any non-empty list gives DONT_SHOW whether online or
                    // not.
                    if ((isOffline() && (subscriptions == null || subscriptions.isEmpty()))) {
                        return ErrorType.NO_INTERNET;
                    } else if (subscriptions == null || subscriptions.isEmpty()) {
                        return ErrorType.NO_DATA;
                    } else {
                        return ErrorType.DONT_SHOW;
                    }
                }
        );
    }

    // ACTIONS
    public void onAddSubscriptionClicked() {
        // The config decides between the wizard and the search screen.
        if (configProvider.shouldShowTimetableSubscriptionWizard()) {
            navigateToScreen(R.id.action_TimetableSettings_to_TimetableSubscriptionWizard);
        } else {
            navigateToScreenAnimated(R.id.action_TimetableSettings_to_TimetableSubscriptionSearch,false);
        }
    }

    public void refreshSubscriptions() {
        loadSubscriptions();
    }

    public void setHideFreeDays(boolean hideFreeDays) {
        this.hideFreeDays.setValue(hideFreeDays);
        timetableRepository.hideFreeDays(hideFreeDays);
    }

    public void onSubscriptionClicked(Subscription subscription) {
        // Opens the detail screen when there are enabled options or children; otherwise a
        // removable subscription goes to the remove flow; anything else, including null, is
        // ignored.
        if ((subscription != null && subscription.getEnabledTimetableOptions() != null && !subscription.getEnabledTimetableOptions().isEmpty()) || (subscription != null && subscription.getChildSubscriptions() != null && subscription.getChildSubscriptions().length > 0)) {
            openSubscriptionDetail(subscription);
        }else if (subscription != null && subscription.isRemovable()) {
            requestRemoveSubscription(subscription, false);
        }
    }

    public boolean onSubscriptionLongClick(Subscription subscription) {
        // Returns true to consume the long click even when removal is then refused by
        // requestRemoveSubscription.
        requestRemoveSubscription(subscription,false);
        return true;
    }

    public void requestRemoveSubscription(Subscription subscription, boolean deleteFromDetail) {
        // A null online state counts as offline. Connectivity is checked before removability, so
        // offline users see the no-internet dialog even for a subscription that cannot be removed;
        // refusals send a string id through navigationIdEvent.
        if (isOnline.getValue() == null || !isOnline.getValue()) {
            showNoInternetDialog(deleteFromDetail);
        } else if (subscription == null || !subscription.isRemovable()) {
            navigationIdEvent.setValue(R.string.toast_subscription_cannot_remove);
        } else {
            showRemoveDialog(subscription, deleteFromDetail);
        }
    }

    public void reloadSelected() {
        if (hasSelectedSubscription()) {
            loadChildSubscriptions(selectedSubscription.getValue());
        } else {
            loadSubscriptions();
        }
    }

    public void onOptionToggled(Subscription childSubscription) {
        // Sends the inverse of the child's current flag; ignored when no subscription is selected.
        if (childSubscription != null && selectedSubscription.getValue() != null) {
            updateOption(!childSubscription.isEnabled(), childSubscription, selectedSubscription.getValue());
        }
    }

    public void switchToDayView() {
        // Only switches from WEEK; a null or DAY value does nothing. The change goes to the
        // repository, not to this LiveData.
        if (calendarDisplayTypeLiveData.getValue() != null && calendarDisplayTypeLiveData.getValue() == CalendarDisplayType.WEEK) {
            timetableRepository.setCalendarDisplayType(CalendarDisplayType.DAY);
        }
    }

    public void switchToWeekView() {
        if (calendarDisplayTypeLiveData.getValue() != null && calendarDisplayTypeLiveData.getValue() == CalendarDisplayType.DAY) {
            timetableRepository.setCalendarDisplayType(CalendarDisplayType.WEEK);
        }
    }

    public boolean canExpand(Subscription subscription) {
        // Same as hasOptions, plus any removable subscription.
        return (subscription != null && subscription.getChildSubscriptions() != null && subscription.getEnabledTimetableOptions() != null && !subscription.getEnabledTimetableOptions().isEmpty()) || (subscription != null && subscription.getChildSubscriptions() != null && subscription.getChildSubscriptions().length > 0) || (subscription != null && subscription.isRemovable());
    }

    public void clearSelectedSubscription() {
        // With no selection, onBecameOnline and reloadSelected fall back to reloading the full
        // list.
        selectedSubscription.setValue(null);
    }

    /**
     * The subscription detail placeholder shows no badge.
     */
    public int getBadgeCount() {
        return 0;
    }

    public boolean shouldShowSearchIcon() {
        return configProvider.shouldShowSearchTimetableIcon();
    }


    // PRIVATE HELPERS
    private void updateOption(boolean isEnabled, Subscription subscription, Subscription parent) {
        isLoading.setValue(true);
        // The parent's enabled-options list must be non-null. Its being empty picks repository
        // updateSubscription, otherwise saveTimetableOptions.
        if (parent.getEnabledTimetableOptions().isEmpty()) {
            updateOptionWithoutEnabledOptions(isEnabled, subscription, parent);
        } else {
            updateOptionWithEnabledOptions(isEnabled, subscription, parent);
        }
    }

    private void loadSubscriptions() {
        isLoading.setValue(true);
        // Detaching the previous source keeps repeated refreshes, such as one per resume, from
        // stacking observers. A resource without data only updates the loading flag, so the last
        // list stays shown.
        subscriptionsSource = swapSource(subscriptionsData, subscriptionsSource, timetableRepository.getSubscriptions(), data -> {
            if (data != null) {
                isLoading.setValue(data.state == ResourceStatus.LOADING);
                if (data.hasData()) {
                    subscriptionsData.setValue(data.getData());
                }
            }
        });
    }

    private void openSubscriptionDetail(Subscription parent) {
        // Selection is set before navigating, so the detail screen has the parent at once; its
        // children arrive later from loadChildSubscriptions.
        selectedSubscription.setValue(parent);
        navigateToScreenAnimated(R.id.action_TimetableSettings_to_TimetableSubscriptionDetail,false);
        loadChildSubscriptions(parent);
    }

    private void loadChildSubscriptions(Subscription parent) {
        isLoading.setValue(true);
        // The observer does not forward values by itself; it rebuilds the parent's children and
        // re-sets selectedSubscription.
        childSubscriptionsSource = swapSource(selectedSubscription, childSubscriptionsSource, timetableRepository.getTimetableOptions(parent.getId()), data -> {
            if (data == null) {
                return;
            }
            isLoading.setValue(data.state == ResourceStatus.LOADING);
            if (data.hasData()) {
                List<Subscription> subscriptions = new ArrayList<>();
                for (TimetableOption option: data.getData()) {
                    // Marks an option enabled when its id matches any of the parent's enabled
                    // options, e.g. enabled ids A and C with loaded options A, B, C give A on, B
                    // off, C on.
                    boolean isEnabledTimetableOption = StreamSupport.stream(parent.getEnabledTimetableOptions()).anyMatch(enabledOption -> enabledOption.getId().equals(option.getId()));
                    subscriptions.add(new Subscription(option.getId(), option.getName(), isEnabledTimetableOption));
                }
                parent.setChildSubscriptions(subscriptions.toArray(new Subscription[0]));
                // The parent is mutated in place, so it is set again to notify observers.
                selectedSubscription.setValue(parent);
            }
        });
    }

    private boolean hasSelectedSubscription() {
        return selectedSubscription.getValue() != null;
    }

    /**
     * Removes previous from the mediator when present, adds next with the observer, and returns
     * next for the caller to store as the new previous.
     */
    private static <T> LiveData<T> swapSource(MediatorLiveData<?> mediator, LiveData<?> previous, LiveData<T> next, Observer<? super T> observer) {
        if (previous != null) {
            mediator.removeSource(previous);
        }
        mediator.addSource(next, observer);
        return next;
    }

    private void removeSubscription(Subscription subscription, boolean fromDetail) {
        isLoading.setValue(true);
        // A null resource is ignored and leaves the loading flag on. On success the explorer
        // client's subscription cache is cleared before loadSubscriptions runs, and the list
        // reloads.
        timetableRepository.deleteSubscription(subscription, resource -> {
            if (resource != null) {
                isLoading.setValue(false);
                if (resource.getError() == null) {
                    NetworkManager.getInstance().getExplorerClient().getSubscriptions().clearCache();
                    loadSubscriptions();
                    if (fromDetail) {
                        // A removal started from the detail screen also fires dismissEvent before
                        // the success message.
                        dismissEvent.call();
                    }
                    navigationIdEvent.setValue(R.string.timetable_subscription_remove_success);
                } else {
                    navigationIdEvent.setValue(R.string.timetable_subscription_remove_error);
                }
            }
        });
    }

    private void showRemoveDialog(Subscription subscription, boolean fromDetail) {
        // A missing name also aborts silently, since the name is inserted into the confirmation
        // text.
        if (subscription == null || subscription.getName() == null || !subscription.isRemovable()) {
            return;
        }
        String message = String.format(ResourcesUtils.getString(R.string.dialog_remove_subscription_message), subscription.getName());
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setTitleId(R.string.dialog_remove_subscription_title);
        dialogMessage.setDescription(message);
        dialogMessage.setPositiveButtonTextId(17039379);
        dialogMessage.setOnPositiveButtonRunnable(() -> {
            removeSubscription(subscription, fromDetail);
        });
        dialogMessage.setNegativeButtonTextId(R.string.dialog_cancel);
        // Picks the dialog action from the screen the request came from, since a navigation action
        // has to start at the current destination.
        navigateWithArgs(fromDetail ? R.id.action_TimetableSubscriptionDetail_to_DynamicDialog : R.id.action_TimetableSettings_to_DynamicDialog, false, "dialog_message", dialogMessage);
    }

    private void showNoInternetDialog(boolean fromDetail) {
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setTitleId(R.string.error_no_internet);
        dialogMessage.setDescriptionId(R.string.no_internet_available);
        dialogMessage.setPositiveButtonTextId(R.string.dialog_ok);
        // Not cancelable, so the user must dismiss it with the OK button.
        dialogMessage.setCancelable(false);
        navigateWithArgs(fromDetail ? R.id.action_TimetableSubscriptionDetail_to_DynamicDialog : R.id.action_TimetableSettings_to_DynamicDialog, false, "dialog_message", dialogMessage);
    }

    private void updateChildSubscriptionsEnabled(boolean isEnabled, Subscription childSubscription, Subscription parentSubscription) {
        // Copies into an ArrayList because the Arrays.asList view is fixed-size. For children A,
        // B, C, toggling B gives index 1; B is removed, its flag set and reinserted at 1, so order
        // is kept. A child not found (index -1) still gets its flag changed but is not added.
        List<Subscription> subscriptions = new ArrayList<>(Arrays.asList(parentSubscription.getChildSubscriptions()));
        int index = subscriptions.indexOf(childSubscription);
        subscriptions.remove(childSubscription);
        childSubscription.setEnabled(isEnabled);
        if (index >= 0) {
            subscriptions.add(index, childSubscription);
        }
        parentSubscription.setChildSubscriptions(subscriptions.toArray(new Subscription[0]));
    }

    private void updateOptionWithoutEnabledOptions(boolean isEnabled, Subscription subscription, Subscription parent) {
        // An empty resource is treated as a completed update; an error is only logged with the
        // tag, message and code.
        selectedSubscription.addSource(timetableRepository.updateSubscription(subscription, parent, isEnabled), data -> {
            if (data != null) {
                isLoading.setValue(data.state == ResourceStatus.LOADING);
                if (data.isEmpty()) {
                    onOptionUpdated(isEnabled, subscription, parent);
                } else if (data.hasError()) {
                    String message = tag + "_updateTimetableOptionWithoutEnabledTimetableOptions(); failed " + data.getError().getMessage() + ". With code: " + data.getError().getCode();
                    config.log(message, new Exception(data.getError().getDescription()));
                }
            }
        });
    }

    private void updateOptionWithEnabledOptions(boolean isEnabled, Subscription subscription, Subscription parent) {
        selectedSubscription.addSource(timetableRepository.saveTimetableOptions(subscription, parent, isEnabled), data -> {
            if (data != null) {
                isLoading.setValue(data.state == ResourceStatus.LOADING);
                if (data.isEmpty()) {
                    onOptionUpdated(isEnabled, subscription, parent);
                } else if (data.hasError()) {
                    // Unlike the path without enabled options, an error here is shown to the user
                    // as a generic message.
                    navigationIdEvent.setValue(R.string.error_occurred);
                }
            }
        });
    }

    private void onOptionUpdated(boolean isEnabled, Subscription subscription, Subscription parent) {
        updateChildSubscriptionsEnabled(isEnabled, subscription, parent);
        // Re-setting the parent redraws the toggles, and the explorer client's subscription cache
        // is cleared afterwards.
        selectedSubscription.setValue(parent);
        NetworkManager.getInstance().getExplorerClient().getSubscriptions().clearCache();
    }

}
