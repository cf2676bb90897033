package com.velsazo.mijnstucommapp.controller.screens.examregistration;

import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.withText;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;

import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.examregistration.overview.ExamRegistrationFragment;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.services.connectivity.NetworkMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A registration the backend does not take gets the failure dialog, whose button tries it again; a tab that failed to load loads again once online. */
@RunWith(RobolectricTestRunner.class)
public class ExamRegistrationRulesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void aFailedRegistrationIsTriedAgainFromItsDialog() throws Exception {
        MainActivity main = ExamRegistrationTest.open();
        server.stop();
        MainFlow.click(main, "Register");
        MainFlow.waitFor(() -> !ExamRegistrationTest.resultDialogs(main).isEmpty());
        server.restart();
        ExamRegistrationTest.answer(main, "The registration failed.", "Try again");
        // Tried again once the backend answers: registered, and no dialog left behind.
        ExamRegistrationTest.answer(main, "You are registered for the exam.", "OK");
        MainFlow.waitFor(() -> ExamRegistrationTest.resultDialogs(main).isEmpty());
        assertTrue(MainFlow.explorer("exam_registration?type=my_reg").contains("\"exam-1\""));
    }

    @Test
    public void myExamsThatFailedToLoadLoadAgainOnceBackOnline() throws Exception {
        MainActivity main = ExamRegistrationTest.open();
        View exams = MainFlow.current(main).requireView();
        server.stop();
        ((MutableLiveData<Boolean>) NetworkMonitor.getInstance().getConnectivity()).setValue(false);
        ((TabLayout) MainFlow.find(exams, v -> v instanceof TabLayout).get(0)).getTabAt(1).select();
        // The load fails at once against the stopped backend.
        long failed = System.currentTimeMillis() + 1000;
        MainFlow.waitFor(() -> System.currentTimeMillis() > failed);
        server.restart();
        ((MutableLiveData<Boolean>) NetworkMonitor.getInstance().getConnectivity()).setValue(true);
        // Still on My exams: the exams I am registered for, not those open for registration.
        MainFlow.waitForScreen(main, ExamRegistrationFragment.class, "Databases 2");
        assertTrue(withText(exams, "Programming 2").isEmpty());
    }
}
