/*
 * Keeps the stored list of space registrations in step with one-shot check-in reminder alarms.
 * Adding a registration stores it and schedules a broadcast to CheckInNotificationReceiver once
 * the space's notification frequency has passed. Removing one drops it from storage and cancels
 * that alarm. Both build the PendingIntent from the same space id, title and frequency, because an
 * alarm can only be cancelled through a matching intent.
 */
package com.velsazo.mijnstucommapp.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock

import com.velsazo.mijnstucommapp.models.check_in.CheckInNotificationData
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage
import com.velsazo.mijnstucommapp.receivers.CheckInNotificationReceiver

import com.google.gson.Gson

class CheckInAlarms {
    companion object Scheduler {

        @JvmStatic
        fun addCheckInAlarm(spaceRegistration: SpaceRegistration, context: Context?, alarmManager: AlarmManager?) {
            // The list is changed in place and written back whole, so storage holds the new
            // registration before any alarm is set.
            val spaceRegistrations = FileLocalStorage.getInstance().spaceRegistrations
            val existingSpaceRegistration = spaceRegistrations.firstOrNull { it.id == spaceRegistration.id }

            // A registration whose id is already stored is ignored, so calling again neither
            // duplicates it nor reschedules its alarm.
            if (existingSpaceRegistration == null) {
                spaceRegistrations.add(spaceRegistration)
                FileLocalStorage.getInstance().replaceSpaceRegistrationList(spaceRegistrations)

                val notificationData = CheckInNotificationData(
                    spaceRegistration.space.id,
                    spaceRegistration.space.title,
                    spaceRegistration.space.getNotificationFrequency()
                )

                // schedule the check-in notification
                val broadcastIntent = Intent(context, CheckInNotificationReceiver::class.java)
                // The action carries the notification data as JSON, and actions take part in
                // intent matching, so a different title or frequency gives a different
                // PendingIntent.
                broadcastIntent.action = Gson().toJson(notificationData)
                // The space id serves as the request code; FLAG_UPDATE_CURRENT reuses a matching
                // pending intent, and FLAG_IMMUTABLE stops others filling in the intent when it is
                // sent.
                val alarmIntent = PendingIntent.getBroadcast(context, notificationData.getId(), broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val frequencyInSeconds: Long = notificationData.getNotificationFrequency()

                // Frequency is in seconds, for example 900 fires 900,000 ms from now. Elapsed time
                // counts through sleep, and the alarm wakes the device. It fires once. A null
                // alarmManager schedules nothing, yet the registration stays stored.
                // From Android 12 an exact alarm needs the user's consent, without which setExact
                // throws; the reminder then comes inexactly.
                if (android.os.Build.VERSION.SDK_INT < 31 || alarmManager?.canScheduleExactAlarms() == true) {
                    alarmManager?.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (frequencyInSeconds * 1000), alarmIntent)
                } else {
                    alarmManager?.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (frequencyInSeconds * 1000), alarmIntent)
                }
            }
        }

        @JvmStatic
        fun removeCheckInAlarm(spaceRegistration: SpaceRegistration, context: Context?, alarmManager: AlarmManager?) {
            val spaceRegistrations = FileLocalStorage.getInstance().spaceRegistrations
            val matchedSpaceRegistration = spaceRegistrations.firstOrNull { it.id == spaceRegistration.id }
            // Nothing happens when no stored registration has this id, so an alarm never scheduled
            // through addCheckInAlarm is left alone.
            if (matchedSpaceRegistration != null) {
                spaceRegistrations.remove(matchedSpaceRegistration)
                FileLocalStorage.getInstance().replaceSpaceRegistrationList(spaceRegistrations)

                val notificationData = CheckInNotificationData(
                    matchedSpaceRegistration.space.id,
                    matchedSpaceRegistration.space.title,
                    matchedSpaceRegistration.space.getNotificationFrequency()
                )
                val broadcastIntent = Intent(context, CheckInNotificationReceiver::class.java)
                // The stored registration supplies the title and frequency used when scheduling,
                // since they form the action.
                broadcastIntent.action = Gson().toJson(notificationData)
                val alarmIntent = PendingIntent.getBroadcast(context, notificationData.getId(), broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // This cancels the alarm whose intent matches on action, component and request
                // code; a null alarmManager leaves the alarm set even though the registration is
                // already removed.
                alarmManager?.cancel(alarmIntent)
            }
        }

    }
}
