package com.velsazo.mijnstucommapp.models.talent;

/**
 * The ways a match can be contacted. The values are the ids that TalentDetailBinding asks
 * hasContactType about: 0 apply online, 1 phone, 2 e-mail.
 */
public enum ContactTypes {
    WEB(0, "web"),
    PHONE(1, "phone"),
    EMAIL(2, "email");

    private final int value;
    private final String name;

    ContactTypes(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
