package com.velsazo.mijnstucommapp.models.campus_map;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Read with a plain Gson from the bundled campus map asset; title is a string resource name.
 */
@Getter
@Setter
@ToString
public class Building implements Serializable {
    private String title;
    private List<Floor> floors;
}
