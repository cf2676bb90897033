/*
 * Serializable pairing of an IDName type with a data string, with constructors for empty,
 * type-only and fully filled creation.
 */
package com.velsazo.mijnstucommapp.models.talent;

import java.io.Serializable;

public class Contact implements Serializable {
    private IDName type;
    private String data;

    public String getData() {
        return data;
    }

    public IDName getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setType(IDName type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Contact(type=" + this.getType() + ", data=" + this.getData() + ")";
    }

    public Contact() {

    }

    public Contact(IDName type, String data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Leaves data null until setData is called, so toString shows data=null in the meantime.
     */
    public Contact(IDName type) {
        this.type = type;
    }

}
