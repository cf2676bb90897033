/*
 * Shows the report-issue form and carries out the Android-side steps that the view model asks for
 * through events, each answered by calling back into the view model. Attaching a photo runs as a
 * chain: storage permission, then camera feature, then camera permission, then the camera app,
 * with each granted step triggering the next. Request codes 10 (camera permission), 11 (storage
 * permission) and 1 (camera capture) link each request to its result callback. The captured
 * thumbnail is shown in the toolbar, saved as a PNG and handed to the view model as the
 * attachment.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.databinding.ReportIssueBinding;
import com.velsazo.mijnstucommapp.models.student_support.Category;
import com.velsazo.mijnstucommapp.util.DateTimeUtil;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.mijnstucommapp.views.DropdownDialog;
import com.velsazo.studentapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class StudentSupportReportIssueActivity extends BaseActivity<ReportIssueBinding, StudentSupportReportIssueViewModel> {

    /**
     * Stays null until the first category list arrives, which is why show and dismiss check it
     * first. Each new list, such as one from a refresh, replaces it with a fresh dialog.
     */
    private DropdownDialog<Category> categoryDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.student_support_report_issue_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.applySwipeRefreshColors(binding.refreshLayout);
        UiUtils.setHideKeyboardOnTouch(binding.refreshLayout, this);
        observeViewModel();
    }

    private void setUpCategoryDropdown(List<Category> categories) {
        categoryDialog = new DropdownDialog<>(this);
        categoryDialog.setItems(categories, R.layout.student_support_report_issue_dropdown_dialog_list_item, viewModel);
    }

    /**
     * Observe the ViewModel's LiveData objects for changes.
     */
    private void observeViewModel() {
        viewModel.getCategories().observe(this, this::setUpCategoryDropdown);
        // Any change to the selected index closes the dialog, so picking an item (which sets the
        // index in selectCategory) dismisses it. The value itself is ignored, and this also fires
        // once with the initial null when observation starts.
        viewModel.selectedCategoryIndex.observe(this, integer -> dismissCategoryDialog());
        viewModel.showCategoryDialogEvent.observe(this, this::showCategoryDialog);
        // The next four observers form the photo chain: each activity check reports back to a view
        // model method, which fires the next event or posts a denial message.
        viewModel.storagePermissionCheckRequested.observe(this, o -> checkStoragePermission());
        viewModel.cameraFeatureCheckRequested.observe(this, o -> checkCameraFeature());
        viewModel.cameraPermissionCheckRequested.observe(this, o -> checkCameraPermission());
        viewModel.cameraOpenRequested.observe(this, o -> openCamera());
    }

    /**
     * Dismiss the category dialog.
     */
    private void dismissCategoryDialog() {
        if (categoryDialog != null) {
            categoryDialog.dismiss();
        }
    }

    /**
     * Show the category dialog.
     */
    private void showCategoryDialog(Integer integer) {
        if (categoryDialog != null) {
            // The current index, which may be null when nothing is chosen yet, is passed so the
            // dialog can mark the existing choice.
            categoryDialog.setSelectedPosition(integer);
            categoryDialog.show();
        }
    }

    /**
     * Check if the camera feature is available.
     */
    private void checkCameraFeature() {
        // FEATURE_CAMERA_ANY matches a front, back or external camera, not only a back camera.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            viewModel.onCameraFeatureAvailable();
        } else {
            viewModel.onCameraFeatureUnavailable();
        }
    }

    /**
     * Request for the storage permission and check if the permission is granted.
     */
    private void checkStoragePermission() {
        // Only WRITE is checked, but READ and WRITE are requested together under code 11. The
        // answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
        } else {
            // Permission is already granted.
            viewModel.onStoragePermissionGranted();
        }
    }

    /**
     * Request for the camera permission and check if the permission is granted.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    10);
        } else {
            // Permission is already granted.
            viewModel.onCameraPermissionGranted();
        }
    }

    /**
     * Open the camera.
     */
    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Code 1 is matched in onActivityResult. Without an output URI the camera app returns only
        // a small thumbnail in the "data" extra.
        startActivityForResult(cameraIntent, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10:
                handleCameraPermissionResult(permissions, grantResults);
                break;

            case 11:
                handleStoragePermissionResult(permissions, grantResults);
                break;

            default:
                String message = tag + "onRequestPermissionResult() - unknown requestCode is called: " + requestCode;
                // Unknown codes are reported rather than thrown; the new exception only supplies a
                // stack trace.
                viewModel.config.reportError(message, new IllegalStateException());
                break;
        }
    }

    private void handleCameraPermissionResult(String[] permissions, int[] grantResults) {
        // If request is cancelled, grantResult's length is 0.
        if (permissions.length > 0
                && permissions[0].equals(Manifest.permission.CAMERA)
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.onCameraPermissionGranted();
        } else {
            viewModel.onCameraPermissionDenied();
        }
    }

    private void handleStoragePermissionResult(String[] permissions, int[] grantResults) {
        // If request is cancelled, grantResult's length is 0.
        if (permissions.length > 1
                && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.onStoragePermissionGranted();
        } else {
            viewModel.onStoragePermissionDenied();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data.getExtras() != null && data.hasExtra("data")) {
                // The thumbnail is shown before saving, so the preview appears even if the write
                // below fails.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                binding.toolbarInclude.attachmentImage.setImageBitmap(bitmap);

                String date = String.valueOf(DateTimeUtil.currentDate().getMillis());
                // The file is named after the current time in milliseconds, giving "<millis>.png"
                // at the root of external storage, so two captures in the same millisecond would
                // share a path.
                String targetPath = Environment.getExternalStorageDirectory() + "/" + date + ".png";
                File file = new File(targetPath);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    if (bitmap != null) {
                        // The image is forced to 1000x1000 whatever its aspect ratio: a 160x120
                        // thumbnail is scaled up and stretched into a square.
                        Bitmap resized = Bitmap.createScaledBitmap(bitmap, 1000, 1000, true);
                        resized.compress(Bitmap.CompressFormat.PNG, 100, out);
                        // The attachment is set only after compress returns. If writing throws,
                        // the file may still exist, but the form keeps its previous attachment.
                        viewModel.setAttachment(file);
                    }
                } catch (Exception e) {
                    String message = tag + "onActivityResult() - something went wrong: " + e;
                    viewModel.config.reportError(message, e);
                }
            }
        }
    }
}
