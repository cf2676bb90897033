/*
 * Tests study progress from the More menu. Each programme card shows its points, percentage and
 * average as text and as pie charts. A dropdown on the title scrolls to another programme's card.
 * A detail screen lists a programme's courses. openStudyProgress logs in and stores the
 * MainActivity in a field. current and charts read that field, so each test must call
 * openStudyProgress before either of them. Charts are read as the values of their slices, which
 * makes the gaps between segments visible as numbers.
 */
package com.velsazo.mijnstucommapp.controller.screens.studyprogress;

import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.PieEntry;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressFragment;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressViewModel;

import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

/** Study progress from More: each programme's card with its charts, and a programme's courses and tests in the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class StudyProgressDetailTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        // The null check covers a start that threw before the field was set.
        if (server != null) server.stop();
    }

    /**
     * Set by openStudyProgress and read by current(); it is null until that runs.
     */
    private MainActivity main;

    private StudyProgressFragment openStudyProgress() {
        main = MainFlow.logIn("student", "welcome01").get();
        main.findViewById(R.id.More).performClick();
        // Waits for the More menu so the "Study progress" entry exists before the click.
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Study progress");
        MainFlow.click(main, "Study progress");
        // The first programme's title marks the loaded screen.
        return MainFlow.waitForScreen(main, StudyProgressFragment.class, "Propedeuse HBO-ICT");
    }

    /** The slices of the shown charts on the card of the programme with this title, as their values. */
    private List<List<Float>> charts(String title) {
        // Takes the first view showing the title and climbs to its enclosing CardView. The title
        // must sit inside a card, or the climb fails.
        View card = withText(current().requireView(), title).get(0);
        while (!(card instanceof androidx.cardview.widget.CardView)) card = (View) card.getParent();
        // Only shown charts count, so hidden ones are skipped. Each chart becomes its slice values
        // in entry order: value, gap, rest, gap.
        return MainFlow.find(card, v -> v instanceof StudyProgressPieChart && v.isShown()).stream()
                .map(v -> ((StudyProgressPieChart) v).getData().getDataSet().getEntries().stream().map(PieEntry::getValue).collect(Collectors.toList()))
                .collect(Collectors.toList());
    }

    private StudyProgressFragment current() {
        // The cast holds only while the study progress screen is the current one.
        return (StudyProgressFragment) MainFlow.current(main);
    }

    @Test
    public void eachProgrammeShowsItsPointsPercentageAndAverageWithTheirCharts() {
        openStudyProgress();
        View screen = current().requireView();
        assertFalse(withText(screen, "45 / 60").isEmpty());
        assertFalse(withText(screen, "75%").isEmpty());
        // The three shown figures are the same numbers the three charts of this card draw.
        assertFalse(withText(screen, "7.1").isEmpty());
        // Points as a ring of 45 of 60 with gaps of 1% of 60, the percentage as 75 of 100, the average as 7.1 of 10.
        assertEquals(List.of(List.of(45f, 0.6f, 15f, 0.6f), List.of(75f, 1f, 25f, 1f), List.of(7.1f, 0.1f, 2.9f, 0.1f)), charts("Propedeuse HBO-ICT"));

        // The title opens the list of programmes; choosing the main phase scrolls to its card.
        MainFlow.click(main, "Propedeuse HBO-ICT");
        // The programme list opened by the title is the latest dialog.
        Dialog dropdown = ShadowDialog.getLatestDialog();
        assertTrue(dropdown.isShowing());
        View choice = withText(dropdown.getWindow().getDecorView(), "Hoofdfase HBO-ICT").get(0);
        while (!choice.hasOnClickListeners()) choice = (View) choice.getParent();
        // The click goes to the nearest ancestor of the text that has a click listener.
        choice.performClick();
        // Waits until the list has closed and the second card's three charts are shown.
        MainFlow.waitFor(() -> !dropdown.isShowing() && charts("Hoofdfase HBO-ICT").size() == 3);
        assertFalse(withText(current().requireView(), "20 / 180").isEmpty());
        // 20 of 180 points: a gap of 1.8 (1% of 180) on each side and a rest of 180 - 20 = 160.
        assertEquals(List.of(20f, 1.8f, 160f, 1.8f), charts("Hoofdfase HBO-ICT").get(0));
    }

    @Test
    public void theDetailShowsTheProgrammesCoursesButItsButtonWaitsForThePaidVersion() {
        StudyProgressFragment progress = openStudyProgress();
        // The button to the detail is for the paid version, which this build never is.
        assertTrue(withText(progress.requireView(), main.getString(R.string.study_progress_open_detail)).isEmpty());

        // With the button hidden, the detail is opened through the fragment's own view model. The
        // provider scoped to the fragment returns the instance the screen uses.
        new ViewModelProvider(progress).get(StudyProgressViewModel.class).openDetail();

        // The detail is ready once the course "Programming 1" shows.
        StudyProgressDetailFragment detail = MainFlow.waitForScreen(main, StudyProgressDetailFragment.class, "Programming 1");
        View screen = detail.requireView();
        assertFalse(withText(screen, "Databases 1").isEmpty());
        assertFalse(withText(screen, "Propedeuse HBO-ICT").isEmpty());
        // The year heading appears once even though several courses fall under it.
        assertEquals(1, withText(screen, "First year").size());
        // The header icon leads back to the study progress screen.
        MainFlow.clickHeaderIcon(main);
        MainFlow.waitForScreen(main, StudyProgressFragment.class, "Propedeuse HBO-ICT");
    }
}
