/*
 * Holds the store, minimum and SDK version strings as Gson reads them; each is nullable and
 * defaults to null.
 */
package com.velsazo.mijnstucommapp.models.forcedupdate

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AppVersion (
    @SerializedName("store")
    val storeVersion: String? = null,

    @SerializedName("minimum")
    val minimumVersion: String? = null,

    val minSdkVersion: String? = null,

    val supportedSdkVersion: String? = null
) : Serializable
