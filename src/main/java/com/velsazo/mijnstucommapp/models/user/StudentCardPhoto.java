package com.velsazo.mijnstucommapp.models.user;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * data is the Base64 image; "AA==" means no photo.
 */
@Getter
@Setter
@ToString
public class StudentCardPhoto implements Serializable {
    private String data;
}
