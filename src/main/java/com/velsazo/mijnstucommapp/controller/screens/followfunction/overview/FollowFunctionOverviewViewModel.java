/*
 * Keeps the list of followed devices and drives the overview screen. Devices load once at
 * construction, without forcing a reload. They are force-reloaded on refresh and after a delete,
 * and loaded again when the device comes back online. Loads go through replaceDevicesSource, so
 * only the newest load feeds devices. Delete sources are added directly and stay attached.
 * isPlaceholderVisible combines the list with connectivity to decide when the empty or offline
 * placeholder shows.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.overview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.repository.ExternalDeviceRepository;
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.mijnstucommapp.views.DialogMessage;
import com.velsazo.studentapp.R;

import java.util.ArrayList;

public class FollowFunctionOverviewViewModel extends BaseViewModel {

    /**
     * Both the displayed list and the mediator that all repository results are attached to.
     */
    private final MediatorLiveData<ArrayList<ExternalDevice>> devices = new MediatorLiveData<>();

    private final ExternalDeviceRepository repository = new ExternalDeviceRepository();

    /**
     * The load source currently attached to devices, or null before the first load.
     */
    private LiveData<?> devicesSource;

    public FollowFunctionOverviewViewModel() {

        loadDevices(false);
    }

    private void deleteDevice(final int id) {

        isLoading.setValue(true);

        // A successful delete only triggers a forced reload; errors just clear the loading flag.
        devices.addSource(repository.deleteExternalDevice(id), resource -> {
            if(resource == null) return;

            isLoading.setValue(resource.state == ResourceStatus.LOADING);
            if(resource.isEmpty()) {
                loadDevices(true);
            }
        });
    }

    private void loadDevices(boolean forceReload) {

        isLoading.setValue(true);

        // Each call replaces the previous load source of devices.
        devices.addSource(replaceDevicesSource(repository.getExternalDevices(forceReload)), resource -> {
            if(resource == null) return;

            isLoading.setValue(resource.state == ResourceStatus.LOADING);
            // Resources without data leave the previous list in place.
            if(resource.hasData()) {
                devices.setValue(resource.getData());
            }
        });
    }

    /**
     * Removing the old source first stops a stale load from overwriting a newer one. It also
     * avoids adding the same LiveData twice with different observers, which MediatorLiveData
     * rejects with an exception. The source is returned for inline use.
     */
    private <T> LiveData<T> replaceDevicesSource(LiveData<T> source) {

        if(devicesSource != null) {
            devices.removeSource(devicesSource);
        }
        devicesSource = source;
        return source;
    }

    private void showDeleteDialog(ExternalDevice device) {

        String name;
        if(device != null && device.getName() != null && !device.getName().isEmpty()) {
            name = device.getName();
        }else {
            name = ResourcesUtils.getString(R.string.follow_function_delete_this_user);
        }

        // Id 0 is used when device is null.
        int id = device != null ? device.getId() : 0;

        DialogMessage message = new DialogMessage();
        message.setTitleId(R.string.follow_function_delete_person_dialog_title);
        message.setDescription(String.format(ResourcesUtils.getString(R.string.follow_function_delete_person_dialog_description), name));
        message.setPositiveButtonTextId(R.string.dialog_ok);
        message.setOnPositiveButtonRunnable(() -> deleteDevice(id));
        message.setNegativeButtonTextId(R.string.dialog_cancel);

        navigateWithArgs(R.id.action_FollowFunction_to_DynamicDialog, false, "dialog_message", message);
    }

    @Override
    protected void onBecameOnline() {

        loadDevices(false);
    }

    public LiveData<ArrayList<ExternalDevice>> getDevices() {

        return devices;
    }

    public void onEditClicked(ExternalDevice device) {

        navigateWithArgs(R.id.action_FollowFunction_to_FollowFunctionEdit, false, "editPerson", device);
    }

    public boolean onDeleteClicked(ExternalDevice device) {

        showDeleteDialog(device);
        return true;
    }

    public void onAddClicked() {

        // When offline, a string resource id is pushed through navigationIdEvent instead of
        // navigating.
        if(isOffline()) {
            navigationIdEvent.setValue(R.string.follow_function_placeholder_no_internet);
        }else {
            navigateToScreenAnimated(R.id.action_FollowFunction_to_FollowFunctionAddPerson, false);
        }
    }

    public void refresh() {

        loadDevices(true);
    }

    public LiveData<Boolean> isPlaceholderVisible() {

        // Re-evaluated whenever devices or isOnline emits, but it reads isOffline() rather than
        // the isOnline argument. For example, online with an empty list gives true, online with
        // two devices gives false, and offline always gives true. Each call builds a new combined
        // LiveData.
        return LiveDataMediators.combineLatest(devices, isOnline, (list, isOnline) -> {

            if(isOffline()) {
                return Boolean.TRUE;
            }
            return list == null || list.isEmpty();
        });
    }

}
