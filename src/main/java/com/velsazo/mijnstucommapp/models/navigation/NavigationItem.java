/*
 * Serializable record of icon, title, count, id, class name and module key, with Lombok-generated
 * getters, setters and `toString`.
 */
package com.velsazo.mijnstucommapp.models.navigation;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class NavigationItem implements Serializable {
    private String icon;
    private String title;
    private int count;
    private int id;
    private String className;
    private String  moduleKey;
}
