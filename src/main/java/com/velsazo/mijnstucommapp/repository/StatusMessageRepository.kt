/*
 * Fetches status messages from the config service at most once per cooldown window, storing the
 * request and cooldown times for each message id in shared preferences. requestStatusMessage
 * checks the window, fetchStatusMessage records the request time and calls back only with
 * unexpired messages, and setCooldown stores the next allowed request time.
 */
package com.velsazo.mijnstucommapp.repository

import com.velsazo.mijnstucommapp.models.messaging.StatusMessage
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil
import com.velsazo.mijnstucommapp.util.ResourcesUtils
import com.velsazo.studentapp.R
import java.util.Date

class StatusMessageRepository : BaseRepository() {
    interface StatusMessageCallback {
        fun onStatusMessage(statusMessage: StatusMessage)
    }

    // True once enough time has passed since the last request: either the stored cooldown
    // or, when none is stored, the configured default cooldown.
    private fun isCooldownActive(id: Int): Boolean {
        val requestTime = SharedPreferencesLocalStorage.getInstance().getStatusMessageRequestDate(id)
        val cooldownTime = SharedPreferencesLocalStorage.getInstance().getStatusMessageCooldownDate(id)
        val currentTime = Date().time

        // Example: a request at time T with a stored cooldown of T+3,600,000 ms allows the next
        // request after one hour; a stored 0 selects the resource default, given in seconds.
        return currentTime - requestTime.time >=
                if (cooldownTime.time != 0L) cooldownTime.time - requestTime.time
                else ResourcesUtils.getInteger(R.integer.status_message_cooldown_in_seconds) * 1000L
    }

    private fun isNotExpired(statusMessage: StatusMessage?): Boolean {
        val endDate = statusMessage?.let { FrameworkDateTimeUtil.parseDateTimeInUTC(it.endDate) }
        // A null message or a null end date counts as expired.
        return endDate?.isAfterNow() ?: false
    }

    private fun fetchStatusMessage(id: Int, callback: StatusMessageCallback) {
        // Stored before the call, so the window starts now even if the request fails.
        SharedPreferencesLocalStorage.getInstance().storeStatusMessageRequestDate(Date(), id)
        val call = getConfigService().getMessages(id)
        call.enqueue {
            if (it.data != null && isNotExpired(it.data)) {
                callback.onStatusMessage(it.data)
            }
        }
    }

    fun requestStatusMessage(id: Int, callback: StatusMessageCallback) {
        if (isCooldownActive(id)) {
            // Clearing it means the next window uses the default length unless setCooldown stores
            // a new date.
            SharedPreferencesLocalStorage.getInstance().removeStatusMessageCooldownDate(id)
            fetchStatusMessage(id, callback)
        }
    }

    fun setCooldown(statusMessage: StatusMessage, id: Int) {
        val minutesDateTime = org.joda.time.DateTime.now().plusDays(1).withTimeAtStartOfDay()
        val endDate = FrameworkDateTimeUtil.parseDateTimeInUTC(statusMessage.endDate)

        // Picks the earlier of the start of tomorrow and the message's end date, so a message
        // ending today at 20:00 may be requested again from then.
        val date = if (minutesDateTime.isBefore(endDate)) minutesDateTime else endDate
        SharedPreferencesLocalStorage.getInstance().storeStatusMessageCooldownDate(date?.toDate(), id)
    }
}
