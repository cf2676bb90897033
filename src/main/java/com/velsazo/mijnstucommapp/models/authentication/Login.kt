/*
 * Holds a login response deserialized by Gson and marked Serializable.
 */
package com.velsazo.mijnstucommapp.models.authentication

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * JSON keys user_id and visibility land in id and currentVisibility; the other fields keep their
 * own names.
 */
data class Login(
        @SerializedName("user_id") val id: Int,
        val status: String?,
        val type: String?,
        val message: String?,
        val accessToken: String?,
        val study: String?,
        val domain: String?,
        @SerializedName("visibility") val currentVisibility: ArrayList<String>?
) : Serializable
