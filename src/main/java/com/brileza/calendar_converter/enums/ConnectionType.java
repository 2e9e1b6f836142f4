/*
 * String constants naming connection states, plus Android's connectivity-change broadcast action.
 */
package com.brileza.calendar_converter.enums;

public class ConnectionType {
    public static final String CONNECT_TO_WIFI = "WIFI";
    public static final String CONNECT_TO_MOBILE = "MOBILE";
    public static final String NOT_CONNECT = "NOT_CONNECT";
    /**
     * Holds the same text as Android's connectivity-change broadcast action, so an intent filter
     * can match it.
     */
    public static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
}
