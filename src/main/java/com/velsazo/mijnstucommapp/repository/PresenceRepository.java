/*
 * Registers and removes the user's presence for a room or an event through the timetable service.
 * It can also tell whether a presence event is stored locally in SharedPreferencesLocalStorage.
 */
package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.presenceregistration.BeaconId;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;

import com.google.gson.JsonObject;

public class PresenceRepository extends BaseRepository {
    public boolean hasRegisteredPresenceEvent() {
        String registeredEvent = SharedPreferencesLocalStorage.getInstance().getRegisteredPresenceRegistrationEvent();
        // Both null and an empty string count as no registered event.
        return registeredEvent != null
                && !registeredEvent.isEmpty();
    }

    public MutableLiveData<Resource<BeaconId>> registerPresence(String objectId, boolean isEvent) {
        MutableLiveData<Resource<BeaconId>> liveData = new MutableLiveData<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("object_id", objectId);
        // The body is {"object_id": <id>, "type": "event"} or "room", as chosen by the flag.
        jsonObject.addProperty("type", isEvent ? "event" : "room");
        postResult(getTimetableService().registerPresence(jsonObject), liveData);

        return liveData;
    }

    public MutableLiveData<Resource<Void>> unregisterPresence(String beaconId) {
        MutableLiveData<Resource<Void>> liveData = new MutableLiveData<>();

        // Removal uses the beacon id, which is what the BeaconId result of registerPresence
        // describes.
        postResult(getTimetableService().deletePresence(beaconId), liveData);

        return liveData;
    }
}
