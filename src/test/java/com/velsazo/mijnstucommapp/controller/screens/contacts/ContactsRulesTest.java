/*
 * Tests ContactsOverviewViewModel and ContactsAdapter against a stub server, without screens. It
 * covers contacts grouped by type in arrival order, each group's title resource, the display
 * state, the adapter's row types, and the mail and dial intents built from a contact's types.
 * Setup starts the server, marks the app online through Backend and saves an access token before
 * any view model is built.
 */
package com.velsazo.mijnstucommapp.controller.screens.contacts;

import static com.velsazo.mijnstucommapp.controller.screens.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.models.contacts.Contact;
import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The contacts rules against the stand-in backend: people and departments apart, in the order they come, and their e-mail and call actions. */
@RunWith(RobolectricTestRunner.class)
public class ContactsRulesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
        // Marked online before the token is saved and before any view model exists, so the first
        // fetch finds a connection.
        Backend.online();
        new AuthRepository().saveAccessToken("stub-access-token-student");
    }

    @After
    public void stopServer() {
        server.stop();
    }


    /**
     * getNextStartedActivity returns and removes the oldest started intent, so a call right after
     * an action reads the intent that action started.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void contactsAreGroupedByTypeInTheOrderTheyCome() throws Exception {
        ContactsOverviewViewModel viewModel = new ContactsOverviewViewModel();
        // Waits past any empty map, so the groups are the loaded ones.
        Map<String, List<Contact>> groups = await(viewModel.getContactsData(), map -> !map.isEmpty());

        // Departments come first here because they come first in the data, so the map keeps
        // insertion order.
        assertEquals(List.of("department", "person"), new ArrayList<>(groups.keySet()));
        assertEquals("Student desk", groups.get("department").get(0).getName());
        assertEquals("Anna Bakker", groups.get("person").get(0).getName());
        assertEquals(R.string.contacts_card_department_title, viewModel.getTitleResId("department"));
        assertEquals(R.string.contacts_card_persons_title, viewModel.getTitleResId("person"));
        // DONT_SHOW here means no error state once the contacts have loaded.
        assertEquals(BaseViewModel.ErrorType.DONT_SHOW, await(viewModel.getDisplayState(), any -> true));

        // The list holds the header, then per group its title and its contacts.
        ContactsAdapter adapter = new ContactsAdapter(viewModel);
        adapter.setContacts(groups);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) types.add(adapter.getItemViewType(i));
        // View type 0 is the header, 2 a group title and 1 a contact row. One header, then a title
        // and one contact for each of the two groups, gives five items.
        assertEquals(List.of(0, 2, 1, 2, 1), types);
    }

    @Test
    public void aContactIsMailedAndCalledOnItsOwnAddressAndNumber() throws Exception {
        ContactsOverviewViewModel viewModel = new ContactsOverviewViewModel();
        Map<String, List<Contact>> groups = await(viewModel.getContactsData(), map -> !map.isEmpty());
        Contact desk = groups.get("department").get(0);
        Contact coach = groups.get("person").get(0);

        // The department has both mail and phone types; the person has no phone type, so only mail
        // is offered.
        assertTrue(viewModel.hasEmailType(desk.getContactTypes()));
        assertTrue(viewModel.hasPhoneType(desk.getContactTypes()));
        assertFalse(viewModel.hasPhoneType(coach.getContactTypes()));
        assertNotNull(viewModel.createAvatarDrawable(coach));

        // Mail opens an ACTION_SENDTO mailto intent. The phone action opens an ACTION_DIAL tel
        // intent, which shows the dialer without placing a call.
        viewModel.openEmailActions(desk.getContactTypes());
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:studentdesk@example.org", mail.getDataString());
        viewModel.openPhoneActions(desk.getContactTypes());
        Intent call = started();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+31 30 2000000", call.getDataString());
    }
}
