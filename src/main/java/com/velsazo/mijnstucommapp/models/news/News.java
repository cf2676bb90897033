package com.velsazo.mijnstucommapp.models.news;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A news article. Open for extension: EventCalendar adds the event fields on top of these.
 */
@Getter
@Setter
@ToString
public class News implements Serializable {
    private int id;
    private String title;
    private String subTitle;
    private String description;
    private String imageUrl;
    private String datePublished;
    private boolean highlighted;
}
