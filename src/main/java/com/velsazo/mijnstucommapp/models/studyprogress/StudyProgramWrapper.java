/*
 * Holds a list of StudyProgram objects under the field name components, with Lombok accessors.
 */
package com.velsazo.mijnstucommapp.models.studyprogress;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class StudyProgramWrapper implements Serializable {
    private ArrayList<StudyProgram> components;
}
