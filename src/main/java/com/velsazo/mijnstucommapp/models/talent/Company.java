/*
 * A talent match's company, exposed through getters only; nothing shown here sets its fields.
 */
package com.velsazo.mijnstucommapp.models.talent;

import java.io.Serializable;

public class Company implements Serializable {
    private String name;
    private String description;
    private String logoUrl;
    private String size;
    private String website;
    private CompanyLocation location;

    public String getDescription() {
        return description;
    }

    public CompanyLocation getLocation() {
        return location;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getWebsite() {
        return website;
    }

    @Override
    public String toString() {
        // description and logoUrl are left out of the string, and location prints through
        // CompanyLocation's own toString, as "location=CompanyLocation(city=...)", or
        // "location=null" when absent.
        return "Company(name=" + this.getName() + ", size=" + this.getSize() + ", website=" + this.getWebsite() + ", location=" + this.getLocation() + ")";
    }
}
