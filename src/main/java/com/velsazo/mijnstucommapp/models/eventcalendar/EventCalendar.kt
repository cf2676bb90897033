/*
 * Models a calendar event as a News item that Gson can fill, keeping the link, type, and
 * registration and event dates as strings. Three registration flags default to false, and nothing
 * in the class sets them.
 */
package com.velsazo.mijnstucommapp.models.eventcalendar

import com.velsazo.mijnstucommapp.models.news.News

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EventCalendar(
    val externalUrl: String?,

    val type: String?,
    val registrationStartDate: String?,
    val registrationEndDate: String?,
    val eventStartDate: String?,
    val eventEndDate: String?
): News(), Serializable {

    @SerializedName("allows_registration")
    var isRegistrationAllowed: Boolean = false
        private set

    /**
     * Unlike the other two flags, this one has no SerializedName, so it is read from a JSON key
     * matching its field name.
     */
    var isRegistered: Boolean = false
        private set

    @SerializedName("allows_deregistration")
    var isDeRegistrationAllowed: Boolean = false
        private set

}
