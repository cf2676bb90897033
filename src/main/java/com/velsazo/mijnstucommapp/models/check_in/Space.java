package com.velsazo.mijnstucommapp.models.check_in;

/**
 * Plain accessors rather than Lombok, because Kotlin callers (CheckInAlarms) read them.
 */
public class Space {
    private int id;
    private String title;
    /**
     * Seconds between check-in and the reminder notification.
     */
    private long notificationFrequency;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getNotificationFrequency() {
        return notificationFrequency;
    }
}
