package com.velsazo.mijnstucommapp.models.config;

import java.io.Serializable;

/**
 * A colour for one study domain (the domain a login carries). Nothing reads these yet.
 */
public class DomainColor implements Serializable {
    private String domain;
    private String color;

    public String getColor() {
        return color;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "DomainColor(domain=" + getDomain() + ", color=" + getColor() + ")";
    }
}
