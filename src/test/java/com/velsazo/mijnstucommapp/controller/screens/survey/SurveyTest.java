/*
 * Covers surveys from the user's side: the prompt after login, the survey chooser in More,
 * answering the questions, and resending after a failure. It also covers the reminder that "Later"
 * schedules. Setup empties the stored surveys and the request cache and stores the device time
 * zone, so each login reaches the survey prompt. Helpers act like a user: rate taps a star at a
 * computed point on the RatingBar, and tap clicks the nearest clickable view around a text. Both
 * idle the main looper afterwards. The tests read the question screen through its view binding.
 */
package com.velsazo.mijnstucommapp.controller.screens.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.restclient.core.CacheManager;
import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginFlow;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment;
import com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyActivity;
import com.velsazo.mijnstucommapp.data.survey.SurveyRepository;
import com.velsazo.mijnstucommapp.databinding.SurveyQuestionBinding;
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.services.SurveyRemindNotificationService;
import com.velsazo.mijnstucommapp.util.TimeZoneUtils;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Surveys: the prompt after login, the chooser in More, answering one, and the reminder of "later". */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    /**
     * Started before each test, stopped after it, and replaced inside some tests.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
        // The stores outlive each test's application: no survey known or cached yet, and the time
        // zone already agreed to.
        FileLocalStorage.getInstance().replaceSurveys(new ArrayList<>());
        CacheManager.getInstance().clear();
        // Storing the device's own zone id means no time-zone question comes up on login.
        SharedPreferencesLocalStorage.getInstance().storeUserTimeZone(TimeZoneUtils.getDeviceTimeZoneId());
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * Logs in and returns only once the survey prompt is the shown dialog.
     */
    private static MainActivity logInToThePrompt() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        // The prompt appears only after the surveys have loaded, so the check waits for it.
        MainFlow.waitFor(() -> LoginFlow.dialog(main) != null);
        assertEquals("Your opinion counts", LoginFlow.dialog(main).getTitle());
        return main;
    }

    /** Taps the star as a finger would. */
    private static void rate(SurveyActivity activity, int stars) {
        // Layout first, so the bar has the width the tap position is computed from.
        MainFlow.layout(activity);
        RatingBar bar = binding(activity).ratingBar;
        // Places the tap three quarters of the way into the chosen star. With no padding, a width
        // of 500 and 5 stars, stars = 4 gives 3.75 * 100 = 375, inside the fourth star.
        float x = bar.getPaddingLeft() + (stars - 0.25f) * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / bar.getNumStars();
        long now = SystemClock.uptimeMillis();
        // A press, then a release 50 ms later at the same point, is a tap the bar turns into a
        // rating.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown text: the nearest view around it that takes clicks. */
    private static void tap(SurveyActivity activity, String text) {
        // The first view showing the text; the loop that follows climbs to the nearest ancestor
        // with a click listener.
        View view = MainFlow.withText(activity.getWindow().getDecorView(), text).get(0);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SurveyQuestionBinding binding(SurveyActivity activity) {
        return LoginFlow.binding(activity);
    }

    private static void waitForText(TextView view, String text) {
        // Polls until the view shows exactly this text.
        MainFlow.waitFor(() -> text.equals(view.getText().toString()));
    }

    private static SurveyActivity openFromThePrompt(MainActivity main) {
        // "Start" on the prompt launches SurveyActivity; next returns the launched activity.
        LoginFlow.clickDialogButton(main, "Start");
        SurveyActivity survey = MainFlow.next(SurveyActivity.class).get();
        // Set online once the activity exists, before waiting for its first question.
        Backend.online();
        // The first question's text shows that the questions have loaded.
        waitForText(binding(survey).questionView, "How clear were the lectures?");
        return survey;
    }

    @Test
    public void thePromptAfterLoginOpensTheSurveyOrIsRejected() {
        MainActivity main = logInToThePrompt();
        // "No thanks" stores the survey as rejected and closes the prompt.
        LoginFlow.clickDialogButton(main, "No thanks");

        assertEquals(Survey.State.REJECTED, SurveyRepository.findSurvey("survey-1").get().getState());
        assertNull(LoginFlow.dialog(main));
    }

    @Test
    public void twoOpenSurveysAreOfferedWithTheirCounter() throws Exception {
        // The backend offers a second open survey beside the first.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // A deep copy of the first survey with its own id, so the two entries share no JSON
        // objects.
        JsonObject second = data.getAsJsonArray("surveys").get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "survey-2");
        data.getAsJsonArray("surveys").add(second);
        // The extended data goes to a temporary file for the restarted server.
        File file = File.createTempFile("server-data", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The server restarts with the stubserver.data property pointing at the file. Clearing the
        // property at once makes later starts use the default data.
        server.stop();
        System.setProperty("stubserver.data", file.getPath());
        server = StubServer.start(8765);
        System.clearProperty("stubserver.data");

        logInToThePrompt();
        // With two open surveys, the prompt shows its counter.
        assertFalse(MainFlow.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Survey 1 of 2").isEmpty());
    }

    @Test
    public void theChooserInMoreOpensAnOpenSurvey() {
        MainActivity main = logInToThePrompt();
        // "Later" closes the prompt, so the More menu can be reached.
        LoginFlow.clickDialogButton(main, "Later");
        main.findViewById(R.id.More).performClick();
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Surveys");

        MainFlow.click(main, "Surveys");
        MainFlow.waitForScreen(main, SurveyOverviewFragment.class, "Your opinion counts");
        // Going back to More and opening Surveys again checks that the chooser opens a second
        // time.
        MainFlow.clickHeaderIcon(main);
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Surveys");
        MainFlow.click(main, "Surveys");
        MainFlow.waitForScreen(main, SurveyOverviewFragment.class, "Your opinion counts");
        MainFlow.click(main, "Your opinion counts");

        SurveyActivity survey = MainFlow.next(SurveyActivity.class).get();
        // The chosen survey is handed to the activity as the survey_id extra.
        assertEquals("survey-1", survey.getIntent().getStringExtra("survey_id"));
    }

    @Test
    public void answeringRatesEachQuestionAsksWhyForALowRatingAndThanks() throws Exception {
        SurveyActivity survey = openFromThePrompt(logInToThePrompt());
        SurveyQuestionBinding screen = binding(survey);
        // Two questions, and Next stays off until a rating is given.
        assertEquals("Question 1 of 2", screen.titleView.getText().toString());
        assertFalse(screen.nextButton.isEnabled());

        rate(survey, 4);
        assertTrue(screen.nextButton.isEnabled());
        screen.nextButton.performClick();
        waitForText(screen.questionView, "How useful were the labs?");
        // On the last question the button reads Send.
        assertEquals("Send", screen.nextButton.getText().toString());
        // Rating 2 asks why before sending; rating 4 on the first question did not.
        rate(survey, 2);
        screen.nextButton.performClick();

        // Advances 300 ms so the dialog that asks why has appeared before it is read.
        LoginFlow.idleFor(300);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) MainFlow.find(dialog, v -> v instanceof EditText).get(0)).setText("Too few lab hours");
        // OK sends the answers together with the typed reason.
        LoginFlow.clickDialogButton(survey, "OK");

        waitForText(screen.labelView, "Thank you");
        assertEquals("Your answers were saved.", screen.descriptionView.getText().toString());
        // The backend no longer offers the answered survey.
        CacheManager.getInstance().clear();
        List<List<Survey>> open = new ArrayList<>();
        // Named in full because the imported SurveyRepository is another class. With the cache
        // cleared just before, this asks the backend again.
        new com.velsazo.mijnstucommapp.repository.SurveyRepository().fetchSurveys(open::add);
        MainFlow.waitFor(() -> !open.isEmpty());
        // The first delivered list is empty: the answered survey is no longer open.
        assertTrue(open.get(0).isEmpty());
        tap(survey, "Close");
        assertTrue(survey.isFinishing());
    }

    @Test
    public void aFailedSendIsTriedAgain() throws Exception {
        SurveyActivity survey = openFromThePrompt(logInToThePrompt());
        SurveyQuestionBinding screen = binding(survey);
        rate(survey, 5);
        screen.nextButton.performClick();
        waitForText(screen.questionView, "How useful were the labs?");
        rate(survey, 3);
        // With the server stopped, sending the last answer fails.
        server.stop();

        screen.nextButton.performClick();
        waitForText(screen.labelView, "The answers could not be sent.");
        // Restarted on the same port before "Try again", so the retry can succeed.
        server = StubServer.start(8765);
        tap(survey, "Try again");

        waitForText(screen.labelView, "Thank you");
    }

    @Test
    public void laterRemindsWithANotificationThatOffersTheSurveyAgain() throws Exception {
        MainActivity main = logInToThePrompt();
        LoginFlow.clickDialogButton(main, "Later");
        // "Later" stores the survey as skipped and schedules an alarm.
        assertEquals(Survey.State.SKIPPED, SurveyRepository.findSurvey("survey-1").get().getState());

        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        // The next alarm's PendingIntent holds the Intent it will start; the shadow exposes that
        // Intent.
        Intent reminder = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(SurveyRemindNotificationService.class.getName(), reminder.getComponent().getClassName());
        // Runs the reminder service directly with that Intent instead of waiting for the alarm to
        // fire.
        Robolectric.buildIntentService(SurveyRemindNotificationService.class, reminder).create().handleIntent();

        // The reminder makes the skipped survey open again.
        assertEquals(Survey.State.OPEN, SurveyRepository.findSurvey("survey-1").get().getState());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New survey", notification.extras.getString(Notification.EXTRA_TITLE));
        // Sending the notification's content intent reopens MainActivity, which shows the survey
        // prompt again.
        notification.contentIntent.send();
        MainActivity reopened = MainFlow.next(MainActivity.class).get();
        MainFlow.waitFor(() -> LoginFlow.dialog(reopened) != null);
        assertEquals("Your opinion counts", LoginFlow.dialog(reopened).getTitle());
    }
}
