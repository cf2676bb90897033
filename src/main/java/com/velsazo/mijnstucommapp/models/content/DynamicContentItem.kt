/*
 * Describes one dynamic content item with an optional title, content, type, link and image file
 * name.
 */
package com.velsazo.mijnstucommapp.models.content

import java.io.Serializable

data class DynamicContentItem(
    val title: String?,
    val content: String?,
    val type: String?,
    val link: String?,
    val imageFileName: String?
) : Serializable {
    /**
     * Strings that the type field can be compared against; type is a plain String, so other values
     * still construct.
     */
    companion object {
        const val PAGE = "page"
        const val TEXT = "text"
        const val HEADING = "heading"
        const val IMAGE = "image"
        const val URL = "url"
        const val ADDRESS = "address"
        const val MAIL = "mailto"
        const val PHONE = "phone"
        const val WHATSAPP = "whatsapp_button"
    }
}
