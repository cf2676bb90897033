/*
 * Tests the follow function's view models without screens. Each test collects what its LiveData
 * emit through observeForever into lists and asserts on those lists. Before each test a StubServer
 * is started, the app is marked online and a student access token is saved. The cases cover adding
 * with blank names, renaming a device the backend does not know, going offline on the overview,
 * and splitting a login code over two rows.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person.FollowFunctionAddPersonViewModel;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person_login_code.FollowFunctionAddPersonLoginCodeViewModel;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditPersonViewModel;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewViewModel;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;
import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails;
import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.mijnstucommapp.services.connectivity.NetworkMonitor;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The follow function's rules against the stand-in backend: names refused, a failed rename, offline, and the code's two rows. */
@RunWith(RobolectricTestRunner.class)
public class FollowFunctionRulesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
        Backend.online();
        new AuthRepository().saveAccessToken("stub-access-token-student");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anEmptyNameIsNotSentAndANameTheBackendRefusesSaysItCouldNotBeAdded() throws Exception {
        FollowFunctionAddPersonViewModel add = new FollowFunctionAddPersonViewModel();
        List<Integer> messages = new ArrayList<>();
        List<Bundle> screens = new ArrayList<>();
        add.navigationIdEvent.observeForever(messages::add);
        add.navigationBundleEvent.observeForever(screens::add);
        // Keeps name observed for the length of the test; the observer records nothing.
        add.name.observeForever(name -> { });

        add.name.setValue("");
        add.onSaveClicked();
        add.name.setValue("  ");
        add.onSaveClicked();

        // The message is waited for rather than read at once, and the two saves together yield
        // only this one message.
        MainFlow.waitFor(() -> !messages.isEmpty());
        assertEquals(List.of(R.string.follow_function_edit_person_error_message_add_person), messages);
        // No bundle means no screen was opened for a new person.
        assertTrue(screens.isEmpty());
        // Counts the "id" keys by splitting the backend's list. One follower gives two pieces,
        // which is 1 after subtracting, so nothing was added.
        assertEquals(1, MainFlow.explorer("user/external_access").split("\"id\"").length - 1);
    }

    @Test
    public void aRenameTheBackendRefusesSaysSoAndABlankNameIsNotSent() throws Exception {
        FollowFunctionEditPersonViewModel edit = new FollowFunctionEditPersonViewModel();
        List<Integer> messages = new ArrayList<>();
        List<Object> closed = new ArrayList<>();
        edit.getMessage().observeForever(messages::add);
        edit.getNavigationEvents().observeForever(closed::add);
        ExternalDevice gone = new ExternalDevice();
        // Id 99 is not a follower the backend has, so the backend refuses the save.
        gone.setId(99);
        gone.setName("Gone");
        edit.setDevice(gone);

        edit.name.setValue("");
        edit.onSaveClicked();
        // A blank name gives the edit error at once, with no wait.
        assertEquals(List.of(R.string.follow_function_edit_person_error_message), messages);

        edit.name.setValue("Grandpa");
        edit.onSaveClicked();
        // Grandpa is sent, and the refusal comes back as a second message.
        MainFlow.waitFor(() -> messages.size() == 2);
        assertEquals(R.string.follow_function_update_person_error_message, (int) messages.get(1));
        // No navigation event was emitted, so the screen would stay open.
        assertTrue(closed.isEmpty());
    }

    @Test
    public void offlineTheListGivesWayToThePlaceholderAndAddingSaysThereIsNoInternet() {
        FollowFunctionOverviewViewModel overview = new FollowFunctionOverviewViewModel();
        List<Boolean> placeholder = new ArrayList<>();
        List<Integer> messages = new ArrayList<>();
        List<Bundle> screens = new ArrayList<>();
        overview.isPlaceholderVisible().observeForever(placeholder::add);
        overview.navigationIdEvent.observeForever(messages::add);
        overview.navigationBundleEvent.observeForever(screens::add);
        overview.refresh();
        // Waits for the refresh to deliver at least one device.
        MainFlow.waitFor(() -> overview.getDevices().getValue() != null && !overview.getDevices().getValue().isEmpty());
        // The observer records every value, so the last one is the current state.
        assertEquals(Boolean.FALSE, placeholder.get(placeholder.size() - 1));

        ((MutableLiveData<Boolean>) NetworkMonitor.getInstance().getConnectivity()).setValue(false);
        // Adding is tried while the connectivity LiveData says the app is offline.
        overview.onAddClicked();

        // Going offline also switched the list to the placeholder.
        assertEquals(Boolean.TRUE, placeholder.get(placeholder.size() - 1));
        assertEquals(List.of(R.string.follow_function_placeholder_no_internet), messages);
        assertTrue(screens.isEmpty());
    }

    @Test
    public void theCodeFillsTwoRowsOfSixAndAShortCodeLeavesTheSecondRowEmpty() {
        FollowFunctionAddPersonLoginCodeViewModel shown = new FollowFunctionAddPersonLoginCodeViewModel();
        List<String> rows = new ArrayList<>();
        shown.getFirstHalf().observeForever(rows::add);
        shown.getSecondHalf().observeForever(rows::add);
        ExternalDeviceLoginDetails details = new ExternalDeviceLoginDetails();
        details.setLoginCode("ABC123DEF456");
        shown.setLoginDetails(details);
        details.setLoginCode("ABC123DE");
        shown.setLoginDetails(details);

        // Both observers write to one list, first half and then second half. The 12-character code
        // gives ABC123 and DEF456. The 8-character ABC123DE fills the first row and leaves the
        // second empty rather than showing DE.
        assertEquals(List.of("ABC123", "DEF456", "ABC123", ""), rows);
    }
}
