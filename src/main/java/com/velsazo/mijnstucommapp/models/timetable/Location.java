package com.velsazo.mijnstucommapp.models.timetable;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Java serialization of an event also serializes its locations, so this is Serializable too.
 */
@Getter
@Setter
@ToString
public class Location implements Serializable {
    private String building;
    private ArrayList<Room> rooms;
}
