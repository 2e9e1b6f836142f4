package com.brileza.calendar_converter.model;

import com.melvito.cal.date.Almanac;

/**
 * One calendar row: its label, a calendar of its type, and the last date converted into it as
 * day, month and year.
 */
public class KeyValueItem {

    private Almanac calendar;
    private String key;
    /**
     * Null until setDate is called. The given array is kept as is, so later changes to it show
     * here.
     */
    private int[] date;

    public KeyValueItem(Almanac calendar, String key) {
        this.calendar = calendar;
        this.key = key;
    }

    public Almanac getCalendar() {
        return calendar;
    }

    public String getKey() {
        return key;
    }

    public int[] getDate() {
        return date;
    }

    public void setDate(int[] date) {
        this.date = date;
    }
}
