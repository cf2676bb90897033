/*
 * Holds dialog resource ids, a success flag and a click callback; the `Runnable` is `transient`,
 * so Java serialization drops it and it comes back null.
 */
package com.velsazo.mijnstucommapp.models.examregistration;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ExamRegistrationDialog implements Serializable {
    Integer titleId;
    Integer descriptionId;
    Integer resDrawableId;
    boolean registrationSuccessful;
    transient Runnable onClickListener;
}
