/*
 * Supplies the dashboard screen with content, timetable subscriptions, placeholders and navigation
 * events. Creating it or coming back online loads cached dashboard data and starts observing
 * timetable subscriptions; onRefresh forces a reload. Loads drive isLoading and content, and
 * errors are logged and emitted on navigationIdEvent. Placeholder texts combine the current data
 * with online state. Refreshing works with the fragment in steps: requestRefresh fires
 * refreshRequest, the fragment answers through setRefreshEnabled, and publishRefreshEnabled later
 * restores the swipe state.
 */
package com.velsazo.mijnstucommapp.controller.screens.dashboard;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.results.ResultFormatter;
import com.velsazo.mijnstucommapp.bindingadapters.results.ResultTextProvider;
import com.velsazo.mijnstucommapp.config.ConfigProviderCheckIn;
import com.velsazo.mijnstucommapp.config.ConfigProviderDashboard;
import com.velsazo.mijnstucommapp.config.ConfigProviderNews;
import com.velsazo.mijnstucommapp.config.ConfigProviderResults;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.repository.DashboardRepository;
import com.velsazo.mijnstucommapp.repository.TimetableRepository;
import com.velsazo.mijnstucommapp.data.state.LoadResult;
import com.velsazo.mijnstucommapp.data.state.LoadStatus;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.util.IntentUtils;
import com.velsazo.studentapp.R;

import java8.util.Optional;

import java.util.ArrayList;
import java.util.List;

public class DashboardViewModel extends BaseViewModel implements ResultTextProvider {
    /**
     * Set only when a load result carries non-null data, so observers never receive null from it.
     */
    private final MutableLiveData<DashboardInfo> content = new MutableLiveData<>();
    /**
     * Re-publishes only the data of successful subscription results from the current source.
     */
    private final MediatorLiveData<List<Subscription>> subscriptions = new MediatorLiveData<>();
    /**
     * Kept so the previous source can be removed before a new one is added.
     */
    private LiveData<Resource<ArrayList<Subscription>>> subscriptionsSource;

    public final SingleLiveEvent<Object> refreshRequest = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> swipeEnabled = new SingleLiveEvent<>();

    /**
     * The refresh layout's enabled state as last reported by the fragment, kept until
     * publishRefreshEnabled sends it out.
     */
    private boolean refreshEnabled;

    private DashboardRepository repository = DashboardRepository.getInstance();
    private TimetableRepository timetableRepository = TimetableRepository.getInstance();

    // Config
    private ConfigProviderResults resultsConfig = new ConfigProviderResults();
    private ConfigProviderDashboard dashboardConfig = new ConfigProviderDashboard();
    private ConfigProviderNews newsConfig = new ConfigProviderNews();
    private ConfigProviderCheckIn checkInConfig = new ConfigProviderCheckIn();

    public DashboardViewModel() {
        loadContent(false);
        observeTimetable();
    }


    /**
     * Can be called many times; each call swaps in a fresh repository source, so old sources never
     * keep feeding the mediator.
     */
    private void observeTimetable() {
        if (subscriptionsSource != null) {
            subscriptions.removeSource(subscriptionsSource);
        }
        subscriptionsSource = timetableRepository.getSubscriptions();
        subscriptions.addSource(
                subscriptionsSource,
                result -> {
                    if (result == null) {
                        return;
                    }

                    // Loading shows only while the subscription result is LOADING; success and
                    // error both clear it.
                    isLoading.setValue(result.status == ResourceStatus.LOADING);

                    if (result.isSuccess()) {
                        final List<Subscription> data = result.getData();

                        // Reset the timetable session when the subscriptions changed
                        final int currentSubscriptionsHashCode = data.hashCode();
                        // Compares the list's hash with the stored one. When they differ, the
                        // session is reset and the new hash is stored, so the reset happens once
                        // per change.
                        if (timetableRepository.hasSubscriptionsChanged(
                                currentSubscriptionsHashCode)
                        ) {
                            timetableRepository.resetSession();
                            timetableRepository.saveSubscriptionsHashcode(
                                    currentSubscriptionsHashCode
                            );
                        }

                        subscriptions.setValue(data);
                    }
                });
    }

    /**
     * forceRefresh is passed on to the repository. The constructor, onBecameOnline and onRetry
     * pass false; onRefresh passes true.
     */
    private void loadContent(boolean forceRefresh) {
        isLoading.setValue(true);

        final MutableLiveData<LoadResult<DashboardInfo>> liveData = repository.getDashboard(forceRefresh);
        // Observes forever because a view model has no lifecycle owner. The observer removes
        // itself only on FINISHED, so ERROR results alone leave it attached.
        liveData.observeForever(new Observer<LoadResult<DashboardInfo>>() {
            @Override
            public void onChanged(LoadResult<DashboardInfo> resource) {
                if (resource == null) {
                    return;
                }

                isLoading.setValue(resource.status == LoadStatus.LOADING);

                // Data may arrive with any status, so a loading or failed result can still update
                // content.
                if (resource.data != null) {
                    content.setValue(resource.data);
                }
                if (resource.status == LoadStatus.ERROR) {
                    String errorMessage =
                            DashboardViewModel.this.tag + "Error code: " + resource.code + "; " +
                                    "with message: " + resource.message;
                    config.logError(errorMessage, new Exception(errorMessage));

                    // Sends the error as a string resource id on the navigation event rather than
                    // a destination id.
                    navigationIdEvent.setValue(R.string.dashboard_general_error);
                }
                if(resource.status == LoadStatus.FINISHED) {
                    liveData.removeObserver(this);
                }
            }
        });
    }

    @Override
    public void onBecameOnline() {
        loadContent(false);
        observeTimetable();
    }

    public ConfigProviderResults getResultsConfig() {
        return resultsConfig;
    }

    public LiveData<DashboardInfo> getContent() {
        return content;
    }

    /**
     * Example: offline with no news gives the no-internet text; offline with news, or online,
     * gives the no-data text.
     */
    public LiveData<Integer> getNewsPlaceholder() {
        return LiveDataMediators.combineLatest(
                content,
                isOnline,
                (data, isOnline) -> {
                    if (isOffline()) {
                        if (data == null || data.news == null || data.news.isEmpty()) {
                            return R.string.dashboard_news_placeholder_no_internet;
                        }
                    }

                    return R.string.dashboard_news_placeholder_no_data;
                });
    }

    public LiveData<Integer> getResultsPlaceholder() {
        return LiveDataMediators.combineLatest(
                content,
                isOnline,
                (data, isOnline) -> {
                    if (isOffline()) {
                        if (data == null || data.results == null || data.results.isEmpty()) {
                            return R.string.dashboard_results_placeholder_no_internet;
                        }
                    }

                    return R.string.dashboard_results_placeholder_no_data;
                });
    }

    /**
     * Example: offline with a null or empty list gives no-internet, online with an empty list
     * gives no-subscriptions, and a null or non-empty list online gives no-timetable-found.
     */
    public LiveData<Integer> getTimetablePlaceholder() {
        return LiveDataMediators.combineLatest(
                subscriptions,
                isOnline,
                (data, isOnline) -> {
                    if (isOffline() && (data == null || data.isEmpty())) {
                        return R.string.dashboard_timetable_placeholder_no_internet;
                    }

                    if (data != null && data.isEmpty()) {
                        return R.string.dashboard_timetable_placeholder_no_subscriptions;
                    }

                    return R.string.placeholder_no_timetable_found;
                });
    }

    public String getResultSubtitle(int position, Result result) {
        return resultsConfig.getTextForListItemSubtitleOnPosition(position, result);
    }

    /**
     * An absent value is looked up as the empty string, so it still gets a color from the config.
     */
    public int getResultMarkColor(Optional<String> value) {
        if (value.isPresent()) {
            return resultsConfig.getMarkColor(value.get());
        }

        return resultsConfig.getMarkColor("");
    }

    public void onQrCodeClick() {
        // The scanner is opened only from API 21 up; older devices get a message id on
        // navigationIdEvent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            navigateToScreenAnimated(R.id.action_Dashboard_to_QRCodeScanner, false);
        } else {
            navigationIdEvent.setValue(R.string.check_in_qr_code_os_version);
        }
    }

    public void onRetry() {
        // Tells the repository the update card was closed before reloading, so the reload can
        // reflect that.
        repository.onAppUpdateCardClosed();
        loadContent(false);
    }

    public void onOpenSettings() {
        IntentUtils.openHomeWebsite();
    }

    public void onNewsClick() {
        navigateWithArgs(R.id.action_Dashboard_to_News, false,
                "keyNavigatedFromDashboard", true
        );
    }

    public void onNewsItemClick(News item) {
        navigateWithArgs(R.id.action_Dashboard_to_NewsDetail, false,
                "news", item
        );
    }

    public void onResultsClick() {
        navigateWithArgs(R.id.action_Dashboard_to_Results, false,
                "keyNavigatedFromDashboard", true
        );
    }

    public void onResultClick(Result item) {
        navigateWithArgs(R.id.action_Dashboard_to_ResultDetail, false,
                "result", item
        );
    }

    /**
     * Forces a repository reload and rebuilds the subscription source, so the timetable also
     * refreshes.
     */
    public void onRefresh() {
        loadContent(true);
        observeTimetable();
    }

    public void onTimetableClick() {
        navigateWithArgs(R.id.action_Dashboard_to_Timetable, false,
                "keyNavigatedFromDashboard", true
        );
    }

    public void onTimetableEventClick(TimetableEvent event) {
        navigateWithArgs(R.id.action_Dashboard_to_TimetableEventDetail, false,
                "event", event
        );
    }

    public void requestRefresh() {
        refreshRequest.call();
    }

    public void publishRefreshEnabled() {
        swipeEnabled.setValue(refreshEnabled);
    }

    /**
     * Stores the reported state and emits false, disabling swipe until publishRefreshEnabled sends
     * the stored value.
     */
    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
        swipeEnabled.setValue(false);
    }

    /**
     * Mapped from content only so it re-emits whenever content changes; the answer depends only on
     * the box and the dashboard config.
     */
    public LiveData<Boolean> isFirstCardFor(DashboardInfoBox box) {
        return Transformations.map(content, content -> dashboardConfig.isFirstContentCard(box));
    }

    public boolean shouldShowNewsImages() {
        return !newsConfig.shouldShowNewsOverviewImages();
    }

    public boolean isCheckInVisible() {
        return checkInConfig.isCheckInEnabled();
    }

    /**
     * Emits only when content is set, and content is never set to null, so data is non-null inside
     * the mapping.
     */
    public LiveData<Boolean> shouldShowEmptyState(DashboardInfoBox type) {
        return Transformations.map(
                content,
                data -> {
                    switch (type) {
                        case TIMETABLE:
                            return data.isTimetableEmpty();

                        case RESULTS:
                            return data.isResultsEmpty();

                        case NEWS:
                            return data.isNewsEmpty();
                    }

                    String errorMessage = tag + "shouldShowEmptyState: Switch over "
                            + "DashboardInfoBoxes types reached default case for dashboardInfoBoxes "
                            + "type: " + type + ". Should never happen!";
                    config.logError(errorMessage, new IllegalStateException(errorMessage));

                    // The two notification types reach this branch, so they get null after the
                    // error is logged.
                    return null;
                });
    }

    public boolean shouldShowSubtitle() {
        return newsConfig.shouldShowSubtitleInOverview();
    }

    /**
     * The four ResultTextProvider methods delegate to ResultFormatter and pass this provider with
     * the given config.
     */
    @Override
    public String getSubtitle(
            int position,
            Result result,
            ConfigProviderResults resultsConfig
    ) {
        return ResultFormatter.getResultSubtitle(this, position, result, resultsConfig);
    }

    @Override
    public boolean hasSubtitle(
            int position,
            ConfigProviderResults resultsConfig
    ) {
        return ResultFormatter.hasResultSubtitle(this, position, resultsConfig);
    }

    @Override
    public int getMarkColor(Optional<String> value, ConfigProviderResults resultsConfig) {
        return ResultFormatter.getResultMarkColor(this, value, resultsConfig);
    }

    @Override
    public String formatValue(Optional<String> value, ConfigProviderResults resultsConfig) {
        return ResultFormatter.formatResultValue(this, value, resultsConfig);
    }
}
