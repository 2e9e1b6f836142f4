package com.melvito.cal.date;

import com.melvito.cal.util.AlmanacConverter;

/**
 * A date in some calendar; dates of different calendars are compared through their Julian day.
 */
public abstract class Almanac {

    protected int year;
    protected int month;
    protected int day;

    public static boolean datesAreChronological (Almanac first, Almanac second) {
	// Equal dates count as in order.
	return !first.isAfter(second);
    }

    public int getYear () {
	return year;
    }
    public int getMonth () {
	return month;
    }
    public int getDay () {
	return day;
    }
    public void setYear (int y) {
	year = y;
    }
    public void setMonth (int m) {
	month = m;
    }
    public void setDay (int d) {
	day = d;
    }

    public abstract void set (Almanac alm);
    public abstract String getDate ();
    public abstract String getName ();
    public abstract int getNumberOfDaysInMonth ();
    public abstract int getNumberOfDaysInWeek ();
    public abstract int getNumberOfMonthsInYear ();

    // Calendars without named months or weekdays keep these empty.
    public String[] getMonths () {
	return new String[0];
    }
    public String[] getWeekDays () {
	return new String[0];
    }

    public int getWeekDayNumber () {
	// Julian day number 0 was a Monday, so adding 1 makes Sunday 0.
	long jdn = (long) Math.floor(AlmanacConverter.toJulianDay(this).getValue() + 0.5);
	return (int) Math.floorMod(jdn + 1, 7L);
    }

    public boolean isBefore (Almanac alm) {
	return AlmanacConverter.toJulianDay(this).getValue() < AlmanacConverter.toJulianDay(alm).getValue();
    }
    public boolean isAfter (Almanac alm) {
	return AlmanacConverter.toJulianDay(this).getValue() > AlmanacConverter.toJulianDay(alm).getValue();
    }

}
