/*
 * Loads disclaimer content from ContentRepository when created, when the device comes back online,
 * and with a forced refresh on pull-to-refresh. loadContent moves each repository emission into
 * content, isLoading and loading. placeholderText, description and isDescriptionEmpty map those
 * values for the layout.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.dislaimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel
import com.velsazo.mijnstucommapp.data.ResourceStatus
import com.velsazo.mijnstucommapp.repository.ContentRepository
import com.velsazo.mijnstucommapp.models.content.Content
import com.velsazo.studentapp.R

class DisclaimerViewModel : BaseViewModel() {

    private val repository = ContentRepository()

    /**
     * Becomes true only after an error, which switches placeholderText to the no-internet message.
     */
    private val loading = MutableLiveData<Boolean>()
    private val content = MediatorLiveData<Content>()
    /**
     * Holds the current repository source so the next load can detach it.
     */
    private var contentSource: LiveData<*>? = null

    init {
        loadContent(false)
    }

    override fun onBecameOnline() {
        loadContent(false)
    }

    private fun loadContent(forceRefresh: Boolean) {
        // set line below so that no-internet placeholder is not shown during load of content
        loading.value = false
        isLoading.value = true
        // Detaching the previous source stops an earlier request from writing over the new one.
        contentSource?.let { content.removeSource(it) }
        val source = repository.getContent(ContentRepository.contentDisclaimerTypeId, forceRefresh)
        contentSource = source
        content.addSource(source) {
            it?.apply {
                isLoading.value = it.state == ResourceStatus.LOADING
                if (hasData()) {
                    content.value = it.data
                    loading.value = false
                }
                // This check runs after the data check, so when a resource has both, the error
                // wins. The content is replaced with an empty Content, so isDescriptionEmpty
                // becomes true.
                if (hasError()) {
                    loading.value = true
                    content.value = Content()
                }
            }
        }
    }

    override fun refresh() = loadContent(true)

    /**
     * Each read builds a new mapped LiveData, so an observer should read it only once.
     */
    val placeholderText: LiveData<Int>
        get() = Transformations.map(loading) {
            if (it == true) {
                R.string.fragment_disclaimer_placeholder_no_internet
            } else {
                R.string.fragment_disclaimer_empty_state_text
            }
        }

    val description: LiveData<String?>
        get() = Transformations.map(content) {
            it.description
        }

    val isDescriptionEmpty: LiveData<Boolean>
        get() = Transformations.map(content) {
            it.description.isNullOrEmpty()
        }
}
