/*
 * Keeps a staff member's status dates as raw strings and reformats them on every get, parsing them
 * as UTC and rendering them with a day-month-year pattern.
 */
package com.velsazo.mijnstucommapp.models.staffmembers;

import com.velsazo.mijnstucommapp.util.DateTimeFormatUtils;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StaffmemberStatus implements Serializable {
  /**
   * Stored exactly as received; only getEndDate reformats it, so the setter and getter do not
   * round-trip.
   */
  private String endDate;
  private String notes;
  private String reason;
  private String startDate;
  private String type;

  public String getEndDate() {
    return DateTimeFormatUtils.formatWithPattern(
        FrameworkDateTimeUtil.parseDateTimeInUTC(endDate), "dd-MM-yyy");
  }

  public String getStartDate() {
    return DateTimeFormatUtils.formatWithPattern(
        FrameworkDateTimeUtil.parseDateTimeInUTC(startDate), "dd-MM-yyy");
  }

  @Override
  public String toString() {
    // Goes through the getters, so it shows formatted dates instead of the stored strings.
    return "StaffmemberStatus(startDate=" + getStartDate() + ", endDate=" + getEndDate() + ", notes=" + getNotes()
        + ", type=" + getType() + ", reason=" + getReason() + ")";
  }
}
