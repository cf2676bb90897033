/*
 * Pages through the user's notifications and changes their read state, deletion and type settings,
 * all through the timetable service. Each method returns LiveData filled by postResult. The only
 * state is the page offset, which belongs to each instance, so pagination only continues for
 * callers that share one repository.
 */
package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.notifications.Notification;
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting;

import com.google.gson.JsonObject;

import java.util.ArrayList;

public class NotificationRepository extends BaseRepository {
    /**
     * Start index of the last requested page. It moves in steps of 10, the fixed page size.
     */
    private int offset;

    public LiveData<Resource<ArrayList<Notification>>> getNotifications(boolean paginate) {
        // Example: a reset call requests getNotifications(0, 10); two paginated calls after it
        // request offsets 10 and then 20.
        if (paginate) {
            offset += 10;
        } else {
            offset = 0;
        }

        MutableLiveData<Resource<ArrayList<Notification>>> liveData = new MutableLiveData<>();
        postResult(getTimetableService().getNotifications(offset, 10), liveData);

        return liveData;
    }

    public LiveData<Resource<Void>> setNotificationRead(int notificationId, boolean isRead) {
        MutableLiveData<Resource<Void>> liveData = new MutableLiveData<>();

        JsonObject jsonBody = new JsonObject();
        // The request body is {"read": true} or {"read": false}.
        jsonBody.addProperty("read", isRead);

        postResult(getTimetableService().updateNotification(notificationId, jsonBody), liveData);

        return liveData;
    }

    public LiveData<Resource<Void>> deleteNotification(int notificationId) {
        MutableLiveData<Resource<Void>> liveData = new MutableLiveData<>();

        postResult(getTimetableService().deleteNotification(notificationId), liveData);

        return liveData;
    }

    public LiveData<Resource<ArrayList<NotificationSetting>>> getNotificationSettings() {
        MutableLiveData<Resource<ArrayList<NotificationSetting>>> liveData = new MutableLiveData<>();

        postResult(getTimetableService().getNotificationSettings(), liveData);

        return liveData;
    }

    public LiveData<Resource<Void>> setNotificationSetting(NotificationSetting setting, boolean enabled) {
        MutableLiveData<Resource<Void>> liveData = new MutableLiveData<>();

        // Only the setting's type id and the new enabled value are sent.
        postResult(getTimetableService().updateNotificationSetting(setting.getTypeId(), enabled), liveData);

        return liveData;
    }
}
