package com.velsazo.mijnstucommapp.models.timetable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One wizard option: key is shown, value is the query that the next wizard step sends.
 */
@Getter
@Setter
@ToString
public class KeyValue {
    private String key;
    private String value;
}
