package com.brileza.calendar_converter.helper;

/**
 * Splits a count of minutes or seconds into the parts that HelperString's time formats print.
 */
public class HelperDate {

    /**
     * Example: 135 minutes give 2 here and 15 from getMinFromMinutes.
     */
    public static int getHourFromMinutes(int minutes) {
        return minutes / 60;
    }

    public static int getMinFromMinutes(int minutes) {
        return minutes % 60;
    }

    public static int getMinFromSeconds(int seconds) {
        return seconds / 60;
    }

    public static int getSecFromSeconds(int seconds) {
        return seconds % 60;
    }
}
