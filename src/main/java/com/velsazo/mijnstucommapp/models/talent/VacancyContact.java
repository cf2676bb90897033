/*
 * Serializable pairing of a Contact with an IDName appointment preference.
 */
package com.velsazo.mijnstucommapp.models.talent;

import java.io.Serializable;

public class VacancyContact implements Serializable {
    private Contact contact;
    /**
     * Same type that AppointmentPreference.getTalentIDNameById returns, and that method yields
     * null for unknown codes, so this field may be null.
     */
    private IDName appointmentPreference;

    public IDName getAppointmentPreference() {
        return appointmentPreference;
    }

    public Contact getContact() {
        return contact;
    }

    public void setAppointmentPreference(IDName appointmentPreference) {
        this.appointmentPreference = appointmentPreference;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    @Override
    public String toString() {
        return "VacancyContact(contact=" + this.getContact() + ", appointmentPreference=" + this.getAppointmentPreference() + ")";
    }

    public VacancyContact() {

    }

    /**
     * Keeps the given references as they are, so later changes to the Contact object are visible
     * through this one.
     */
    public VacancyContact(Contact contact, IDName appointmentPreference) {
        this.contact = contact;
        this.appointmentPreference = appointmentPreference;
    }
}
