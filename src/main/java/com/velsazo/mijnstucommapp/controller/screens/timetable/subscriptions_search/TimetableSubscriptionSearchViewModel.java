/*
 * Drives the subscription search screen. Query text arrives through onQueryChanged. A query of two
 * or more characters starts a repository search for the selected search type, and the result is
 * merged into results; a shorter query empties the current results. Clicking a result opens a
 * confirmation dialog when online. Confirming adds the subscription through the repository, clears
 * the subscriptions cache and reports the outcome through navigationIdEvent. Placeholder, icon and
 * dropdown LiveData are derived from results, isOnline and queryInput. Each mediator keeps only
 * its latest source, because every new request replaces the previous one.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.config.ConfigProviderTimetable;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.repository.TimetableRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.mijnstucommapp.views.card.CardItem;
import com.velsazo.mijnstucommapp.views.card.CardItemList;
import com.velsazo.mijnstucommapp.views.card.CardTextStyle;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class TimetableSubscriptionSearchViewModel extends BaseViewModel {

    /**
     * Null until the first successful search; only the search observer and onQueryChanged write
     * it.
     */
    public final MediatorLiveData<ArrayList<SearchResult>> results = new MediatorLiveData<>();
    /**
     * Holds the add-subscription source as a mediator; no value is set on it in this class.
     */
    public final MediatorLiveData<String> feedbackMessage = new MediatorLiveData<>();
    /**
     * Created as a MediatorLiveData behind a MutableLiveData type; it starts at 0 in the
     * constructor.
     */
    public final MutableLiveData<Integer> selectedTypeIndex = new MediatorLiveData<>();
    public final SingleLiveEvent<Integer> typeSelectionEvent = new SingleLiveEvent<>();
    /**
     * Holds the current query text, including queries shorter than 2 characters, which don't
     * search.
     */
    private final SingleLiveEvent<String> queryInput = new SingleLiveEvent<>();

    /**
     * The names list and the types list are read by the same index. The name at an index is shown
     * in the dropdown, and the type at that index is sent to the repository.
     */
    private List<String> searchTypeNames = new ArrayList<>();
    private List<String> searchTypes = new ArrayList<>();

    private final TimetableRepository repository;
    private ConfigProviderTimetable configProvider;
    /**
     * The sources currently attached to results and feedbackMessage, kept so the next request can
     * detach them.
     */
    private LiveData<?> searchSource;
    private LiveData<?> subscriptionSource;

    public TimetableSubscriptionSearchViewModel() {
        super();
        repository = TimetableRepository.getInstance();
        configProvider = new ConfigProviderTimetable();
        // The index is set before the type lists load. Until the lists load, selectedSearchType
        // falls back to an empty string.
        selectedTypeIndex.setValue(0);
        loadSearchTypes();
    }


    // ////////////////////////////
    // ////////////////////////////
    //      LIVEDATA
    // ////////////////////////////
    // ////////////////////////////

    public LiveData<Boolean> hasQueryInput() {
        // Each call builds a new mapped LiveData. It is true for any non-empty text, even a single
        // character, which is below the two-character search threshold.
        return Transformations.map(queryInput, (input) ->
                input != null && !input.isEmpty()
        );
    }

    public LiveData<BaseViewModel.ErrorType> getPlaceholderState() {
        return LiveDataMediators.combineLatest(
                results,
                isOnline,
                (results, online) -> {
                    // Checks run in order. Being offline with nothing to show comes first;
                    // otherwise any results hide the placeholder. Results already loaded therefore
                    // stay visible after going offline.
                    if (isOffline() && (results == null || results.isEmpty())) {
                        return BaseViewModel.ErrorType.NO_INTERNET;
                    } else if (results != null && !results.isEmpty()) {
                        return ErrorType.DONT_SHOW;
                    } else {
                        return ErrorType.NO_DATA;
                    }
                });
    }

    public LiveData<Boolean> hasNoResults() {
        // Null results count as no results, so this is true before the first search.
        return Transformations.map(results, (list) -> {
            if (list != null) {
                return list.isEmpty();
            }
            return true;
        });
    }


    public LiveData<List<CardItemList>> getSearchTypeItems() {
        // Transform searchTypeNames into CardItems for display
        return Transformations.map(isOnline, (online) -> {
            List<CardItemList> cardItems = new ArrayList<>();
            if (searchTypeNames != null && !searchTypeNames.isEmpty()) {
                for (String name : searchTypeNames) {
                    List<CardItem> items = new ArrayList<>();
                    if (online != null && online) {
                        items.add(new CardItem(name, CardTextStyle.TITLE_SMALL_SINGLE_LINE));
                    } else {
                        items.add(new CardItem(name, CardTextStyle.TITLE_SMALL_SINGLE_LINE_GREY));
                    }
                    cardItems.add(new CardItemList(items));
                }
            }
            return cardItems;
        });
    }

    public LiveData<Integer> getPlaceholderText() {
        return LiveDataMediators.combineLatestTriple(
                results,
                isOnline,
                queryInput,
                (results, online, queryInput) -> {
                    // Example: online, query "ab" and an empty list give the not-found text. Query
                    // "a" with an empty list gives the default search hint, since searching starts
                    // at two characters.
                    if (isOffline() && (results == null || results.isEmpty())) {
                        return R.string.no_internet_available;
                    } else if (results != null && results.isEmpty() && queryInput != null && queryInput.length() >= 2) {
                        return R.string.placeholder_subscriptions_not_found;
                    } else {
                        return R.string.placeholder_subscription_search_timetables;
                    }
                });

    }

    public List<String> getSearchTypeNames() {
        return searchTypeNames;
    }


    public Integer getResultIcon(SearchResult result) {
        // Results with timetable options show a chevron; all others, including a null result, show
        // a plus.
        if (result != null && result.hasTimetableOptions()) {
            return R.drawable.ic_chevron_right;
        } else {
            // Regular result - show plus icon for adding to subscriptions
            return R.drawable.ic_plus;
        }
    }

    // ////////////////////////////
    // ////////////////////////////
    //      PUBLIC METHODS
    // ////////////////////////////
    // ////////////////////////////

    /**
     * Triggers the search type selection event when a type is selected and the device is online.
     */
    public void triggerTypeSelection() {
        // Does nothing while offline, or while isOnline or the selected index has no value yet.
        if (selectedTypeIndex.getValue() != null && isOnline.getValue() != null && isOnline.getValue()) {
            typeSelectionEvent.setValue(selectedTypeIndex.getValue());
        }
    }

    public void selectSearchType(String s) {
        // The guard passes only while the current index is within the names list. indexOf returns
        // the first match, so duplicate names resolve to the earlier entry.
        if (searchTypeNames != null && !searchTypeNames.isEmpty() && (selectedTypeIndex.getValue() == null || selectedTypeIndex.getValue() < searchTypeNames.size())){
            int index = searchTypeNames.indexOf(s);
            selectedTypeIndex.setValue(index);

            // Re-search if we have an active query
            if (queryInput.getValue() != null && queryInput.getValue().length() >= 2) {
                search();
            }
        }
    }

    public void onQueryChanged(CharSequence s) {
        // queryInput is set before search() so the repository call reads the new text. s must be
        // non-null, because its length is read.
        queryInput.setValue(String.valueOf(s));
        if (s.length() >= 2) {
            search();
        } else if (results.getValue() != null) {
            // Clear results when query is too short
            ArrayList<SearchResult> emptyList = results.getValue();
            emptyList.clear();
            results.setValue(emptyList);
        }
    }

    public void onResultClicked(SearchResult result) {
        if (result != null) {
            // A null isOnline counts as offline and shows the no-internet dialog.
            if (isOnline.getValue() != null && isOnline.getValue()) {
                showAddSubscriptionDialog(result);
            } else {
                showNoInternetDialog();
            }
        }
    }

    public void hideLoading() {
        isLoading.setValue(false);
    }

    public boolean hasSearchTypes() {
        return searchTypeNames != null && !searchTypeNames.isEmpty();
    }

    // ////////////////////////////
    // ////////////////////////////
    //      PRIVATE METHODS
    // ////////////////////////////
    // ////////////////////////////

    private void loadSearchTypes() {
        searchTypes = configProvider.getSearchTypes();
        searchTypeNames = configProvider.getSearchTypeNames();
    }



    private void search() {
        // Loading is set before the request. Each emission of the source then sets it to whether
        // that emission is in the LOADING state.
        isLoading.setValue(true);

        // trackSearchSource detaches the previous search's source first. A slower earlier search
        // therefore can no longer overwrite results for the newer query.
        results.addSource(trackSearchSource(repository.searchTimetables(selectedSearchType(), queryInput.getValue(), 30)), (resource) -> {
            if (resource != null) {
                isLoading.setValue(resource.state == ResourceStatus.LOADING);

                // Only a successful resource with data replaces results. Success without data
                // keeps the previous list, and an error posts the error string through
                // navigationIdEvent.
                if (resource.isSuccess() && resource.hasData()) {
                    results.setValue(resource.getData());
                } else if (resource.hasError()) {
                    navigationIdEvent.setValue(R.string.error_occurred);
                }
            }
        });
    }

    private void addSubscription(SearchResult result) {
        isLoading.setValue(true);
        // Uses the same replace-the-source pattern as search: an earlier add request stops
        // reporting once this one is attached.
        feedbackMessage.addSource(trackSubscriptionSource(repository.addTimetable(result, null)), (resource) -> {
            if (resource != null) {
                isLoading.setValue(resource.state == ResourceStatus.LOADING);

                if (resource.isSuccess()) {
                    // On success the cached subscriptions are cleared before the success message
                    // is posted and the screen is dismissed.
                    NetworkManager.getInstance().getExplorerClient().getSubscriptions().clearCache();
                    navigationIdEvent.setValue(R.string.subscription_successfully_added);
                    dismissEvent.call();
                } else if (resource.hasError()) {
                    navigationIdEvent.setValue(R.string.error_occurred);
                }
            }
        });
    }

    private String selectedSearchType() {
        // Falls back to an empty string when no index is set or the index is past the end of
        // searchTypes.
        if (selectedTypeIndex.getValue() != null && searchTypes != null && searchTypes.size() > selectedTypeIndex.getValue()) {
            return searchTypes.get(selectedTypeIndex.getValue());
        }
        return "";
    }

    private <T> LiveData<T> trackSearchSource(LiveData<T> source) {
        if (searchSource != null) {
            results.removeSource(searchSource);
        }
        searchSource = source;
        return source;
    }

    private <T> LiveData<T> trackSubscriptionSource(LiveData<T> source) {
        if (subscriptionSource != null) {
            feedbackMessage.removeSource(subscriptionSource);
        }
        subscriptionSource = source;
        return source;
    }

    private void showAddSubscriptionDialog(SearchResult result) {
        // A result without a name falls back to a generic label, which is then formatted into the
        // dialog message.
        String name = result.getName() != null ? result.getName() : ResourcesUtils.getString(R.string.subscription_detail);

        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setTitleId(R.string.dialog_add_subscription_title);
        dialogMessage.setDescription(String.format(ResourcesUtils.getString(R.string.dialog_add_subscription_message), name));
        dialogMessage.setPositiveButtonTextId(R.string.dialog_ok);
        // The add request runs only when the positive button is pressed.
        dialogMessage.setOnPositiveButtonRunnable(() -> addSubscription(result));
        dialogMessage.setNegativeButtonTextId(R.string.dialog_cancel);

        // Both dialogs use the same navigation action and pass their message under the
        // "dialog_message" key.
        navigateWithArgs(R.id.action_TimetableSubscriptionSearch_to_DynamicDialog, false, "dialog_message", dialogMessage);
    }

    private void showNoInternetDialog() {
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setTitleId(R.string.error_no_internet);
        dialogMessage.setDescriptionId(R.string.timetable_subscription_search_no_internet_message);
        dialogMessage.setPositiveButtonTextId(R.string.dialog_ok);

        navigateWithArgs(R.id.action_TimetableSubscriptionSearch_to_DynamicDialog, false, "dialog_message", dialogMessage);
    }
}
