package com.velsazo.mijnstucommapp.controller.screens.main_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginActivity;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginFlow;
import com.velsazo.mijnstucommapp.controller.screens.splash_screen.SplashScreenActivity;
import com.velsazo.mijnstucommapp.databinding.LoginFooterView;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.util.TimeZoneUtils;
import com.velsazo.studentapp.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Opens the app as a user would, against the stand-in backend: splash, login, then the main screen. */
public final class MainFlow {

    private MainFlow() {
    }

    /** Idles the main looper until the condition holds, while the network answers on its own threads. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("Timed out waiting");
    }

    /** Waits for the app to start an activity of the given class, and starts it. */
    public static <T extends Activity> ActivityController<T> next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** Opens the app at the splash, logs in on the login screen and follows the app to the main screen. */
    public static ActivityController<MainActivity> logIn(String username, String password) {
        Backend.online();
        SharedPreferencesLocalStorage.getInstance().onWalkThroughIsShown();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        LoginActivity login = next(LoginActivity.class).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        LoginFooterView form = (LoginFooterView) find(login.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof LoginFooterView)
                .stream().map(v -> (ViewDataBinding) DataBindingUtil.getBinding(v)).findFirst().orElseThrow(AssertionError::new);
        form.usernameInput.setText(username);
        form.passwordInput.setText(password);
        waitFor(form.loginButton::isEnabled);
        form.loginButton.performClick();
        ActivityController<MainActivity> main = next(MainActivity.class);
        waitFor(() -> current(main.get()) != null && current(main.get()).getView() != null);
        // On a device outside the institution's time zone, its notice comes once the user info is
        // in: waited for here, so that it does not come in front of what a test opens next.
        if (TimeZoneUtils.isUserTimeZoneDifferent() && !TimeZoneUtils.isSameTimeZoneAsConfig()) {
            waitFor(() -> LoginFlow.dialog(main.get()) != null);
        }
        return main;
    }

    /** The fragment the main screen's navigation host shows. */
    public static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Every view below root that matches. */
    public static List<View> find(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (match.test(root)) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), match));
            }
        }
        return found;
    }

    /** The shown text views below root that hold exactly the given text. */
    public static List<View> withText(View root, String text) {
        return find(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString().trim()));
    }

    /** Clicks the shown text as a user would: the nearest view around it that takes clicks. */
    public static void click(MainActivity activity, String text) {
        layout(activity);
        View view = withText(activity.getWindow().getDecorView(), text).stream().findFirst().orElseThrow(() -> new AssertionError("No text " + text));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the main screen shows a fragment of the given class with the given text. */
    public static <F extends Fragment> F waitForScreen(MainActivity activity, Class<F> type, String text) {
        waitFor(() -> {
            layout(activity);
            return type.isInstance(current(activity)) && !withText(current(activity).requireView(), text).isEmpty();
        });
        return type.cast(current(activity));
    }

    /** The header's left icon of the shown screen. */
    public static void clickHeaderIcon(MainActivity activity) {
        current(activity).requireView().findViewById(R.id.custom_header_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the backend now answers on an Explorer path, asked with the app's tokens. */
    public static String explorer(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8765/explorer/" + path).openConnection();
        connection.setRequestProperty("clientToken", RuntimeEnvironment.getApplication().getString(R.string.explorer_token));
        connection.setRequestProperty("accessToken", SharedPreferencesLocalStorage.getInstance().getAccessToken());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Lays the views out as on a phone, so lists create their rows. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
