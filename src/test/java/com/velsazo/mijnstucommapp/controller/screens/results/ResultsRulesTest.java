/*
 * Tests ResultsOverviewViewModel against a StubServer on port 8765. Setup marks the backend
 * online, stores a student token and waits for the remote config. Each check waits on a LiveData
 * through Backend.await with a predicate and compares the value it returns. One test covers the
 * type tabs and the search, including a search with no matches. The other stops the server and
 * sets connectivity to false to reach the no-internet message.
 */
package com.velsazo.mijnstucommapp.controller.screens.results;

import static com.velsazo.mijnstucommapp.controller.screens.Backend.await;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.restclient.core.CacheManager;
import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.repository.AuthRepository;
import com.velsazo.mijnstucommapp.repository.ConfigRepository;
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

/** The results overview's rules against the stand-in backend: tabs by type, search and its empty answer, no internet. */
@RunWith(RobolectricTestRunner.class)
public class ResultsRulesTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
        Backend.online();
        new AuthRepository().saveAccessToken("stub-access-token-student");
        // Waits for the remote config to reach IDLE before any view model is built.
        await(new ConfigRepository().getRemoteConfig(), config -> config.state == ResourceStatus.IDLE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Maps results to their long names, in list order, for comparison with plain string lists.
     */
    private static List<String> names(List<Result> results) {
        List<String> names = new ArrayList<>();
        results.forEach(result -> names.add(result.getLongName().get()));
        return names;
    }

    @Test
    public void aTabShowsItsTypeAndASearchKeepsTheMatchesOrSaysNoneMatch() throws Exception {
        ResultsOverviewViewModel viewModel = new ResultsOverviewViewModel();
        LiveData<List<Result>> shown = viewModel.getFilteredResults();
        // The size predicate skips any earlier value, so the first full list must hold these three
        // in this order.
        assertEquals(List.of("Web Development", "Databases 1", "Programming 1"), names(await(shown, list -> list != null && list.size() == 3)));

        // The query 5.2 leaves only Databases 1. A query with no matches gives an empty list and
        // the no-results-for-search message.
        viewModel.filterResults("5.2");
        assertEquals(List.of("Databases 1"), names(await(shown, list -> list != null)));
        viewModel.filterResults("nothing");
        assertEquals(List.of(), await(shown, list -> list != null));
        // The predicate accepts whatever value is there, so the message is read as it stands.
        assertEquals(Integer.valueOf(R.string.placeholder_result_no_results_found_for_search), await(viewModel.getEmptyMessage(), any -> true));

        // The search is cleared before the tab changes, so tab 1's two results are not filtered by
        // the last query.
        viewModel.filterResults("");
        viewModel.onTabClicked(1);
        assertEquals(List.of("Web Development", "Programming 1"), names(await(shown, list -> list != null && list.size() == 2)));
    }

    @Test
    public void withoutInternetAndResultsTheScreenSaysSo() throws Exception {
        // Nothing an earlier test loaded is kept to show.
        CacheManager.getInstance().clear();
        // Stopping the server means the view model cannot fetch results.
        server.stop();
        ((MutableLiveData<Boolean>) NetworkMonitor.getInstance().getConnectivity()).setValue(false);
        ResultsOverviewViewModel viewModel = new ResultsOverviewViewModel();
        // Waits until loading is not true, meaning false or null, and then expects the no-internet
        // message.
        assertEquals(Integer.valueOf(R.string.fragment_results_no_internet), await(viewModel.getEmptyMessage(), message -> !Boolean.TRUE.equals(viewModel.isLoading.getValue())));
    }
}
