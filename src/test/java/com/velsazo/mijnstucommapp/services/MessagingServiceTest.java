/*
 * Feeds push messages to MessagingService and inspects what Robolectric's NotificationManager
 * records: title, text and the deep link the tap intent carries. receive posts a message of a
 * given type and returns the newest notification; opened takes the last intent of its
 * PendingIntent; destination takes the last id of the navigation deep-link stack. Two tests log
 * in, start MainActivity with that intent and wait for the screen it opens; the last checks that a
 * new push token leads to a stored device id. Setup and server shutdown come from a
 * MainShellRulesTest instance.
 */
package com.velsazo.mijnstucommapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.velsazo.mijnstucommapp.controller.screens.events.overview.EventsFragment;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginFlow;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainShellRulesTest;
import com.velsazo.mijnstucommapp.controller.screens.notificationcenter.NotificationCenterFragment;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A push message becomes a notification that opens the destination its type names. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    private final MainShellRulesTest config = new MainShellRulesTest();
    private MessagingService service;

    @Before
    public void setUp() throws Exception {
        // The configuration is loaded before the service is created, so the service starts with it
        // in place.
        config.loadConfig();
        // Created through Robolectric so the service has a context for building notifications.
        service = Robolectric.buildService(MessagingService.class).create().get();
    }

    @After
    public void tearDown() {
        config.stopServer();
    }

    private Notification receive(String type) {
        // Type "5" gives title "Title 5" and text "Message 5", which the news test reads back.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("notification_type", type)
                .addData("notification_id", "1").addData("title", "Title " + type).addData("message", "Message " + type).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // The newest notification is the one this message posted.
        return all.get(all.size() - 1);
    }

    private static Intent opened(Notification notification) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        // A PendingIntent can hold several intents; the last one is the activity that opens.
        return intents[intents.length - 1];
    }

    private static int destination(Intent intent) {
        // Navigation's deep-link extra holds the path of destination ids; the last is where it
        // lands.
        int[] ids = intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds");
        return ids[ids.length - 1];
    }

    @Test
    public void aNewsMessageOpensTheNewsTabOfTheMainScreen() {
        Notification notification = receive("5");

        assertEquals("Title 5", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Message 5", notification.extras.getString(NotificationCompat.EXTRA_TEXT));
        Intent intent = opened(notification);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Type 5 opens the News tab of the main screen.
        assertEquals(R.id.News, destination(intent));
    }

    @Test
    public void anEventMessageOpensTheEventsThroughTheMoreMenu() {
        Intent intent = opened(receive("8"));

        assertEquals(R.id.More, destination(intent));
        Bundle args = intent.getBundleExtra("android-support-nav:controller:deepLinkExtras");
        // Type 8 lands on More and passes EventCalendar as the screen to go on to.
        assertEquals(R.id.EventCalendar, args.getInt("navigation_screen"));
    }

    @Test
    public void tappedAnAnnouncementOpensTheNotificationCentre() {
        // Logged in first, so MainActivity started from the intent gets past login.
        MainFlow.logIn("student", "welcome01");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened(receive("2"))).setup().get();

        LoginFlow.waitFor(() -> MainFlow.current(main) instanceof NotificationCenterFragment);
    }

    @Test
    public void tappedAnEventOpensEventsThroughMore() {
        MainFlow.logIn("student", "welcome01");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened(receive("8"))).setup().get();

        LoginFlow.waitFor(() -> MainFlow.current(main) instanceof EventsFragment);
        // Events is reached through More, so More is the selected tab.
        assertEquals(R.id.More, ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getSelectedItemId());
    }

    @Test
    public void aNewTokenRegistersTheDevice() throws Exception {
        // Saved first, since the device is registered for the logged-in student.
        new AuthRepository().saveAccessToken("stub-access-token-student");

        service.onNewToken("push-token-1");

        // The device id only becomes non-negative once registration has answered, so the test
        // polls for it.
        MainShellRulesTest.waitFor(() -> SharedPreferencesLocalStorage.getInstance().getDeviceId() >= 0);
    }
}
