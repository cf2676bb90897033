/*
 * Shows one support issue. After the base fragment sets up its view, the Issue stored in the
 * arguments under student_support_issue_item is put into both the view model and the binding. This
 * is the key that StudentSupportOverviewViewModel.openIssueDetail writes.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.detail;

import android.os.Bundle;
import android.view.View;

import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.databinding.StudentSupportDetailBinding;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.studentapp.R;

public class StudentSupportDetailFragment extends BaseFragment<StudentSupportDetailBinding, StudentSupportDetailViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.student_support_detail_fragment;
    }

    private void loadIssueFromArguments() {
        // With no arguments or no such key nothing is set, so the issue stays null and
        // openFirstAttachment only logs an error.
        if (getArguments() != null && getArguments().containsKey("student_support_issue_item")) {
            Issue issue = (Issue) getArguments().getSerializable("student_support_issue_item");
            viewModel.issue.setValue(issue);
            binding.setIssue(issue);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadIssueFromArguments();
    }
}
