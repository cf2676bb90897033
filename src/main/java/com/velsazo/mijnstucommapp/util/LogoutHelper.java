/*
 * Logs the user out. logout stores the caller's callback and the parent flag in static fields,
 * then runs a flow that drops any presence registration and removes check-in alarms. The flow
 * signs out of MSAL when that login type is configured and calls one of two server logout
 * endpoints. Only a successful response, or a 401 on the non-parent endpoint, leads to
 * performLogout, which clears the image cache, notifications and local storage, records the logout
 * time and runs the stored callback. The presence deletion and MSAL sign-out are started without
 * the flow waiting for them. Because the state is static, a second logout call made before the
 * first response arrives replaces the callback that response will run.
 */
package com.velsazo.mijnstucommapp.util;

import android.accounts.NetworkErrorException;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.velsazo.mijnstucommapp.VelsaZoApplication;
import com.velsazo.mijnstucommapp.config.ConfigProviderLogin;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginType;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.repository.SpaceRegistrationRepository;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.studentapp.R;

import java.util.List;

public class LogoutHelper {

    /**
     * Set by logout and read only in performLogout, once the server logout has succeeded.
     */
    private static Runnable logoutCallback;

    /**
     * Chooses the server logout endpoint in runLogoutFlow: true calls logout, false calls
     * logoutExternal.
     */
    private static boolean isNotParent;

    private static void clearSpaceRegistrations() {
        // For each stored space registration, removes its scheduled check-in alarm and then passes
        // it to the repository's registerSpace; with no stored registrations the loop does
        // nothing.
        List<SpaceRegistration> spaceRegistrations = FileLocalStorage.getInstance().getSpaceRegistrations();

        SpaceRegistrationRepository spaceRegistrationRepository = new SpaceRegistrationRepository();
        AlarmManager alarmManager = (AlarmManager) VelsaZoApplication.getInstance()
                .getSystemService(Context.ALARM_SERVICE);

        for (SpaceRegistration spaceRegistration : spaceRegistrations) {
            CheckInAlarms.removeCheckInAlarm(spaceRegistration, BaseUtils.getContext(), alarmManager);
            spaceRegistrationRepository.registerSpace(spaceRegistration);
        }
    }

    private static void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) BaseUtils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            // A missing NotificationManager is reported and notifications are left in place
            // instead of failing the logout.
            CrashReporter.logError("LogoutHelper_clearNotificationManager() - notificationManager == null", new NullPointerException());
            return;
        }

        notificationManager.cancelAll();
    }

    private static void clearImageDiskCache() {
        // Glide's disk cache must be cleared off the main thread, so the call runs on a new thread
        // and performLogout continues without waiting for it.
        new Thread(() -> Glide.get(BaseUtils.getContext()).clearDiskCache()).start();
    }

    private static void flushLocalStorage() {
        // Clears both preference and file storage plus the REST client's cache, so no stored data
        // or cached responses from the session remain.
        SharedPreferencesLocalStorage.getInstance().flush();
        FileLocalStorage.getInstance().flush();
        com.restclient.core.CacheManager.getInstance().clear();
    }

    private static int getAuthConfigResId() {
        // Environment type 0 selects the test config, 1 selects the auth_config_single_account_acc
        // config, and any other value selects the production config.
        switch (EnvironmentUtil.getEnvironmentType()) {
            case 0:
                return R.raw.auth_config_single_account_test;
            case 1:
                return R.raw.auth_config_single_account_acc;
            default:
                return R.raw.auth_config_single_account_prod;
        }
    }

    private static void checkSessionBeforeLogout() {
        NetworkManager.getInstance().getExplorerClient()
                .logout()
                .enqueue(networkResponse -> {
                    // A 401 is handled like success, so local data is still cleared. Error code
                    // -200 only shows the internet-required toast, and any other error ends the
                    // flow without clearing data or running the callback.
                    if (networkResponse.getError() == null || networkResponse.getError().getCode() == 401) {
                        performLogout();
                    } else if (networkResponse.getError() != null && (networkResponse.getError().getCode() == -200)) {
                        UiUtils.showCenteredToast(ResourcesUtils.getString2(R.string.error_internet_required));
                    }
                });
    }

    private static void checkStatusBeforeLogout() {
        NetworkManager.getInstance().getExplorerClient().logoutExternal().enqueue(networkResponse -> {
            // On this endpoint every error, including 401, leaves local data untouched and the
            // callback is never run.
            if (networkResponse.getError() == null) {
                performLogout();
            }
        });
    }

    private static void runLogoutFlow() {
        // Both steps happen before the server logout request and are not undone if that request
        // later fails.
        unregisterPresenceRegistration();
        clearSpaceRegistrations();

        ConfigProviderLogin configProviderLogin = new ConfigProviderLogin(ErrorReporter.instance);
        LoginType loginType = configProviderLogin.getLoginType();
        // MSAL sign-out runs only for the MSAL login type and completes on its own; its outcome
        // does not decide whether local data is cleared.
        if (loginType == LoginType.MSAL) {
            signOutMsalAccount();
        }

        if (isNotParent) {
            checkSessionBeforeLogout();
        } else {
            checkStatusBeforeLogout();
        }
    }

    private static void performLogout() {
        // Disk-cache clearing starts on its own thread, then notifications are cancelled and
        // storage is flushed. The logout time is stored after the flush so it is not wiped, and
        // the callback runs last.
        clearImageDiskCache();
        cancelNotifications();
        flushLocalStorage();
        SharedPreferencesLocalStorage.getInstance().storeStudentLogoutTime(org.joda.time.Instant.now());

        if (logoutCallback != null) {
            logoutCallback.run();
        }
    }

    private static void signOutMsalAccount() {
        setupSingleAccountAndSignOut();
    }

    public static void logout(Runnable runnable) {
        // Both values are kept in static fields because the server response that uses them arrives
        // asynchronously.
        isNotParent = SharedPreferencesLocalStorage.getInstance().isNotParent();
        logoutCallback = runnable;

        runLogoutFlow();
    }

    private static void setupSingleAccountAndSignOut() {
        try {
            // The config resource is chosen per environment. The listener either signs the single
            // account out or reports the creation error, and only an IllegalArgumentException
            // thrown directly by this call is caught here.
            PublicClientApplication.createSingleAccountPublicClientApplication(BaseUtils.getContext(),
                    getAuthConfigResId(), new IPublicClientApplication.ISingleAccountApplicationCreatedListener() {
                        @Override
                        public void onCreated(ISingleAccountPublicClientApplication application) {
                            application.signOut(new ISingleAccountPublicClientApplication.SignOutCallback() {
                                @Override
                                public void onSignOut() {
                                }

                                @Override
                                public void onError(MsalException exception) {
                                    // Sign-out failures are only reported; the local logout is not
                                    // affected.
                                    String tag = "LogoutHelper" +
                                            "signOutAzureAccount() onError(), exception: " + exception.toString();
                                    CrashReporter.logError(tag, new Throwable(exception));
                                }
                            });
                        }

                        @Override
                        public void onError(MsalException exception) {
                            String tag = "LogoutHelper" +
                                    "setupSingleAccountApp() onError(), exception: " + exception.toString();
                            CrashReporter.logError(tag, new Throwable(exception));
                        }
                    });
        } catch (IllegalArgumentException exception) {
            CrashReporter.logError("LogoutHelper_setupSingleAccountPublicClientApplicationAndSignOut() - something went wrong: " +
                    exception.getMessage(), new Exception(exception));
        }
    }

    private static void unregisterPresenceRegistration() {
        String eventId = SharedPreferencesLocalStorage.getInstance().getRegisteredPresenceRegistrationEvent();
        // Nothing is sent when the stored event id is empty. A successful delete clears both the
        // stored event and the beacon registration, while a failure keeps them and reports the
        // response.
        if (!eventId.isEmpty()) {
            NetworkManager.getInstance().getExplorerClient().deletePresence(eventId).enqueue(networkResponse -> {
                if (networkResponse.getError() != null) {
                    CrashReporter.logError("LogoutHelper_unregisterForPresenceRegistration() - something went " +
                            "wrong, networkResponse: " + networkResponse, new NetworkErrorException());
                } else {
                    SharedPreferencesLocalStorage.getInstance().unregisterPresenceRegistrationEvent();
                    SharedPreferencesLocalStorage.getInstance().unregisterPresenceRegistrationBeacon();
                }
            });
        }
    }
}
