package com.velsazo.mijnstucommapp.models.requestmodels;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The push token of this device, "" when none could be had.
 */
@Getter
@Setter
@ToString
public class DeviceRequestModel {
    private String token;
}
