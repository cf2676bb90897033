package com.velsazo.mijnstucommapp.controller.screens.examregistration;

import static org.junit.Assert.assertTrue;

import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A registration the backend does not take gets the failure dialog, whose button tries it again. */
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
}
