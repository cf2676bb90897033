package com.velsazo.mijnstucommapp.models.student_support;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The report form; attachment is the local path of the picked image, "" when there is none.
 */
@Getter
@Setter
@ToString
public class IssueRequestModel {
    private String title;
    private String description;
    private String categoryId;
    private String attachment;
}
