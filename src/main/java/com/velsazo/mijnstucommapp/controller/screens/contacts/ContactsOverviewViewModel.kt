/*
 * Loads contacts from ContactRepository into a MediatorLiveData, grouped by contact type, and
 * derives the list's UI state from it. A load runs at construction and on coming online with
 * cached data allowed, and runs forced on reload. Each load swaps the mediator's source, so only
 * the latest repository LiveData feeds it. The placeholder text and the error state both combine
 * the grouped contacts with isOnline. The class also builds letter avatars for contacts and starts
 * email or phone intents for contact entries whose type name matches.
 */
package com.velsazo.mijnstucommapp.controller.screens.contacts

import android.graphics.drawable.Drawable
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import badge.LetterBadgeDrawable
import com.velsazo.mijnstucommapp.data.Resource
import com.velsazo.mijnstucommapp.data.ResourceStatus
import com.velsazo.mijnstucommapp.repository.ContactRepository
import com.velsazo.mijnstucommapp.livedata.LiveDataMediators
import com.velsazo.mijnstucommapp.models.contacts.Contact
import com.velsazo.mijnstucommapp.models.contacts.ContactType
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel
import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel.ErrorType
import com.velsazo.mijnstucommapp.util.BaseUtils
import com.velsazo.mijnstucommapp.util.FontProvider
import com.velsazo.mijnstucommapp.util.IntentUtils
import com.velsazo.mijnstucommapp.util.ResourcesUtils
import com.velsazo.studentapp.R
import java8.util.function.BiFunction
import java.util.Locale

class ContactsOverviewViewModel : BaseViewModel() {

    /**
     * Longest avatar text taken from an abbreviation; "ABCDE" becomes "ABC".
     */
    private val abbreviationLength = 3
    private val emailType = "email"
    private val phoneType = "phone"
    private val personType = "person"

    private val contactsData = MediatorLiveData<Map<String, List<Contact>>>()
    private val repository = ContactRepository()
    private var contactsSource: LiveData<Resource<List<Contact>>>? = null

    init {
        loadContacts(false)
    }

    override fun onBecameOnline() {
        loadContacts(false)
    }

    /**
     * Retrieves contacts from the repo and updates the list on UI
     */
    private fun loadContacts(forceRequest: Boolean) {
        isLoading.value = true
        val contactsResultLiveData = repository
            .getContacts(forceRequest)
        // Detaches the previous repository LiveData so that earlier loads stop pushing results
        // into contactsData.
        contactsSource?.let { contactsData.removeSource(it) }
        contactsSource = contactsResultLiveData
        contactsData.addSource(contactsResultLiveData, object: Observer<Resource<List<Contact>>> {
            override fun onChanged(result: Resource<List<Contact>>) {
                // Loading is true only while the state is LOADING; any other state clears it.
                val isLoading = result.state == ResourceStatus.LOADING
                isLoading.let { temp -> this@ContactsOverviewViewModel.isLoading.value = temp }

                // Groups contacts by their type in first-seen order, since mutableMapOf keeps
                // insertion order. For types person, department, person, the result is {"person":
                // [1st, 3rd], "department": [2nd]}. That order becomes the group order in the
                // adapter.
                if (result.hasData()) {
                    val contactMap = mutableMapOf<String, MutableList<Contact>>()
                    result
                        .data
                        .forEach { contact ->
                            var list = contactMap[contact.type]
                            if (list == null) {
                                list = mutableListOf<Contact>()
                                contactMap[contact.type] = list
                            }
                            list.add(contact)
                        }
                    getContactsData().value = contactMap
                }
            }
        })
    }

    private fun matchesType(contactType: ContactType?, matchType: String): Boolean {
        // Compares the entry's type name exactly, including case. A null entry yields false,
        // because matchType is never null.
        return contactType?.name.equals(matchType)
    }

    /**
     * Retrieves the placeholder to be shown resource id
     */
    fun getPlaceholderId(): LiveData<Int> {
        // Each call creates a new combined LiveData.
        return LiveDataMediators.combineLatest(contactsData, isOnline, PlaceholderResolver())
    }

    fun getDisplayState(): LiveData<ErrorType> {
        val combiner = object : BiFunction<Map<String, List<Contact>>?, Boolean?, ErrorType> {
            override fun apply(contents: Map<String, List<Contact>>?,
                           isOnline: Boolean?): ErrorType {
                return resolveState(contents, isOnline!!)
            }

            // Offline state comes from the view model's isOffline property rather than from the
            // isOnline argument.
            private fun resolveState(contents: Map<String, List<Contact?>?>?,
                                     isOnline: Boolean): ErrorType {
                val hasContent = contents != null && contents.isNotEmpty()
                val isOffline = this@ContactsOverviewViewModel.isOffline
                var errorType = ErrorType.DONT_SHOW
                // Any content gives DONT_SHOW. No content while offline gives NO_INTERNET, and no
                // content while online gives NO_DATA. A null map and an empty map both count as no
                // content.
                if (isOffline && !hasContent) {
                    errorType = ErrorType.NO_INTERNET
                } else if (!hasContent) {
                    errorType = ErrorType.NO_DATA
                }
                return errorType
            }
        }
        return LiveDataMediators.combineLatest(contactsData, isOnline, combiner)
    }

    /**
     * Retrieves the title resource for the given contact type
     */
    fun getTitleResId(type: String): Int {
        // Every type other than "person" gets the department title.
        return if (type == personType) R.string.contacts_card_persons_title else R.string.contacts_card_department_title
    }

    /**
     * A non-empty abbreviation wins and is cut to three characters. Otherwise the text is the
     * first letter of the name in upper case plus every later upper-case letter, so "Jan de Vries"
     * gives "JV". If both are empty, the badge has no text.
     */
    fun createAvatarDrawable(contact: Contact): Drawable {
        var name = StringBuilder()
        val abbreviation = contact.abbreviation
        if (!abbreviation.isNullOrEmpty() && abbreviation.isNotEmpty()) {
            if (abbreviation.length > abbreviationLength) {
                name = StringBuilder(abbreviation.substring(0, abbreviationLength))
            } else if (abbreviation.isNotEmpty()) {
                name = StringBuilder(abbreviation)
            }
        } else if (contact.name.isNotEmpty()) {
            name = StringBuilder(contact.name.substring(0, 1).uppercase(Locale.getDefault()))
            for (i in 1 until contact.name.length) {
                val c = contact.name[i]
                if (Character.isUpperCase(c)) {
                    name.append(contact.name.substring(i, i + 1))
                }
            }
        }
        // Draws a round, bold badge in default blue with the regular typeface.
        val builder = LetterBadgeDrawable.builder()
        val options = builder.toOptions()
        options.bold()
        options.textSize(BaseUtils.getResources().getDimensionPixelSize(
            R.dimen.text_drawable_text_size))
        options.typeface(FontProvider.getRegularTypeface())
        return options.toBuild()
            .buildRound(name.toString(),
                ResourcesUtils.getColor(R.color.default_blue))
    }

    /**
     * Sends an email to every matching entry, not just the first.
     */
    fun openEmailActions(contactTypes: List<ContactType>?) {
        contactTypes?.forEach { type ->
            if (matchesType(type,
                    emailType)) {
                IntentUtils.sendEmail(type?.value)
            }
        }
    }

    /**
     * Dials every matching entry, not just the first.
     */
    fun openPhoneActions(contactTypes: List<ContactType>?) {
        contactTypes?.forEach { type ->
            if (matchesType(type,
                    phoneType)) {
                IntentUtils.dialPhoneNumber(type?.value)
            }
        }
    }

    fun reload() {
        loadContacts(true)
    }

    fun getContactsData(): MediatorLiveData<Map<String, List<Contact>>> {
        return contactsData
    }

    /**
     * Returns null when the list itself is null.
     */
    fun hasEmailType(contactTypes: List<ContactType>?): Boolean? {
        return contactTypes?.any { type -> matchesType(type, emailType) }
    }

    fun hasPhoneType(contactTypes: List<ContactType>?): Boolean? {
        return contactTypes?.any { type -> matchesType(type, phoneType) }
    }

    fun getEmptyState(): LiveData<Boolean?> {
        // Emits true when the grouped map has no types.
        return Transformations.map(contactsData, EmptyListChecker())
    }

    private class EmptyListChecker : Function<Map<String, List<Contact>>, Boolean> {
        override fun apply(map: Map<String, List<Contact>>?): Boolean? {
            return map?.isEmpty()
        }
    }

    private class PlaceholderResolver : BiFunction<Map<String, List<Contact>>?, Boolean?, Int> {
        override fun apply(map: Map<String, List<Contact>>?, isOnline: Boolean?): Int {
            return resolvePlaceholder(map, isOnline!!)
        }

        private fun resolvePlaceholder(map: Map<String, List<Contact?>?>?, isOnline: Boolean): Int {
            // Shows the no-data text when online or when any contacts exist; the no-internet text
            // appears only when offline with an empty or null map.
            return if (isOnline || map?.isNotEmpty() == true) {
                R.string.fragment_my_contacts_placeholder_no_data_found
            } else {
                R.string.fragment_my_contacts_placeholder_no_internet
            }
        }
    }
}
