package com.velsazo.mijnstucommapp.models.attendance;

import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;

import org.joda.time.DateTime;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One absence. type 2 is unauthorized, any other type authorized. description is read without a
 * null check, so it must be present ("" when there is none).
 */
@Getter
@Setter
@ToString
public class AttendanceInfo implements Serializable {
    private String description = "";
    private int type;
    private String startDate;
    private String endDate;

    /**
     * Overrides the Lombok getter, so callers get the parsed value instead of the raw string.
     */
    public DateTime getStartDate() {
        return FrameworkDateTimeUtil.parseDateTimeInUTC(startDate);
    }

    public DateTime getEndDate() {
        return FrameworkDateTimeUtil.parseDateTimeInUTC(endDate);
    }
}
