package com.melvito.cal.date;

import com.melvito.cal.util.AlmanacConverter;

import java.util.Objects;
import java.util.function.IntUnaryOperator;

/**
 * A date in some calendar; dates of different calendars are compared through their Julian day.
 */
public abstract class Almanac {

    /**
     * Month and day count from 1. Nothing checks their range, so any value may be stored.
     */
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

    /**
     * Replaces this date with alm converted into this calendar.
     */
    public abstract void set (Almanac alm);
    // Takes the year, month and day of a date already converted into this calendar.
    protected void copy (Almanac alm) {
	year = alm.getYear();
	month= alm.getMonth();
	day	 = alm.getDay();
    }
    // The lengths of a year's months, index i holding month i + 1.
    protected static int[] daysPerMonth (int months, IntUnaryOperator daysInMonth) {
	// Example: months 3 with a rule giving 30 for each fills {30, 30, 30}.
	int[] numDays = new int[months];
	for (int i = 0; i < months; i++) {
	    numDays[i] = daysInMonth.applyAsInt(i + 1);
	}
	return numDays;
    }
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

    // Calendars of named months print "MonthName day, year"; the others print their own.
    public String getDate () {
	// A month outside 1 to getMonths().length throws here, so a calendar that keeps getMonths
	// empty must override this.
	return getMonths()[month - 1] + " " + getDay() + ", " + getYear();
    }
    public String toString () {
	return getName() + ": " + getDate();
    }
    public String getWeekDay () {
	// A calendar that keeps getWeekDays empty throws here unless it overrides getWeekDay.
	return getWeekDays()[getWeekDayNumber()];
    }

    // Dates of one calendar are equal when year, month and day match.
    public boolean equals (Object obj) {
	// The class must match exactly, so the same day in two calendars is never equal; isBefore and
	// isAfter compare across calendars.
	if (obj == null || obj.getClass() != getClass()) {
	    return false;
	}
	Almanac alm = (Almanac) obj;
	return year == alm.getYear() && month == alm.getMonth() && day == alm.getDay();
    }
    public int hashCode () {
	return Objects.hash(year, month, day);
    }

    public int getWeekDayNumber () {
	// Julian day number 0 was a Monday, so adding 1 makes Sunday 0.
	long jdn = (long) Math.floor(AlmanacConverter.toJulianDay(this).getValue() + 0.5);
	return (int) Math.floorMod(jdn + 1, 7L);
    }

    public boolean isBefore (Almanac alm) {
	// Both sides become Julian days, so any two calendars can be ordered.
	return AlmanacConverter.toJulianDay(this).getValue() < AlmanacConverter.toJulianDay(alm).getValue();
    }
    public boolean isAfter (Almanac alm) {
	return AlmanacConverter.toJulianDay(this).getValue() > AlmanacConverter.toJulianDay(alm).getValue();
    }

}
