/*
 * Declares an empty test class for the calendar.
 */
package com.melvito.cal.date;

public class MayaCalendarTest {}
