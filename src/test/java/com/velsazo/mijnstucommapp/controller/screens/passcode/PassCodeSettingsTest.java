/*
 * Runs one long scenario over the pass code settings: set a code, turn on the fingerprint option,
 * change the code with a mismatched repeat, then remove it after a wrong try. Main is reached by
 * logging in and reopening the app from the splash. Its two start-up dialogs are dismissed, and
 * the NavController is driven straight to the settings. Each step reads the screen through
 * screen() and checks both the widgets and what PasscodeUtils reports. main is set once in the
 * test and read by the helpers.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginFlow;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.splash_screen.SplashScreenActivity;
import com.velsazo.mijnstucommapp.databinding.ActivityLoginBinding;
import com.velsazo.mijnstucommapp.databinding.PassCodeBinding;
import com.velsazo.mijnstucommapp.databinding.SettingsPassCodeBinding;
import com.velsazo.mijnstucommapp.util.PasscodeUtils;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import stubserver.StubServer;

/** Setting, changing and removing the pass code, and the fingerprint option, in the settings. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeSettingsTest {

    private StubServer server;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = LoginFlow.startServer("ldap");
    }

    @After
    public void stopServer() throws Exception {
        LoginFlow.stop(server);
    }

    /** The fragment in front in Main's host, once it has come in. */
    private <B extends ViewDataBinding> B screen(int destination) {
        // Waits until the current destination has the given id, then idles 500 ms so the
        // fragment's view exists. It returns the binding of the primary navigation fragment in the
        // host. B is inferred from the assignment, so asking for the wrong binding type fails with
        // a ClassCastException at the call.
        NavController navController = Navigation.findNavController(main, R.id.nav_host_fragment);
        LoginFlow.waitFor(() -> navController.getCurrentDestination().getId() == destination);
        LoginFlow.idleFor(500);
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return DataBindingUtil.getBinding(host.getChildFragmentManager().getPrimaryNavigationFragment().requireView());
    }

    /**
     * Types a whole code and idles 300 ms so the screen handles it before the next step reads its
     * texts.
     */
    private void enter(PassCodeBinding passCode, String code) {
        LoginFlow.type(passCode.passCodeInput, code);
        LoginFlow.idleFor(300);
    }

    @Test
    public void setChangeAndRemoveThePassCodeAndTheFingerprintOption() {
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        // Biometrics must be available, or the fingerprint switch could not be turned on later.
        biometrics.setCanAuthenticate(true);
        ActivityLoginBinding login = LoginFlow.binding(LoginFlow.openLogin().get());
        LoginFlow.type(login.footerView.usernameInput, "student");
        LoginFlow.type(login.footerView.passwordInput, "welcome01");
        login.footerView.loginButton.performClick();
        // Consumes the intent the login starts without following it. The app is opened again from
        // the splash below.
        LoginFlow.nextIntent();
        // Opened again, the app goes to Main; its settings lead to the pass code settings.
        LoginFlow.open(SplashScreenActivity.class, null);
        main = LoginFlow.next(MainActivity.class).get();
        // On its first start Main tells that the device's time zone is not the app's, then offers the
        // backend's open survey; the user closes the one and declines the other.
        LoginFlow.waitFor(() -> LoginFlow.dialog(main) != null);
        LoginFlow.clickDialogButton(main, main.getString(R.string.dialog_ok));
        LoginFlow.waitFor(() -> LoginFlow.dialog(main) != null);
        LoginFlow.clickDialogButton(main, main.getString(R.string.dialog_feedback_no));
        NavController navController = Navigation.findNavController(main, R.id.nav_host_fragment);
        // Navigates to Settings first, because a navigation action only applies from its own
        // starting destination.
        navController.navigate(R.id.Settings);
        navController.navigate(R.id.action_Settings_to_PasscodeSettings);

        SettingsPassCodeBinding settings = screen(R.id.PasscodeSettings);
        // With no code stored, the switch is off and both dependent controls are disabled.
        assertFalse(settings.passCodeSwitch.isChecked());
        assertFalse(settings.editPassCodeButton.isEnabled());
        assertFalse(settings.fingerprintSwitch.isEnabled());

        // Set: the code twice.
        settings.passCodeSwitch.performClick();
        // The feedback text first asks for the code, then for its repeat.
        PassCodeBinding passCode = screen(R.id.Passcode);
        assertEquals(main.getString(R.string.pass_code_feedback), passCode.feedbackText.getText().toString());
        enter(passCode, "1234");
        assertEquals(main.getString(R.string.pass_code_feedback_verify), passCode.feedbackText.getText().toString());
        enter(passCode, "1234");
        // After the matching repeat the flow returns to the settings. The code is stored and both
        // dependent controls are enabled.
        settings = screen(R.id.PasscodeSettings);
        assertTrue(PasscodeUtils.isPasscodeCorrect("1234"));
        assertTrue(settings.passCodeSwitch.isChecked());
        assertTrue(settings.editPassCodeButton.isEnabled());
        assertTrue(settings.fingerprintSwitch.isEnabled());

        // The fingerprint option.
        settings.fingerprintSwitch.performClick();
        // Idles so the switch's handler has stored the option before it is read.
        LoginFlow.idleFor(100);
        assertTrue(PasscodeUtils.isFingerprintEnabled());

        // Change: the old code, then a wrong repeat sends the new code back to the first step.
        settings.editPassCodeButton.performClick();
        passCode = screen(R.id.Passcode);
        // Trace: 1234 is the old code, 5678 the new one, and 8765 a mismatched repeat that shows
        // the not-matching highlight. The flow restarts at the new code, so 5678 is entered twice
        // more.
        enter(passCode, "1234");
        enter(passCode, "5678");
        enter(passCode, "8765");
        assertEquals(main.getString(R.string.pass_code_not_matching_highlight_description), passCode.highlightText.getText().toString());
        enter(passCode, "5678");
        enter(passCode, "5678");
        // A confirmation dialog follows the change and is closed with OK.
        LoginFlow.clickDialogButton(main, main.getString(R.string.dialog_ok));
        assertTrue(PasscodeUtils.isPasscodeCorrect("5678"));

        // Remove: a wrong code first, then the code.
        settings = screen(R.id.PasscodeSettings);
        settings.passCodeSwitch.performClick();
        // Switching the code off clears the fingerprint option at once, before the code is even
        // asked for.
        assertFalse(PasscodeUtils.isFingerprintEnabled());
        passCode = screen(R.id.Passcode);
        // 1234 is no longer the code, so the code stays. 5678 then removes it and returns to the
        // settings with the switch off.
        enter(passCode, "1234");
        assertTrue(PasscodeUtils.hasPasscode());
        enter(passCode, "5678");
        settings = screen(R.id.PasscodeSettings);
        assertFalse(PasscodeUtils.hasPasscode());
        assertFalse(settings.passCodeSwitch.isChecked());
    }
}
