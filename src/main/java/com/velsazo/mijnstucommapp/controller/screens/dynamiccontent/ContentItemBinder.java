/*
 * A shared bind contract that lets DynamicContentAdapter fill any content holder with one item
 * without knowing the holder's class.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent;

import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

public interface ContentItemBinder {
    void bind(DynamicContentItem item);
}
