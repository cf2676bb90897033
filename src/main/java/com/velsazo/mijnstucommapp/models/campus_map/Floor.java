package com.velsazo.mijnstucommapp.models.campus_map;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * title is a string resource name; image names the floor plan.
 */
@Getter
@Setter
@ToString
public class Floor implements Serializable {
    private String title;
    private String image;
}
