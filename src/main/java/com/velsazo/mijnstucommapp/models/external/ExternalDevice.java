/*
 * Serializable holder for an external device's numeric id and name, with Lombok generating the
 * getters, setters and toString.
 */
package com.velsazo.mijnstucommapp.models.external;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ExternalDevice implements Serializable {
    private int id;
    private String name;
}
