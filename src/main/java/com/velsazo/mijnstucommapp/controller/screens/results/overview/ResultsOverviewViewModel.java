/*
 * Loads results for each result type from the repository and exposes them to the overview list as
 * LiveData. resultsByType maps each result type, or an empty key when the config defines none, to
 * its list; loadResults fills it by attaching repository sources to the mediator. selectedTab
 * picks one entry, and resultFilter, set by filterResults from the search text, narrows that entry
 * in getFilteredResults. init must set selectedTab and resultTypes before the first load, because
 * getCurrentResultType reads both. Tab clicks and refreshes call loadResults again, and the
 * empty-state and placeholder streams derive from the same sources.
 */
package com.velsazo.mijnstucommapp.controller.screens.results.overview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.config.ConfigProviderResults;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.repository.ResultRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.results.ResultFormatter;
import com.velsazo.mijnstucommapp.bindingadapters.results.ResultTextProvider;
import com.velsazo.studentapp.R;

import java8.util.Optional;
import java8.util.function.Predicate;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResultsOverviewViewModel extends BaseViewModel implements ResultTextProvider {
    /**
     * The map is changed in place and then set again, so observers are notified of each change.
     */
    protected final MediatorLiveData<HashMap<String, List<Result>>> resultsByType = new MediatorLiveData<>();
    /**
     * Holds the current search predicate and starts as one that accepts every result.
     */
    protected final MutableLiveData<Predicate<Result>> resultFilter = new MediatorLiveData<>();
    /**
     * Index into resultTypes. getCurrentResultType unboxes it, so it must hold a value before any
     * load.
     */
    protected final MutableLiveData<Integer> selectedTab = new MutableLiveData<>();
    protected final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    /**
     * Null until resetResultTypes runs; onBecameOnline checks for that.
     */
    protected String[] resultTypes;
    private final ResultRepository repository = ResultRepository.getInstance();
    /**
     * Remembers the source attached for each type, so a reload can detach the earlier one.
     */
    private final HashMap<String, LiveData<Resource<ArrayList<Result>>>> sourcesByType = new HashMap<>();
    private List<String> tabNames;
    private ConfigProviderResults resultsConfig = new ConfigProviderResults();

    public ResultsOverviewViewModel() {
        super();

        // Field initializers have already run, so resultsConfig is set when init reads it.
        init(resultsConfig);
    }

    private void init(ConfigProviderResults configProviderResults) {
        tabNames = configProviderResults.getTabNames();

        selectedTab.setValue(0);
        // Accept-all, so getFilteredResults emits the full list before any search is typed.
        resultFilter.setValue(result -> true);

        resetResultTypes();

        // The first load uses the type of tab 0, or "" when no types are configured.
        loadResults(getCurrentResultType(), false);
    }

    private boolean matchesSearch(String text, CharSequence constraint) {
        // Case-insensitive substring test. Null text or constraint gives false, and an empty
        // constraint matches any text. Example: "Mathematics" matches "MAT".
        return text != null && constraint != null && text.toLowerCase().contains(constraint.toString().toLowerCase());
    }

    @Override
    protected void onBecameOnline() {
        if (resultTypes == null) {
            resetResultTypes();
        }

        // Reloads the current tab without forcing a refresh, after rebuilding the type list if it
        // was never set.
        loadResults(getCurrentResultType(), false);
    }

    public LiveData<Boolean> isResultsEmpty() {
        // Each call builds a new derived LiveData; true when the filtered list is null or empty.
        return Transformations.map(getFilteredResults(), l -> l == null || l.isEmpty());
    }

    public ConfigProviderResults getConfig() {
        return resultsConfig;
    }

    public LiveData<Integer> getEmptyMessage() {
        return LiveDataMediators.combineLatestTriple(getResultsByType(), hasSearchQuery(), isOnline, (l, hasSearchQuery, isOnline) -> {
            // Uses the unfiltered tab list. Offline with nothing loaded shows no internet. An
            // empty list picks the search message or the "no latest" text. A non-empty list picks
            // the search message or the "no upcoming" text. A null isOnline counts as online.
            if (isOnline != null && !isOnline && (l == null || l.isEmpty())) {
                return R.string.fragment_results_no_internet;
            } else if (l == null || l.isEmpty()) {
                if (hasSearchQuery != null && hasSearchQuery) {
                    return R.string.placeholder_result_no_results_found_for_search;
                } else {
                    return R.string.placeholder_results_no_latest_results_found;
                }
            } else {
                if (hasSearchQuery != null && hasSearchQuery) {
                    return R.string.placeholder_result_no_results_found_for_search;
                } else {
                    return R.string.placeholder_results_no_upcoming_results_found;
                }
            }
        });
    }

    public LiveData<List<Result>> getFilteredResults() {
        return LiveDataMediators.combineLatest(getResultsByType(), resultFilter, (results, filter) -> {
            // Emits null, not an empty list, until both the tab list and the filter have values.
            if (results == null || filter == null) return null;

            // Builds a new list on each emission and leaves the stored list untouched.
            return StreamSupport.stream(results).filter(filter).collect(Collectors.toList());
        });
    }

    protected String getCurrentResultType() {
        // With no types this gives "", the key resetResultTypes uses for the single list.
        return resultTypes.length > 0
                ? resultTypes[selectedTab.getValue()]
                : "";
    }

    protected LiveData<List<Result>> getResultsByType() {
        // Filter resultsByType to show only results for the selected tab (or the default list when no result types are defined)
        return LiveDataMediators.combineLatest(resultsByType, selectedTab, (rByT, s) -> {
            // With types {"a","b"} and tab 1, this returns the list under "b", or null if that key
            // is missing.
            if (resultTypes.length > 0) {
                // Return items for appropriate tab
                return rByT.get(resultTypes[s]);
            } else {
                // If no resultTypes are defined, return the default list
                if (rByT == null) {
                    // No types and no map yet gives an empty list instead of null.
                    return new ArrayList<>();
                } else {
                    return rByT.get("");
                }
            }
        });
    }

    public LiveData<Boolean> hasResults() {
        return LiveDataMediators.combineLatest(selectedTab, resultsByType, (tab, resultHashMap) -> {
            // True only when the current tab's list, or the "" list when there are no types, has
            // at least one result.
            if (resultTypes.length == 0 && resultHashMap != null) {
                List<Result> results = resultHashMap.get("");
                return !(results == null || results.isEmpty());
            } else if (resultHashMap != null) {
                List<Result> results = resultHashMap.get(resultTypes[tab]);
                return !(results == null || results.isEmpty());
            } else {
                return false;
            }
        });
    }

    public LiveData<Integer> getSelectedTab() {
        return selectedTab;
    }

    public List<String> getTabNames() {
        return tabNames;
    }

    public LiveData<Boolean> hasSearchQuery() {
        return Transformations.map(searchQuery, query -> {
            if (query != null && !query.isEmpty()) {
                return true;
            } else {
                return false;
            }
        });
    }

    protected void loadResults(String resultType, boolean forceRefresh) {
        isLoading.setValue(true);

        MutableLiveData<Resource<ArrayList<Result>>> dataResourceMutableLiveData = repository.getResultsForSearch(resultType, forceRefresh);
        // A missing source is logged and nothing is attached.
        if (dataResourceMutableLiveData == null) {
            config.logError(tag + "_loadStudyResultsByType() - dataResourceMutableLiveData == null",
                    new NullPointerException());
            return;
        }

        // Only the latest source per result type stays attached.
        LiveData<Resource<ArrayList<Result>>> previousSource = sourcesByType.put(resultType, dataResourceMutableLiveData);
        // Reloading a type detaches its older source, so late emissions from it no longer reach
        // the map.
        if (previousSource != null) {
            resultsByType.removeSource(previousSource);
        }

        resultsByType.addSource(dataResourceMutableLiveData, results -> {
            if (results != null) {
                // Any non-null resource updates isLoading: true while LOADING, false for any other
                // status.
                isLoading.setValue(results.status == ResourceStatus.LOADING);

                // Only a success writes data; other statuses keep the last list stored for this
                // type.
                if (results.isSuccess()) {
                    if (resultsByType.getValue() == null) {
                        resultsByType.setValue(new HashMap<>());
                    }
                    HashMap<String, List<Result>> labelResultHashMap = resultsByType.getValue();
                    // Keyed by the type captured when loadResults was called, so a late response
                    // lands in its own tab's entry even after the tab changes.
                    labelResultHashMap.put(resultType, results.getData());
                    resultsByType.setValue(labelResultHashMap);
                }
            }
        });
    }

    public void openResultDetail(Result result) {
        refreshEvent.call();
        navigateWithArgs(R.id.action_Results_to_ResultDetail, false, "result", result);
    }

    public void filterResults(CharSequence charSequence) {
        // searchQuery only drives hasSearchQuery; the predicate set below does the actual
        // filtering.
        searchQuery.setValue("" + charSequence);
        resultFilter.setValue(result -> {
            // Absent fields become "", which matches only an empty query. Example: a query of "8"
            // keeps a result whose mark is "8,5" even when neither name contains it.
            String name = result.getLongName().isPresent() ? result.getLongName().get() : "";
            String shortName = result.getShortName().isPresent() ? result.getShortName().get() : "";
            String mark = result.getMark().isPresent() ? result.getMark().get() : "";

            if (matchesSearch(name, charSequence)
                    || matchesSearch(shortName, charSequence)
                    || matchesSearch(mark, charSequence)
            ) {
                return true;
            } else {
                return false;
            }
        });
    }

    public void refreshResults() {
        // Forces a refresh of the current tab's type only.
        loadResults(getCurrentResultType(), true);
    }

    public void onTabClicked(int position) {
        refreshEvent.call();
        // Set before loading, so getResultsByType switches tabs at once; SearchTabsViewHolder
        // observes this value and clears the search field.
        selectedTab.setValue(position);

        // Without configured types, a tab click only logs an error.
        if (resultTypes != null && resultTypes.length > 0) {
            loadResults(resultTypes[position], false);
        } else {
            config.logError(tag + "_onTabClicked() - resultTypes == null or empty", new IndexOutOfBoundsException());
        }
    }

    /*
     * If no result types are defined, no tabs are used and all results
     * are kept together under an empty key.
     */
    protected void resetResultTypes() {
        resultTypes = resultsConfig.getResultTypes();

        HashMap<String, List<Result>> labelResultHashMap = resultsByType.getValue() != null
                ? resultsByType.getValue()
                : new HashMap<>();

        // Cleared in place, so every type starts over with an empty list and previously loaded
        // data is dropped.
        labelResultHashMap.clear();

        if (resultTypes.length == 0) {
            labelResultHashMap.put("", new ArrayList<>());
        } else {
            for (String resultType : resultTypes) {
                labelResultHashMap.put(resultType, new ArrayList<>());
            }
        }

        resultsByType.setValue(labelResultHashMap);
    }

    public LiveData<Boolean> shouldShowPlaceholder() {
        return Transformations.map(resultsByType, results -> {
            if (results == null) {
                return false;
            } else {
                List<Result> r = results.get("");
                // && binds tighter than ||, so two or more configured types give true even when no
                // results are loaded.
                return r != null && !r.isEmpty() || resultTypes.length > 1;
            }
        });
    }

    public LiveData<ErrorType> getPlaceholderState() {
        return LiveDataMediators.combineLatest(getFilteredResults(), isOnline, (results, isOnline) -> {
            // Online with nothing to show gives NO_DATA, and any data gives DONT_SHOW. Offline, or
            // an unknown isOnline (null), with no data gives NO_INTERNET.
            if (
                    (isOnline != null && isOnline) || (results != null && !results.isEmpty())
            ) {
                // Online, or there is data to show

                if (results == null || results.isEmpty()) {
                    return ErrorType.NO_DATA;
                } else {
                    return ErrorType.DONT_SHOW;
                }
            } else {
                // Offline and no data
                return ErrorType.NO_INTERNET;
            }
        });
    }

    /**
     * Each text-provider method hands off to ResultFormatter and passes this view model as the
     * provider.
     */
    @Override
    public int getMarkColor(Optional<String> result, ConfigProviderResults config) {
        return ResultFormatter.getResultMarkColor(this, result, config);
    }

    @Override
    public String formatValue(Optional<String> result, ConfigProviderResults config) {
        return ResultFormatter.formatResultValue(this, result, config);
    }

    @Override
    public String getSubtitle(int position, Result result, ConfigProviderResults config) {
        return ResultFormatter.getResultSubtitle(this, position, result, config);
    }

    @Override
    public boolean hasSubtitle(int position, ConfigProviderResults config) {
        return ResultFormatter.hasResultSubtitle(this, position, config);
    }
}
