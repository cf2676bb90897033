/*
 * Tests NewsViewModel against the stub server with no screen attached. Setup starts the server,
 * marks the backend online, stores a student access token and waits until the remote config has
 * settled back to idle. Backend.await waits on a LiveData until a predicate holds and returns the
 * value that met it. The paging test relies on the server sending ten items first and two on the
 * next page; the offline test stops the server and forces the connectivity value to false.
 */
package com.velsazo.mijnstucommapp.controller.screens.news;

import static com.velsazo.mijnstucommapp.controller.screens.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.lifecycle.MutableLiveData;

import com.restclient.core.CacheManager;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel.ErrorType;
import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.models.news.News;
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

/** The news list's paging against the stand-in backend, and what it shows without internet. */
@RunWith(RobolectricTestRunner.class)
public class NewsRulesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
        Backend.online();
        new AuthRepository().saveAccessToken("stub-access-token-student");
        // The config request must have finished, settling to IDLE, before any view model is
        // created.
        await(new ConfigRepository().getRemoteConfig(), config -> config.state == ResourceStatus.IDLE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aShortPageEndsThePagingUntilTheNewsIsReloaded() throws Exception {
        NewsViewModel viewModel = new NewsViewModel();
        MutableLiveData<ArrayList<News>> items = viewModel.getNewsItems();
        // The first page fills the list with ten items.
        await(items, list -> list.size() == 10);

        viewModel.loadMoreNews();
        // The second page adds two, so 10 + 2 = 12. A page smaller than ten marks the end of the
        // news.
        ArrayList<News> all = await(items, list -> list.size() == 12);
        assertEquals("Alumni evening", all.get(11).getTitle());
        // The second page held only two items: no further page is asked for.
        viewModel.loadMoreNews();
        // isLoading stays false, which shows the call started no request.
        assertEquals(Boolean.FALSE, viewModel.isLoading.getValue());

        // Reloading resets the list to the first ten and clears the end of paging, so the next
        // loadMoreNews asks for the second page again.
        viewModel.reloadNews();
        await(items, list -> list.size() == 10);
        viewModel.loadMoreNews();
        // Waiting for loading to stop as well as for twelve items lets the size check below catch
        // a page added twice: the size must be exactly 12.
        all = await(items, list -> list.size() >= 12 && !Boolean.TRUE.equals(viewModel.isLoading.getValue()));
        assertEquals(12, all.size());
        assertEquals("Alumni evening", all.get(11).getTitle());
    }

    @Test
    public void withoutInternetAndNewsTheScreenSaysSoAndLoadsOnceOnline() throws Exception {
        // Nothing an earlier test loaded is kept to show.
        CacheManager.getInstance().clear();
        // With the server stopped and connectivity reported as false, the first load cannot reach
        // anything.
        server.stop();
        ((MutableLiveData<Boolean>) NetworkMonitor.getInstance().getConnectivity()).setValue(false);
        NewsViewModel viewModel = new NewsViewModel();
        viewModel.getNewsItems();
        // The predicate waits only for loading to end and ignores the state; the state read at
        // that point must be NO_INTERNET.
        assertEquals(ErrorType.NO_INTERNET, await(viewModel.getNewsScreenState(), state -> !Boolean.TRUE.equals(viewModel.isLoading.getValue())));

        // Once the server is back and the backend marked online, the view model loads without
        // another call: the state turns to DONT_SHOW and items appear.
        server = StubServer.start(8765);
        Backend.online();
        assertEquals(ErrorType.DONT_SHOW, await(viewModel.getNewsScreenState(), state -> state == ErrorType.DONT_SHOW));
        assertNotEquals(0, viewModel.getNewsItems().getValue().size());
    }
}
