/*
 * Serializable set of settings for one dialog. Each text exists both as a String and as an Integer
 * id field defaulting to 0. It also holds flags for cancelling, input and vertical button
 * alignment, a header colour and drawable, and two callback slots per button: a plain Runnable and
 * an OnTextSelected listener from DynamicDialog. The class only stores these values and never
 * invokes the callbacks.
 */
package com.velsazo.mijnstucommapp.views;

import com.velsazo.mijnstucommapp.views.dynamic_dialog.DynamicDialog.OnTextSelected;

import java.io.Serializable;

/**
 * Getters and setters do no validation: null strings, null ids and any int values are stored and
 * returned unchanged.
 */
public class DialogMessage implements Serializable {
    @Override
    public String toString() {
        // Builds the text from the getters, not the fields. Null texts print as "null", and
        // callbacks print through their own toString.
        return "DialogMessage(" +
                "title=" + this.getTitle() + ", " +
                "titleId=" + this.getTitleId() + ", " +
                "subTitle=" + this.getSubTitle() + ", " +
                "subTitleId=" + this.getSubTitleId() + ", " +
                "description=" + this.getDescription() + ", " +
                "descriptionId=" + this.getDescriptionId() + ", " +
                "hint=" + this.getHint() + ", " +
                "hintId=" + this.getHintId() + ", " +
                "negativeButtonText=" + this.getNegativeButtonText() + ", " +
                "negativeButtonTextId=" + this.getNegativeButtonTextId() + ", " +
                "positiveButtonText=" + this.getPositiveButtonText() + ", " +
                "positiveButtonTextId=" + this.getPositiveButtonTextId() + ", " +
                "neutralButtonText=" + this.getNeutralButtonText() + ", " +
                "neutralButtonTextId=" + this.getNeutralButtonTextId() + ", " +
                "cancelable=" + this.isCancelable() + ", " +
                "hasInput=" + this.hasInput() + ", " +
                "alignButtonsVertical=" + this.getAlignButtonsVertical() + ", " +
                "headerColor=" + this.getHeaderColor() + ", " +
                "headerDrawableId=" + this.getHeaderDrawableId() + ", " +
                "onPositiveButtonRunnable=" + this.getOnPositiveButtonRunnable() + ", " +
                "onNegativeButtonRunnable=" + this.getOnNegativeButtonRunnable() + ", " +
                "onNeutralButtonRunnable=" + this.getOnNeutralButtonRunnable() + ", " +
                "onPositiveButtonClickListener=" + this.getPositiveButtonClickListener() + ", " +
                "onNeutralButtonClickListener=" + this.getNeutralButtonClickListener() + ", " +
                "onNegativeButtonClickListener=" + this.getNegativeButtonClickListener() +
                ")";
    }

    private String title;

    /**
     * The public id fields can be assigned directly as well as through their setters. Setting a
     * boxed id to null makes its getter return null instead of the default 0.
     */
    public Integer titleId = 0;
    private String subTitle;

    /**
     * subTitleId is public and has no setter, so direct assignment is the only way to change it.
     */
    public Integer subTitleId = 0;
    public Integer descriptionId = 0;
    private String description, hint;

    /**
     * hintId is private, unlike the other ids, so it changes only through setHintId.
     */
    private Integer hintId = 0;
    private String negativeButtonText, positiveButtonText, neutralButtonText;

    public Integer negativeButtonTextId = 0, positiveButtonTextId = 0, neutralButtonTextId = 0;
    /**
     * cancelable starts true, while hasInput and alignButtonsVertical start false.
     */
    private boolean cancelable = true, hasInput, alignButtonsVertical;

    /**
     * Both default to 0 when never set.
     */
    private int headerColor, headerDrawableId;

    /**
     * These are transient, so Java serialization skips them and a deserialized copy has all three
     * runnables null. They are public and also have setters.
     */
    public transient Runnable onPositiveButtonRunnable, onNegativeButtonRunnable, onNeutralButtonRunnable;
    /**
     * These are transient like the runnables, so they are lost whenever the message is serialized
     * and read back. Only the positive listener has a setter here.
     */
    private transient OnTextSelected onPositiveButtonClickListener, onNeutralButtonClickListener, onNegativeButtonClickListener;

    public void setAlignButtonsVertical(boolean alignButtonsVertical) {
        this.alignButtonsVertical = alignButtonsVertical;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionId(Integer descriptionId) {
        this.descriptionId = descriptionId;
    }

    public void setHasInput(boolean hasInput) {
        this.hasInput = hasInput;
    }

    public void setHeaderColor(int headerColor) {
        this.headerColor = headerColor;
    }

    public void setHeaderDrawableId(int headerDrawableId) {
        this.headerDrawableId = headerDrawableId;
    }

    public void setHintId(Integer hintId) {
        this.hintId = hintId;
    }

    public void setNegativeButtonTextId(Integer negativeButtonTextId) {
        this.negativeButtonTextId = negativeButtonTextId;
    }

    public void setNeutralButtonTextId(Integer neutralButtonTextId) {
        this.neutralButtonTextId = neutralButtonTextId;
    }

    public void setOnNegativeButtonRunnable(Runnable onNegativeButtonRunnable) {
        this.onNegativeButtonRunnable = onNegativeButtonRunnable;
    }

    public void setOnNeutralButtonRunnable(Runnable onNeutralButtonRunnable) {
        this.onNeutralButtonRunnable = onNeutralButtonRunnable;
    }

    /**
     * Stores a listener that is kept separately from the positive Runnable, so a caller may set
     * either one or both.
     */
    public void setOnPositiveButtonClickListener(OnTextSelected listener) {
        onPositiveButtonClickListener = listener;
    }

    public void setOnPositiveButtonRunnable(Runnable onPositiveButtonRunnable) {
        this.onPositiveButtonRunnable = onPositiveButtonRunnable;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public void setPositiveButtonTextId(Integer positiveButtonTextId) {
        this.positiveButtonTextId = positiveButtonTextId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleId(Integer titleId) {
        this.titleId = titleId;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDescriptionId() {
        return descriptionId;
    }

    public int getHeaderColor() {
        return headerColor;
    }

    public int getHeaderDrawableId() {
        return headerDrawableId;
    }

    public String getHint() {
        return hint;
    }

    public Integer getHintId() {
        return hintId;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public Integer getNegativeButtonTextId() {
        return negativeButtonTextId;
    }

    public String getNeutralButtonText() {
        return neutralButtonText;
    }

    public Integer getNeutralButtonTextId() {
        return neutralButtonTextId;
    }

    public OnTextSelected getNegativeButtonClickListener() {
        return onNegativeButtonClickListener;
    }

    public Runnable getOnNegativeButtonRunnable() {
        return onNegativeButtonRunnable;
    }

    public OnTextSelected getNeutralButtonClickListener() {
        return onNeutralButtonClickListener;
    }

    public Runnable getOnNeutralButtonRunnable() {
        return onNeutralButtonRunnable;
    }

    public OnTextSelected getPositiveButtonClickListener() {
        return onPositiveButtonClickListener;
    }

    public Runnable getOnPositiveButtonRunnable() {
        return onPositiveButtonRunnable;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public Integer getPositiveButtonTextId() {
        return positiveButtonTextId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public Integer getSubTitleId() {
        return subTitleId;
    }

    public Integer getTitleId() {
        return titleId;
    }

    public String getTitle() {
        return title;
    }

    public boolean getAlignButtonsVertical() {
        return alignButtonsVertical;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * toString reports this flag under the key hasInput.
     */
    public boolean hasInput() {
        return hasInput;
    }
}
