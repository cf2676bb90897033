/*
 * Fixed set of appointment time preferences, each with an int code and a lowercase key;
 * getTalentIDNameById turns a code into a new IDName.
 */
package com.velsazo.mijnstucommapp.models.talent;

public enum AppointmentPreference {
    NO_PREFERENCE(0, "no_preference"),
    MORNING(1, "morning"),
    AFTERNOON(2, "afternoon"),
    END_AFTERNOON(3, "end_afternoon");

    private final int value;
    /**
     * Differs from the built-in name(): for MORNING this field is "morning" while name() returns
     * "MORNING", and toString prints both.
     */
    private final String name;

    AppointmentPreference(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Linear scan over the four constants, so id 2 gives a new IDName built from 2 and
     * "afternoon", while an unknown code such as 7 returns null and callers must check for it.
     */
    public static IDName getTalentIDNameById(int id) {
        for (AppointmentPreference preference : values()) {
            if (id == preference.getValue()) {
                return new IDName(preference.getValue(), preference.getName());
            }
        }

        return null;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "AppointmentPreference." + name() + "(value=" + this.getValue() + ", name=" + this.getName() + ")";
    }
}
