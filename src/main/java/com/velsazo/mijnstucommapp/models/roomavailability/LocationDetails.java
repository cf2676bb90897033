package com.velsazo.mijnstucommapp.models.roomavailability;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * capacity stays 0 when absent, which callers read as unknown.
 */
@Getter
@Setter
@ToString
public class LocationDetails {
    private String name;
    private int capacity;
    private LocationStatus status;
    private LocationStatus nextStatus;
}
