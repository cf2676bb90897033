/*
 * Shows the subscriptions of the selected timetable in a list, using the activity-scoped settings
 * view model so a selection made on another screen of the activity is visible here. The
 * subscription binding follows getSelectedSubscription for as long as the view exists, and the
 * selection is cleared when the fragment is destroyed.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_detail;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.databinding.TimetableSubscriptionsDetailBinding;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.studentapp.R;

import java.util.Arrays;
import java.util.List;

public class TimetableSubscriptionsDetailFragment extends BaseFragment<TimetableSubscriptionsDetailBinding, TimetableSettingsViewModel>
{
	/**
	 * Replaces the adapter's items with the array when an adapter is attached and ignores the
	 * array otherwise. The cast assumes the adapter is a BindingListAdapter.
	 */
	public static void bindSubscriptions(RecyclerView recyclerView, Subscription[] subscriptions)
	{
		List<Subscription> items = Arrays.asList(subscriptions);

		if (recyclerView != null && recyclerView.getAdapter() != null) {
			BindingListAdapter adapter = (BindingListAdapter) recyclerView.getAdapter();
			adapter.setItems(items);
		}
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.timetable_subscription_detail;
	}

	@Override
	protected ViewModelProvider createViewModelProvider()
	{
		// Scoping to the activity returns the same view model instance that other screens of this
		// activity get.
		return new ViewModelProvider(getActivity());
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Clearing on destroy means a later visit starts without a stale selection.
		viewModel.clearSelectedSubscription();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Subscription list
		BindingListAdapter adapter = new BindingListAdapter<>(R.layout.timetable_subscription_detail_item);
		// 47: binding variable id of the view model
		adapter.setExtraBinding(47, viewModel);
		binding.subscriptionList.setAdapter(adapter);
		binding.subscriptionList.setNestedScrollingEnabled(false);


		observeSubscriptions();
	}

	private void observeSubscriptions()
	{
		// The view lifecycle owner drops this observer when the view is destroyed, even if the
		// fragment instance survives.
		viewModel.getSelectedSubscription().observe(getViewLifecycleOwner(), subscription ->
		{
			binding.setSubscription(subscription);
		});
	}
}
