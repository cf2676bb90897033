/*
 * Pairs a numeric device id with a token.
 */
package com.velsazo.mijnstucommapp.models.device

import java.io.Serializable

data class Device(
    val id: Int,
    val token: String) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and toString ignore it.
     */
    val type = "Android"
}
