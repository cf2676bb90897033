/*
 * Checks the match overview through its view model, without views. TalentBackend.start logs the
 * student in on the stub server, and the test marks the profile as already sent. The test checks
 * the order and company label of the matches, opens the first match, and then confirms deleting
 * the profile. After the delete, the student must land on the Talent start screen, the stored flag
 * must be cleared, and the backend must answer matches with an error.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent;

import static com.velsazo.mijnstucommapp.controller.screens.talent.TalentBackend.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewState;
import com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.repository.TalentRepository;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/** See my job matches, open one, and delete my profile (student2 has a profile with the backend). */
@RunWith(RobolectricTestRunner.class)
public class TalentMatchesTest {

    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = TalentBackend.start("500654321");
        // This stored flag is the state the delete must undo, which the test checks at the end.
        SharedPreferencesLocalStorage.getInstance().setTalentProfileSendToApi();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theMatchesShowBestFirstAndDeletingTheProfileLeavesForTheStart() throws Exception {
        TalentOverviewViewModel overview = new TalentOverviewViewModel();
        List<Bundle> screens = TalentBackend.screens(overview);

        // Matches arrive from the network, so await waits until the list is no longer empty.
        List<Match> matches = Backend.await(overview.matches, found -> !found.isEmpty());
        assertEquals(TalentOverviewState.VACANCIES, overview.getState().getValue());
        assertEquals("Marketing intern", matches.get(0).getTitle());
        // The label joins the company and the city with " | ".
        assertEquals("Brandly | Amsterdam", overview.getCompanyLabel(matches.get(0)));
        assertEquals("Junior data analyst", matches.get(1).getTitle());

        overview.onMatchClicked(matches.get(0));
        // The detail screen gets the clicked match under VACANCY_ITEM.
        assertEquals(matches.get(0), screen(screens, R.id.action_Talent_to_TalentDetail).getSerializable("VACANCY_ITEM"));

        overview.showDeleteDialog();
        ((DialogMessage) screen(screens, R.id.action_Talent_to_DynamicDialog).getSerializable("dialog_message")).getOnPositiveButtonRunnable().run();
        screen(screens, R.id.action_More_to_TalentStart);
        assertFalse(SharedPreferencesLocalStorage.getInstance().isTalentProfileSendToApi());
        TalentRepository repository = new TalentRepository();
        // After the delete, asking for matches with the same hash must come back as an error.
        assertTrue(TalentBackend.response(repository.getTalentMatches(repository.getTalentHash())).isError());
    }
}
