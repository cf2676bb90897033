/*
 * Models an attendance response read through Gson: a list of per-course AttendanceInfo entries
 * plus two AttendanceStats summaries, one absolute and one relative, which share the same type.
 */
package com.velsazo.mijnstucommapp.models.attendance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Attendance implements Serializable {

    /**
     * Gson fills this from the JSON key items, and a missing key leaves the list null.
     */
    @SerializedName("items")
    private List<AttendanceInfo> courses;

    /**
     * Both summaries use the same stats type, so only the JSON key attendance_absolute or
     * attendance_relative tells them apart.
     */
    @SerializedName("attendance_absolute")
    private AttendanceStats absoluteStats;

    @SerializedName("attendance_relative")
    private AttendanceStats relativeStats;

    public AttendanceStats getAbsoluteStats() {
        return absoluteStats;
    }

    public List<AttendanceInfo> getCourses() {
        return courses;
    }

    public AttendanceStats getRelativeStats() {
        return relativeStats;
    }

    public void setAbsoluteStats(AttendanceStats absoluteStats) {
        this.absoluteStats = absoluteStats;
    }

    public void setCourses(List<AttendanceInfo> courses) {
        this.courses = courses;
    }

    public void setRelativeStats(AttendanceStats relativeStats) {
        this.relativeStats = relativeStats;
    }

    @Override
    public String toString() {
        return "Attendance(courses=" + getCourses() + ", absoluteStats=" + getAbsoluteStats() + ", relativeStats=" + getRelativeStats() + ")";
    }
}
