/*
 * Four talent categories, each bound at compile time to an Android color resource id and a
 * drawable icon resource id from R.
 */
package com.velsazo.mijnstucommapp.models.talent;

import com.velsazo.studentapp.R;

import java.io.Serializable;

public enum Category implements Serializable {
    EDUCATION(R.color.default_blue, R.drawable.ic_lessons),
    JOB(R.color.result_green, R.drawable.ic_workplace),
    LANGUAGE(R.color.result_orange, R.drawable.ic_contact_studie_coach),
    INTERESTS(R.color.result_red, R.drawable.ic_like);

    /**
     * Both are resource ids, not ARGB values or images, so they must be resolved through a Context
     * or Resources before drawing.
     */
    private final int color;
    private final int icon;

    Category(int color, int icon) {
        this.color = color;
        this.icon = icon;
    }

    public int getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return "Category." + name() + "(color=" + this.getColor() + ", icon=" + this.getIcon() + ")";
    }
}
