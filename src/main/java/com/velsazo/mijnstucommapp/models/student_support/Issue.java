package com.velsazo.mijnstucommapp.models.student_support;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * attachments holds image URLs; createdAt and status stay raw strings for the view model to format.
 */
@Getter
@Setter
@ToString
public class Issue implements Serializable {
    private String title;
    private String description;
    private String createdAt;
    private String status;
    private ArrayList<String> attachments;
}
