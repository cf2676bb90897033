package com.velsazo.mijnstucommapp.models.presenceregistration;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * major and minor are numbers sent as strings; callers parse them.
 */
@Getter
@Setter
@ToString
public class Beacon implements Serializable {
    private String uuid;
    private String major;
    private String minor;
}
