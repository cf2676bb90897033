package com.velsazo.mijnstucommapp.models.timetable;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Equal by value, so Subscription.hashCode (which folds these in) stays the same across fetches.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class TimetableOption implements Serializable {
    private String id;
    private String name;

    public TimetableOption() {
    }

    public TimetableOption(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
