/*
 * Checks four talent rules, each test starting its own stub server as it needs. Demo logins get a
 * demo dialog instead of contacting. A student's call me opens the call-me screen. Continue
 * follows the online state. The preferences open only when every step is answered. Teardown stops
 * the server and clears the data-file property, so the next test starts from the default data.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent;

import static com.velsazo.mijnstucommapp.controller.screens.talent.TalentBackend.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.controller.screens.talent.start.TalentStartViewModel;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.repository.TalentRepository;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The talent rules: demo logins get a dialog instead of contacting, continue needs the network, the preferences need every step. */
@RunWith(RobolectricTestRunner.class)
public class TalentRulesTest {

    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
        // Without this, a later test would still start the server on the demo data.
        System.clearProperty("stubserver.data");
    }

    private Match firstMatch() throws InterruptedException {
        TalentRepository repository = new TalentRepository();
        return TalentBackend.response(repository.getTalentMatches(repository.getTalentHash())).getData().get(0);
    }

    @Test
    public void aDemoLoginGetsTheDemoDialogInsteadOfContactingTheCompany() throws Exception {
        // The test writes a copy of the server data with module_login's type set to demo. It
        // points the stubserver.data property at the copy before the server starts, so that login
        // behaves as a demo.
        File demo = File.createTempFile("server-data", ".json");
        demo.deleteOnExit();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement module : data.getAsJsonObject("config").getAsJsonArray("modules")) {
            if (module.getAsJsonObject().get("name").getAsString().equals("module_login")) {
                module.getAsJsonObject().getAsJsonObject("attributes").addProperty("type", "demo");
            }
        }
        Files.write(demo.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.data", demo.getPath());
        server = TalentBackend.start("500654321");
        Match match = firstMatch();
        TalentDetailViewModel detail = new TalentDetailViewModel();
        detail.setMatch(match);
        List<Bundle> screens = TalentBackend.screens(detail);

        // Call me, e-mail me and the website each must open the demo dialog; exactly three
        // navigations are expected.
        detail.onCallMeClicked();
        detail.showEmailMeDialog();
        detail.onWebsiteClicked(match.getApplyUrl());

        TalentBackend.waitFor(() -> screens.size() == 3);
        for (Bundle screen : screens) {
            assertEquals(R.id.action_TalentDetail_to_DynamicDialog, screen.getInt("navigation_screen"));
            assertEquals(R.string.talent_detail_demo_app_dialog_title, (int) ((DialogMessage) screen.getSerializable("dialog_message")).getTitleId());
        }
        // None of the three actions may reach the company.
        assertFalse(TalentBackend.contacted(match.getId()));
    }

    @Test
    public void aStudentsCallMeOpensTheCallMeScreenWithTheMatch() throws Exception {
        server = TalentBackend.start("500654321");
        Match match = firstMatch();
        TalentDetailViewModel detail = new TalentDetailViewModel();
        detail.setMatch(match);
        List<Bundle> screens = TalentBackend.screens(detail);

        detail.onCallMeClicked();

        // A real login opens the call-me screen, passing the match under TALENT_MATCH.
        assertEquals(match, screen(screens, R.id.action_TalentDetail_to_TalentCallMe).getSerializable("TALENT_MATCH"));
    }

    @Test
    public void continueIsEnabledOnlyWhileOnline() throws Exception {
        server = TalentBackend.start("500123456");
        TalentStartViewModel start = new TalentStartViewModel();
        LiveData<Boolean> continueEnabled = start.isContinueEnabled();
        LiveData<Integer> message = start.getErrorMessage();
        // Empty observers keep both LiveData values live for getValue.
        continueEnabled.observeForever(enabled -> { });
        message.observeForever(id -> { });

        start.isOnline.setValue(true);
        assertTrue(continueEnabled.getValue());
        start.isOnline.setValue(false);
        assertFalse(continueEnabled.getValue());
        // Going offline disables continue and sets the no-internet message.
        assertEquals(R.string.no_internet_available, (int) message.getValue());
    }

    @Test
    public void thePreferencesOpenOnlyOnceEveryStepOfTheStructureIsAnswered() throws Exception {
        server = TalentBackend.start("500123456");
        Wizard wizard = new Wizard();
        List<Bundle> screens = TalentBackend.screens(wizard);
        // The wizard must first open its single-choice step, so its structure has loaded.
        assertNotNull(screen(screens, R.id.TalentStepSingleChoice));
        Answer last = new Answer("Business");
        last.setCategory("education");

        // One answer is given while other steps stay unanswered.
        wizard.onAnswerSelected(last, 1, null);

        TalentBackend.waitFor(() -> wizard.navigationIdEvent.getValue() != null);
        // navigationIdEvent then holds the profile error string instead of a screen, and the
        // preferences screen is never asked for.
        assertEquals(R.string.talent_wizard_preferences_error_profile, (int) wizard.navigationIdEvent.getValue());
        assertTrue(screens.stream().noneMatch(b -> b.getInt("navigation_screen") == R.id.TalentStepPreferences));
        // Back on the first step, the only one shown, closes the wizard.
        List<Object> closed = new ArrayList<>();
        wizard.finished().observeForever(closed::add);
        // Going back from the first step, the only one shown, must post the finish event once.
        wizard.goBack();
        assertEquals(1, closed.size());
    }

    /** The wizard, with the event that closes its activity in sight. */
    static class Wizard extends TalentWizardViewModel {
        /**
         * Returns finishEvent, the wizard's own field, so the test can observe the close.
         */
        LiveData<Object> finished() {
            return finishEvent;
        }
    }
}
