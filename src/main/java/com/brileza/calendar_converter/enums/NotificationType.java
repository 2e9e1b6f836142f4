/*
 * Holds one int constant, REQUEST, whose value is zero.
 */
package com.brileza.calendar_converter.enums;

public class NotificationType {
    public static final int REQUEST = 0;
}
