/*
 * Drives the timetable subscription wizard as a stack of steps. Each step runs a repository query
 * and routes the result into key values to choose from, search results to pick, or timetable
 * options to toggle. stepDepth and queryHistory record the query used at each depth, so goBack can
 * reload the previous step. Every load goes through switchSource, which keeps one repository
 * LiveData attached to keyValues, and the activity observes keyValues, which keeps that source
 * running. Adding a subscription passes through a confirm dialog, and when options were chosen it
 * returns to the previous step after success.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard;

import android.os.Handler;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.data.network.NetworkManager;
import com.velsazo.mijnstucommapp.repository.TimetableRepository;
import com.velsazo.mijnstucommapp.models.timetable.KeyValue;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;
import com.velsazo.mijnstucommapp.models.timetable.TimetableWizardItem;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import com.restclient.core.response.ApiError;

import java.util.ArrayList;

public class TimetableSubscriptionWizardViewModel extends BaseViewModel
{
	/**
	 * Sets which toolbar action is offered. icon and contentDescription are resource ids read
	 * through getIcon and getContentDescription, and DONT_SHOW carries 0 for both.
	 */
	public enum ActionState
	{
		DONT_SHOW(0, 0),

		CONFIRM_OPTIONS(R.drawable.ic_check,
					R.string.access_content_description_icon_add),

		CLOSE_WIZARD(R.drawable.ic_close,
					R.string.access_content_description_icon_close);

		public final int icon;
		public final int contentDescription;

		ActionState(int icon, int contentDescription)
		{
			this.icon = icon;
			this.contentDescription = contentDescription;
		}
	}

	/**
	 * Besides holding key values, this mediator hosts the current repository query.
	 * MediatorLiveData only observes its sources while it has an active observer, so loads depend
	 * on the activity observing it.
	 */
	private final MediatorLiveData<ArrayList<KeyValue>> keyValues = new MediatorLiveData<>();
	public final MediatorLiveData<ArrayList<SearchResult>> searchResults = new MediatorLiveData<>();

	public final MutableLiveData<String> wizardTitle = new MutableLiveData<>();
	public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
	public final MutableLiveData<Boolean> optionsShown = new MutableLiveData<>();
	public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
	private final MutableLiveData<ActionState> action = new MutableLiveData<>();
	public final SingleLiveEvent<ArrayList<TimetableOption>> options = new SingleLiveEvent<>();

	/**
	 * Holds one query per depth: index 0 is the empty starting query, and selectKeyValue writes
	 * depth n. Entering the option step raises stepDepth without writing an entry, so going back
	 * from it reloads the query of the step below.
	 */
	private final SparseArray<String> queryHistory = new SparseArray<>();
	private final ArrayList<TimetableOption> selectedOptions = new ArrayList<>();

	private final TimetableRepository repository;

	private int stepDepth;
	private SearchResult selectedResult;
	private LiveData<?> currentSource;

	public TimetableSubscriptionWizardViewModel()
	{
		this.repository = TimetableRepository.getInstance();

		searchQuery.setValue("");
		queryHistory.put(0, "");
	}

	private <S> void switchSource(LiveData<S> source, Observer<? super S> onChanged)
	{
		// Removing the previous source keeps late results of an abandoned query from overwriting
		// the current step.
		if (currentSource != null) keyValues.removeSource(currentSource);
		currentSource = source;
		keyValues.addSource(source, onChanged);
	}

	private void loadWizardData()
	{
		isLoading.setValue(true);
		switchSource(repository.searchWizardItems(searchQuery.getValue()),
				resource -> {
					if (resource != null) {
						isLoading.setValue(resource.state == ResourceStatus.LOADING);

						if (resource.hasData()) {
							// Only the first wizard item is used. An empty list or a null first
							// item falls through to the empty state.
							if (!resource.getData().isEmpty() && handleWizardItem(resource)) return;
							emptyState.setValue(true);
						}

						if (resource.hasError()) onLoadError(resource.getError());
					}
				});
	}

	private void loadOptions(SearchResult selectedResult)
	{
		isLoading.setValue(true);
		switchSource(
				repository.getTimetableOptions(selectedResult.getId()),
				resource -> {
					if (resource != null) {
						isLoading.setValue(resource.state == ResourceStatus.LOADING);

						if (resource.hasData()) {
							if (!resource.getData().isEmpty()) {
								showOptions(selectedResult, resource.getData());
								return;
							}
							emptyState.setValue(true);
						}

						if (resource.hasError()) onLoadError(resource.getError());
					}
				});
	}

	private void addSubscription(SearchResult result, boolean isRemoveWizard)
	{
		isLoading.setValue(true);
		switchSource(
				repository.addTimetable(result, isRemoveWizard ? selectedOptions : null),
				resource -> {
					if (resource != null) {
						isLoading.setValue(resource.state == ResourceStatus.LOADING);

						// An empty resource counts as success here. The subscriptions cache is
						// cleared so the list is fetched again, and the success text id goes out
						// through navigationIdEvent.
						if (resource.isEmpty()) {
							NetworkManager.getInstance().getExplorerClient().getSubscriptions().clearCache();
							navigationIdEvent.setValue(R.string.subscription_successfully_added);

							if (isRemoveWizard) {
								//return to the previous step
								goBack();
							}
						}

						if (resource.hasError()) {
							navigationIdEvent.setValue(R.string.error_occurred);
						}
					}
				});
	}

	public void goBack()
	{
		// Example: after picking key value X at depth 0, stepDepth is 1 and queryHistory[1] is X.
		// Going back gives depth 0 and the query "", and the first step loads again.
		stepDepth--;
		searchQuery.setValue(queryHistory.get(stepDepth));

		loadWizardData();
	}

	private void closeWizard()
	{
		finishEvent.call();
	}

	private void onLoadError(ApiError error)
	{
		navigationIdEvent.setValue(R.string.error_occurred);

		String error2 = tag + "_onErrorLoadingWizardData() - " + error.getDescription() + ", code: " + error.getCode();
		config.logError(error2, new Exception(error.getMessage()));

		// At the first step there is nothing to go back to, so a failed load closes the wizard.
		if (stepDepth == 0) finishEvent.call();
	}

	private void showSearchResults(ArrayList<SearchResult> results)
	{
		action.setValue(ActionState.CLOSE_WIZARD);
		optionsShown.setValue(false);
		searchResults.setValue(results);
		emptyState.setValue(results.isEmpty());
	}

	private void showOptions(SearchResult selectedResult, ArrayList<TimetableOption> options)
	{
		// Selections from an earlier visit are discarded, and the action stays hidden until
		// toggleOption adds one.
		selectedOptions.clear();

		action.setValue(ActionState.DONT_SHOW);
		optionsShown.setValue(true);
		this.selectedResult = selectedResult;
		wizardTitle.setValue(ResourcesUtils.getString(R.string.timetable_subscription_wizard_toggle_options_title));

		this.options.setValue(options);

		emptyState.setValue(options.isEmpty());
	}

	private void showKeyValues(TimetableWizardItem result)
	{
		action.setValue(ActionState.DONT_SHOW);
		optionsShown.setValue(false);
		ArrayList<KeyValue> keyValues = result.getOptions();
		this.keyValues.setValue(keyValues);
		emptyState.setValue(keyValues.isEmpty());
	}

	private boolean handleWizardItem(Resource<ArrayList<TimetableWizardItem>> resource)
	{
		TimetableWizardItem result = resource.getData().get(0);
		if (result != null) {
			wizardTitle.setValue(result.getTitle());

			ArrayList<SearchResult> searchResults = result.getResults();
			if (searchResults != null) {
				showSearchResults(searchResults);
			} else {
				showKeyValues(result);
			}
			return true;
		}

		return false;
	}

	private void showDialog(WizardDialogParams params)
	{
		DialogMessage dialogMessage = new DialogMessage();

		dialogMessage.setTitleId(params.titleId);

		// A description id of 0 selects the literal text instead; the add-timetable dialog in
		// selectResult uses this path for its formatted name.
		if (params.descriptionId != 0) {
			dialogMessage.setDescriptionId(params.descriptionId);
		} else {
			dialogMessage.setDescription(params.description);
		}

		dialogMessage.setPositiveButtonTextId(R.string.dialog_yes);
		dialogMessage.setOnPositiveButtonRunnable(params.onPositive);

		dialogMessage.setNegativeButtonTextId(R.string.dialog_cancel);

		navigateWithArgs(R.id.DynamicDialog, false, "dialog_message", dialogMessage);
	}

	private void confirmAddOptions()
	{
		showDialog(new WizardDialogParams(
				R.string.timetable_subscription_wizard_dialog_title_add_options,
				R.string.timetable_subscription_wizard_dialog_description_add_options,
				() -> addSubscription(selectedResult, true)
		));
	}

	private void confirmBackWithoutAdding()
	{
		showDialog(new WizardDialogParams(
				R.string.timetable_subscription_wizard_dialog_title_back_without_adding_options,
				R.string.timetable_subscription_wizard_dialog_description_back_without_adding_options,
				this::goBack
		));
	}

	public LiveData<Integer> getContentDescription()
	{
		// Each call returns a new mapped LiveData over action, so a binding should call it once
		// and observe the result.
		return Transformations.map(action, state -> state.contentDescription);
	}

	public LiveData<Integer> getIcon()
	{
		return Transformations.map(action, state -> state.icon);
	}

	public int getResultIcon(SearchResult result)
	{
		// A chevron marks results that open an option step. Other results are added directly after
		// a confirm dialog.
		if (result != null && result.hasTimetableOptions()) {
			return R.drawable.ic_chevron_right;
		} else {
			return R.drawable.ic_plus;
		}
	}

	public LiveData<ArrayList<KeyValue>> getOptions()
	{
		// Each call to this getter starts a load for the current searchQuery, so it also serves as
		// the reload after selectKeyValue.
		loadWizardData();

		return keyValues;
	}

	public void handleBackPress()
	{
		// Inside the option step, leaving with selections asks first because the choices would be
		// lost; with no selections it goes straight back.
		if (optionsShown.getValue() != null && optionsShown.getValue()) {
			if (selectedOptions.isEmpty()) {
				goBack();
			} else {
				confirmBackWithoutAdding();
			}
		} else {
			if (stepDepth == 0) {
				finishEvent.call();
			} else {
				goBack();
			}
		}
	}

	public void onActionClicked()
	{
		ActionState state = action.getValue();
		if (state != null) {
			// DONT_SHOW has no case, so a click while the action is hidden does nothing.
			switch (state) {
				case CONFIRM_OPTIONS:
					confirmAddOptions();
					break;
				case CLOSE_WIZARD:
					closeWizard();
					break;
			}
		}
	}

	public void toggleOption(TimetableOption option)
	{
		// contains and remove rely on TimetableOption equality, so tapping the same option twice
		// unselects it.
		if (selectedOptions.contains(option)) {
			selectedOptions.remove(option);
		} else {
			selectedOptions.add(option);
		}

		action.setValue(selectedOptions.isEmpty()
				? ActionState.DONT_SHOW
				: ActionState.CONFIRM_OPTIONS);
	}

	public void selectKeyValue(KeyValue option)
	{
		searchQuery.setValue(option.getValue());

		stepDepth++;
		queryHistory.put(stepDepth, option.getValue());

		// The next query starts after 500 ms on a Handler bound to the calling thread's looper.
		// stepDepth and the history entry are already updated, so a back press in that gap goes
		// back from the new depth.
		new Handler().postDelayed(this::getOptions, 500);
	}

	public void selectResult(SearchResult result)
	{
		if (result.hasTimetableOptions()) {
			// Depth rises here without a history entry; going back reuses the query of the search
			// step below.
			stepDepth++;
			loadOptions(result);
		} else {
			//confirm add subscription first
			showDialog(new WizardDialogParams(
					R.string.timetable_subscription_wizard_dialog_add_timetable_title,
					String.format(ResourcesUtils.getString(R.string.dialog_add_subscription_message), result.getName()),
					() -> addSubscription(result, false)
			));
		}
	}
}
