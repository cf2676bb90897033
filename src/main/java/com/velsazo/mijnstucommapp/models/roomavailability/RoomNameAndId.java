/*
 * Serializable pair of a room's string id and its name, with Lombok generating the getters,
 * setters and toString.
 */
package com.velsazo.mijnstucommapp.models.roomavailability;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class RoomNameAndId implements Serializable {
    private String id;
    private String name;
}
