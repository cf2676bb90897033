package com.velsazo.mijnstucommapp.models.talent;

import java.io.Serializable;

/**
 * A possible answer of a talent Step. content holds a machine value (e.g. "latitude", a place id)
 * and nextStep the step that follows it, 0 at the end. selected is set by the app only.
 */
public class Answer implements Serializable {
    private int id;
    private String title;
    private String content;
    private String category;
    private String answerType;
    private int nextStep;
    private boolean selected;

    public Answer() {
    }

    public Answer(String title) {
        this.title = title;
    }

    public String getAnswerType() {
        return answerType;
    }

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getNextStep() {
        return nextStep;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Answer(id=" + this.getId() + ", title=" + this.getTitle() + ", content=" + this.getContent() + ", category=" + this.getCategory() + ", answerType=" + this.getAnswerType() + ", nextStep=" + this.getNextStep() + ", selected=" + this.isSelected() + ")";
    }
}
