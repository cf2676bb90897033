/*
 * Maps each check-in state to its display string resource; DECLINED and EXPIRED share the same
 * text.
 */
package com.velsazo.mijnstucommapp.ui.bindingadapters.checkin

import com.velsazo.studentapp.R

enum class CheckInState(private val stringResId: Int) {
    APPROVED(R.string.check_in_state_active),
    DECLINED(R.string.check_in_state_expired),
    EXPIRED(R.string.check_in_state_expired);

    fun getStringResId() = stringResId
}
