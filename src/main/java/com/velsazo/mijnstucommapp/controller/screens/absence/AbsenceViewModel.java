/*
 * Drives the absence screen. It loads the user's absence reports and exposes whether the user is
 * currently reported absent and whether a new report may be made. Reporting goes through a
 * confirmation dialog. Loading skips demo logins and runs again when the device comes back online.
 * absenceReport holds the first report or null, and getAbsenceState combines it with the online
 * flag. Reporting posts through the repository and, once that call returns empty, reloads the
 * reports.
 */
package com.velsazo.mijnstucommapp.controller.screens.absence;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginType;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.repository.AbsenceRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.absence.AbsenceReport;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import java.net.HttpURLConnection;
import java.util.List;

public class AbsenceViewModel extends BaseViewModel {

	public enum AbsenceState {
		NO_INTERNET, CALLED_IN_SICK, DONT_SHOW
	}

	/**
	 * Null means there is no current report. When the list has several reports, only the first is
	 * kept.
	 */
	protected final MediatorLiveData<AbsenceReport> absenceReport = new MediatorLiveData<>();
	protected final MediatorLiveData<Integer> absenceCount = new MediatorLiveData<>();
	protected final MutableLiveData<Boolean> canReportAbsence = new SingleLiveEvent<>();

	private final AbsenceRepository absenceRepository;
	/**
	 * Kept so the previous repository source can be detached before a new one is attached, leaving
	 * only the latest request feeding absenceReport.
	 */
	private LiveData<Resource<List<AbsenceReport>>> absenceReportsSource;

	public AbsenceViewModel() {
		absenceRepository = new AbsenceRepository();
		// Loading starts from the constructor, so a non-demo login fetches as soon as the view
		// model is created.
		loadAbsenceIfLoggedIn();
	}

	private boolean hasReportData(@NonNull Resource<List<AbsenceReport>> resource) {
		return resource.hasData() && !resource.getData().isEmpty();
	}

	private boolean hasResponseHeaders(@NonNull Resource<List<AbsenceReport>> resource) {
		return (resource.state == ResourceStatus.RESPONSE &&
			resource.response.getRawResponse() != null &&
			resource.response.getRawResponse().headers() != null);
	}

	@Override
	protected void onBecameOnline() {
		loadAbsenceIfLoggedIn();
	}

	private void loadAbsenceIfLoggedIn() {
		if (loginConfig.getLoginType() != LoginType.DEMO) {
			loadAbsence();
		}
	}
	public LiveData<Integer> getAbsenceCount() {
		return absenceCount;
	}

	protected void loadAbsence() {
		isLoading.setValue(true);
		absenceReport.removeSource(absenceReportsSource);
		absenceReportsSource = absenceRepository.getAbsenceReports();
		absenceReport.addSource(absenceReportsSource, resource -> {
			if (resource != null) {
				isLoading.setValue(resource.state == ResourceStatus.LOADING);
				if (hasResponseHeaders(resource)) {
					String allowedMethods = resource.response.getRawResponse().headers().get("Allow");
					if (hasReportData(resource)) {
						absenceReport.setValue(resource.getData().get(0));
					} else {
						absenceReport.setValue(null);
						// True only when an Allow header is present without POST, or the error
						// code is 403. For example, "GET, POST" with no error gives false, "GET"
						// gives true, and a 403 error gives true.
						boolean canReportAbsence = !((allowedMethods == null || allowedMethods.contains("POST")) && (resource.getError() == null || resource.getError().getCode() != HttpURLConnection.HTTP_FORBIDDEN));
						this.canReportAbsence.setValue(canReportAbsence);
					}
				} else if (resource.isEmpty()) {
					absenceReport.setValue(null);
				}
			}
		});
	}

	public void showAbsenceDialog() {
		DialogMessage dialogMessage = new DialogMessage();
		dialogMessage.setTitleId(R.string.absence_dialog_title);
		dialogMessage.setDescriptionId(R.string.absence_dialog_message);
		dialogMessage.setNegativeButtonTextId(R.string.dialog_cancel);
		dialogMessage.setPositiveButtonTextId(R.string.dialog_ok);
		dialogMessage.setOnPositiveButtonRunnable(this::retryAbsence);

		navigateWithArgs(R.id.action_Absence_to_DynamicDialog, false, "dialog_message", dialogMessage);
	}

	public void refreshAbsence() {
		// Demo logins never reach the repository, so refreshing only clears the report and the
		// loading flag.
		if (loginConfig.getLoginType() == LoginType.DEMO) {
			clearAbsence();
		} else {
			loadAbsence();
		}
	}

	protected void retryAbsence() {
		isLoading.setValue(false);
		// The report call is attached to absenceCount only for its callback. An empty result
		// counts as success and triggers a reload, and an error opens the error dialog.
		absenceCount.addSource(absenceRepository.reportAbsence(), resource -> {
			if (resource != null) {
				isLoading.setValue(resource.state == ResourceStatus.LOADING);
				if (resource.isEmpty()) {
					loadAbsence();
				} else if (resource.hasError()) {
					showErrorDialog();
				}
			}
		});
	}

	private void clearAbsence() {
		absenceReport.setValue(null);
		isLoading.setValue(false);
	}

	private void showErrorDialog() {
		DialogMessage dialogMessage = new DialogMessage();
		dialogMessage.setTitleId(R.string.dialog_title_oops);
		dialogMessage.setDescriptionId(R.string.error_occurred);
		dialogMessage.setNegativeButtonTextId(R.string.dialog_cancel);

		navigateWithArgs(R.id.action_Absence_to_DynamicDialog, false, "dialog_message", dialogMessage);
	}

	public LiveData<AbsenceState> getAbsenceState() {
		// An existing report takes priority even when offline. With no report, offline gives
		// NO_INTERNET and anything else gives DONT_SHOW.
		return LiveDataMediators.combineLatest(absenceReport, isOnline,
			(report, isOnline) -> {
				if (report != null) {
					return AbsenceState.CALLED_IN_SICK;
				} else if (isOffline()) {
					return AbsenceState.NO_INTERNET;
				} else {
					return AbsenceState.DONT_SHOW;
				}
			});
	}

	public LiveData<Boolean> getCanReportAbsence() {
		return canReportAbsence;
	}
}
