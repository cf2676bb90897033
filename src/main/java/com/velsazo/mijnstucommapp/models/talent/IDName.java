/*
 * An id paired with a display name, built from the two values directly or from a talent Answer.
 */
package com.velsazo.mijnstucommapp.models.talent;

import java.io.Serializable;

public class IDName implements Serializable {
    private int id;
    private String name;

    /**
     * Leaves id at 0 and name null.
     */
    public IDName() {
    }

    public IDName(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Takes the answer's id and its title as the name.
     */
    public IDName(Answer answer) {
        // A null answer throws a NullPointerException here.
        this(answer.getId(), answer.getTitle());
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "IDName(id=" + this.getId() + ", name=" + this.getName() + ")";
    }
}
