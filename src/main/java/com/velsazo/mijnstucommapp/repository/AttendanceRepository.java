/*
 * Loads attendance from the timetable service and the attendance disclaimer content, each
 * optionally from cache.
 */
package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.attendance.Attendance;
import com.velsazo.mijnstucommapp.models.content.Content;

public class AttendanceRepository extends ContentRepository {

    public MutableLiveData<Resource<Attendance>> getAttendance(boolean cached) {
        MutableLiveData<Resource<Attendance>> result = new MutableLiveData<>();
        postResultCached(getTimetableService().getAttendance(), result, cached);
        return result;
    }

    public MutableLiveData<Resource<Content>> getContent(boolean cached) {
        // Delegates to the inherited content lookup with the inherited disclaimer type id, passing
        // the cached flag through unchanged.
        return getContent(attendanceDisclaimerTypeId, cached);
    }
}
