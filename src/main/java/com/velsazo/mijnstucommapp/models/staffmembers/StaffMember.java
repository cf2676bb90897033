/*
 * A Gson-filled staff record whose display text joins the first and last names, the abbreviation
 * and the status.
 */
package com.velsazo.mijnstucommapp.models.staffmembers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StaffMember implements Serializable {
  private String abbreviation;
  private String academy;
  private String email;
  private List<String> faculties;
  private String firstName;
  private int id;
  /**
   * Filled from the JSON key "photo".
   */
  @SerializedName("photo")
  private String image;
  private String lastName;
  private List<String> offices;
  private String phone;
  private StaffmemberStatus status;

  public String getFullName() {
    // A null name part shows up as the text "null", because string concatenation does not skip it.
    return firstName + " " + lastName;
  }

  @Override
  public String toString() {
    // The status part comes from StaffmemberStatus.toString, which prints its dates already
    // formatted.
    return getFullName() + " (" + abbreviation + ") is " + status;
  }
}
