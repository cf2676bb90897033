/*
 * Hosts the support overview list. It creates the StudentSupportOverviewAdapter with the view's
 * lifecycle owner and reports the list's measured height to the adapter after every layout. It
 * also colors the pull-to-refresh indicator. The static updateIssues pushes a new issue list into
 * the adapter of a given list view.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.overview;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.StudentSupportOverviewBinding;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.List;

public class StudentSupportOverviewFragment extends BaseFragment<StudentSupportOverviewBinding, StudentSupportOverviewViewModel> {
    private StudentSupportOverviewAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.student_support_overview_fragment;
    }

    private void observeLayoutChanges(StudentSupportOverviewAdapter adapter) {
        // The adapter uses this height to size the last issue row against the space left below it.
        binding.recyclerView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            adapter.setContainerHeight(view.getMeasuredHeight());
        });
    }

    public static void updateIssues(RecyclerViewWithTransparentHeader view, List<Issue> issues) {
        // Null issues, a null view, or a view without an adapter are ignored; an adapter of any
        // other class fails the cast.
        if (issues == null || view == null || view.getAdapter() == null) return;

        ((StudentSupportOverviewAdapter) view.getAdapter()).setIssues(issues);
    }

    private void setupAdapter() {
        adapter = new StudentSupportOverviewAdapter(viewModel, getViewLifecycleOwner());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before observeLayoutChanges, which receives the adapter field and would get
        // null otherwise.
        setupAdapter();
        observeLayoutChanges(adapter);
        UiUtils.applySwipeRefreshColors(binding.refreshLayout);
    }
}
