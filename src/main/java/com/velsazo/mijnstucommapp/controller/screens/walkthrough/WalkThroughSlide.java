/*
 * Holds the title, description and drawable resource id of one walkthrough slide; title and
 * description start as empty strings and the image id as 0 until set.
 */
package com.velsazo.mijnstucommapp.controller.screens.walkthrough;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WalkThroughSlide {

    private String title = "";
    private int imageRes;
    private String description = "";

    //GETTERS AND SETTERS
    public String getDescription() {
        return description;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
