/*
 * Tests the survey rules in SurveyRepository on stored surveys, and what SurveyActivity does when
 * it has nothing it can answer. Setup runs in order: start the stub server, load the remote config
 * fresh and wait for it, store a student number, then empty the stored surveys and the request
 * cache. The stored surveys and the cache would otherwise carry over from an earlier test. Surveys
 * are built with dates relative to now, so "running" and "ended" depend on the day offsets given.
 */
package com.velsazo.mijnstucommapp.controller.screens.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.restclient.core.CacheManager;
import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginFlow;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyActivity;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.survey.SurveyRepository;
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.repository.ConfigRepository;
import com.velsazo.studentapp.R;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The rules the survey jobs rest on: which survey is offered, and a survey that cannot be answered. */
@RunWith(RobolectricTestRunner.class)
public class SurveyRulesTest {

    /**
     * Started before and stopped after each test.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
        // A one-element array lets the lambda set a flag. The |= keeps it true once a response
        // with data has arrived.
        boolean[] loaded = new boolean[1];
        // Clearing the config cache makes the config be fetched from the server again, not read
        // from a cached copy.
        new ConfigRepository().clearConfigCache();
        new ConfigRepository().getRemoteConfig().observeForever(r -> loaded[0] |= r.state == ResourceStatus.RESPONSE && r.hasData());
        // Blocks until the config has arrived, so the tests start with it loaded.
        MainFlow.waitFor(() -> loaded[0]);
        SharedPreferencesLocalStorage.getInstance().storeStudentNumber("500123456");
        FileLocalStorage.getInstance().replaceSurveys(new ArrayList<>());
        CacheManager.getInstance().clear();
        Backend.online();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Day offsets count from now, negative in the past: survey("a", -1, 5, ...) runs from
     * yesterday until five days ahead.
     */
    private static Survey survey(String id, int startDays, int endDays, Survey.State state) {
        Survey survey = new Survey();
        survey.setId(id);
        // Joda's toString gives an ISO 8601 timestamp with offset.
        survey.setStartDate(DateTime.now().plusDays(startDays).toString());
        survey.setEndDate(DateTime.now().plusDays(endDays).toString());
        survey.setState(state);
        return survey;
    }

    @Test
    public void aStoredAnswerOutlivesARefreshAndOnlyARunningOpenSurveyIsOffered() {
        // Locally, "a" is already completed.
        FileLocalStorage.getInstance().replaceSurveys(new ArrayList<>(Arrays.asList(survey("a", -1, 5, Survey.State.COMPLETED))));
        // A refresh from the backend lists "a" as open again, plus one survey not yet started, one
        // that has ended, one skipped and one running.
        SurveyRepository.mergeSurveys(new ArrayList<>(Arrays.asList(survey("a", -1, 5, Survey.State.OPEN), survey("later", 1, 5, Survey.State.OPEN),
                survey("ended", -5, -1, Survey.State.OPEN), survey("skipped", -1, 5, Survey.State.SKIPPED), survey("b", -1, 5, Survey.State.OPEN))));

        List<Survey> offered = new ArrayList<>();
        // loadSurveys hands each offered survey to the callback, collected here in order.
        SurveyRepository.loadSurveys(offered::add);

        // "a" stays completed, "later" has not started, "ended" is over and "skipped" was skipped,
        // so "b" is offered first.
        assertEquals("b", offered.get(0).getId());
        assertEquals(Survey.State.COMPLETED, SurveyRepository.findSurvey("a").get().getState());
        // Active surveys keep the skipped one and "b", in merge order. The completed survey, the
        // one not yet started and the ended one are left out.
        assertEquals(Arrays.asList("skipped", "b"), Arrays.asList(SurveyRepository.getActiveSurveys().stream().map(Survey::getId).toArray()));
    }

    @Test
    public void withoutAnOpenSurveyTheScreenSaysSoAndCloses() {
        // Started with no survey id and with no stored surveys.
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class).setup().get();

        assertEquals(R.string.dialog_feedback_no_questions_found_title, (int) LoginFlow.dialog(activity).getTitleId());
        LoginFlow.clickDialogButton(activity, activity.getString(R.string.dialog_close));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSurveyTheBackendDoesNotKnowIsCompletedWithoutQuestions() {
        // A running open survey with an id the backend does not know.
        FileLocalStorage.getInstance().replaceSurveys(new ArrayList<>(Arrays.asList(survey("gone", -1, 5, Survey.State.OPEN))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyActivity.class).putExtra("survey_id", "gone");
        SurveyActivity activity = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();

        // The activity marks it completed once the backend gives it no questions; this waits for
        // that.
        MainFlow.waitFor(() -> SurveyRepository.findSurvey("gone").get().getState() == Survey.State.COMPLETED);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // After that, no survey counts as active.
        assertFalse(SurveyRepository.hasActiveSurveys());
    }
}
