/*
 * A notification as the server sends it: triggerDate stays the raw string and is parsed to a UTC
 * DateTime only when read, and type nests an object that carries only a name.
 */
package com.velsazo.mijnstucommapp.models.notifications;

import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;

import org.joda.time.DateTime;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class Notification {
    private int id;
    private String title;
    private String description;
    private String triggerDate;
    private Type type;
    private boolean read;

    /**
     * Takes the place of the getter Lombok would make, and parses anew on each call.
     */
    public DateTime getTriggerDate() {
        return FrameworkDateTimeUtil.parseDateTimeInUTC(triggerDate);
    }

    @Getter
    @ToString
    public static class Type {
        private String name;
    }
}
