/*
 * Drives the exam registration overview and its result dialog. Settings from the config provider
 * are read once in the constructor and decide the tabs, the starting filter and which row parts
 * show. loadRegistrations replaces the repository source feeding registrations with one for the
 * current tab. getListState combines that list with the online state to choose an empty-list or
 * offline message. Register and unregister outcomes go into registerResult or unregisterResult,
 * and each value opens the result dialog. A failure stores retryValues, so the dialog's confirm
 * button can repeat the request.
 */
package com.velsazo.mijnstucommapp.controller.screens.examregistration.overview;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.config.ConfigProviderExamRegistration;
import com.velsazo.mijnstucommapp.controller.screens.examregistration.ExamRegistrationAction;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.repository.ExamRegistrationRepository;
import com.velsazo.mijnstucommapp.repository.ExamRegistrationRepository.ExamRegistrationFilter;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistration;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistrationDialog;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.studentapp.R;

import java.util.ArrayList;

public class ExamRegistrationViewModel extends BaseViewModel {

    // Backing values /////////////////////////////////////////////////////////////////////////////

    protected final MediatorLiveData<ArrayList<ExamRegistration>> registrations = new MediatorLiveData<>();
    /**
     * The repository LiveData currently feeding registrations, kept so the next load can detach
     * it.
     */
    private LiveData<?> registrationsSource;

    private final MediatorLiveData<Boolean> registerResult = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> unregisterResult = new MediatorLiveData<>();

    /**
     * Written only when a register or unregister request fails, and read by retryLastAction.
     */
    protected final ExamRegistrationRetryValues retryValues = new ExamRegistrationRetryValues();

    // Repository, Config Provider ////////////////////////////////////////////////////////////////

    private final ExamRegistrationRepository repository = new ExamRegistrationRepository();

    private ConfigProviderExamRegistration configProvider = new ConfigProviderExamRegistration();

    // Configuration values ///////////////////////////////////////////////////////////////////////

    private boolean showTabs;
    private boolean showRegistrationPeriod;
    protected boolean showRegistrationButton;
    protected boolean showNotes;
    protected boolean showStudyTitle;

    // Tab values /////////////////////////////////////////////////////////////////////////////////

    protected TabFilter currentTab;

    // Constants //////////////////////////////////////////////////////////////////////////////////

    public enum TabFilter {
        ALL_EXAMS, MY_EXAMS, NO_TABS
    }

    public enum ListState {
        ALL_EXAMS_TAB, MY_EXAMS_TAB, NO_EXAMS_FOUND, DONT_SHOW, NO_INTERNET
    }

    // Constructors ///////////////////////////////////////////////////////////////////////////////

    public ExamRegistrationViewModel() {
        super();

        loadConfig();
        // loadConfig must run first, because showTabs is still false before it. With tabs the list
        // starts on ALL_EXAMS, which maps to the NOT_REGISTERED filter. Without tabs, NO_TABS maps
        // to ALL.
        currentTab = showTabs ? TabFilter.ALL_EXAMS : TabFilter.NO_TABS;
        loadRegistrations(false);

        // showResultDialog fires for every value set on registerResult or unregisterResult,
        // whether true or false. One observer each: adding one per request would replay the last
        // result at once and show every later result more than once.
        registerResult.observeForever(success -> showResultDialog(success, ExamRegistrationAction.REGISTER));
        unregisterResult.observeForever(success -> showResultDialog(success, ExamRegistrationAction.UNREGISTER));
    }

    // Util methods ///////////////////////////////////////////////////////////////////////////////

    private ExamRegistrationFilter getRegistrationFilter() {
        // A null tab is logged and falls back to the ALL filter.
        if (currentTab == null) {
            String message = tag + "_getExamRegistrationItemFilter() + currentTabItem == null";
            CrashReporter.logError(message, new NullPointerException());
            return ExamRegistrationFilter.ALL;
        }

        // The ALL_EXAMS tab asks for NOT_REGISTERED and the MY_EXAMS tab asks for REGISTERED.
        // NO_TABS asks for ALL.
        switch (currentTab) {
            case ALL_EXAMS:
                return ExamRegistrationFilter.NOT_REGISTERED;
            case MY_EXAMS:
                return ExamRegistrationFilter.REGISTERED;
            default:
                return ExamRegistrationFilter.ALL;
        }
    }

    private void loadConfig() {
        showTabs = configProvider.shouldShowTabs();
        showRegistrationPeriod = configProvider.shouldShowRegistrationPeriod();
        showRegistrationButton = configProvider.shouldShowRegistrationButton();
        showNotes = configProvider.shouldShowNotes();
        showStudyTitle = configProvider.shouldShowStudyTitle();
    }

    @SuppressWarnings("ConstantConditions")
    private void showResultDialog(Boolean success, ExamRegistrationAction action) {
        int successDescriptionRes;
        int failDescriptionRes;
        if (action == ExamRegistrationAction.REGISTER) {
            successDescriptionRes = R.string.exam_register_success_dialog_description;
            failDescriptionRes = R.string.exam_register_fail_dialog_description;
        } else {
            successDescriptionRes = R.string.exam_deregister_success_dialog_description;
            failDescriptionRes = R.string.exam_deregister_fail_dialog_description;
        }

        ExamRegistrationDialog dialog = new ExamRegistrationDialog();
        // Boolean.TRUE.equals counts a null success as a failure, so null gives the fail title,
        // text and icon plus a retry action.
        dialog.setTitleId(
            (Boolean.TRUE.equals(success)) ? R.string.exam_registration_button_ok : R.string.exam_registration_button_fail);
        dialog.setDescriptionId(
            (Boolean.TRUE.equals(success)) ? successDescriptionRes : failDescriptionRes);
        dialog.setResDrawableId(
            (Boolean.TRUE.equals(success)) ? R.drawable.ic_check_mark : R.drawable.ic_error);
        dialog.setRegistrationSuccessful(success);
        // Only a failure gets a click action. On confirm, the dialog fragment runs retryLastAction
        // and then closes. After a success, confirm just closes.
        dialog.setOnClickListener(
            (Boolean.TRUE.equals(success)) ? null : this::retryLastAction);

        // The dialog model travels under the key that ExamRegistrationDialogFragment reads in
        // onViewCreated.
        navigateWithArgs(R.id.action_ExamRegistration_to_ExamRegistrationDialog, false,
            "key_exam_registration_dialog", dialog);
    }

    // Inherited methods //////////////////////////////////////////////////////////////////////////

    @Override
    protected void onBecameOnline() {
        // Reconnecting reloads the current tab without forcing, the same way the constructor's
        // first load does.
        loadRegistrations(false);
    }

    // Binding methods ////////////////////////////////////////////////////////////////////////////

    @DrawableRes
    public int getBackgroundDrawableRes(ExamRegistration examRegistration) {
        if (examRegistration == null || examRegistration.getStatus() == null) {
            String message = tag + "_getBackgroundDrawableResourceId()";
            CrashReporter.logError(message, new NullPointerException());
            return R.drawable.bg_rounded_grey;
        }

        // Status code 3 gets red, 2 gets green and 1 gets grey, the same codes bindButtonText
        // labels as deregister, register and reason. Unknown codes are logged and fall back to
        // grey.
        switch (examRegistration.getStatus().getCode()) {
            case 3:
                return R.drawable.bg_rounded_red;
            case 2:
                return R.drawable.bg_rounded_green;
            case 1:
                return R.drawable.bg_rounded_grey;
            default:
                String m = "VHExamRegistrationUnable to determine what button type to show. Should never happen! examRegistration.getStatus().getCode(): " + examRegistration.getStatus().getCode();
                CrashReporter.logError(m, new org.joda.time.IllegalInstantException(m));
                return R.drawable.bg_rounded_grey;
        }
    }

    public MutableLiveData<ArrayList<ExamRegistration>> getRegistrations() {
        return registrations;
    }

    public LiveData<ListState> getListState() {
        // Being offline takes precedence: NO_INTERNET is returned whatever the list holds. Any
        // items give DONT_SHOW.
        return LiveDataMediators.combineLatest(registrations, isOnline, (items, isOnline) -> {
            if (isOffline()) {
                return ListState.NO_INTERNET;
            }

            // A null or empty list gets a message for the tab. For example, the MY_EXAMS tab with
            // no registrations gives MY_EXAMS_TAB, and a screen without tabs gives NO_EXAMS_FOUND.
            if (items == null || items.isEmpty()) {
                if (currentTab == TabFilter.NO_TABS) {
                    return ListState.NO_EXAMS_FOUND;
                }

                return (currentTab == TabFilter.ALL_EXAMS) ? ListState.ALL_EXAMS_TAB : ListState.MY_EXAMS_TAB;
            }

            return ListState.DONT_SHOW;
        });
    }

    // Load Methods ///////////////////////////////////////////////////////////////////////////////

    protected void loadRegistrations(boolean forceReload) {
        // isLoading is set before the request starts, and after that the source's own statuses
        // drive it.
        isLoading.setValue(true);
        // The previous source is detached first, so a late result for the old filter cannot
        // overwrite the list for the new one.
        if (registrationsSource != null) {
            registrations.removeSource(registrationsSource);
        }
        MutableLiveData<Resource<ArrayList<ExamRegistration>>> source = repository.getExamRegistrations(getRegistrationFilter(), forceReload);
        registrationsSource = source;
        // Each emission keeps isLoading in step with the resource status. Data is set into
        // registrations whenever present, even while still loading, and a resource without data
        // leaves the previous list as it is.
        registrations.addSource(source, resource -> {
            if (resource == null) {
                return;
            }

            isLoading.setValue(resource.status == ResourceStatus.LOADING);

            if (resource.hasData()) {
                registrations.setValue(resource.getData());
            }
        });
    }

    // Event methods //////////////////////////////////////////////////////////////////////////////

    public void onRegistrationClicked(ExamRegistration examRegistration) {
        if (examRegistration == null || examRegistration.getStatus() == null) {
            String message = tag + "_onExamRegistrationButtonClicked() examItem or examItem.getStatus() == null";
            CrashReporter.logError(message, new NullPointerException());
            return;
        }

        // Code 1, whose button shows the reason text, does nothing. Code 2 registers and code 3
        // unregisters, matching the labels bindButtonText gives those codes.
        switch (examRegistration.getStatus().getCode()) {
            case 1: return;
            case 2:
                registerForExam(examRegistration);
                break;
            case 3:
                unregisterForExam(examRegistration);
                break;
            default:
                String message = tag + "Unable to determine status code for examRegistration item. examItem.getAvailability().getCode()=" + examRegistration.getStatus().getCode();
                CrashReporter.logError(message, new IllegalArgumentException(message));
                break;
        }
    }

    public void forceReload() {
        loadRegistrations(true);
    }

    public void onTabSelected(int position) {
        // Position 1, the second tab, selects MY_EXAMS. Every other position, including 0, selects
        // ALL_EXAMS.
        currentTab = (position == 1) ? TabFilter.MY_EXAMS : TabFilter.ALL_EXAMS;
        loadRegistrations(false);
    }

    protected void retryLastAction() {
        // Runs from the failure dialog's confirm action. Before any failure, registration is still
        // null, so this only logs and returns.
        if (retryValues.getType() == null || retryValues.getRegistration() == null) {
            String message = tag + "_onTryAgainButtonClicked() examRegistrationRetryValues, examRegistrationRetryValues.getType() or examRegistrationRetryValues.getExamRegistration() == null, examRegistrationRetryValues: " + retryValues;
            CrashReporter.logError(message, new NullPointerException());
            return;
        }

        switch (retryValues.getType()) {
            case REGISTER:
                registerForExam(retryValues.getRegistration());
                break;
            case UNREGISTER:
                unregisterForExam(retryValues.getRegistration());
                break;
            default:
                String message = tag + "_onTryAgainClicked: examRegistrationRetryValues not set. This should never happen!";
                CrashReporter.logError(message, new IllegalStateException(message));
                break;
        }
    }

    protected void registerForExam(ExamRegistration examRegistration) {
        if (examRegistration == null || examRegistration.getId() == null) {
            String message = tag + "_registerForExam() - examRegistration == nul or examRegistration.getId() == null, examRegistration: " + examRegistration;
            CrashReporter.logError(message, new NullPointerException());
            return;
        }

        isLoading.setValue(true);
        // Each call adds a new repository LiveData as a source. A success sets true and
        // force-reloads the list so the row statuses follow the change. An error sets false and
        // stores this registration for retry. Either value reaches the constructor's observer and
        // opens the result dialog.
        registerResult.addSource(repository.registerForExam(examRegistration), booleanResource -> {
            if (booleanResource == null) {
                return;
            }

            isLoading.setValue(booleanResource.status == ResourceStatus.LOADING);
            if (booleanResource.isSuccess()) {
                registerResult.setValue(true);
                forceReload();
            }

            if (booleanResource.isError()) {
                registerResult.setValue(false);

                // Stored after setValue(false), but retryLastAction reads retryValues only when
                // the dialog's confirm button is pressed, so the values are in place by then.
                retryValues.set(examRegistration, ExamRegistrationRetryValues.RetryType.REGISTER);
            }
        });
    }

    public boolean showNotesFor(ExamRegistration registration) {
        return showNotes && registration != null && registration.getNotes() != null && !registration.getNotes().isEmpty();
    }

    public boolean showReasonFor(ExamRegistration registration) {
        // Example: status code 1 with a non-empty reason gives true only while
        // showRegistrationButton is false. With the button configured on, the reason is not shown
        // here.
        return registration != null &&
            !showRegistrationButton &&
            registration.getReason() != null &&
            !registration.getReason().isEmpty() &&
            registration.getStatus() != null &&
            registration.getStatus().getCode() == 1;
    }

    public boolean showDeregisterButtonFor(ExamRegistration registration) {
        // Only a code-3 registration that reports it cannot be deregistered drops the button. A
        // null registration, a missing status and every other code keep it, subject to
        // showRegistrationButton.
        boolean deregisterable = true;
        if (registration != null
            && !registration.isDeregistrationable()
            && registration.getStatus() != null
            && registration.getStatus().getCode() == 3) {
            deregisterable = false;
        }
        return showRegistrationButton && deregisterable;
    }

    public boolean getShowRegistrationPeriod() {
        return showRegistrationPeriod;
    }

    public boolean showStudyTitleFor(ExamRegistration registration) {
        return showStudyTitle && registration != null && registration.getName() != null && !registration.getName().isEmpty();
    }

    public boolean getShowTabs() {
        return showTabs;
    }

    protected void unregisterForExam(ExamRegistration examRegistration) {
        if (examRegistration == null || examRegistration.getId() == null) {
            String message = tag + "_unregisterForExam() - examRegistration == nul or examRegistration.getId() == null, examRegistration: " + examRegistration;
            CrashReporter.logError(message, new NullPointerException());
            return;
        }

        isLoading.setValue(true);
        // Same flow as registerForExam, except that the outcome feeds unregisterResult and a
        // failure stores an UNREGISTER retry.
        unregisterResult.addSource(repository.unregisterFromExam(examRegistration), booleanResource -> {
            if (booleanResource == null) {
                return;
            }

            isLoading.setValue(booleanResource.status == ResourceStatus.LOADING);
            if (booleanResource.isSuccess()) {
                unregisterResult.setValue(true);
                forceReload();
            }

            if (booleanResource.isError()) {
                unregisterResult.setValue(false);
                retryValues.set(examRegistration, ExamRegistrationRetryValues.RetryType.UNREGISTER);
            }
        });
    }

}
