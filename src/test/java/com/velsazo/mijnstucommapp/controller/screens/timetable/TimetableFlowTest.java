/*
 * Drives the timetable screens end to end under Robolectric: each test logs in through MainFlow,
 * selects Timetable in the bottom bar, then taps text, waits for text and asserts on what the
 * current screen and any dialog over it show. A StubServer on port 8765 runs for each test, and
 * subscriptions() reads the student's subscription list from it over HTTP, so a test can check
 * what a tap changed on the server and not only on screen. The fields user, password, main and
 * screen are shared state: a test sets user and password before openTimetable, and screen must
 * name the activity on top for shown, tap, gone and header to search the right window.
 * openTimetable has to run before any helper that uses main or screen.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable;

import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.current;
import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.layout;
import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.waitFor;
import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.timetable.detail.TimetableDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.timetable.overview.TimetableFragment;
import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsFragment;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardActivity;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_detail.TimetableSubscriptionsDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search.TimetableSubscriptionSearchFragment;
import com.velsazo.mijnstucommapp.databinding.CustomHeaderBinding;
import com.velsazo.mijnstucommapp.repository.TimetableRepository;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.StubServer;

/** The timetable's jobs, from logging in and opening Timetable in the bottom bar, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class TimetableFlowTest {

    /**
     * Started before and stopped after every test; subscriptions() calls the same port.
     */
    private StubServer server;
    /**
     * Kept so the wizard test can pause and resume the main activity once the wizard has closed.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /** The activity on screen: the main screen, or the wizard once it opens. */
    private android.app.Activity screen;
    /** Who logs in: student, who holds SW1A, unless a test picks another. */
    private String user = "student";
    /**
     * Goes with user: a test that changes user changes this too, as the student2 tests do.
     */
    private String password = "welcome01";

    @Before
    public void startServer() throws Exception {
        // Both the app's login and subscriptions() talk to port 8765, so the server must be up
        // before either runs.
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in and opens Timetable, shown per day or per week (or asking, when null). */
    private void openTimetable(CalendarDisplayType type) {
        // A null type leaves the stored choice alone, which is how the first-run test keeps the
        // UNSELECTED it stored and gets the Day-or-Week question.
        if (type != null) {
            // Stored before logging in, so the preference is in place before the timetable screen
            // is created.
            SharedPreferencesLocalStorage.getInstance().setCalendarDisplayType(type);
        }
        // The controller is kept for the later pause and resume; get() gives the activity itself.
        controller = MainFlow.logIn(user, password);
        main = controller.get();
        Backend.online();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.Timetable);
        // Waits for both the fragment type and its view, because layout and text searches need an
        // inflated view; the type alone can match before the view exists.
        waitFor(() -> current(main) instanceof TimetableFragment && current(main).getView() != null);
        // Helpers search screen, so it is reset to the main activity here; the wizard test later
        // points it at the wizard and back.
        screen = main;
        layout(main);
    }

    /** The views of the screen and of any dialog over it. */
    private List<View> roots() {
        // Copied into an ArrayList because List.of is immutable and dialog windows are appended
        // below.
        List<View> roots = new java.util.ArrayList<>(List.of(screen.getWindow().getDecorView()));
        // Looks two levels down: the activity's fragments, such as the nav host, and their
        // children, where dialog fragments shown from a screen live.
        for (Fragment host : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                // A dialog fragment whose dialog is not created yet returns null from getDialog(),
                // so it is skipped instead of failing on getWindow().
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    roots.add(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
                }
            }
        }
        return roots;
    }

    private List<View> find(String text) {
        List<View> found = new java.util.ArrayList<>();
        // Matches are added root by root, the screen's window first, so find(text).get(0) prefers
        // the screen over a dialog when both show the text.
        roots().forEach(root -> found.addAll(withText(root, text)));
        return found;
    }

    /** Waits until the screen shows the text, laying it out as it goes. */
    private View shown(String text) {
        // Lays out again on every poll, since content that loads between polls must be laid out
        // before it can be found.
        waitFor(() -> {
            layout(screen);
            return !find(text).isEmpty();
        });
        // Searches once more after the wait and returns the first match across all roots.
        return find(text).get(0);
    }

    /**
     * The opposite of shown: polls until no root shows the text, such as a lecturer's row after
     * its removal is confirmed.
     */
    private void gone(String text) {
        waitFor(() -> {
            layout(screen);
            return find(text).isEmpty();
        });
    }

    /** Taps the text, or the nearest view around it that takes taps. */
    private void tap(String text) {
        View view = shown(text);
        // Text usually sits in a TextView inside a tappable row, so the search climbs parents
        // until one has a click listener and taps that.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Laid out straight away so the next lookup sees what the tap changed.
        layout(screen);
    }

    private <T extends Fragment> T open(Class<T> type) {
        // Looks at current(main), not screen, so it only waits for fragments of the main activity.
        waitFor(() -> type.isInstance(current(main)) && current(main).getView() != null);
        layout(main);
        return type.cast(current(main));
    }

    /** The header of the screen shown. */
    private CustomHeaderBinding header() {
        layout(screen);
        // On the main activity only the current fragment's view is searched, which keeps a header
        // of another part of the activity from matching; on the wizard the whole window is. No
        // bound CustomHeaderBinding throws an AssertionError.
        View root = screen instanceof MainActivity ? current(main).getView() : screen.getWindow().getDecorView();
        return (CustomHeaderBinding) MainFlow.find(root, v -> DataBindingUtil.getBinding(v) instanceof CustomHeaderBinding).stream()
                .map(DataBindingUtil::getBinding).findFirst().orElseThrow(AssertionError::new);
    }

    /** The student's subscriptions as the backend holds them. */
    private String subscriptions() throws Exception {
        // The accessToken is built from user, so for student2 it is "stub-access-token-student2"
        // and the list read is that student's.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8765/explorer/timetable/subscriptions").openConnection();
        connection.setRequestProperty("clientToken", "explorer-client-token");
        connection.setRequestProperty("accessToken", "stub-access-token-" + user);
        // HttpURLConnection throws from getInputStream on an error status, which fails the calling
        // test; the stream is closed either way.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theDayViewShowsTodaysLessons() {
        openTimetable(CalendarDisplayType.DAY);

        shown("Programming 2");
        shown("Databases 2");
        // Checked once on the main window without waiting, so it relies on the two shown calls
        // above having already waited for the day's lessons.
        assertTrue(withText(main.getWindow().getDecorView(), "Web Development 2").isEmpty());
    }

    @Test
    public void theFirstRunAsksForDayOrWeekAndTheHeaderSwitchesBetweenThem() {
        SharedPreferencesLocalStorage.getInstance().setCalendarDisplayType(CalendarDisplayType.UNSELECTED);
        openTimetable(null);

        // Tapping Week in the first-run question is what stores WEEK, checked just below.
        tap("Week");
        shown("Programming 2");
        assertEquals(CalendarDisplayType.WEEK, SharedPreferencesLocalStorage.getInstance().getCalendarDisplayType());

        // In week view the action icon switches to days; the store may be written after the click
        // returns, hence the wait.
        header().actionIcon.performClick();
        waitFor(() -> SharedPreferencesLocalStorage.getInstance().getCalendarDisplayType() == CalendarDisplayType.DAY);
    }

    @Test
    public void switchingToWeeksRetitlesTheHeader() {
        openTimetable(CalendarDisplayType.DAY);
        // The day view titles its header Today.
        shown("Today");

        // The same action icon switches to weeks, and the title follows.
        header().actionIcon.performClick();
        shown("This week");
    }

    @Test
    public void aLessonOpensWithItsDetailsAndLecturers() {
        openTimetable(CalendarDisplayType.DAY);

        // Tapping the lesson's row opens its detail; the checks below are its note, topic and
        // room.
        tap("Programming 2");
        open(TimetableDetailFragment.class);
        shown("Bring your laptop");
        shown("Generics and collections");
        shown("D1.05");
    }

    @Test
    public void theSettingsListTheSubscriptionsAndRemoveOne() throws Exception {
        TimetableRepository.getInstance().hideFreeDays(true); // the storage outlives earlier tests
        openTimetable(CalendarDisplayType.WEEK);
        // The favorite icon of the timetable header leads to the settings.
        header().favoriteIcon.performClick();
        open(TimetableSettingsFragment.class);
        shown("SW1A");

        // Tapping a lecturer's row asks for confirmation, which OK gives.
        tap("J. de Vries");
        tap("OK");
        gone("J. de Vries");
        // Checked on the server as well as on screen: the lecturer's subscription id must be gone
        // from the list.
        assertFalse(subscriptions().contains("staff-jdv"));

        // Free days are hidden until the switch turns that off.
        MainFlow.find(current(main).getView(), v -> v instanceof SwitchCompat && v.isShown()).get(0).performClick();
        // The repository's value may change after the click, so it is polled; it only shows a
        // change because it was set to true at the start.
        waitFor(() -> !TimetableRepository.getInstance().shouldHideFreeDays());
    }

    @Test
    public void aStudentWithoutTimetablesIsToldSoWhileOnline() {
        // student2 has no timetables, so the settings show the empty message.
        user = "student2";
        password = "welcome02";
        openTimetable(CalendarDisplayType.DAY);
        header().favoriteIcon.performClick();
        open(TimetableSettingsFragment.class);
        shown("You have no timetables yet.");
    }

    @Test
    public void aSubscriptionsOptionsTurnOnAndOff() throws Exception {
        openTimetable(CalendarDisplayType.DAY);
        header().favoriteIcon.performClick();
        open(TimetableSettingsFragment.class);

        // Opens the detail of the SW1A subscription with its options.
        tap("SW1A");
        open(TimetableSubscriptionsDetailFragment.class);
        shown("Lectures");
        View labs = shown("Labs");
        // The switch is looked for only inside the row holding the Labs label, so the Lectures
        // switch is not the one clicked.
        MainFlow.find((View) labs.getParent(), v -> v instanceof SwitchCompat).get(0).performClick();
        waitFor(() -> {
            // The lambda cannot throw the checked exception of subscriptions(), so a failure is
            // rethrown as an AssertionError and fails the test.
            try {
                return !subscriptions().contains("opt-labs");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Only labs was switched, so lectures must still be subscribed.
        assertTrue(subscriptions().contains("opt-lectures"));
    }

    @Test
    public void aSearchFindsAClassTimetableToSubscribeTo() throws Exception {
        openTimetable(CalendarDisplayType.DAY);
        header().favoriteIcon.performClick();
        open(TimetableSettingsFragment.class);
        // Goes to the search by its navigation action instead of tapping through the settings.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.action_TimetableSettings_to_TimetableSubscriptionSearch);
        open(TimetableSubscriptionSearchFragment.class);

        ((EditText) MainFlow.find(current(main).getView(), v -> v instanceof EditText).get(0)).setText("BU");
        tap("BU1B");
        tap("OK");
        waitFor(() -> {
            try {
                // The server lists the new class timetable by its id once the subscription is
                // saved.
                return subscriptions().contains("class-bu1b");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aTwoLetterSearchWithoutResultsSaysNothingWasFound() {
        openTimetable(CalendarDisplayType.DAY);
        header().favoriteIcon.performClick();
        open(TimetableSettingsFragment.class);
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.action_TimetableSettings_to_TimetableSubscriptionSearch);
        open(TimetableSubscriptionSearchFragment.class);

        ((EditText) MainFlow.find(current(main).getView(), v -> v instanceof EditText).get(0)).setText("ZZ");
        shown("No timetables found.");
    }

    @Test
    public void theWizardLeadsToAClassAndSubscribesWithTheChosenOptions() throws Exception {
        // student2 starts with no timetables, so the subscription added here is the only one.
        user = "student2";
        password = "welcome02";
        openTimetable(CalendarDisplayType.DAY);
        header().favoriteIcon.performClick();
        open(TimetableSettingsFragment.class);
        // On the settings screen the same header icon opens the subscription wizard activity.
        header().favoriteIcon.performClick();

        // screen now points at the wizard, so shown, tap and header search its window.
        screen = MainFlow.next(TimetableSubscriptionWizardActivity.class).get();
        tap("ICT");
        // Moves the main looper's clock 600 ms on, so work posted with a delay runs before the
        // next step's text is searched.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        tap("Software Engineering");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        tap("SW1A");
        // The switch is taken from the row of the Lectures label; the header icon then asks to
        // confirm, and Yes saves.
        MainFlow.find((View) shown("Lectures").getParent(), v -> v instanceof SwitchCompat).get(0).performClick();
        header().favoriteIcon.performClick();
        tap("Yes");
        waitFor(() -> {
            try {
                return subscriptions().contains("class-sw1a");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // The subscription must not carry the labs option.
        assertFalse(subscriptions().contains("opt-labs"));

        // Closing the wizard returns to the settings, which list the new timetable.
        header().favoriteIcon.performClick();
        // Closing the wizard finishes its activity, so the helpers go back to the main activity.
        assertTrue(screen.isFinishing());
        screen = main;
        // Runs the main activity through pause and resume, as when it comes back into view after
        // the wizard.
        controller.pause().resume();

        // The timetable just added opens at once, with its options.
        tap("SW1A");
        // The detail of the new timetable opens and lists both options.
        open(TimetableSubscriptionsDetailFragment.class);
        shown("Lectures");
        shown("Labs");
    }
}
