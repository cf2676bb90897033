/*
 * Holds one availability state along with raw from and until strings, which are parsed into Joda
 * DateTime values again on every getter call.
 */
package com.velsazo.mijnstucommapp.models.roomavailability;

import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.joda.time.DateTime;

@Getter
@Setter
@ToString
public class LocationStatus implements Serializable {
  /**
   * The JSON key for this field is "name", not "availability".
   */
  @SerializedName("name")
  private Availability availability;
  private String from;
  private String until;

  public DateTime getFrom() {
    return FrameworkDateTimeUtil.parseDateTimeLocal(from);
  }

  public DateTime getUntil() {
    return FrameworkDateTimeUtil.parseDateTimeLocal(until);
  }
}
