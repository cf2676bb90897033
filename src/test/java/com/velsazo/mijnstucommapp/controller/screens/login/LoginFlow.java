package com.velsazo.mijnstucommapp.controller.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.restclient.core.CacheManager;
import com.velsazo.mijnstucommapp.config.ConfigHandler;
import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.splash_screen.SplashScreenActivity;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.repository.DashboardRepository;
import com.velsazo.mijnstucommapp.repository.NewsRepository;
import com.velsazo.mijnstucommapp.repository.ResultRepository;
import com.velsazo.mijnstucommapp.repository.StudentCardRepository;
import com.velsazo.mijnstucommapp.repository.TimetableRepository;
import com.velsazo.mijnstucommapp.services.connectivity.NetworkMonitor;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app as a user would: the stand-in backend, the splash, and each screen the app starts
 * next, the previous one going to the background as on a device.
 */
public final class LoginFlow {

    private static ActivityController<? extends Activity> current;

    private LoginFlow() {
    }

    /**
     * Starts the backend with its data file, the login module's type set to loginType. The app
     * keeps its storage, network and config in static fields, which outlive a test's application;
     * they are set up again here for this test's application, as a fresh start of the app would.
     */
    public static StubServer startServer(String loginType) throws Exception {
        dropSingletons();
        SharedPreferencesLocalStorage.setInstanceWithContext(RuntimeEnvironment.getApplication());
        FileLocalStorage.setInstanceWithContext(RuntimeEnvironment.getApplication());
        NetworkManager.initialize(RuntimeEnvironment.getApplication());
        Backend.online();
        String data = new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8);
        Path file = Files.createTempFile("server-data", ".json");
        Files.write(file, data.replace("\"type\": \"ldap\"", "\"type\": \"" + loginType + "\"").getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.data", file.toString());
        try {
            return StubServer.start(8765);
        } finally {
            System.clearProperty("stubserver.data");
            Files.delete(file);
        }
    }

    /** Stops the backend, and drops the app's singletons so that no later test meets this one's state. */
    public static void stop(StubServer server) throws Exception {
        if (server != null) {
            server.stop();
        }
        dropSingletons();
    }

    private static void dropSingletons() throws Exception {
        for (Class<?> type : new Class<?>[] {SharedPreferencesLocalStorage.class, FileLocalStorage.class, NetworkManager.class,
                ConfigHandler.class, CacheManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        dropCaches();
    }

    /**
     * Drops the app's repositories and network monitor: a load an earlier test left running, or the
     * observers of its screens, would outlive that test's application. (Backend.online() then tells
     * a new monitor the device is online, as a device's sticky broadcast would.)
     */
    public static void dropCaches() {
        for (Class<?> type : new Class<?>[] {NetworkMonitor.class, DashboardRepository.class, NewsRepository.class,
                ResultRepository.class, TimetableRepository.class, StudentCardRepository.class}) {
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
    }

    /** Idles the main looper until the condition holds, while the network answers on its own threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idleFor(20);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, e.g. past the login background's one second. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent nextIntent() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Opens an activity with the intent, sending the one in front to the background. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<? extends Activity> previous = current;
        if (previous != null) {
            previous.pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
        current = controller;
        return controller;
    }

    /** Waits for the app to start an activity of the given class, and opens it. */
    public static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent intent = nextIntent();
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Closes the activity in front and returns to the one below it. */
    public static void back(ActivityController<? extends Activity> to) {
        current.pause().stop().destroy();
        to.restart().resume();
        current = to;
    }

    /** Sends the app to the background and brings it back, as the home button and the launcher do. */
    public static void backgroundAndReturn() {
        current.pause().stop();
        idleFor(100);
        current.restart().resume();
        idleFor(100);
    }

    /** The activity now in front. */
    public static ActivityController<? extends Activity> current() {
        return current;
    }

    /** Opens the app at the splash and follows it to the login screen, its login type set. */
    public static ActivityController<LoginActivity> openLogin() {
        current = null;
        open(SplashScreenActivity.class, null);
        ActivityController<LoginActivity> login = next(LoginActivity.class);
        idleFor(1500);
        // The backend has a status message for the login screen, which the user reads and closes.
        waitFor(() -> dialog(login.get()) != null);
        clickDialogButton(login.get(), login.get().getString(R.string.dialog_ok));
        return login;
    }

    /** The binding of an activity's layout. */
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Types into a field shown on the screen and lets the bindings catch up. */
    public static void type(TextView field, String text) {
        idleFor(100);
        assertTrue("The field is not on the screen", field.isShown() && field.getWidth() > 0 && field.getHeight() > 0);
        field.setText(text);
        idleFor(100);
    }

    /** The message of the dialog the activity shows now, or null. */
    public static DialogMessage dialog(FragmentActivity activity) {
        DialogFragment dialog = shownDialog(activity);
        return dialog == null ? null : (DialogMessage) dialog.requireArguments().getSerializable("dialog_message");
    }

    /** Clicks the button with this text, readable on the card, in the dialog the activity shows now. */
    public static void clickDialogButton(FragmentActivity activity, String text) {
        View button = find(shownDialog(activity).requireDialog().getWindow().getDecorView(), text);
        assertNotNull("No button " + text, button);
        View card = button;
        while (!(card instanceof CardView)) {
            card = (View) card.getParent();
        }
        assertReadable((CardView) card, card);
        button.performClick();
        idleFor(100);
    }

    /** Every text shown on the card, the title and the buttons among them, stands out from its background. */
    private static void assertReadable(CardView card, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            double contrast = ColorUtils.calculateContrast(((TextView) view).getCurrentTextColor(), card.getCardBackgroundColor().getDefaultColor());
            assertTrue("\"" + ((TextView) view).getText() + "\" can hardly be read on its card: contrast " + contrast, contrast >= 3);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertReadable(card, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static DialogFragment shownDialog(FragmentActivity activity) {
        idleFor(100);
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && fragment.isAdded() && fragment.getArguments() != null
                        && fragment.getArguments().containsKey("dialog_message")) {
                    return (DialogFragment) fragment;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
