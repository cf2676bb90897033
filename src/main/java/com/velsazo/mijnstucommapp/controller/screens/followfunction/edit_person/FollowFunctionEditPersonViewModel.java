/*
 * Renames or deletes one followed device. setDevice stores the device and fills the editable name.
 * onSaveClicked validates the name and asks the repository to rename. showDeleteDialog opens a
 * confirmation dialog whose OK action deletes by id. Both repository calls are added as sources of
 * messageRes. On success they clear the repository's device data and go back. On error they post a
 * string id on messageRes, which the activity shows as a toast.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.repository.ExternalDeviceRepository;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

public class FollowFunctionEditPersonViewModel extends BaseViewModel {

    /**
     * Carries both the error messages and the repository sources. Those sources only run while the
     * activity observes getMessage.
     */
    private final MediatorLiveData<Integer> messageRes = new MediatorLiveData<>();
    private final MediatorLiveData<ExternalDevice> device = new MediatorLiveData<>();
    /**
     * Editable copy of the name, seeded from the device; the device itself is not changed here.
     */
    public final MutableLiveData<String> name = new MutableLiveData<>();

    private final ExternalDeviceRepository repository = new ExternalDeviceRepository();

    private void deletePersonById(final int id) {

        // Loading is shown before the source emits, then follows the resource state.
        isLoading.setValue(true);
        messageRes.addSource(repository.deleteExternalDevice(id), resource -> {
            if(resource == null) return;

            isLoading.setValue(resource.state == ResourceStatus.LOADING);
            if(resource.isEmpty()) {
                closeAfterSuccess();
            }else if(resource.hasError()) {
                messageRes.setValue(R.string.follow_function_edit_person_error_message);
            }
        });
    }

    private int getDeviceId() {

        ExternalDevice device = this.device.getValue();
        // Falls back to 0 when no device is set.
        return device != null ? device.getId() : 0;
    }

    private void closeAfterSuccess() {

        repository.clearExternalDevices();
        goBack();
    }

    private void saveChanges() {

        String name = this.name.getValue();
        // An empty name or no device gives the generic error without calling the repository.
        if(name == null || name.isEmpty() || device.getValue() == null) {
            messageRes.setValue(R.string.follow_function_edit_person_error_message);
            return;
        }

        int id = device.getValue().getId();
        messageRes.addSource(repository.renameExternalDevice(id, name), resource -> {
            if(resource == null) return;

            isLoading.setValue(resource.state == ResourceStatus.LOADING);
            if(resource.isEmpty()) {
                closeAfterSuccess();
            }else if(resource.hasError()) {
                messageRes.setValue(R.string.follow_function_update_person_error_message);
            }
        });
    }

    public LiveData<Integer> getMessage() {

        return messageRes;
    }

    public void showDeleteDialog() {

        ExternalDevice device = this.device.getValue();

        String name;
        // A missing or empty name uses a generic string in the dialog text.
        if(device != null && device.getName() != null && !device.getName().isEmpty()) {
            name = device.getName();
        }else {
            name = ResourcesUtils.getString(R.string.follow_function_delete_this_user);
        }

        DialogMessage message = new DialogMessage();
        message.setTitleId(R.string.follow_function_delete_person_dialog_title);
        message.setDescription(String.format(ResourcesUtils.getString(R.string.follow_function_delete_person_dialog_description), name));
        message.setPositiveButtonTextId(R.string.dialog_ok);
        // The id is read when OK is pressed, not when the dialog is built, via getDeviceId.
        message.setOnPositiveButtonRunnable(() -> deletePersonById(getDeviceId()));
        message.setNegativeButtonTextId(R.string.dialog_cancel);

        navigateWithArgs(R.id.DynamicDialog, false, "dialog_message", message);
    }

    public void setDevice(ExternalDevice device) {

        // A null device is ignored, so name stays empty and saving shows the error message.
        if(device != null) {
            this.device.setValue(device);
            name.setValue(device.getName());
        }
    }

    public void onSaveClicked() {

        saveChanges();
    }

}
