/*
 * Immutable holder of the three attendance shares that the view model builds from relative stats
 * and the pie chart reads to size its slices.
 */
package com.velsazo.mijnstucommapp.controller.screens.attendance;

import androidx.annotation.NonNull;

public class AttendancePercentages {
    private final float attended;
    private final float unauthorized;
    private final float authorized;

    /**
     * Parameter order is attended, unauthorized, authorized, which differs from the getter order;
     * callers must pass the values in this order.
     */
    public AttendancePercentages(float attended, float unauthorized, float authorized) {
        this.attended = attended;
        this.unauthorized = unauthorized;
        this.authorized = authorized;
    }

    public float getAttended() {
        return attended;
    }

    public float getAuthorized() {
        return authorized;
    }

    public float getUnauthorized() {
        return unauthorized;
    }

    @NonNull
    @Override
    public String toString() {
        return "AttendancePercentages{" +
                "attended=" + attended +
                ", unauthorized=" + unauthorized +
                ", authorized=" + authorized +
                '}';
    }
}
