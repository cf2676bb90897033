package com.velsazo.mijnstucommapp.models.notifications;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * id identifies the setting in a list; typeId is the notification type that the server switches.
 */
@Getter
@Setter
@ToString
public class NotificationSetting {
    private int id;
    private int typeId;
    private String name;
    private boolean enabled;
}
