package com.velsazo.mijnstucommapp.controller.screens.studyprogress;

import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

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

import stubserver.StubServer;

/** A programme's courses and tests: the study-progress detail screen, opened from study progress in More. */
@RunWith(RobolectricTestRunner.class)
public class StudyProgressDetailTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        MainFlow.assumeScreensBuild();
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void theDetailShowsTheProgrammesCoursesButItsButtonWaitsForThePaidVersion() {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        main.findViewById(R.id.More).performClick();
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Study progress");
        MainFlow.click(main, "Study progress");
        StudyProgressFragment progress = MainFlow.waitForScreen(main, StudyProgressFragment.class, "Propedeuse HBO-ICT");
        // The button to the detail is for the paid version, which this build never is.
        assertTrue(withText(progress.requireView(), main.getString(R.string.study_progress_open_detail)).isEmpty());

        new ViewModelProvider(progress).get(StudyProgressViewModel.class).openDetail();

        StudyProgressDetailFragment detail = MainFlow.waitForScreen(main, StudyProgressDetailFragment.class, "Programming 1");
        View screen = detail.requireView();
        assertFalse(withText(screen, "Databases 1").isEmpty());
        assertFalse(withText(screen, "Propedeuse HBO-ICT").isEmpty());
        assertEquals(1, withText(screen, "First year").size());
        MainFlow.clickHeaderIcon(main);
        MainFlow.waitForScreen(main, StudyProgressFragment.class, "Propedeuse HBO-ICT");
    }
}
