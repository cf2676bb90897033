package com.velsazo.mijnstucommapp.util;

import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.studentapp.R;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

public class TimeZoneUtils extends BaseUtils{

    private static final Map<String, String> timeZoneAliases = new HashMap<>();

    /**
     * Check whether the timezone of the user's device is the same as the timezone configured in strings.xml.
     *
     * @return true if the device timezone currently has the same offset as the timezone configured in strings.xml
     */
    public static boolean isSameTimeZoneAsConfig() {
        // Through getDeviceTimeZoneId, this call can change the process-wide default time zone
        // when an alias applies.
        DateTimeZone timeZoneUser = DateTimeZone.forID(getDeviceTimeZoneId());
        DateTimeZone timeZoneConfig = DateTimeZone.forID(getConfiguredTimeZoneId());

        return hasSameOffset(timeZoneUser, timeZoneConfig);
    }

    /**
     * Gets the time zone id of the user's device
     * If the TimeZone has an alias in the timeZoneAliases Map, use the alias instead
     *
     * @return the time zone id of the device, or by the alias if there is one defined
     */
    public static String getDeviceTimeZoneId() {
        String timeZoneID = TimeZone.getDefault().getID();
        String timeZoneAlias = timeZoneAliases.get(timeZoneID);

        if (timeZoneAlias != null) {
            // Replaces the default TimeZone for the whole process. Every later
            // TimeZone.getDefault() caller sees the alias, not only this return value.
            TimeZone.setDefault(TimeZone.getTimeZone(timeZoneAlias));
        }

        return TimeZone.getDefault().getID();
    }

    /**
     * Get the TimeZone id configured in strings.xml
     *
     * @return Configured timezone id
     */
    public static String getConfiguredTimeZoneId() {
        return getResources().getString(R.string.timezone);
    }

    /**
     * Checks whether the user has a different timezone set then the device
     *
     * @return true the user's set timezone is not equals to the timezone of the device
     */
    public static boolean isUserTimeZoneDifferent() {
        DateTimeZone userTimeZone = DateTimeZone.forID(SharedPreferencesLocalStorage.getInstance().getUserTimeZone(getConfiguredTimeZoneId()));
        DateTimeZone deviceTimeZone = DateTimeZone.forID(getDeviceTimeZoneId());

        return !hasSameOffset(deviceTimeZone, userTimeZone);
    }

    /**
     * @return true if the two dateTimeZones have the same offset at the current time
     */
    private static boolean hasSameOffset(DateTimeZone deviceTimeZone, DateTimeZone userTimeZone) {
        // One captured instant is used for both zones, so they are compared at exactly the same
        // moment. Two different zone ids can match now and differ after a daylight-saving change.
        long currentMillis = System.currentTimeMillis();
        int deviceMillis = deviceTimeZone.getOffset(currentMillis);
        int userMillis = userTimeZone.getOffset(currentMillis);

        return deviceMillis == userMillis;
    }
}
