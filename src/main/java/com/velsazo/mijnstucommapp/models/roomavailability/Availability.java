/*
 * Three availability levels, each read by Gson from the JSON string spelled exactly like the
 * constant.
 */
package com.velsazo.mijnstucommapp.models.roomavailability;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum  Availability implements Serializable {
  @SerializedName("AVAILABLE")
  AVAILABLE,
  @SerializedName("POSSIBLY_AVAILABLE")
  POSSIBLY_AVAILABLE,
  @SerializedName("UNAVAILABLE")
  UNAVAILABLE
}
