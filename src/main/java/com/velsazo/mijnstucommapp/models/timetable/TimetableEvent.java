/*
 * Holds one timetable event, with several fields read by Gson from differently named JSON keys,
 * and turns its locations into display strings. Setting the start or end date through its setter
 * also derives the matching HH:mm time by parsing the date as UTC through FrameworkDateTimeUtil,
 * so a later setStartTime or setEndTime call replaces that derived value. Events are equal when
 * their ids match, and compareTo orders them by start date.
 */
package com.velsazo.mijnstucommapp.models.timetable;

import com.google.gson.annotations.SerializedName;
import com.velsazo.mijnstucommapp.util.DateTimeFormatUtils;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;

import java.io.Serializable;
import java.util.Arrays;

public class TimetableEvent implements Serializable, Comparable<TimetableEvent> {
    private String id;
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    @SerializedName("short_name")
    private String nameShort;
    @SerializedName("long_name")
    private String nameLong;
    @SerializedName("type_name")
    private String activityTypeName;
    /**
     * The JSON key student_sets fills attendees and lecturers fills invitees, so the Java names
     * differ from the wire names.
     */
    @SerializedName("student_sets")
    private String[] attendees;
    @SerializedName("lecturers")
    private String[] invitees;
    private Location[] locations;
    private String notes;
    private String day;
    private String description;
    private String status;
    private boolean highlighted;

    @Override
    public boolean equals(Object o) {
        // Returns true when the other event has the same id; otherwise it falls back to identity
        // through Object.equals. The other event's id must be non-null, as equals is called on it.
        if (o instanceof TimetableEvent) {
            TimetableEvent timetableEvent = (TimetableEvent) o;
            if (timetableEvent.getId().equals(this.getId())) {
                return true;
            }
        }
        return super.equals(o);
    }

    public String getActivityTypeName() {
        return this.activityTypeName;
    }

    public String[] getAttendees() {
        return this.attendees;
    }

    /**
     * Joins each location's building with ", ", using the counter to skip the separator before the
     * first; for example buildings A and B give "A, B", and a null or empty array gives "-".
     */
    public String getBuildings() {
        Location[] locations = this.locations;
        if (locations == null || locations.length == 0) {
            return "-";
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Location location : this.locations) {
            if (i >= 1) {
                sb.append(", ");
            }
            sb.append(location.getBuilding());
            i++;
        }
        return sb.toString();
    }

    public String getDay() {
        return this.day;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getId() {
        return this.id;
    }

    public String[] getInvitees() {
        return this.invitees;
    }

    /**
     * Flattens the rooms of every location into one list of names; for example rooms R1 and R2 in
     * one location and R3 in another give "R1, R2, R3". Locations that hold no rooms at all give
     * an empty string rather than "-", and each location's room list must be non-null because the
     * loop iterates it directly.
     */
    public String getLocationString() {
        Location[] locations = this.locations;
        if (locations == null || locations.length == 0) {
            return "-";
        }
        StringBuilder sb = new StringBuilder();
        // The counter runs across all locations, so ", " goes between every two rooms.
        int i = 0;
        for (Location location : this.locations) {
            for (Room room : location.getRooms()) {
                if (i >= 1) {
                    sb.append(", ");
                }
                sb.append(room.getName());
                i++;
            }
        }
        return sb.toString();
    }

    public Location[] getLocations() {
        return this.locations;
    }

    public String getNameLong() {
        return this.nameLong;
    }

    public String getNameShort() {
        return this.nameShort;
    }

    public String getNotes() {
        return this.notes;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Hashes the id alone, as equals compares the id alone.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.id});
    }

    public boolean isHighlighted() {
        return this.highlighted;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public void setAttendees(String[] attendees) {
        this.attendees = attendees;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Also overwrites endTime with the HH:mm part of the UTC-parsed date, so setEndTime must come
     * after this call for an explicit time to survive.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
        this.endTime = DateTimeFormatUtils.formatWithPattern(FrameworkDateTimeUtil.parseDateTimeInUTC(endDate), "HH:mm");
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvitees(String[] invitees) {
        this.invitees = invitees;
    }

    public void setLocations(Location[] locations) {
        this.locations = locations;
    }

    public void setNameLong(String nameLong) {
        this.nameLong = nameLong;
    }

    public void setNameShort(String nameShort) {
        this.nameShort = nameShort;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        // Same derivation as setEndDate, applied to the start time.
        this.startTime = DateTimeFormatUtils.formatWithPattern(com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil.parseDateTimeInUTC(startDate), "HH:mm");
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TimetableEvent() {
    }

    public String toString() {
        // Arrays go through deepToString, so their contents are printed instead of array
        // identities.
        return "TimetableEvent(id=" + getId() + ", startDate=" + getStartDate() + ", endDate=" + getEndDate() + ", startTime=" + getStartTime() + ", endTime=" + getEndTime() + ", nameShort=" + getNameShort() + ", nameLong=" + getNameLong() + ", activityTypeName=" + getActivityTypeName() + ", attendees=" + Arrays.deepToString(getAttendees()) + ", invitees=" + Arrays.deepToString(getInvitees()) + ", locations=" + Arrays.deepToString(getLocations()) + ", notes=" + getNotes() + ", day=" + getDay() + ", description=" + getDescription() + ", status=" + getStatus() + ", highlighted=" + isHighlighted() + ")";
    }

    /**
     * Orders by start. Returns 0 when both start date strings are identical or name the same
     * moment. When this start date does not parse, this event always sorts before the other.
     */
    @Override
    public int compareTo(TimetableEvent other) {
        if (FrameworkDateTimeUtil.parseDateTimeInUTC(this.startDate) != null) {
            // A calendar day earlier than the other's returns -1 without looking at times; the
            // other event's start date must parse here, since toLocalDate is called on the result.
            if (FrameworkDateTimeUtil.parseDateTimeInUTC(this.startDate).toLocalDate().isBefore(FrameworkDateTimeUtil.parseDateTimeInUTC(other.getStartDate()).toLocalDate())) {
                return -1;
            }
            // Identical strings short-circuit to 0 without a third parse.
            if (getStartDate().equals(other.getStartDate())) {
                return 0;
            }
            // Reached when this day is the same as or later than the other's; for example 10:00
            // against 09:00 on the same day gives a positive value from the date-time comparison.
            return FrameworkDateTimeUtil.parseDateTimeInUTC(this.startDate).compareTo(FrameworkDateTimeUtil.parseDateTimeInUTC(other.getStartDate()));
        }
        return -1;
    }
}
