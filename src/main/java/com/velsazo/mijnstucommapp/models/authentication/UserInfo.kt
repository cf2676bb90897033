/*
 * Holds a user's student number, username and visibility list as deserialized by Gson, with the
 * JSON key visibility filling currentVisibility.
 */
package com.velsazo.mijnstucommapp.models.authentication

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserInfo(
        val studentNumber: String?,
        val username: String?,
        @SerializedName("visibility") val currentVisibility: ArrayList<String>?
) : Serializable
