package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.q;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.attendance.Attendance;
import com.velsazo.mijnstucommapp.models.content.Content;

public class AttendanceRepository extends ContentRepository {

    public q<Resource<Attendance>> getAttendance(boolean cached) {
        q<Resource<Attendance>> result = new q<>();
        // The cached flag is passed to postResultCached(), which fills the returned holder.
        postResultCached(getTimetableService().getAttendance(), result, cached);
        return result;
    }

    public q<Resource<Content>> getContent(boolean cached) {
        // Uses attendanceDisclaimerTypeId, inherited from ContentRepository, to select the
        // attendance disclaimer content.
        return getContent(attendanceDisclaimerTypeId, cached);
    }
}
