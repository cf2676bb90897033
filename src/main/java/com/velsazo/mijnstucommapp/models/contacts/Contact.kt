/*
 * Holds a contact's name, optional abbreviation and photo, and a list of typed contact values.
 */
package com.velsazo.mijnstucommapp.models.contacts

import java.io.Serializable

data class Contact(
    val name: String,
    val title: String = "Titleee",
    val type: String = "department",
    val abbreviation: String?,
    val photo: String?,
    val contactTypes: List<ContactType>?
) : Serializable
