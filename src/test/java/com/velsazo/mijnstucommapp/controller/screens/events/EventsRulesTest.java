/*
 * Drives EventsViewModel directly, without a screen, against a StubServer. One test pages through
 * the events list and refreshes it. The other starts offline with an empty cache and checks the
 * empty state before and after the backend comes back. Setup starts the server, marks the app
 * online, stores a student access token and waits for the remote config to finish loading, so each
 * view model starts with all of these in place.
 */
package com.velsazo.mijnstucommapp.controller.screens.events;

import static com.velsazo.mijnstucommapp.controller.screens.Backend.await;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import com.restclient.core.CacheManager;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel.ErrorType;
import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.models.eventcalendar.EventCalendar;
import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.mijnstucommapp.repository.ConfigRepository;
import com.velsazo.mijnstucommapp.services.connectivity.NetworkMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubserver.StubServer;

/** The events list's paging against the stand-in backend, and what it shows without internet. */
@RunWith(RobolectricTestRunner.class)
public class EventsRulesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
        Backend.online();
        new AuthRepository().saveAccessToken("stub-access-token-student");
        await(new ConfigRepository().getRemoteConfig(), config -> config.state == ResourceStatus.IDLE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aShortPageEndsThePagingUntilTheEventsAreRefreshed() throws Exception {
        EventsViewModel viewModel = new EventsViewModel();
        MutableLiveData<ArrayList<EventCalendar>> events = viewModel.getEvents();
        // await returns the first value its predicate accepts: the first page holds 10 events,
        // beginning with Career day.
        assertEquals("Career day", await(events, list -> list.size() == 10).get(0).getTitle());

        viewModel.loadNextPage();
        // The second page adds only 2 events, 12 in all; a page shorter than 10 is what ends the
        // paging.
        assertEquals("Winter market", await(events, list -> list.size() == 12).get(11).getTitle());
        viewModel.loadNextPage();
        // With paging ended, this call starts no load, so isLoading stays false.
        assertEquals(Boolean.FALSE, viewModel.isLoading.getValue());

        viewModel.refresh();
        await(events, list -> list.size() == 10);
        viewModel.loadNextPage();
        // Waiting for at least 12 events with loading done, then asserting exactly 12, fails if
        // refresh left paging ended or if the page was added twice.
        assertEquals(12, await(events, list -> list.size() >= 12 && !Boolean.TRUE.equals(viewModel.isLoading.getValue())).size());
    }

    @Test
    public void withoutInternetAndEventsTheScreenSaysSoAndLoadsOnceOnline() throws Exception {
        // Nothing an earlier test loaded is kept to show.
        CacheManager.getInstance().clear();
        server.stop();
        ((MutableLiveData<Boolean>) NetworkMonitor.getInstance().getConnectivity()).setValue(false);
        EventsViewModel viewModel = new EventsViewModel();
        viewModel.getEvents();
        assertEquals(ErrorType.NO_INTERNET, await(viewModel.getEmptyState(), state -> !Boolean.TRUE.equals(viewModel.isLoading.getValue())));

        // Reassigned so that stopServer stops this new server.
        server = StubServer.start(8765);
        Backend.online();
        // Once online again the view model loads the events and hides the empty state.
        assertEquals(ErrorType.DONT_SHOW, await(viewModel.getEmptyState(), state -> state == ErrorType.DONT_SHOW));
    }
}
