/*
 * Pairs an optional contact with the adapter row type it renders as.
 */
package com.velsazo.mijnstucommapp.controller.screens.contacts

import com.velsazo.mijnstucommapp.models.contacts.Contact

data class ContactWrapper(val contact : Contact? = null, val viewType : Int = 0)
