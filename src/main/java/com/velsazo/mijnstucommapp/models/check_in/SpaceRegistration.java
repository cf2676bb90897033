package com.velsazo.mijnstucommapp.models.check_in;

/**
 * status is compared, upper-cased, with the CheckInState names (APPROVED, DECLINED, EXPIRED).
 * Plain accessors rather than Lombok, because Kotlin callers read them.
 */
public class SpaceRegistration {
    private int id;
    private String status;
    private Space space;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public Space getSpace() {
        return space;
    }
}
