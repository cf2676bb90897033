/*
 * Backs the issue detail screen: it holds the issue, formats dates and statuses for the layout,
 * and opens the issue's first attachment as a full-screen image.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.detail;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.mijnstucommapp.util.RelativeDateUtils;
import com.velsazo.studentapp.R;

import java.io.Serializable;
import java.util.List;

public class StudentSupportDetailViewModel extends BaseViewModel {

    public final MutableLiveData<Issue> issue = new MutableLiveData<>();

    public String formatDate(String date) {
        return RelativeDateUtils.formatRelativeDateAt(DateTimeUtil.parseDateString(date));
    }

    public int getStatusStringResId(String status) {
        try {
            // The status is upper-cased before the lookup, so "in_progress" maps to IN_PROGRESS. A
            // string that matches no constant throws IllegalArgumentException, which is logged and
            // answered with the unknown label.
            return IssueStatus.valueOf(status.toUpperCase()).stringResId;
        } catch (IllegalArgumentException ex) {
            config.logError(tag + "_getStringResIdForIssueStatus() - something went wrong, status: " + status, new Exception(ex));
            return R.string.student_support_detail_status_unknown;
        }
    }

    public void openFirstAttachment() {
        if (issue.getValue() == null) {
            config.logError(tag + "_onIssueImageClick() - issue.getValue == null", new NullPointerException());
            return;
        }

        List<String> attachments = issue.getValue().getAttachments();
        // Only the first attachment is opened, passed under image_url, and an empty list does
        // nothing.
        if (!attachments.isEmpty()) {
            navigateWithArgs(R.id.action_StudentSupportDetail_to_FullscreenImage, false, "image_url", (Serializable) attachments.get(0));
        }
    }
}
