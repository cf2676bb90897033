/*
 * Checks both ways to answer a match through view models: call me with a phone number,
 * data-sharing consent and a preferred time, or e-mail me with an address typed in a dialog. Each
 * test looks up a match by title from the stub server, responds, and checks the confirmation
 * dialog's title. It then asks the server's matches list whether the contact was recorded.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent;

import static com.velsazo.mijnstucommapp.controller.screens.talent.TalentBackend.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.call_me.TalentCallMeViewModel;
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

/** Respond to a vacancy: "call me" with a phone number and a preferred time, or "e-mail me"; the employer's side records it. */
@RunWith(RobolectricTestRunner.class)
public class TalentRespondTest {

    private StubServer server;
    /**
     * JUnit makes a new test instance for each test, so each test gets its own repository.
     */
    private final TalentRepository repository = new TalentRepository();

    @Before
    public void logIn() throws Exception {
        server = TalentBackend.start("500654321");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Match match(String title) throws InterruptedException {
        // The matches are fetched again on each call, so a second lookup sees the server's state
        // after the response.
        List<Match> matches = TalentBackend.response(repository.getTalentMatches(repository.getTalentHash())).getData();
        return matches.stream().filter(m -> m.getTitle().equals(title)).findFirst().get();
    }

    @Test
    public void callMeSendsThePhoneNumberAndPreferenceOnceSharingIsAgreed() throws Exception {
        TalentCallMeViewModel callMe = new TalentCallMeViewModel();
        callMe.setMatch(match("Junior data analyst"));
        List<Bundle> screens = TalentBackend.screens(callMe);
        LiveData<Boolean> submitEnabled = callMe.getSubmitEnabled();
        // An empty observer keeps the LiveData active, so getValue follows the inputs set below.
        submitEnabled.observeForever(enabled -> { });

        callMe.phoneNumber.setValue("0612345678");
        // A phone number without consent keeps submit off; turning consent on enables it.
        assertFalse(submitEnabled.getValue());
        callMe.setShareDataOptIn(true);
        assertTrue(submitEnabled.getValue());
        callMe.selectAppointment("Afternoon");
        callMe.sendPhoneNumber();

        // After sending, the confirmation appears as a dynamic dialog with the call-me title.
        DialogMessage confirmation = (DialogMessage) screen(screens, R.id.DynamicDialog).getSerializable("dialog_message");
        assertEquals(R.string.talent_detail_call_me_pop_up_title, (int) confirmation.getTitleId());
        assertTrue(TalentBackend.contacted(match("Junior data analyst").getId()));
    }

    @Test
    public void emailMeSendsTheAddressGivenInTheDialog() throws Exception {
        TalentDetailViewModel detail = new TalentDetailViewModel();
        detail.setMatch(match("Marketing intern"));
        List<Bundle> screens = TalentBackend.screens(detail);

        detail.showEmailMeDialog();
        ((DialogMessage) screen(screens, R.id.action_TalentDetail_to_DynamicDialog).getSerializable("dialog_message"))
                .getPositiveButtonClickListener().onTextSelected("lotte@example.org");

        // The first navigation is the e-mail dialog; the second is the confirmation after the
        // server answered.
        TalentBackend.waitFor(() -> screens.size() == 2);
        assertEquals(R.string.talent_detail_call_me_pop_up_title, (int) ((DialogMessage) screens.get(1).getSerializable("dialog_message")).getTitleId());
        assertTrue(TalentBackend.contacted(match("Marketing intern").getId()));
    }
}
