/*
 * Loads privacy content from ContentRepository when created, when the device comes back online,
 * and with a forced refresh on pull-to-refresh. Each emission updates isLoading, content and the
 * loading flag. The derived properties map these for the layout: placeholderText picks a
 * no-internet or empty-state string, and description and isDescriptionEmpty are read from content.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel
import com.velsazo.mijnstucommapp.data.ResourceStatus
import com.velsazo.mijnstucommapp.repository.ContentRepository
import com.velsazo.mijnstucommapp.models.content.Content
import com.velsazo.studentapp.R

class PrivacyViewModel : BaseViewModel() {

    private val repository = ContentRepository()

    private val loading = MutableLiveData<Boolean>()
    private val content = MediatorLiveData<Content>()

    init {
        loadContent(false)
    }

    override fun onBecameOnline() {
        loadContent(false)
    }

    private fun loadContent(forceRefresh: Boolean) {
        // Each call subscribes the mediator to a new LiveData returned by the repository.
        content.addSource(repository.getContent(ContentRepository.contentPrivacyTypeId, forceRefresh)) {
            it?.apply {
                // Each emission first resets the flag, so the empty-state text shows until an
                // error arrives.
                loading.value = false
                isLoading.value = it.state == ResourceStatus.LOADING
                if (hasData()) {
                    content.value = it.data
                    loading.value = false
                }
                // Because this check runs after the data check, an error replaces any data with an
                // empty Content and switches the placeholder to the no-internet message.
                if (hasError()) {
                    content.value = Content()
                    loading.value = true
                }
            }
        }
    }

    override fun refresh() = loadContent(true)

    @Suppress("unused")
    val placeholderText: LiveData<Int>
        get() = Transformations.map(loading) {
            if (it == true) {
                R.string.fragment_privacy_placeholder_no_internet
            } else {
                R.string.fragment_privacy_empty_state_text
            }
        }

    @Suppress("unused")
    val description: LiveData<String?>
        get() = Transformations.map(content) {
            it.description
        }

    @Suppress("unused")
    val isDescriptionEmpty: LiveData<Boolean>
        get() = Transformations.map(content) {
            // The safe call also maps a null Content to true.
            it?.description.isNullOrEmpty()
        }
}
