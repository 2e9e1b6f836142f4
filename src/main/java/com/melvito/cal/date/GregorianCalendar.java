/*
 * Holds a Gregorian date as year, 1-based month and day fields from Almanac, built from a
 * java.util.Calendar, from any other Almanac through AlmanacConverter, or from raw values. Static
 * helpers work out leap years and month lengths, and the instance methods call them with the
 * stored year. With strict checking, years before EPOCH follow the Julian leap rule instead.
 */
package com.melvito.cal.date;

import com.melvito.cal.constants.CalendarConstants;
import com.melvito.cal.util.AlmanacConverter;

import java.util.Calendar;
import java.util.Objects;

public final class GregorianCalendar extends Almanac {

    public static final String CALENDAR_NAME = "Gregorian Calendar";

    /**
     * Strict leap-year checks compare January 1 of a year against this day to choose between
     * Julian and Gregorian rules.
     */
    public static final JulianDay EPOCH = new JulianDay(2299160.5);

    public GregorianCalendar () {
	this(Calendar.getInstance());
    }

    public GregorianCalendar (Calendar cal) {
	// Calendar.MONTH counts from zero, so adding 1 gives the 1–12 month used here.
	this(
	    cal.get(Calendar.YEAR),
	    cal.get(Calendar.MONTH) + 1,
	    cal.get(Calendar.DAY_OF_MONTH)
	);
    }
    public GregorianCalendar (Almanac alm) {
	this(AlmanacConverter.toGregorianCalendar(alm));
    }
    public GregorianCalendar (GregorianCalendar cal) {
	this(cal.getYear(), cal.getMonth(), cal.getDay());
    }
    /**
     * Stores the values as given, with no range check.
     */
    public GregorianCalendar (int y, int m, int d) {
	year = y;
	month= m;
	day	 = d;
    }

    public static String asToday() {
	return (new GregorianCalendar()).toString();
    }

    public static boolean isLeapYear (int y, boolean strict) {
	// EPOCH goes through the Almanac constructor, so AlmanacConverter turns it into a Gregorian
	// date.
	GregorianCalendar gc = new GregorianCalendar(EPOCH);
	GregorianCalendar yc = new GregorianCalendar(y, 1, 1);
	// Only January 1 of y is compared, so the whole year follows the rule for its first day.
	if (strict && datesAreChronological(yc, gc)) {
	    return JulianCalendar.isLeapYear(y);
	}
	else {
	    // Example: 1900 is divisible by 4 and 100 but not 400, so false; 2000 is divisible by 400,
	    // so true; Math.abs gives -4 the same answer as 4.
	    return (((Math.abs(y) % 4 == 0) && (Math.abs(y) % 400 == 0)) ||
		    ((Math.abs(y) % 4 == 0) && !(Math.abs(y) % 100 == 0)));
	}
    }
    public static boolean isLeapYear (int y) {
	return isLeapYear(y, true);
    }

    public static String getMonthName (int m)
					throws IndexOutOfBoundsException {
	// Months are 1-based here, so m = 1 reads index 0 of the names.
	return CalendarConstants.GregorianCalendarConstants.monthNames[m - 1];
    }

    public static int getNumberOfDaysInMonth (int y, int m) {
	if (m == 4 || m == 6 || m == 9 || m == 11) {
	    return 30;
	}
	else if (m == 2) {
	    // Uses strict mode, so February in years before the epoch gets Julian lengths.
	    if (!isLeapYear(y)) {
		return 28;
	    }
	    else {
		return 29;
	    }
	}
	else {
	    return 31;
	}
    }
    public static int[] getDaysPerMonthInYear (int y) {
	int[] numDays = new int[12];
	for (int i = 0; i < 12; i++) {
	    numDays[i] = getNumberOfDaysInMonth(y, i + 1);
	}
	return numDays;
    }

    /* *** public get methods *** */

    // From Almanac.
    @Override
    public String[] getMonths () {
	// Returns the shared constants array itself, not a copy.
	return CalendarConstants.GregorianCalendarConstants.monthNames;
    }
    @Override
    public String[] getWeekDays () {
	return CalendarConstants.GregorianCalendarConstants.weekDayNames;
    }

    // From Almanac.
    public void set (Almanac day) {
	// Converts first so that an Almanac of any kind can be copied field by field.
	GregorianCalendar gdc = AlmanacConverter.toGregorianCalendar(day);
	year = gdc.getYear();
	month= gdc.getMonth();
	this.day = gdc.getDay();
    }

    // From Almanac.
    public String getWeekDay() {
	return CalendarConstants.GregorianCalendarConstants.weekDayNames[getWeekDayNumber()];
    }

    public boolean isLeapYear (boolean strict) {
	return isLeapYear(year, strict);
    }
    public boolean isLeapYear () {
	return isLeapYear(year, true);
    }

    public String getMonthName () {
	return getMonthName(month);
    }

    public int getNumberOfDaysInMonth (int m) {
	return getNumberOfDaysInMonth(year, m);
    }
    public int getNumberOfDaysInMonth () {
	return getNumberOfDaysInMonth(year, month);
    }
    public int[] getDaysPerMonthInYear () {
	return getDaysPerMonthInYear(getYear());
    }

    // From Almanac.
    public String getDate () {
	return (
	    getMonthName() + " "
		+ getDay() + ", "
		+ getYear()
	);
    }
    public String toString () {
	return CALENDAR_NAME + ": " + getDate();
    }

    public boolean equals (Object obj) {
	if (!(obj instanceof GregorianCalendar)) {
	    return false;
	}
	if (obj == this) {
	    return true;
	}
	GregorianCalendar gdc = (GregorianCalendar) obj;
	// Equal only when year, month and day all match, the same fields hashCode uses.
	return !(year != gdc.getYear() ||
		 month!= gdc.getMonth() ||
		 day  != gdc.getDay());
    }
    public int hashCode() {
	return Objects.hash(year, month, day);
    }
    public String getName() {
	return CALENDAR_NAME;
    }
    public int getNumberOfDaysInWeek () {
	return 7;
    }
    public int getNumberOfMonthsInYear () {
	return 12;
    }

}
