package com.velsazo.mijnstucommapp.repository;

import com.velsazo.mijnstucommapp.config.ConfigProviderDashboard;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardInfo;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardInfoBox;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.state.LoadResult;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public class DashboardRepository extends BaseRepository {
	
	/**
	 * A single shared instance, created on the first getInstance call, so the counters and live
	 * data below are shared by every dashboard caller.
	 */
	private static DashboardRepository instance;
	
	/** Used to keep track of which data is fetched */
	private int expectedResponseCount;
	private int loadedResponseCount;
	
	/** Used to keep track if there is no load already happening */
	private boolean isLoading = false;
	
	/** The dashboard data that has been retrieved so far */
	private DashboardInfo dashboardData;
	
	/** The dashboard livedata is the data that is observed and updated by this repository */
	private MediatorLiveData<LoadResult<DashboardInfo>> dashboardLiveData;
	private ConfigProviderDashboard dashboardConfig;
	
	private DashboardRepository() {
		this.dashboardConfig = new ConfigProviderDashboard();
	}
	
	public static DashboardRepository getInstance() {
		if (instance == null) {
			instance = new DashboardRepository();
		}
		return instance;
	}
	
	/**
	 * Only cards whose enabled flag is set count towards the responses a load waits for.
	 */
	private int countVisibleCards(List<DashboardInfoBox> visibleDashboardInfoBoxes) {
		int visibleCards = 0;
		for (DashboardInfoBox dashboardCard : visibleDashboardInfoBoxes) {
			if (dashboardCard.enabled) {
				visibleCards++;
			}
		}
		return visibleCards;
	}
	
	/**
	 * A call made while a load is running returns here at once, and the caller still gets that
	 * load's result through the shared live data.
	 */
	private void loadDashboard(boolean forceRefresh) {
		if (isLoading) {
			return;
		}
		
		List<DashboardInfoBox> visibleCards = this.dashboardConfig.getVisibleDashboardInfoBoxes();
		// Each load starts from a fresh DashboardInfo, so data from an earlier load is never mixed
		// in.
		dashboardData = new DashboardInfo(visibleCards);
		/* If there are more then 0 visible cards, a request should be done for each of them. */
		expectedResponseCount = countVisibleCards(visibleCards);
		// With zero counted cards isLoading stays false, so the next call can start a new load.
		if (expectedResponseCount > 0) {
			this.isLoading = true;
		}
		// Reset before the requests below are made, so their callbacks count from zero.
		loadedResponseCount = 0;
		
		/* Request new data for each of the cards that is visible */
		for (DashboardInfoBox dashboardInfoBox : visibleCards) {
			// Visible cards of any other type start no request here.
			switch (dashboardInfoBox) {
				case TIMETABLE:
					loadTimetable(forceRefresh);
					break;
				case RESULTS:
					loadResults(forceRefresh);
					break;
				case NEWS:
					loadNews(forceRefresh);
					break;
			}
		}
		
		/* If there are no cards visible, an error is sent */
		if (visibleCards.isEmpty()) {
			// An empty card list sends an error and then a finished state; no success follows for
			// such a load.
			this.dashboardLiveData.setValue(LoadResult
					.error(0, "VisibleDashboardInfoBoxes is empty, " + "there are no dashboard cards set."));
			this.dashboardLiveData.setValue(LoadResult.finished());
		}
	}
	
	private void loadNews(boolean forceRefresh) {
		MutableLiveData<Resource<ArrayList<News>>> newsRequestLiveData = NewsRepository.getInstance()
				.getNewsPage(5, forceRefresh);
		newsRequestLiveData.observeForever(new Observer<Resource<ArrayList<News>>>() {
			@Override
			public void onChanged(Resource<ArrayList<News>> newsResource) {
				if (newsResource == null) {
					return;
				}
				
				if (newsResource.getData() != null) {
					ArrayList<News> newsArray = newsResource.getData();
					if (newsArray != null) {
						dashboardData.news.addAll(newsArray);
					}
				}
				
				if (newsResource.state == ResourceStatus.RESPONSE) {
					loadedResponseCount++;
					checkAllResponsesLoaded();
					newsRequestLiveData.removeObserver(this);
				}
			}
		});
	}
	
	private void loadResults(boolean forceRefresh) {
		MutableLiveData<Resource<ArrayList<Result>>> resultRequestLiveData = ResultRepository.getInstance()
				.getResultsForYear(3, forceRefresh);
		resultRequestLiveData.observeForever(new Observer<Resource<ArrayList<Result>>>() {
			@Override
			public void onChanged(Resource<ArrayList<Result>> resultsResource) {
				if (resultsResource == null) {
					return;
				}
				
				if (resultsResource.getData() != null) {
					ArrayList<Result> result = resultsResource.getData();
					// Keeps at most three results: a list of 5 gives items 0 to 2, and a list of 2
					// is added whole.
					dashboardData.results.addAll(result.size() > 2 ? result.subList(0, 3) : result);
				}
				
				// Data from every emission is added, but only a RESPONSE state counts as this
				// card's answer.
				if (resultsResource.state == ResourceStatus.RESPONSE) {
					loadedResponseCount++;
					checkAllResponsesLoaded();
					resultRequestLiveData.removeObserver(this);
				}
			}
		});
	}
	
	private void loadTimetable(boolean forceRefresh) {
		MutableLiveData<Resource<ArrayList<TimetableEvent>>> eventsRequestLiveData =
				TimetableRepository.getInstance().getTimetableEvents(2, forceRefresh);
		eventsRequestLiveData.observeForever(new Observer<Resource<ArrayList<TimetableEvent>>>() {
			@Override
			public void onChanged(Resource<ArrayList<TimetableEvent>> eventsResource) {
				if (eventsResource == null) {
					return;
				}
				if (eventsResource.getData() != null) {
					addTimetableEvents(eventsResource);
				}
				
				if (eventsResource.state == ResourceStatus.RESPONSE) {
					loadedResponseCount++;
					checkAllResponsesLoaded();
					eventsRequestLiveData.removeObserver(this);
				}
			}
		});
	}
	
	/**
	 * Success is sent once the number of RESPONSE callbacks equals the enabled card count, and
	 * only then is isLoading cleared.
	 */
	private void checkAllResponsesLoaded() {
		/* If all of the responses (for the visible requests) are loaded,
		 * send the data (cards) to the viewmodel.
		 * Do not do this if there were no visible cards, this has been handled already. */
		if (loadedResponseCount == expectedResponseCount) {
			this.dashboardLiveData.setValue(LoadResult.success(dashboardData));
			this.isLoading = false;
		}
	}
	
	private void addTimetableEvents(Resource<ArrayList<TimetableEvent>> eventsResource) {
		ArrayList<TimetableEvent> events = eventsResource.getData();
		if (events != null) {
			// Keeps at most two events: 4 events give the first 2, and 1 event is added as is.
			dashboardData.timetableEvents.addAll(events.size() > 2 ? events.subList(0, 2) : events);
		}
	}
	
	public MutableLiveData<LoadResult<DashboardInfo>> getDashboard(boolean isForced) {
		// The live data is created once and then reused, so every caller observes the same stream.
		if (dashboardLiveData == null) {
			dashboardLiveData = new MediatorLiveData<>();
		}
		
		// Loading is sent on every call, even when loadDashboard returns early because a load is
		// running.
		dashboardLiveData.setValue(LoadResult.loading());
		loadDashboard(isForced);
		return dashboardLiveData;
	}
	
	public void onAppUpdateCardClosed() {
		this.dashboardConfig.registerAppUpdateCardClosed();
	}
}
