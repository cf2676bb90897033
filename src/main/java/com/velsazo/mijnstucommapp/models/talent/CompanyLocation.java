/*
 * The city of a company's location, with a getter and a toString that Company's string embeds.
 */
package com.velsazo.mijnstucommapp.models.talent;

import java.io.Serializable;

public class CompanyLocation implements Serializable {
    private String city;

    public String getCity() {
        return city;
    }

    @Override
    public String toString() {
        return "CompanyLocation(city=" + this.getCity() + ")";
    }
}
