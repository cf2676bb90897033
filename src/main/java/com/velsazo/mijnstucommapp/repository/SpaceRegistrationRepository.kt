/*
 * Sends space registration calls to the config service, each tagged with a SHA-512 user hash of
 * the stored student number and client token. Results either come back as LiveData resources
 * through the BaseRepository helpers or are dropped by a callback that ignores them.
 */
package com.velsazo.mijnstucommapp.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import com.velsazo.mijnstucommapp.data.Resource
import com.velsazo.mijnstucommapp.util.CrashReporter
import com.velsazo.mijnstucommapp.util.EndpointConfig
import com.velsazo.mijnstucommapp.util.HashUtil
import com.restclient.core.response.ApiCallback
import com.restclient.core.response.ApiResponse
import java.security.NoSuchAlgorithmException

class SpaceRegistrationRepository : BaseRepository() {
    /**
     * Callback that discards the response, for calls whose outcome nobody observes.
     */
    private object NoOpCallback : ApiCallback<Void> {
        override fun onResponse(p0: ApiResponse<Void>) {}
    }

    /**
     * Hashes the student number joined to the client token; if SHA-512 is unavailable, the error
     * is logged and null is returned, and callers pass that null on to the service unchanged.
     */
    private fun getXUserId(): String? {
        val storage = SharedPreferencesLocalStorage.getInstance()
        val studentNumber = storage.getStudentNumber()
        val clientToken = EndpointConfig.getTerraToken()
        var xUserId: String? = null

        try {
            xUserId = HashUtil.sha512Hex(studentNumber + clientToken)
        } catch (nse: NoSuchAlgorithmException) {
            CrashReporter.logError("${logTag}_getXUserId() studentNumber: $studentNumber", NoSuchAlgorithmException(nse))
        }

        return xUserId
    }

    fun registerSpace(spaceRegistration: SpaceRegistration) {
        // Fire-and-forget: the response is ignored.
        getConfigService().registerSpace(getXUserId(), spaceRegistration.space.id.toString())
                .enqueue(NoOpCallback)
    }

    fun registerSpaceForResult(spaceRegistration: SpaceRegistration): MutableLiveData<Resource<Void>> {
        return toLiveData(getConfigService().registerSpace(getXUserId(), spaceRegistration.space.id.toString()))
    }

    fun getSpaceRegistrations(forceServerRequest: Boolean): MutableLiveData<Resource<MutableList<SpaceRegistration>>> {
        return toLiveDataCached(getConfigService().getSpaceRegistrations(getXUserId()), forceServerRequest)
    }

    fun getSpaceRegistration(url: String?): MutableLiveData<Resource<SpaceRegistration>> {
        // Takes the text after the last slash, so a/b/42 gives 42; with no slash, lastIndexOf is
        // -1 and the whole string is kept, and a null url gives a null id.
        val spaceId = url?.substring(url.lastIndexOf('/') + 1)
        val params = JsonObject().apply {
            addProperty("space_id", spaceId)
        }

        return toLiveData(getConfigService().createSpaceRegistration(getXUserId(), params))
    }

    fun cancelSpaceRegistration(url: String?): MutableLiveData<Resource<Void>> {
        val spaceId = url?.substring(url.lastIndexOf('/') + 1)
        return toLiveData(getConfigService().registerSpace(getXUserId(), spaceId))
    }
}
