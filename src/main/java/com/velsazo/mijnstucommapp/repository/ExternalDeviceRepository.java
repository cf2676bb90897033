/*
 * Registers, lists, renames and deletes external devices through the timetable service, with each
 * call returning a new LiveData. Only the device list is read through postResultCached, and
 * clearExternalDevices calls clearCache on that same list call.
 */
package com.velsazo.mijnstucommapp.repository;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;
import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails;

import com.google.gson.JsonObject;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class ExternalDeviceRepository extends BaseRepository {
    
    public MutableLiveData<Resource<ExternalDeviceLoginDetails>> registerExternalDevice(String deviceName) {
        MutableLiveData<Resource<ExternalDeviceLoginDetails>> result = new MutableLiveData<>();
        // The request body is a single JSON object of the form {"name": deviceName}.
        JsonObject params = new JsonObject();
        params.addProperty("name", deviceName);
        postResult(getTimetableService().requestExternalAccess(params), result);

        return result;
    }

    /**
     * Delete and rename go through postResult, so they take no forceRefresh flag.
     */
    public MutableLiveData<Resource<Void>> deleteExternalDevice(int deviceId) {
        MutableLiveData<Resource<Void>> result = new MutableLiveData<>();
        postResult(getTimetableService().deleteExternalAccess(deviceId), result);

        return result;
    }

    public MutableLiveData<Resource<ArrayList<ExternalDevice>>> getExternalDevices(boolean forceRefresh) {
        MutableLiveData<Resource<ArrayList<ExternalDevice>>> result = new MutableLiveData<>();
        postResultCached(getTimetableService().getExternalDevices(), result, forceRefresh);

        return result;
    }

    /**
     * Calls clearCache on the external-device list ApiCall that getExternalDevices reads with
     * caching.
     */
    public void clearExternalDevices() {
        getTimetableService().getExternalDevices().clearCache();
    }

    public MutableLiveData<Resource<Void>> renameExternalDevice(int deviceId, String deviceName) {
        MutableLiveData<Resource<Void>> result = new MutableLiveData<>();
        JsonObject params = new JsonObject();
        // Same body shape as registerExternalDevice; the device is identified only by deviceId in
        // the call.
        params.addProperty("name", deviceName);
        postResult(getTimetableService().updateExternalAccess(deviceId, params), result);

        return result;
    }
}
