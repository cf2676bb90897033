package com.velsazo.mijnstucommapp.repository

import androidx.lifecycle.MutableLiveData
import com.velsazo.mijnstucommapp.models.contacts.Contact
import com.velsazo.mijnstucommapp.data.Resource

class ContactRepository: BaseRepository() {

    /**
     * Get the contacts.
     * In: isManualRefresh Boolean - manually refresh the data from server.
     */
    fun getContacts(isManualRefresh: Boolean): MutableLiveData<Resource<List<Contact>>> {
        val explorerService = getTimetableService()
        val call = explorerService.getContacts()
        // isManualRefresh is passed as the second argument of toLiveDataCached, as
        // forceServerRequest is elsewhere.
        return toLiveDataCached(call, isManualRefresh)
    }

}
