/*
 * Immutable value holding a check-in reminder's id, title and frequency, all set once by the
 * constructor and only read back through the getters.
 */
package com.velsazo.mijnstucommapp.models.check_in;

/**
 * What a check-in reminder alarm carries, as JSON in the broadcast's action.
 */
public class CheckInNotificationData {
    private final int id;
    private final String title;
    private final long notificationFrequency;

    /**
     * No checks are made, so a null title or any frequency is stored as passed.
     */
    public CheckInNotificationData(int id, String title, long notificationFrequency) {
        this.id = id;
        this.title = title;
        this.notificationFrequency = notificationFrequency;
    }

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
