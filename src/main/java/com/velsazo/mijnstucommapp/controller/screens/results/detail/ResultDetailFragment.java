/*
 * Shows the details of one Result. onViewCreated reads the serialized "result" argument, passes it
 * to the view model and the binding, and installs list adapters for the detail rows and the
 * lecturers. It then observes the view model's array-id event and turns it into field names to
 * hide. The two static helpers take a view plus a value: one switches a card's height and the
 * other fills the lecturer list once its adapter exists.
 */
package com.velsazo.mijnstucommapp.controller.screens.results.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.bindingadapters.BindingListAdapter;
import com.velsazo.mijnstucommapp.databinding.ResultDetailBaseBinding;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.studentapp.R;

import java.util.List;

public class ResultDetailFragment extends BaseFragment<ResultDetailBaseBinding, ResultDetailViewModel> {

    /**
     * Wraps the cardview height when visible, otherwise matches the parent.
     *
     * @param view       cardview.
     * @param visibility the visibility value
     */
    public static void setCardWrapHeight(CardView view, int visibility) {
        // The card's current params object is changed in place; calling setLayoutParams afterwards
        // is what asks the view to lay itself out again with the new height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (visibility == View.VISIBLE) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {

            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.result_fragment_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a "result" argument nothing is bound to the view model or binding, but the
        // lecturer adapter below is still installed.
        if (getArguments() != null && getArguments().containsKey("result")) {
            Result result = (Result) getArguments().getSerializable("result");
            viewModel.setResult(result);
            binding.setResult(result);

            BindingListAdapter detailAdapter = new BindingListAdapter<>(R.layout.item_generic_detail);
            binding.detailItems.setAdapter(detailAdapter);
            // Turning off nested scrolling lets the enclosing scrolling layout move these rows
            // together with the rest of the screen.
            binding.detailItems.setNestedScrollingEnabled(false);
        }
        BindingListAdapter<StaffMember> lecturerAdapter = new BindingListAdapter<>(R.layout.lecturer_info_list_item);
        // 47 is the data-binding variable id the view model is bound to
        lecturerAdapter.setExtraBinding(47, viewModel);
        binding.lecturers.setAdapter(lecturerAdapter);
        binding.lecturers.setNestedScrollingEnabled(false);

        observeHiddenFields();
    }

    /**
     * Bind lecturers.
     *
     * @param view       recyclerview
     * @param lecturers the lecturers to bind
     */
    public static void bindLecturers(RecyclerView view, List<StaffMember> lecturers) {
        // An empty list passes this check and replaces the adapter's items with nothing; only a
        // missing adapter or a null list leaves the current items in place.
        if (view.getAdapter() == null || lecturers == null) {
            return;
        }
        // The cast relies on the adapter installed in onViewCreated; an adapter of another class
        // would throw ClassCastException here.
        @SuppressWarnings("unchecked")
        BindingListAdapter<StaffMember> adapter = (BindingListAdapter<StaffMember>) view.getAdapter();
        adapter.setItems(lecturers);
    }

    private void observeHiddenFields() {
        viewModel.hideWhenEmptyIds.observe(getViewLifecycleOwner(), res -> {
            String[] hiddenFields = new String[0];
            // Once the fragment is detached the context is null, and the empty array then means no
            // field is hidden.
            if (getContext() != null) {
                hiddenFields = getContext().getResources().getStringArray(res);
            }
            viewModel.setHiddenFields(hiddenFields);
        });

    }
}
