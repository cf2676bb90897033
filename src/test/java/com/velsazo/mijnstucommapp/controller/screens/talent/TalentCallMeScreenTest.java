/*
 * Drives the call-me flow through the real views under Robolectric. The test logs in through the
 * main activity, walks More, the Talent overview and one match's detail, then fills the call-me
 * form, picks a time in a dialog and submits. A StubServer on port 8765 is started before each
 * test and stopped after it. The result is checked twice: through the server's HTTP matches list,
 * and by reading the request it stored in its private data. Confirming the final dialog must then
 * finish the activity.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent;

import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.find;
import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.waitFor;
import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.call_me.TalentCallMeActivity;
import com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewFragment;
import com.velsazo.mijnstucommapp.databinding.TalentCallMeBinding;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import stubserver.StubServer;

/** "Call me" from a match as the student opens it: Talent in More, the match, then the call-me screen. */
@RunWith(RobolectricTestRunner.class)
public class TalentCallMeScreenTest {

    /**
     * Set in startServer and stopped in stopServer; the test also reads its private data by
     * reflection to see what was sent.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        // If StubServer.start threw, the field is still null, and the check keeps the teardown
        // from hiding that error behind a NullPointerException.
        if (server != null) server.stop();
    }

    /** Clicks the shown text in root: the nearest view around it that takes clicks. */
    private static void click(View root, String text) {
        // Several views can show the same text; the first one is used, and a missing text fails
        // with that text in the message.
        View view = withText(root, text).stream().findFirst().orElseThrow(() -> new AssertionError("No text " + text));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        waitFor(() -> true);
    }

    @Test
    public void callMeSendsThePhoneNumberAndPreferenceAndCloses() throws Exception {
        MainActivity main = MainFlow.logIn("student2", "welcome02").get();
        main.findViewById(R.id.More).performClick();
        // Each step waits for the next fragment to show the text it is about to tap, so the tap
        // never lands on the screen that is leaving.
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Talent");
        MainFlow.click(main, "Talent");
        MainFlow.waitForScreen(main, TalentOverviewFragment.class, "Junior data analyst");
        MainFlow.click(main, "Junior data analyst");
        MainFlow.waitForScreen(main, TalentDetailFragment.class, "Call me");
        MainFlow.click(main, "Call me");

        // The call-me screen is its own activity; MainFlow.next hands over the instance that the
        // Call me tap started.
        TalentCallMeActivity callMe = MainFlow.next(TalentCallMeActivity.class).get();
        View screen = callMe.getWindow().getDecorView();
        MainFlow.layout(callMe);
        // The layout's data binding is taken from the content view's first child, so the test can
        // set the field and read the button directly.
        TalentCallMeBinding form = DataBindingUtil.getBinding(((ViewGroup) callMe.findViewById(android.R.id.content)).getChildAt(0));
        form.inputField.setText("0612345678");
        waitFor(() -> true);
        // A phone number alone keeps submit disabled; the share-data switch, the only SwitchCompat
        // on the screen, must be turned on as well.
        assertFalse(form.submitButton.isEnabled());
        find(screen, v -> v instanceof SwitchCompat).get(0).performClick();
        waitFor(form.submitButton::isEnabled);

        // The time preference starts at No preference, and tapping it opens a picker dialog, which
        // is taken as the latest dialog.
        click(screen, "No preference");
        Dialog preferences = ShadowDialog.getLatestDialog();
        click(preferences.getWindow().getDecorView(), "Evening");
        waitFor(() -> !preferences.isShowing());
        // Laying the screen out again makes the chosen time show up as text before it is checked.
        MainFlow.layout(callMe);
        assertFalse(withText(screen, "Evening").isEmpty());

        form.submitButton.performClick();
        // After submit a new dialog shows, the confirmation; waiting until the latest dialog is no
        // longer the picker catches it.
        waitFor(() -> ShadowDialog.getLatestDialog() != preferences && ShadowDialog.getLatestDialog() != null);
        assertTrue(TalentBackend.contacted(2));
        // The preference the backend recorded for student2 (its third student).
        Field db = StubServer.class.getDeclaredField("db");
        db.setAccessible(true);
        JsonObject request = ((JsonObject) db.get(server)).getAsJsonArray("students").get(2).getAsJsonObject()
                .getAsJsonArray("talent_contacts").get(0).getAsJsonObject().getAsJsonObject("request");
        // The Evening label the student picked is stored by the backend under the name
        // end_afternoon.
        assertEquals("end_afternoon", request.getAsJsonObject("appointmentPreference").get("name").getAsString());
        View confirmation = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(confirmation, callMe.getString(R.string.dialog_ok));
        // Tapping OK on the confirmation must close the call-me activity.
        waitFor(callMe::isFinishing);
    }
}
