package com.velsazo.mijnstucommapp.models.presenceregistration;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The id of a presence registration, used later to end it.
 */
@Getter
@Setter
@ToString
public class BeaconId {
    private String id;
}
