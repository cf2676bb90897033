/*
 * Pairs an optional name with an optional value, listed under Contact.
 */
package com.velsazo.mijnstucommapp.models.contacts

data class ContactType(
    val name: String?,
    val value: String?
) : java.io.Serializable
