/*
 * Drives student support through the real screens: logging in, opening it from More, reading an
 * issue and its detail, and opening its attachment full screen. It also reports a new issue with a
 * title, a description, a category and a camera photo. The report test then checks what the stub
 * server stored and refreshes the list. The package-visible helpers openSupport, click and dialog
 * find views by their shown text. They climb to the nearest clickable ancestor and idle the main
 * looper after each action, so posted work has run before the next assertion.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.fullscreen_image.FullscreenImageActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.student_support.detail.StudentSupportDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.StudentSupportOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.StudentSupportReportIssueActivity;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.StubServer;

/** Student support, opened from More: my issues and their details, and reporting a new one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StudentSupportTest {

    /**
     * Started before and stopped after each test, so port 8765 is free again for the next test.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in, opens Student support from More and waits for the seeded issue. */
    static StudentSupportOverviewFragment openSupport(MainActivity main) {
        // The network monitor keeps its state between tests, so it is set online here before any
        // request is made.
        Backend.online();
        main.findViewById(R.id.More).performClick();
        // The More entries appear only after loading, so clicking before this wait could find no
        // "Student support" text.
        MainFlow.waitFor(() -> !MainFlow.withText(main.getWindow().getDecorView(), "Student support").isEmpty());
        MainFlow.click(main, "Student support");
        // "Cannot print" is a seeded issue title; when it shows, the list has loaded. The returned
        // overview fragment is what the tests use next.
        return MainFlow.waitForScreen(main, StudentSupportOverviewFragment.class, "Cannot print");
    }

    /** Clicks the shown text below root as a user would: the nearest view around it that takes clicks. */
    static void click(Activity activity, View root, String text) {
        // Laying out first gives the views their final state before they are searched.
        MainFlow.layout(activity);
        // The first match wins; if none matches, the error names the missing text. The loop after
        // this climbs parents until one has a click listener, as a finger's tap would reach it.
        View view = MainFlow.withText(root, text).stream().findFirst().orElseThrow(() -> new AssertionError("No text " + text));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Runs the work the click posted to the main thread before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The root of the dialog shown last (the category list, the result overlay). */
    static View dialog() {
        // This is the last dialog created, which may already be closed. The result is null only
        // when no dialog has been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    @Test
    public void myIssuesShowTheirStatusAndOpenTheAttachmentFullScreen() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        StudentSupportOverviewFragment overview = openSupport(main);
        assertFalse(MainFlow.withText(overview.requireView(), "Wi-Fi drops in the library").isEmpty());

        MainFlow.click(main, "Wi-Fi drops in the library");
        // Returns once the detail shows the issue's status "Closed".
        StudentSupportDetailFragment detail = MainFlow.waitForScreen(main, StudentSupportDetailFragment.class, "Closed");
        assertFalse(MainFlow.withText(detail.requireView(), "The connection drops every few minutes.").isEmpty());
        detail.requireView().findViewById(R.id.iv_student_support_attachment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap starts no real activity: the application shadow records the Intent, and it is
        // read from there.
        Intent fullScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullscreenImageActivity.class.getName(), fullScreen.getComponent().getClassName());
        // Attachment 1 of the seeded issue, served by the stub server on the same port.
        assertEquals("http://127.0.0.1:8765/explorer/support/attachments/1", fullScreen.getStringExtra("image_url"));
    }

    @Test
    public void aReportedIssueWithAPhotoIsSentAndListed() throws Exception {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        StudentSupportOverviewFragment overview = openSupport(main);
        MainFlow.click(main, "Report an issue");
        StudentSupportReportIssueActivity report = MainFlow.next(StudentSupportReportIssueActivity.class).get();
        View form = report.getWindow().getDecorView();
        // The form is ready once the category picker shows its prompt.
        MainFlow.waitFor(() -> !MainFlow.withText(form, "Choose a category").isEmpty());

        // Editable fields in layout order: the first is the title and the second is the
        // description.
        List<View> inputs = MainFlow.find(form, v -> v instanceof EditText);
        ((EditText) inputs.get(0)).setText("Projector broken");
        ((EditText) inputs.get(1)).setText("The projector in room B2.10 shows no picture.");
        // Until the categories have loaded the tap opens nothing, so the user taps again.
        MainFlow.waitFor(() -> {
            // Each try taps the picker and succeeds only when the dialog lists "Printing". waitFor
            // repeats the lambda until then.
            click(report, form, "Choose a category");
            return dialog() != null && !MainFlow.withText(dialog(), "Printing").isEmpty();
        });
        click(report, dialog(), "Printing");
        // The chosen name replaces the prompt on the form.
        assertFalse(MainFlow.withText(form, "Printing").isEmpty());

        // A phone with a camera, whose user allows storage and camera; the camera app answers with a thumbnail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Reports that a camera exists, so the add-photo action goes on to the camera rather than
        // stopping.
        shadowOf(report.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        // The add-photo control is found by its content description, since it shows no text.
        MainFlow.find(form, v -> getString(R.string.student_support_report_issue_add_photo).contentEquals(String.valueOf(v.getContentDescription()))).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The capture Intent is only recorded. receiveResult then answers it with a 64 by 48
        // bitmap in the "data" extra, as a camera app returns a thumbnail.
        ShadowActivity.IntentForResult camera = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        MainFlow.layout(report);
        // Exactly one visible remove-photo control means one photo is attached.
        assertTrue(MainFlow.find(form, v -> v.isShown() && getString(R.string.student_support_report_issue_remove_photo).contentEquals(String.valueOf(v.getContentDescription()))).size() == 1);

        click(report, form, "Send");
        // The result dialog saying "Thank you" marks a successful send.
        MainFlow.waitFor(() -> dialog() != null && !MainFlow.withText(dialog(), "Thank you").isEmpty());
        String issues = MainFlow.explorer("support/issues");
        // The server's stored issues hold the title, category id 2 (the "Printing" choice) and a
        // new attachment path after the seeded attachments/1.
        assertTrue(issues, issues.contains("\"title\":\"Projector broken\"") && issues.contains("\"category_id\":\"2\"")
                && issues.contains("/explorer/support/attachments/2"));
        click(report, dialog(), "Close");
        // Closing the result dialog finishes the report activity.
        assertTrue(report.isFinishing());

        // Back on the list, a pull to refresh shows the new issue.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) MainFlow.find(overview.requireView(), v -> v instanceof SwipeRefreshLayout).get(0);
        // SwipeRefreshLayout offers no getter for its listener, so reflection reads the private
        // mListener field and calls onRefresh as a pull would. This depends on the library keeping
        // that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The new title appears only after the refresh has reloaded the list.
        MainFlow.waitForScreen(main, StudentSupportOverviewFragment.class, "Projector broken");
    }

    /**
     * Resolves a string through the application's resources, to match labels and content
     * descriptions.
     */
    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
