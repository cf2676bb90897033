/*
 * Turns incoming Firebase data messages into system notifications that deep-link into the app, and
 * sends the device's push token to the backend. onMessageReceived parses the data map into a
 * Bundle, picks a navigation destination from the notification type, builds a PendingIntent into
 * MainActivity through the navigation graph, posts the notification on a per-type channel and logs
 * an analytics event. onNewToken either registers a new device or updates the current one, and
 * DeviceIdCallback stores whatever device id the server returns.
 */
package com.velsazo.mijnstucommapp.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.navigation.NavDeepLinkBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velsazo.mijnstucommapp.analytics.AnalyticsManager;
import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.models.device.Device;
import com.velsazo.mijnstucommapp.models.requestmodels.DeviceRequestModel;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.studentapp.R;

import java.util.Map;

/**
 * This class overrides methods from the FirebaseMessagingService class.
 * Overriding these methods enables processing the messages incoming from Google firebase.
 * When a message arrives, onMessageReceived will be called.
 */
public class MessagingService extends FirebaseMessagingService {
    /**
     * Prefix for every message sent to CrashReporter from this service, so reports can be traced
     * back here.
     */
    public final String TAG = MessagingService.class.getSimpleName();

    /**
     * Extracts and parses notification payload from the FCM message data map.
     */
    private Bundle parseNotificationData(Map<String, String> data) {
        // Missing numeric keys default to "0", so the parses below give 0 for them.
        String notificationId = data.containsKey("notification_id")
                ? data.get("notification_id") : "0";
        // The value under the "message" key ends up in the bundle's "message" entry and the
        // "title" key's value in "title", whatever the local variable names suggest.
        String messageTitle = data.containsKey("message")
                ? data.get("message") : "";
        String messageBody = data.containsKey("title")
                ? data.get("title") : "";
        // Stays null when the key is absent, which leaves content_item_id out of the bundle
        // entirely.
        String contentItemId = data.containsKey("content_item_id")
                ? data.get("content_item_id") : null;

        String typeStr = data.containsKey("notification_type")
                ? data.get("notification_type") : "0";
        // The null checks cover a key that is present but maps to null; for example
        // notification_type "5" gives 5, and a missing key gives 0.
        int notificationType = typeStr != null ? Integer.parseInt(typeStr) : 0;
        int parsedNotificationId = notificationId != null ? Integer.parseInt(notificationId) : 0;

        // These keys become the deep link's navigation arguments and are also read back by
        // onMessageReceived for the title, text, channel and analytics type.
        Bundle bundle = new Bundle();
        bundle.putInt("notification_type", notificationType);
        bundle.putInt("notification_id", parsedNotificationId);
        bundle.putString("title", messageBody);
        bundle.putString("message", messageTitle);
        // An absent or empty id adds no key, so readers get Bundle.getInt's default of 0. A
        // non-numeric id is reported and skipped so the notification is still shown.
        if (contentItemId != null && !contentItemId.isEmpty()) {
            try {
                bundle.putInt("content_item_id", Integer.parseInt(contentItemId));
            } catch (Exception e) {
                String msg = TAG + "_onMessageReceived: Exception: " + e.getMessage()
                        + " contentItemId: " + contentItemId;
                CrashReporter.logError(msg, new IllegalStateException(msg));
            }
        }
        return bundle;
    }

    /**
     * Maps a notification type to the corresponding navigation destination.
     * Returns the default Dashboard destination if the target menu item is hidden via config.
     */
    private int resolveNavDestination(int notificationType) {
        // Menu visibility is read fresh from config on every message.
        ConfigProviderMenuItems config = new ConfigProviderMenuItems();
        int navDestination = R.id.Dashboard;
        // Each known type has one target screen and falls back to Dashboard when that screen's
        // menu item is hidden. For example, type 6 with Results hidden gives Dashboard. Types 2,
        // 7, 10, 0 and any unknown value take the default branch, which goes to
        // NotificationCenter.
        switch (notificationType) {
            case 4:
                if (config.menuItemIsVisible("Timetable")) {
                    return R.id.Timetable;
                }
                return navDestination;
            case 1:
                if (config.menuItemIsVisible("Staffmembers")) {
                    return R.id.Staffmembers;
                }
                return navDestination;
            case 8:
                if (config.menuItemIsVisible("EventCalendar")) {
                    return R.id.EventCalendar;
                }
                return navDestination;
            case 3:
            case 6:
                if (config.menuItemIsVisible("Results")) {
                    return R.id.Results;
                }
                return navDestination;
            case 5:
                if (config.menuItemIsVisible("News")) {
                    return R.id.News;
                }
                return navDestination;
            default:
                if (config.menuItemIsVisible("NotificationCenter")) {
                    return R.id.NotificationCenter;
                }
                return navDestination;
        }
    }

    /**
     * Maps a notification type to the corresponding Android notification channel ID string resource.
     */
    private String getChannelId(int notificationType) {
        // Types 0, 9 and any other unlisted value share the default channel. getChannelName must
        // keep the same cases so that the channel created for an id gets its matching display
        // name.
        switch (notificationType) {
            case 1:
                return getString(R.string.lecturer_absence_notification_channel_id);
            case 2:
                return getString(R.string.announcement_notification_channel_id);
            case 3:
                return getString(R.string.study_result_notification_channel_id);
            case 4:
                return getString(R.string.timetable_notification_channel_id);
            case 5:
                return getString(R.string.news_notification_channel_id);
            case 6:
                return getString(R.string.study_result_assignment_notification_channel_id);
            case 7:
                return getString(R.string.blackboard_notification_channel_id);
            case 8:
                return getString(R.string.event_calendar_notification_channel_id);
            case 10:
                return getString(R.string.survey_notification_channel_id);
            default:
                return getString(R.string.default_notification_channel_id);
        }
    }

    /**
     * Maps a notification type to the corresponding Android notification channel display name string resource.
     */
    private String getChannelName(int notificationType) {
        switch (notificationType) {
            case 1:
                return getString(R.string.notification_channel_lecturer_absence);
            case 2:
                return getString(R.string.notification_channel_announcement);
            case 3:
                return getString(R.string.notification_channel_study_result);
            case 4:
                return getString(R.string.notification_channel_timetable);
            case 5:
                return getString(R.string.notification_channel_news);
            case 6:
                return getString(R.string.notification_channel_study_result_assignment);
            case 7:
                return getString(R.string.notification_channel_blackboard);
            case 8:
                return getString(R.string.notification_channel_event_calendar);
            case 10:
                return getString(R.string.notification_channel_survey);
            default:
                return getString(R.string.notification_channel_default);
        }
    }

    /**
     * Logs an analytics event when a notification is received.
     */
    private void trackNotificationReceived(Bundle bundle) {
        // Only the type is logged; it is 0 when the message carried no notification_type.
        Bundle params = new Bundle();
        params.putInt("type", bundle.getInt("notification_type"));
        AnalyticsManager.getInstance().logEventWithParams("notification_received", params);
    }

    /**
     * Shared by both the register and the update request, so the stored device id is replaced by
     * whichever id the server returns. A response without data leaves the stored id as it was.
     */
    private static class DeviceIdCallback implements com.restclient.core.response.ApiCallback<Device> {
        @Override
        public void onResponse(com.restclient.core.response.ApiResponse<Device> response) {
            if (response.getData() != null) {
                SharedPreferencesLocalStorage.getInstance().storeDeviceId(response.getData().getId());
            }
        }
    }

    /**
     * Handles the incoming Notification.
     *
     * @param remoteMessage The Notification, which is send from firebase.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();

        // With no data map there is nothing to build a notification from, so the message is
        // reported and nothing is posted.
        if (data.isEmpty()) {
            CrashReporter.logError(TAG + "_onMessageReceived() data is empty, remoteMessage: " + remoteMessage, new Exception());
            return;
        }

        Bundle bundle = parseNotificationData(data);
        int notificationType = bundle.getInt("notification_type");

        // When the target screen is reached through the More menu, the deep link opens More
        // instead. The real target is passed along as the navigation_screen argument, with the
        // navigatedViaBottomBar flag set.
        int navDestination = resolveNavDestination(notificationType);
        if((new ConfigProviderMenuItems()).isNavDestinationInMoreMenu(navDestination)){
            bundle.putInt("navigation_screen", navDestination);
            bundle.putBoolean("navigatedViaBottomBar", true);
            navDestination = R.id.More;
        }

        NavDeepLinkBuilder pb = new NavDeepLinkBuilder(this);

        // Graph, destination and component must all be set before createTaskStackBuilder, which
        // builds the back stack from them.
        pb.setGraph(R.navigation.main_navigation_graph);
        pb.setDestination(navDestination);
        pb.setComponentName(MainActivity.class);

        pb.setArguments(bundle);
        // The request code is the current time truncated to int, so notifications posted in
        // different milliseconds get separate PendingIntents and FLAG_UPDATE_CURRENT does not
        // overwrite an earlier notification's arguments.
        PendingIntent pendingIntent = pb.createTaskStackBuilder().getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getChannelId(notificationType);

        // This channel id has to match the channel created below on Android O and later, or the
        // notification has no channel to post to.
        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(this, channelId);
        notiBuilder.setSmallIcon(R.drawable.ic_notification);
        notiBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher));
        notiBuilder.setContentTitle(bundle.getString("title"));

        // The big-text style lets a long message expand, while setContentText supplies the single
        // collapsed line.
        NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle();
        notiStyle.bigText(bundle.getString("message"));
        notiBuilder.setStyle(notiStyle);

        notiBuilder.setDefaults(Notification.DEFAULT_ALL);
        notiBuilder.setAutoCancel(true);
        notiBuilder.setContentText(bundle.getString("message"));
        notiBuilder.setContentIntent(pendingIntent);
        Notification notification = notiBuilder.build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Notification channels exist only from Android O. Creating a channel whose id already
            // exists does not reset the user's settings for it, so this runs on every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, getChannelName(notificationType), NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // A time-based id keeps successive notifications from replacing one another.
            notificationManager.notify((int) System.currentTimeMillis(), notification);
        } else {
            String msg = TAG + "_onMessageReceived: Notification Manager is null. Should never happen!" +
                    " Device is unable to receive notification.";
            CrashReporter.logError(msg, new NullPointerException(msg));
        }

        // Runs even when the NotificationManager was missing, so the event is counted whether or
        // not anything was shown.
        trackNotificationReceived(bundle);
    }

    /**
     * Sends the device's firebase token to the api.
     *
     * @param token The devices firebase token.
     */
    @Override
    public void onNewToken(String token) {
        // Firebase calls this whenever the device's push token is issued or changes.
        updateDeviceToken(token);
    }

    private void updateDeviceToken(String deviceToken) {
        // Without an access token no request is made and this token is not sent.
        String accessToken = SharedPreferencesLocalStorage.getInstance().getAccessToken();
        if (accessToken.isEmpty()) {
            CrashReporter.logError(TAG + "_updateDeviceToken() - getAccessToken() is empty",
                    new NullPointerException());
            return;
        }
        try {
            // A negative stored id means no device has been registered yet, so a new registration
            // is made. An optional boolean resource wants_new_notification_settings also forces
            // registration when it exists and is true; a resource id of 0 is treated as the
            // resource being absent.
            int deviceId = SharedPreferencesLocalStorage.getInstance().getDeviceId();
            DeviceRequestModel deviceRequestModel = new DeviceRequestModel();
            deviceRequestModel.setToken(deviceToken);
            int defExampleID = AndroidUtil.getResourceIdOrLog("wants_new_notification_settings", R.bool.class);
            if (deviceId < 0 || (defExampleID != 0 && getResources().getBoolean(defExampleID))) {
                NetworkManager.getInstance().getExplorerClient().registerDevice(deviceRequestModel).enqueue(new DeviceIdCallback());
            } else {
                NetworkManager.getInstance().getExplorerClient().updateCurrentDevice(deviceRequestModel).enqueue(new DeviceIdCallback());
            }
        } catch (Exception e) {
            String msg = TAG + "_updateDeviceToken: Caught Exception: " + e.getMessage() + ". Inspection required";
            CrashReporter.logError(msg, new Exception(msg, e));
        }
    }
}
