/*
 * Shows the surveys that are not yet completed as a list, with the shared view model passed into
 * every list item as an extra binding. onViewCreated installs the adapter. onResume asks the view
 * model to reload, so the list refreshes each time the screen comes back to the foreground.
 */
package com.velsazo.mijnstucommapp.controller.screens.survey.overview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.databinding.SurveyOverviewBinding;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.studentapp.R;

import java.util.List;

public class SurveyOverviewFragment extends BaseFragment<SurveyOverviewBinding, SurveyOverviewViewModel> {

    /**
     * Hands the list to the adapter that is already installed. A null list, a null view or a
     * missing adapter makes this do nothing, so a value that arrives before onViewCreated is
     * dropped.
     */
    public static void setSurveys(RecyclerView recyclerView, List<Survey> surveys) {
        if (surveys == null || recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        ((BindingListAdapter) recyclerView.getAdapter()).setItems(surveys);
    }

    /**
     * The date is formatted by DateTimeUtil.formatLongDate and then placed into the
     * survey_valid_until string resource.
     */
    public static void setValidUntil(TextView textView, String validUntilDate) {
        textView.setText(textView.getContext().getString(R.string.survey_valid_until, DateTimeUtil.formatLongDate(validUntilDate)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_survey_overview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first resume, so the cached list set in the view model's
        // constructor is followed at once by a network refresh.
        viewModel.reloadSurveys();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BindingListAdapter<Survey> bindingListAdapter = new BindingListAdapter<>(R.layout.fragment_survey_overview_list_item);
        // Binding variable id 47 receives the view model in each list item
        bindingListAdapter.setExtraBinding(47, viewModel);
        binding.list.setAdapter(bindingListAdapter);
        binding.list.setNestedScrollingEnabled(false);
    }

}
