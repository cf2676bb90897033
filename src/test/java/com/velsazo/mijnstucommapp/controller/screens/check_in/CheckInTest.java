/*
 * Tests the check-in logic below the screens. It covers the QR analyzer decoding a generated
 * frame, QRCodeScannerViewModel turning a scanned space link into a navigation bundle, and the
 * reminder alarm with its notification. It also covers checking out from the overview view model
 * and from a refused repeat check-in, removing the alarm of a renamed space, the overview
 * placeholder binding, and logout checking out stored registrations. scan() is the shared path: it
 * wires the check-in event to CheckInAlarms, clears the last bundle, feeds the code and waits for
 * the next bundle. serverRegistrations() reads the registrations back from the server to confirm
 * changes there.
 */
package com.velsazo.mijnstucommapp.controller.screens.check_in;

import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainShellRulesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.ImageProxy;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewViewModel;
import com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner.QRCodeScannerViewModel;
import com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner.QrCodeAnalyzer;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainShellRulesTest;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.databinding.CardPlaceholderFullScreenNoMarginBinding;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.mijnstucommapp.models.modal_overlay.ModalOverlay;
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.repository.SpaceRegistrationRepository;
import com.velsazo.mijnstucommapp.util.CheckInAlarms;
import com.velsazo.mijnstucommapp.util.LogoutHelper;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Checking in at a space by its link or QR code, the overview of check-ins and checking out,
 * against the stand-in backend, as the student of the seed data.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    /**
     * A space link is this prefix plus a numeric id. In these tests id 42 checks in and id 43 is
     * refused as too crowded.
     */
    private static final String LINK = "https://app.example.org/spaces/";
    private final MainShellRulesTest config = new MainShellRulesTest();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by scan's observer and the assertions, so the alarms are scheduled and checked on the
     * same shadow.
     */
    private final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    @Before
    public void logIn() throws Exception {
        config.loadConfig();
        SharedPreferencesLocalStorage.getInstance().storeAccessToken("stub-access-token-student");
        SharedPreferencesLocalStorage.getInstance().storeStudentNumber("500123456");
    }

    @After
    public void stopServer() {
        config.stopServer();
    }

    /** Scans the code and waits for the screen it leads to; the activity's part (the alarm) is done as it does it. */
    private Bundle scan(QRCodeScannerViewModel viewModel, String code) throws Exception {
        // observeForever needs no lifecycle owner. The observer does the activity's part of a
        // check-in, scheduling the alarm, so that part runs in these tests too.
        viewModel.getCheckInEvent().observeForever(registration -> CheckInAlarms.addCheckInAlarm(registration, context, alarmManager));
        // Cleared first so the wait below only ends on the bundle this scan produces, not one left
        // from an earlier scan.
        viewModel.navigationBundleEvent.setValue(null);
        viewModel.onQrCodeDetected(code);
        waitFor(() -> viewModel.navigationBundleEvent.getValue() != null);
        return viewModel.navigationBundleEvent.getValue();
    }

    private static List<SpaceRegistration> serverRegistrations() throws Exception {
        Resource<?>[] result = new Resource<?>[1];
        // Emissions without data leave result[0] unchanged, so the wait ends on the first resource
        // that has data.
        new SpaceRegistrationRepository().getSpaceRegistrations(true).observeForever(r -> result[0] = r.hasData() ? r : result[0]);
        waitFor(() -> result[0] != null);
        @SuppressWarnings("unchecked")
        List<SpaceRegistration> registrations = (List<SpaceRegistration>) result[0].getData();
        return registrations;
    }

    /** A camera frame showing the text as a QR code, its luminance in the first plane. */
    static ImageProxy frame(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        byte[] luminance = new byte[240 * 240];
        for (int i = 0; i < luminance.length; i++) {
            // Row-major order: index i is pixel x = i % 240, y = i / 240, so i = 241 is pixel (1,
            // 1). Set modules become 0 (dark) and all other pixels 255 (light).
            luminance[i] = matrix.get(i % 240, i / 240) ? 0 : (byte) 255;
        }
        // A minimal YUV_420_888 frame whose single plane holds only luminance; close has nothing
        // to release.
        return new ImageProxy() {
            public void close() { }
            public int getFormat() { return ImageFormat.YUV_420_888; }
            public int getWidth() { return 240; }
            public int getHeight() { return 240; }
            // Each call wraps the same array in a new ByteBuffer at position 0, so every read
            // starts at the first pixel.
            public PlaneProxy[] getPlanes() { return new PlaneProxy[]{() -> ByteBuffer.wrap(luminance)}; }
        };
    }

    @Test
    public void theCameraReadsASpaceLinkFromAQrCode() throws Exception {
        String[] read = new String[1];
        // QrCodeAnalyzer takes a Kotlin function, so the Java lambda has to return Unit.INSTANCE;
        // read[0] keeps the decoded text.
        new QrCodeAnalyzer(text -> { read[0] = text; return kotlin.Unit.INSTANCE; }).analyze(frame(LINK + "42"));

        assertEquals(LINK + "42", read[0]);
    }

    @Test
    public void aSpaceLinkChecksInAndSetsTheReminder() throws Exception {
        Bundle overlay = scan(new QRCodeScannerViewModel(), LINK + "42");

        // A success navigates to the modal overlay screen with the CHECK_IN_SUCCESS strategy and
        // the space's name in the message.
        assertEquals(R.id.ModalOverlay, overlay.getInt("navigation_screen"));
        ModalOverlay modal = (ModalOverlay) overlay.getSerializable("modal_overlay");
        assertEquals("CHECK_IN_SUCCESS", modal.getModalOverlayStrategyString());
        assertEquals("You are checked in at Study hall D2.", modal.getModalOverlayMessageString());
        // The registration is also stored locally, first in the list, for space 42.
        assertEquals(42, FileLocalStorage.getInstance().getSpaceRegistrations().get(0).getSpace().getId());

        // Fires the scheduled alarm's PendingIntent, then idles the main looper so the work it
        // triggers runs and posts the reminder.
        shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("You are checked in at Study hall D2.", shadowOf(reminder).getContentText());
    }

    @Test
    public void aFullSpaceIsTooCrowded() throws Exception {
        ModalOverlay modal = (ModalOverlay) scan(new QRCodeScannerViewModel(), LINK + "43").getSerializable("modal_overlay");

        assertEquals("CHECK_IN_TOO_CROWDED", modal.getModalOverlayStrategyString());
        assertEquals("Silent room C1 is too crowded right now.", modal.getModalOverlayMessageString());
        // A refused check-in stores nothing locally and schedules no alarm.
        assertTrue(FileLocalStorage.getInstance().getSpaceRegistrations().isEmpty());
        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());
    }

    @Test
    public void aRefusedCheckInOffersToCheckOut() throws Exception {
        // The first scan checks in. A second scan of the same space with a fresh view model gets a
        // dialog instead of an overlay.
        scan(new QRCodeScannerViewModel(), LINK + "42");
        QRCodeScannerViewModel again = new QRCodeScannerViewModel();
        Bundle dialog = scan(again, LINK + "42");

        assertEquals(R.id.DynamicDialog, dialog.getInt("navigation_screen"));
        ((DialogMessage) dialog.getSerializable("dialog_message")).getOnPositiveButtonRunnable().run();
        waitFor(() -> again.getSelectedRegistrationEvent().getValue() != null);

        // After checking out, navigation goes back to the main screen and the server reports the
        // registration as EXPIRED.
        assertEquals(R.id.Main, again.navigationBundleEvent.getValue().getInt("navigation_screen"));
        assertEquals("EXPIRED", serverRegistrations().get(0).getStatus());
    }

    @Test
    public void theOverviewListsCheckInsAndChecksOut() throws Exception {
        scan(new QRCodeScannerViewModel(), LINK + "42");
        CheckInOverviewViewModel overview = new CheckInOverviewViewModel();
        waitFor(() -> overview.getSpaceRegistrations().getValue() != null);
        // The counter gets a no-op observer before its value is read, because a LiveData derived
        // from others only updates while it is observed.
        overview.getCounter().observeForever(count -> { });
        SpaceRegistration registration = overview.getSpaceRegistrations().getValue().get(0);

        assertTrue(overview.isCheckedIn(registration));
        assertEquals(R.string.check_in_state_active, overview.getStatusText(registration));
        assertEquals(1, (int) overview.getCounter().getValue());

        // Checks out the active row; the wait ends when the active counter has gone from 1 to 0.
        overview.onActionClick(registration);
        waitFor(() -> overview.getCounter().getValue() == 0);

        // After checkout the row reads expired and has no action, the local store is empty, and
        // the alarm is gone.
        assertEquals(R.string.check_in_state_expired, overview.getStatusText(overview.getSpaceRegistrations().getValue().get(0)));
        assertFalse(overview.isActionVisible(overview.getSpaceRegistrations().getValue().get(0)));
        assertTrue(FileLocalStorage.getInstance().getSpaceRegistrations().isEmpty());
        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());
    }

    @Test
    public void checkingOutOfARenamedSpaceCancelsItsReminder() throws Exception {
        scan(new QRCodeScannerViewModel(), LINK + "42");
        Gson gson = new Gson();
        // Round-trips the server's registration through Gson so that only the space title changes
        // and every other field stays as it was.
        JsonObject renamed = gson.toJsonTree(serverRegistrations().get(0)).getAsJsonObject();
        renamed.getAsJsonObject("space").addProperty("title", "Study hall D2 east");

        // Removing the alarm with a changed title must still cancel it, so the alarm cannot be
        // matched on the title alone.
        CheckInAlarms.removeCheckInAlarm(gson.fromJson(renamed, SpaceRegistration.class), context, alarmManager);

        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());
    }

    @Test
    public void theOverviewsPlaceholderShowsNoInternetTheActiveCheckInsAndItsContentOffset() {
        // Inflated with no parent and not attached, so only the binding's setters and
        // executePendingBindings drive the view.
        CardPlaceholderFullScreenNoMarginBinding placeholder = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_placeholder_full_screen_no_margin, null, false);
        placeholder.setHasConnection(false);
        placeholder.setCounter(1);
        placeholder.setContentOffset(50);
        placeholder.executePendingBindings();

        assertEquals("No internet connection available.", placeholder.titleView.getText().toString());
        // The counter is taken as the third child of the title's parent, so a change to that
        // container's children moves it.
        TextView counter = (TextView) ((ViewGroup) placeholder.titleView.getParent()).getChildAt(2);
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("1", counter.getText().toString());
        // The content offset ends up as the placeholder view's layout height: 50 set, 50 read
        // back.
        assertEquals(50, placeholder.placeholderView.getLayoutParams().height);
    }

    @Test
    public void logoutChecksOutEveryStoredCheckIn() throws Exception {
        scan(new QRCodeScannerViewModel(), LINK + "42");

        boolean[] loggedOut = new boolean[1];
        // logout takes a callback, and the flag array lets that callback report completion to
        // waitFor.
        LogoutHelper.logout(() -> loggedOut[0] = true);
        waitFor(() -> loggedOut[0]);

        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());
        // The student number is stored again after logout, before the server's registrations are
        // read.
        SharedPreferencesLocalStorage.getInstance().storeStudentNumber("500123456");
        assertEquals("EXPIRED", serverRegistrations().get(0).getStatus());
    }
}
