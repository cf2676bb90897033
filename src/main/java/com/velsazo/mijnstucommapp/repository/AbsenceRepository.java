/*
 * Fetches today's absence reports and files a new absence report through the timetable service,
 * returning each outcome as LiveData.
 */
package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.absence.AbsenceReport;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import com.google.gson.JsonObject;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.DateTimeZone;

public class AbsenceRepository extends BaseRepository {

    public MutableLiveData<Resource<List<AbsenceReport>>> getAbsenceReports() {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        // The date is taken in UTC, not the device zone, so just after local midnight it can still
        // be the previous day. It is formatted as four-digit year, month and day joined by
        // hyphens.
        String today = formatter.print(DateTime.now(DateTimeZone.UTC));

        return toLiveData(getTimetableService().getAbsenceReports(today));
    }

    public MutableLiveData<Resource<Void>> reportAbsence() {
        MutableLiveData<Resource<Void>> result = new MutableLiveData<>();
        JsonObject absence = new JsonObject();
        // The request body carries only this description, read from an app string resource rather
        // than from user input.
        absence.addProperty("description",
                ResourcesUtils.getString2(R.string.absence_api_description));

        postResult(getTimetableService().reportAbsence(absence), result);

        return result;
    }
}
