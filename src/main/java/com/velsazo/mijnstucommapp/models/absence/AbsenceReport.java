/*
 * Holds one absence record as a Serializable bean: who reported it, a description, whether the
 * person was present, whether the absence is allowed, and a start and an end date. The dates are
 * kept as plain strings, so no parsing, format check or start-before-end check happens here.
 */
package com.velsazo.mijnstucommapp.models.absence;

import java.io.Serializable;

public class AbsenceReport implements Serializable {

    private String description;
    private boolean present;
    private boolean allowed;
    private String reportedBy;
    private String startDate;
    private String endDate;

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getReportedBy() {
        return reportedBy;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public boolean isPresent() {
        return present;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }

    public void setReportedBy(String reportedBy) {
        this.reportedBy = reportedBy;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        // Lists reportedBy first, unlike the field order; the booleans print as true or false, and
        // unset strings print as null.
        return "AbsenceReport(reportedBy=" + getReportedBy() + ", description=" + getDescription() + ", present=" + isPresent() + ", allowed=" + isAllowed() + ", startDate=" + getStartDate() + ", endDate=" + getEndDate() + ")";
    }
}
