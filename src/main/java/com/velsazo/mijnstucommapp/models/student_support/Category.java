/*
 * Student support category with a string id and a name; Lombok adds the accessors and toString.
 */
package com.velsazo.mijnstucommapp.models.student_support;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class Category {
    private String id;
    private String name;
}
