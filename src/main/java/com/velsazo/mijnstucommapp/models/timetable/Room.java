/*
 * Serializable room model holding a name, an integer capacity and a list of Beacon objects, with
 * Lombok-generated getters, setters and toString.
 */
package com.velsazo.mijnstucommapp.models.timetable;

import com.velsazo.mijnstucommapp.models.presenceregistration.Beacon;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class Room implements Serializable {

    private String name;
    private int capacity;
    private ArrayList<Beacon> beacons;
}
