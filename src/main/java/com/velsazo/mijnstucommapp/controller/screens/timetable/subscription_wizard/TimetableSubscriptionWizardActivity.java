/*
 * Shows one step of the timetable subscription wizard by rebuilding a single container from
 * whichever list the view model last emitted. The list holds key values to drill into, search
 * results to pick, or timetable options to toggle. Observing starts in onCreate, and that first
 * observation also triggers the initial load, because getOptions() starts a wizard query before
 * returning its LiveData. Back presses go to the view model, which decides whether to step back,
 * ask for confirmation, or finish.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.databinding.ActivityTimetableSubscriptionWizardBaseBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionWizardItemBinding;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionWizardBinding;
import com.velsazo.mijnstucommapp.databinding.SearchResultBinding;
import com.velsazo.mijnstucommapp.models.timetable.KeyValue;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;
import com.velsazo.studentapp.R;

import java.util.ArrayList;

public class TimetableSubscriptionWizardActivity extends BaseActivity<ActivityTimetableSubscriptionWizardBaseBinding, TimetableSubscriptionWizardViewModel>
{
	private void renderOptions(ArrayList<TimetableOption> options)
	{
		// Each renderer clears the shared container first, so only the list that arrived last is
		// visible and the three kinds never appear together.
		binding.contentLayout.removeAllViews();

		for (final TimetableOption option : options) {
			TimetableSubscriptionWizardBinding optionBinding =
					  DataBindingUtil.inflate(getLayoutInflater(), R.layout.timetable_subscription_search_timetable_option_item,
								binding.contentLayout, false);
			// The lifecycle owner lets LiveData expressions in the item layout update while the
			// activity is active, and executePendingBindings applies the values now, before the
			// view is added.
			optionBinding.setLifecycleOwner(this);
			optionBinding.setViewModel(viewModel);
			optionBinding.setOption(option);
			optionBinding.executePendingBindings();

			binding.contentLayout.addView(optionBinding.getRoot());
		}
	}

	private void renderKeyValues(ArrayList<KeyValue> keyValues)
	{
		binding.contentLayout.removeAllViews();

		for (final KeyValue keyValue : keyValues) {
			TimetableSubscriptionWizardItemBinding keyValueBinding =
					  TimetableSubscriptionWizardItemBinding.inflate(
								getLayoutInflater(), binding.contentLayout, false);
			keyValueBinding.setLifecycleOwner(this);
			keyValueBinding.setViewModel(viewModel);
			keyValueBinding.setKeyValue(keyValue);
			keyValueBinding.executePendingBindings();

			// In this class only key value rows get a click listener, and a tap moves the wizard
			// one level deeper through selectKeyValue.
			keyValueBinding.container.setOnClickListener(v -> viewModel.selectKeyValue(keyValue));

			binding.contentLayout.addView(keyValueBinding.getRoot());
		}
	}

	private void renderSearchResults(ArrayList<SearchResult> results)
	{
		binding.contentLayout.removeAllViews();

		for (final SearchResult result : results) {
			SearchResultBinding resultBinding =
					  DataBindingUtil.inflate(getLayoutInflater(), R.layout.timetable_subscription_wizard_result_item,
								binding.contentLayout, false);
			resultBinding.setViewModel(viewModel);
			resultBinding.setLifecycleOwner(this);
			resultBinding.setResult(result);
			resultBinding.executePendingBindings();

			binding.contentLayout.addView(resultBinding.getRoot());
		}
	}

	private void observeVm()
	{
		// getOptions() also runs loadWizardData, so this line both subscribes and fires the first
		// query with the empty starting search text.
		viewModel.getOptions().observe(this, this::renderKeyValues);
		viewModel.options.observe(this, this::renderOptions);
		viewModel.searchResults.observe(this, this::renderSearchResults);
	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed() is not called, so the default finish does not happen here. The
		// view model steps back, asks for confirmation, or finishes at the first step.
		viewModel.handleBackPress();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		observeVm();
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_timetable_subscription_wizard;
	}
}
