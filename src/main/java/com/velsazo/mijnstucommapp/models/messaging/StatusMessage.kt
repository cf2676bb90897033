/*
 * Holds one status message as Gson reads it, with its display id, its text, and start and end
 * dates kept as strings.
 */
package com.velsazo.mijnstucommapp.models.messaging

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StatusMessage(
    @SerializedName("display_id")
    val id: Int,
    val title: String?,
    val description: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?

) : Serializable {
}
