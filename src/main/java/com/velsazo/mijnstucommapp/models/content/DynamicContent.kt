/*
 * Groups an optional title with an optional list of DynamicContentItem entries.
 */
package com.velsazo.mijnstucommapp.models.content

import java.io.Serializable

data class DynamicContent(val title: String?, val items: List<DynamicContentItem>?) : Serializable
