/*
 * Holds the report-issue form state and the events that drive its activity. Categories are loaded
 * at construction into a MediatorLiveData that keeps exactly one repository source at a time,
 * replaced on refresh. Text, category and attachment edits all change the single IssueRequestModel
 * inside issueRequest and set it again, so derived data such as canSubmit recomputes. Submitting
 * posts the model through the repository and opens a success or failure overlay.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.velsazo.mijnstucommapp.analytics.AnalyticsManager;
import com.velsazo.mijnstucommapp.controller.screens.splash_screen.overlays.OverlayType;
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.data.SingleLiveEvent;
import com.velsazo.mijnstucommapp.repository.StudentSupportRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.modal_overlay.ModalOverlay;
import com.velsazo.mijnstucommapp.models.student_support.Category;
import com.velsazo.mijnstucommapp.models.student_support.IssueRequestModel;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.io.File;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class StudentSupportReportIssueViewModel extends BaseViewModel {

    private final StudentSupportRepository issueRepository = new StudentSupportRepository();

    /**
     * Only ever has one source attached, the one tracked in categoriesSource.
     */
    private final MediatorLiveData<List<Category>> categories = new MediatorLiveData<>();

    /**
     * Starts with an empty model so that the null guards in every setter pass. All edits then
     * change this same instance.
     */
    public final MutableLiveData<IssueRequestModel> issueRequest = new MutableLiveData<>(new IssueRequestModel());

    /**
     * A null value means no category is chosen. Otherwise it is an index into the current
     * categories list, or -1 if indexOf found nothing.
     */
    public final MutableLiveData<Integer> selectedCategoryIndex = new MutableLiveData<>(null);

    /**
     * This is the last source added, kept so a reload can detach it; otherwise an older load could
     * keep writing into categories.
     */
    private LiveData<?> categoriesSource;

    /**
     * Each of these events asks the activity for one step, which reports back through the matching
     * on… method below.
     */
    public final SingleLiveEvent<Integer> showCategoryDialogEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> cameraFeatureCheckRequested = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> cameraPermissionCheckRequested = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> storagePermissionCheckRequested = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> cameraOpenRequested = new SingleLiveEvent<>();

    public StudentSupportReportIssueViewModel() {
        loadCategories(false);
    }

    private void loadCategories(boolean forceUpdate) {
        // Loading is shown at once, before the source emits, and then follows the resource state.
        isLoading.setValue(true);
        // Wrapping the source in trackCategoriesSource first detaches the previous source and then
        // records the new one.
        categories.addSource(trackCategoriesSource(issueRepository.getCategories(forceUpdate)), resource -> {
            if (resource != null) {
                isLoading.setValue(resource.state == ResourceStatus.LOADING);
                if (resource.hasData()) {
                    // Only resources that carry data replace the list. An error without data keeps
                    // the old list, and cached data can show while still LOADING.
                    categories.setValue(resource.getData());
                }
            }
        });
    }

    private <T> LiveData<T> trackCategoriesSource(LiveData<T> source) {
        if (categoriesSource != null) {
            categories.removeSource(categoriesSource);
        }
        categoriesSource = source;
        return source;
    }

    /**
     * Submit the issue report.
     */
    private void submitIssueReport() {
        if (issueRequest.getValue() == null) {
            String message = tag + "_postIssueReport() - issueRequestModel == null";
            config.reportError(message, new NullPointerException());
            return;
        }

        // The analytics event is logged before the request, so failed submissions are counted too.
        AnalyticsManager.getInstance().logEvent("student_support_report_issue");

        isLoading.setValue(true);
        issueRepository.createIssue(issueRequest.getValue(), resource -> {
            if (resource != null) {
                // A non-null result always clears loading. A null result leaves it unchanged.
                isLoading.setValue(false);
                // Success is judged only by the absence of an error.
                if (resource.getError() == null) {
                    showIssueReportResult(OverlayType.ISSUE_REPORT_SUCCES);
                } else {
                    showIssueReportResult(OverlayType.ISSUE_REPORT_FAILED);
                }
            }
        });
    }

    /**
     * Show an issue report result.
     *
     * @param overlayType The {@link OverlayType} of the modal overlay.
     */
    private void showIssueReportResult(OverlayType overlayType) {
        ModalOverlay modalOverlay = new ModalOverlay();

        Runnable overlayRunnable;
        switch (overlayType) {
            case ISSUE_REPORT_SUCCES:
                modalOverlay.setLayoutResId(R.layout.modal_overlay_issue_report_succes);
                // On success the overlay button ends the screen. On failure it only closes the
                // overlay, leaving the form filled in so the user can retry.
                overlayRunnable = finishEvent::call;
                break;
            default:
                modalOverlay.setLayoutResId(R.layout.modal_overlay_issue_report_failed);
                overlayRunnable = dismissEvent::call;
                break;
        }

        // The strategy string is the enum's text in upper case, for example "ISSUE_REPORT_FAILED".
        modalOverlay.setModalOverlayStrategyString(String.valueOf(overlayType).toUpperCase());
        modalOverlay.setOverlayButtonRunnable(overlayRunnable);
        navigateWithArgs(R.id.ModalOverlay, false, "modal_overlay", modalOverlay);
    }

    public LiveData<List<Category>> getCategories() {
        return categories;
    }

    public LiveData<String> getSelectedCategoryName() {
        // Each call returns a new mapped LiveData. It updates only when the index changes, not
        // when the list does. A null index gives the "no category selected" text. A missing list,
        // or a negative index or one at or past its size, gives "not found": with 3 categories,
        // index 3 is not found.
        return Transformations.map(selectedCategoryIndex, integer -> {
            if (integer == null) {
                return ResourcesUtils.getString2(R.string.student_support_report_issue_no_category_selected);
            } else if (categories.getValue() == null || categories.getValue().isEmpty() || integer < 0 || (categories.getValue().size() <= integer)) {
                return ResourcesUtils.getString2(R.string.student_support_report_issue_no_category_found);
            } else {
                return categories.getValue().get(integer).getName();
            }
        });
    }

    public LiveData<Boolean> canSubmit() {
        // Builds a new combined LiveData on each call. It is true only when online and title,
        // description and category id are all non-empty; the attachment is optional. For example,
        // a title "x" with an empty description gives false.
        return LiveDataMediators.combineLatest(isOnline, issueRequest, (isOnline, issueRequestModel) ->
                Boolean.TRUE.equals(isOnline)
                        && issueRequestModel != null
                        && issueRequestModel.getTitle() != null
                        && !issueRequestModel.getTitle().isEmpty()
                        && issueRequestModel.getDescription() != null
                        && !issueRequestModel.getDescription().isEmpty()
                        && issueRequestModel.getCategoryId() != null
                        && !issueRequestModel.getCategoryId().isEmpty());
    }

    public void refreshCategories() {
        // A forced reload; the earlier source is detached before the new one is attached.
        loadCategories(true);
    }

    /**
     * Request for the storage permission.
     */
    public void requestStoragePermissionCheck() {
        storagePermissionCheckRequested.call();
    }

    /**
     * The storage permission is denied.
     */
    public void onStoragePermissionDenied() {
        // The denial message's string id goes out on navigationIdEvent, and the photo chain stops
        // here.
        navigationIdEvent.setValue(R.string.student_support_report_issue_storage_permission_not_granted);
    }

    /**
     * The storage permission is granted.
     */
    public void onStoragePermissionGranted() {
        // Storage granted moves the chain on to the camera feature check.
        cameraFeatureCheckRequested.call();
    }

    /**
     * The camera feature is available.
     */
    public void onCameraFeatureAvailable() {
        cameraPermissionCheckRequested.call();
    }

    /**
     * The camera feature is unavailable.
     */
    public void onCameraFeatureUnavailable() {
        navigationIdEvent.setValue(R.string.student_support_report_issue_has_no_camera);
    }

    /**
     * The camera permission is denied.
     */
    public void onCameraPermissionDenied() {
        navigationIdEvent.setValue(R.string.student_support_report_issue_camera_permission_not_granted);
    }

    /**
     * The camera permission is granted.
     */
    public void onCameraPermissionGranted() {
        cameraOpenRequested.call();
    }

    /**
     * Set the category for the issue request model.
     */
    public void selectCategory(Category category) {
        if (categories.getValue() != null && !categories.getValue().isEmpty()) {
            // indexOf relies on Category equality; if no entry matches, the index becomes -1,
            // which getSelectedCategoryName shows as "not found". The index is set before the id,
            // and its change also closes the dialog in the activity.
            selectedCategoryIndex.setValue(categories.getValue().indexOf(category));
        }
        if (issueRequest.getValue() != null) {
            IssueRequestModel copy = issueRequest.getValue();
            copy.setCategoryId(category.getId());
            // Setting the same instance again is what notifies observers of issueRequest, since
            // the change above happens in place.
            issueRequest.setValue(copy);
        }
    }

    /**
     * Set the attachment for the issue request model.
     */
    public void setAttachment(File file) {
        if (issueRequest.getValue() != null) {
            IssueRequestModel copy = issueRequest.getValue();
            // Stores the absolute path of the PNG saved by the activity.
            copy.setAttachment(file.getAbsolutePath());
            issueRequest.setValue(copy);
        }
    }

    /**
     * Clear the attachment for the issue request model.
     */
    public void clearAttachment() {
        if (issueRequest.getValue() != null) {
            IssueRequestModel copy = issueRequest.getValue();
            // An empty string, not null, marks that there is no attachment.
            copy.setAttachment("");
            issueRequest.setValue(copy);
        }
    }

    /**
     * Set the title for the issue request model.
     */
    public void setTitle(CharSequence title) {
        if (issueRequest.getValue() != null) {
            IssueRequestModel copy = issueRequest.getValue();
            copy.setTitle(String.valueOf(title));
            issueRequest.setValue(copy);
        }
    }

    /**
     * Set the description for the issue request model.
     */
    public void setDescription(CharSequence description) {
        if (issueRequest.getValue() != null) {
            IssueRequestModel copy = issueRequest.getValue();
            copy.setDescription(String.valueOf(description));
            issueRequest.setValue(copy);
        }
    }

    public void requestCategoryDialog() {
        // Passes the current index, possibly null, so the dialog can preselect it.
        showCategoryDialogEvent.setValue(selectedCategoryIndex.getValue());
    }

    public void submitReport() {
        submitIssueReport();
    }
}
