/*
 * Bundles five double figures for one attendance summary (total, min, current, authorized and
 * unauthorized), with plain getters, setters and a toString that lists all five.
 */
package com.velsazo.mijnstucommapp.models.attendance;

import java.io.Serializable;

public class AttendanceStats implements Serializable {

    /**
     * Primitive doubles start at 0.0, so an unset or missing value reads as zero and cannot be
     * told apart from a real zero.
     */
    private double total;
    private double min;
    private double current;
    private double authorized;
    private double unauthorized;

    public double getAuthorized() {
        return authorized;
    }

    public double getCurrent() {
        return current;
    }

    public double getMin() {
        return min;
    }

    public double getTotal() {
        return total;
    }

    public double getUnauthorized() {
        return unauthorized;
    }

    public void setAuthorized(double authorized) {
        this.authorized = authorized;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setUnauthorized(double unauthorized) {
        this.unauthorized = unauthorized;
    }

    @Override
    public String toString() {
        // Values print in Java's double format, such as 12.0 or 87.5.
        return "AttendanceStats(total=" + getTotal() + ", min=" + getMin() + ", current=" + getCurrent() + ", authorized=" + getAuthorized() + ", unauthorized=" + getUnauthorized() + ")";
    }
}
