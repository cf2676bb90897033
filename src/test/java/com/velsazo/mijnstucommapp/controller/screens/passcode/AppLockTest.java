/*
 * Tests the lock that appears when the app returns from the background with a pass code stored.
 * Every test starts from lockAfterLogin. It logs in through the login screen, stores a code,
 * backgrounds and resumes the app, and returns the PassCodeStartupActivity that comes next.
 * LogoutTest reuses it, which is why it is static and package-private. Before each test LoginFlow
 * starts the server in ldap mode, and stops it after.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginFlow;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_enter.PassCodeStartupActivity;
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughActivity;
import com.velsazo.mijnstucommapp.databinding.ActivityLoginBinding;
import com.velsazo.mijnstucommapp.databinding.PassCodeStartupBinding;
import com.velsazo.mijnstucommapp.util.PasscodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import stubserver.StubServer;

/** The app lock: back from the background, the pass code screen asks for the code before Main opens. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = LoginFlow.startServer("ldap");
    }

    @After
    public void stopServer() throws Exception {
        LoginFlow.stop(server);
    }

    /** Logs in as the student, with a pass code set, and sends the app to the background and back. */
    static PassCodeStartupActivity lockAfterLogin() {
        ActivityLoginBinding binding = LoginFlow.binding(LoginFlow.openLogin().get());
        LoginFlow.type(binding.footerView.usernameInput, "student");
        LoginFlow.type(binding.footerView.passwordInput, "welcome01");
        binding.footerView.loginButton.performClick();
        // Waits for the walkthrough that the login leads to, so the session exists before the code
        // is stored.
        LoginFlow.next(WalkThroughActivity.class);
        PasscodeUtils.storePasscode("1234");

        // The lock flag must be set right after the return from the background. The lock screen is
        // then expected as the next started activity.
        LoginFlow.backgroundAndReturn();
        assertTrue(PasscodeUtils.isAppLocked());
        return LoginFlow.next(PassCodeStartupActivity.class).get();
    }

    @Test
    public void theRightCodeUnlocksAndOpensMain() {
        PassCodeStartupActivity lock = lockAfterLogin();
        PassCodeStartupBinding binding = LoginFlow.binding(lock);

        // A wrong code: after 300 ms of idling, the label shows, the input is emptied for a new
        // try, and the app stays locked.
        LoginFlow.type(binding.input, "1111");
        LoginFlow.idleFor(300);
        assertEquals(View.VISIBLE, binding.label.getVisibility());
        assertEquals("", binding.input.getText().toString());
        assertTrue(PasscodeUtils.isAppLocked());

        LoginFlow.type(binding.input, "1234");
        // The next started intent must target MainActivity. Unlocking also clears the lock flag
        // and finishes the lock screen.
        Intent main = LoginFlow.nextIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(PasscodeUtils.isAppLocked());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void withTheFingerprintOptionTheLockScreenAsksForBiometrics() {
        // The biometric shadow must report that authentication is possible, and the fingerprint
        // option must be on. Both are set before lockAfterLogin opens the lock screen.
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        PasscodeUtils.enableFingerprint();

        PassCodeStartupActivity lock = lockAfterLogin();
        LoginFlow.idleFor(500);
        // The prompt is found by the fragment tag given here. The app stays locked while it shows.
        assertNotNull(lock.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
        assertTrue(PasscodeUtils.isAppLocked());
    }

    @Test
    public void backFromTheLockScreenDoesNotUnlock() {
        PassCodeStartupActivity lock = lockAfterLogin();

        // Back is pressed directly on the activity. The lock screen must neither finish nor
        // unlock.
        lock.onBackPressed();
        LoginFlow.idleFor(100);
        assertFalse(lock.isFinishing());
        assertTrue(PasscodeUtils.isAppLocked());
    }
}
