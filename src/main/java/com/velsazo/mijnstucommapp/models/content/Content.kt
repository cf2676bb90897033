/*
 * Holds an optional title and description, both null when omitted.
 */
package com.velsazo.mijnstucommapp.models.content

import java.io.Serializable

data class Content (
    val title: String? = null,
    val description: String? = null
    ) : Serializable
