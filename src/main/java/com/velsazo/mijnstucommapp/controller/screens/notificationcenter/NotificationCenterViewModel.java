/*
 * Loads notifications page by page from the repository into one MediatorLiveData, which also acts
 * as the hub each repository request is attached to until that request stops loading. The first
 * page is requested on construction, on refresh and when the device comes back online. loadMore
 * appends further pages until a page arrives with fewer than 10 entries. Delete and read-state
 * requests go through the same mechanism; they report failures through navigationIdEvent and
 * update isLoading from each resource's state.
 */
package com.velsazo.mijnstucommapp.controller.screens.notificationcenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.repository.NotificationRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.notifications.Notification;
import com.velsazo.studentapp.R;

import java.util.ArrayList;

public class NotificationCenterViewModel extends BaseViewModel {
    private final NotificationRepository repository;
    /**
     * Request sources are added to this mediator, and MediatorLiveData observes its sources only
     * while it has an active observer, so request callbacks run only then.
     */
    private final MediatorLiveData<ArrayList<Notification>> notifications = new MediatorLiveData<>();
    private final MutableLiveData<Boolean> filterEnabled = new MutableLiveData<>();
    /**
     * Set by loadMore before an append and cleared when a page is applied or a load fails;
     * first-page loads do not set it.
     */
    private boolean loading = false;
    /**
     * True once a page with fewer than 10 items has arrived; every load resets it before asking
     * the repository.
     */
    private boolean endReached;


    public NotificationCenterViewModel() {
        filterEnabled.setValue(false);
        repository = new NotificationRepository();
        loadNotifications(false);
    }

    private void deleteNotification(int notificationId, boolean reload) {
        isLoading.setValue(true);
        // The list is reloaded once the delete has answered, so the reload no longer returns the
        // deleted notification.
        addUntilDone(repository.deleteNotification(notificationId), resource -> {
            if (resource != null) {
                isLoading.setValue((resource.state == ResourceStatus.LOADING));
                if (resource.hasError()) {
                    navigationIdEvent.setValue(R.string.notification_center_update_notification_failed);
                    // After a failed delete, the first page is reloaded, replacing the adapter's
                    // locally shortened list with what the repository returns.
                    loadNotifications(false);
                } else if (reload && resource.state == ResourceStatus.RESPONSE) {
                    loadNotifications(false);
                }
            }
        });
    }

    private void loadNotifications(boolean append) {
        isLoading.setValue(true);
        endReached = false;
        addUntilDone(repository.getNotifications(append), resource -> {
            if (resource != null) {
                isLoading.setValue(resource.state == ResourceStatus.LOADING);

                if (resource.hasData()) {
                    applyPage(append, resource);
                }

                if (resource.hasError()) {
                    // Clearing loading on error lets a later loadMore try again.
                    loading = false;
                }
            }
        });
    }

    private void applyPage(boolean append, Resource<ArrayList<Notification>> resource) {
        // Example: a page of 7 items sets endReached and stops loadMore. A page of exactly 10
        // leaves it false, so another page is requested at the bottom.
        if (resource.getData().size() < 10) {
            endReached = true;
        }

        // Appending changes the current list in place and sets it again so observers are notified.
        // With no current value, an append behaves like a replace.
        if (notifications.getValue() != null && append) {
            ArrayList<Notification> value = notifications.getValue();
            value.addAll(resource.getData());
            notifications.setValue(value);
        } else {
            notifications.setValue(resource.getData());
        }
        loading = false;
    }

    /**
     * The observer sees every resource, including the final one. The source is detached after the
     * first non-null resource whose state is not LOADING.
     */
    private <T extends Resource<?>> void addUntilDone(LiveData<T> source, Observer<T> observer) {
        notifications.addSource(source, resource -> {
            observer.onChanged(resource);
            if (resource != null && resource.state != ResourceStatus.LOADING) {
                notifications.removeSource(source);
            }
        });
    }


    @Override
    protected void onBecameOnline() {
        // Going online reloads from the first page rather than appending.
        loadNotifications(false);
    }

    public LiveData<Boolean> getFilterEnabled() {
        return filterEnabled;
    }

    public LiveData<ArrayList<Notification>> getNotifications() {
        return notifications;
    }

    public void toggleNotificationRead(Notification notification, NotificationViewHolder holder) {
        isLoading.setValue(true);
        addUntilDone(
                repository.setNotificationRead(notification.getId(), notification.isRead()), resource -> {
                    if (resource != null) {
                        isLoading.setValue(resource.state == ResourceStatus.LOADING);
                        // An empty resource counts as success and updates the row's indicator. On
                        // error, the holder is set back to the value it had before the swipe.
                        if (resource.isEmpty()) {
                            holder.updateReadIndicator(notification.isRead());
                        } else if (resource.hasError()) {
                            navigationIdEvent.setValue(R.string.notification_center_update_notification_failed);
                            holder.setRead(!notification.isRead());
                        }
                    }
                });
    }

    public void deleteAndReload(int notificationId, boolean reload) {
        deleteNotification(notificationId, reload);
    }

    public void loadMore() {
        // Once endReached is set, only a first-page load (from construction, refresh, delete or
        // going online) clears it again.
        if (endReached) return;

        if (!loading) {
            loading = true;
            loadNotifications(true);
        }
    }

    public void refreshNotifications() {
        loadNotifications(false);
    }

    public LiveData<ErrorType> getScreenState() {
        // Each call builds a new combined LiveData. A null or empty list gives NO_INTERNET when
        // isOffline() is true and NO_DATA otherwise; any non-empty list gives DONT_SHOW.
        return LiveDataMediators.combineLatest(notifications, isOnline, (newsList, online) -> {
            if (isOffline() && (newsList == null || newsList.isEmpty())) return ErrorType.NO_INTERNET;
            else if (newsList == null || newsList.isEmpty()) return ErrorType.NO_DATA;
            else return ErrorType.DONT_SHOW;
        });
    }

    /**
     * Only the flag changes; the notifications list is not filtered here.
     */
    public void enableFilter() {
        filterEnabled.setValue(true);
    }

    public void disableFilter() {
        filterEnabled.setValue(false);
    }
}
