/*
 * Runs the check-in screens as real activities and fragments. It covers the QR scanner opened by a
 * space link intent, the scanner fed a generated camera frame, the overview reached from More, and
 * the overview hosted on its own listing a check-in and checking out. Before each test it loads
 * the config through MainShellRulesTest and stores a token and student number. It also grants
 * camera permission and the camera feature. Results are read from the latest dialog's description
 * text and polled with waitFor.
 */
package com.velsazo.mijnstucommapp.controller.screens.check_in;

import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.waitFor;
import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner.QRCodeScannerActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainShellRulesTest;
import com.velsazo.mijnstucommapp.controller.screens.splash_screen.SplashScreenActivity;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.repository.SpaceRegistrationRepository;
import com.velsazo.mijnstucommapp.services.CheckInQuickSettingsTileService;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The check-in screens as the student opens them, against the stand-in backend: the scanner from
 * a space's link or its camera, and the overview.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInScreensTest {

    /**
     * A MainShellRulesTest instance, used only for its loadConfig and stopServer helpers.
     */
    private final MainShellRulesTest config = new MainShellRulesTest();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        config.loadConfig();
        SharedPreferencesLocalStorage.getInstance().storeAccessToken("stub-access-token-student");
        SharedPreferencesLocalStorage.getInstance().storeStudentNumber("500123456");
        // Granted on the application shadow before each test, ahead of any scanner activity being
        // created.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    @After
    public void stopServer() {
        config.stopServer();
    }

    /** The text of the result the scanner shows over itself. */
    private static String shownResult() {
        // Returns null until a dialog exists and holds the description view, so waitFor(() ->
        // shownResult() != null) polls until the scanner has shown a result.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.findViewById(R.id.tv_alert_description);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void aSpaceLinkOpensTheScannerWhichChecksIn() {
        // An ACTION_VIEW intent carrying the space URL and addressed explicitly to the scanner,
        // the way a link would open it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example.org/spaces/42"), app, QRCodeScannerActivity.class);
        // setup() takes the activity through create, start and resume before the result is
        // awaited.
        QRCodeScannerActivity scanner = Robolectric.buildActivity(QRCodeScannerActivity.class, link).setup().get();
        waitFor(() -> shownResult() != null);

        assertEquals("You are checked in at Study hall D2.", shownResult());
        // A successful check-in is expected to leave the quick-settings tile service component
        // enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, CheckInQuickSettingsTileService.class)));
        // Pressing the dialog's button after a success finishes the scanner, which shows as
        // isFinishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_try_config_again).performClick();
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void theCameraReadsTheSpacesQrCode() throws Exception {
        // Built with no intent data, so any check-in here has to come from the camera.
        Robolectric.buildActivity(QRCodeScannerActivity.class).setup();

        // Hands the provider a frame from CheckInTest.frame encoding the crowded space's link;
        // deliverFrame must report true.
        assertTrue(ProcessCameraProvider.getInstance(app).get().deliverFrame(CheckInTest.frame("https://app.example.org/spaces/43")));
        waitFor(() -> shownResult() != null);
        assertEquals("Silent room C1 is too crowded right now.", shownResult());
    }

    @Test
    public void theOverviewFromMoreSaysThereAreNoCheckInsAndItsHeaderOpensTheScanner() {
        // Starting from the splash screen lets the app route itself with the stored token;
        // MainFlow.next picks up the MainActivity it started.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        MainActivity main = MainFlow.next(MainActivity.class).get();
        // Waits until MainFlow.current reports a screen, so the More button is there to click.
        waitFor(() -> MainFlow.current(main) != null);
        main.findViewById(R.id.More).performClick();
        waitFor(() -> !withText(main.getWindow().getDecorView(), "Check in").isEmpty());
        MainFlow.click(main, "Check in");

        View screen = MainFlow.waitForScreen(main, CheckInOverviewFragment.class, "You have not checked in anywhere.").requireView();
        View scanner = screen.findViewById(R.id.custom_header_right_icon);
        assertTrue(scanner.isShown());
        scanner.performClick();
        // A one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // removes the intent it returns, so the one that matched has to be kept from that same
        // call.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(QRCodeScannerActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void theOverviewListsTheCheckInsAndChecksOut() {
        boolean[] checkedIn = new boolean[1];
        // Checks in through the repository first so the overview has an active row; |= keeps the
        // flag true once any emission carried data.
        new SpaceRegistrationRepository().getSpaceRegistration("https://app.example.org/spaces/42").observeForever(r -> checkedIn[0] |= r.hasData());
        waitFor(() -> checkedIn[0]);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously to a bare host, so the overview is tested
        // without the main navigation.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CheckInOverviewFragment()).commitNow();
        View screen = host.findViewById(android.R.id.content);
        waitFor(() -> !withText(screen, "Study hall D2").isEmpty() && !withText(screen, "Active").isEmpty());

        // Two getParent steps go from the status text up to its row, and the row's last child is
        // the checkout action, so this lookup depends on the row layout.
        ViewGroup row = (ViewGroup) withText(screen, "Active").get(0).getParent().getParent();
        row.getChildAt(row.getChildCount() - 1).performClick();
        // The status turning to Expired shows that the checkout went through and the list was
        // reloaded.
        waitFor(() -> !withText(screen, "Expired").isEmpty());
    }
}
