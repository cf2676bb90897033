/*
 * Loads the student's support issues from a StudentSupportRepository and exposes them to the
 * overview screen, together with loading, empty and error states. The issues MediatorLiveData
 * follows one repository LiveData at a time. Each load swaps in the repository's returned source
 * and detaches the previous one, and loads happen at construction, on coming back online and on
 * refresh. isEmptyState and getScreenState are derived from issues. The remaining methods format
 * dates, read the button color and navigate.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.overview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.config.ConfigProviderStudentSupport;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.repository.StudentSupportRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.mijnstucommapp.util.RelativeDateUtils;
import com.velsazo.studentapp.R;

import java.util.List;

public class StudentSupportOverviewViewModel extends BaseViewModel {
    private final MediatorLiveData<List<Issue>> issues = new MediatorLiveData<>();
    private final StudentSupportRepository repository = new StudentSupportRepository();
    private final ConfigProviderStudentSupport configProvider = new ConfigProviderStudentSupport();
    /**
     * The repository LiveData that issues currently follows, kept so the next load can detach it.
     */
    private LiveData<?> issuesSource;

    public StudentSupportOverviewViewModel() {
        loadIssues(false);
    }

    /**
     * Each call replaces the repository source of issues. forceUpdate is true only from refresh.
     */
    private void loadIssues(boolean forceUpdate) {
        isLoading.setValue(true);
        // isLoading stays true while the resource state is LOADING and turns false for any other
        // state; any data present replaces the list.
        issues.addSource(replaceSource(repository.getIssues(forceUpdate)), resSubjects -> {
            if (resSubjects != null) {
                isLoading.setValue(resSubjects.state == ResourceStatus.LOADING);
                if (resSubjects.hasData()) {
                    issues.setValue(resSubjects.getData());
                } else if (resSubjects.state == ResourceStatus.RESPONSE) {
                    // An answer without data publishes null (the idle that follows every answer
                    // keeps the list). isEmptyState and getScreenState treat null the same
                    // as an empty list.
                    issues.setValue(null);
                }
            }
        });
    }

    private <T> LiveData<T> replaceSource(LiveData<T> source) {
        if (issuesSource != null) {
            // Removing the old source stops an earlier request from still writing into issues. It
            // also avoids the exception MediatorLiveData throws when the same LiveData is added
            // again with a new observer.
            issues.removeSource(issuesSource);
        }
        issuesSource = source;
        return source;
    }

    @Override
    protected void onBecameOnline() {
        // Reloads with forceUpdate false, unlike refresh.
        loadIssues(false);
    }

    public LiveData<Boolean> isEmptyState() {
        return Transformations.map(issues, results -> results == null || results.isEmpty());
    }

    public int getButtonColor() {
        return configProvider.getAddTicketButtonColor();
    }

    public LiveData<ErrorType> getScreenState() {
        // Recomputed whenever issues or isOnline changes, using isOffline() at that moment.
        // Offline with no issues gives NO_INTERNET, not offline with none gives NO_DATA, and any
        // issues give DONT_SHOW.
        return LiveDataMediators.combineLatest(issues, isOnline, (results, online) -> {
            if (isOffline() && (results == null || results.isEmpty())) return ErrorType.NO_INTERNET;
            if (results == null || results.isEmpty()) return ErrorType.NO_DATA;
            return ErrorType.DONT_SHOW;
        });
    }

    public String formatDate(String date) {
        return RelativeDateUtils.formatRelativeDateAt(DateTimeUtil.parseDateString(date));
    }

    public LiveData<List<Issue>> getIssues() {
        return issues;
    }

    public void openReportIssue() {
        navigateToScreenAnimated(R.id.action_StudentSupport_to_StudentSupportReportIssueActivity, false);
    }

    public void openIssueDetail(Issue item) {
        navigateWithArgs(R.id.action_StudentSupport_to_StudentSupportDetail, false, "student_support_issue_item", item);
    }

    public void refresh() {
        loadIssues(true);
    }
}
