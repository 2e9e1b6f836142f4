package com.melvito.cal.date;

import com.melvito.cal.constants.CalendarConstants;
import com.melvito.cal.util.AlmanacConverter;

public final class HebrewCalendar extends Almanac {

    public static final String CALENDAR_NAME = "Hebrew Calendar";

    // 1 Tishri 1 AM, October 7, 3761 BC (Julian).
    public static final JulianDay EPOCH = new JulianDay(347997.5);

    public HebrewCalendar () {
	this(new JulianDay());
    }
    public HebrewCalendar (Almanac alm) {
	this(AlmanacConverter.toHebrewCalendar(alm));
    }
    public HebrewCalendar (HebrewCalendar cal) {
	this(cal.getYear(), cal.getMonth(), cal.getDay());
    }
    /**
     * No range check is made here; a date that does not exist throws when it is converted.
     */
    public HebrewCalendar (int y, int m, int d) {
	year = y;
	month= m;
	day	 = d;
    }

    public static boolean isLeapYear (int y) {
	// Years 3, 6, 8, 11, 14, 17 and 19 of each 19.
	return Math.floorMod(7 * y + 1, 19) < 7;
    }

    /**
     * Days from EPOCH to 1 Tishri of year y, after the postponements.
     */
    public static long getElapsedDays (int y) {
	long days = getMoladDays(y);
	// A year may not be 356 days long, nor a leap year 382; the new year moves to avoid it.
	if (getMoladDays(y + 1) - days == 356) {
	    return days + 2;
	}
	return days - getMoladDays(y - 1) == 382 ? days + 1 : days;
    }
    private static long getMoladDays (int y) {
	// Months elapsed before year y, at 235 months in each 19 years; y = 1 gives 0.
	long months = Math.floorDiv(235L * y - 234, 19);
	// Time is counted in parts, 25920 to a day, and each month runs 13753 parts past its 29 whole
	// days.
	long parts = 12084 + 13753 * months;
	long days = 29 * months + Math.floorDiv(parts, 25920);
	// Rosh Hashanah falls on no Sunday, Wednesday or Friday.
	return Math.floorMod(3 * (days + 1), 7) < 3 ? days + 1 : days;
    }

    public static String getMonthName (int m)
					throws IndexOutOfBoundsException {
	return CalendarConstants.HebrewCalendarConstants.monthNames[m - 1];
    }

    public static int getNumberOfDaysInMonth (int y, int m) {
	// A year of 355 or 385 days has a long Heshvan, one of 353 or 383 a short Kislev.
	long yearDays = getElapsedDays(y + 1) - getElapsedDays(y);
	// yearDays ends in 3 for a short year (353, 383) and in 5 for a long one. Month 13 always has
	// 29 days, and Adar has 30 in a leap year, 29 otherwise.
	if (m == 2 || m == 4 || m == 6 || m == 10 || m == 13 || (m == 12 && !isLeapYear(y))
	    || (m == 8 && yearDays % 10 != 5) || (m == 9 && yearDays % 10 == 3)) {
	    return 29;
	}
	return 30;
    }
    public static int[] getDaysPerMonthInYear (int y) {
	// Index 11 is Adar; only in leap years does index 12, Adar II, exist.
	return daysPerMonth(isLeapYear(y) ? 13 : 12, m -> getNumberOfDaysInMonth(y, m));
    }

    /* *** public get methods *** */

    // From Almanac.
    @Override
    public String[] getMonths () {
	return CalendarConstants.HebrewCalendarConstants.monthNames;
    }
    @Override
    public String[] getWeekDays () {
	return CalendarConstants.HebrewCalendarConstants.weekDayNames;
    }

    // From Almanac.
    public void set (Almanac day) {
	copy(AlmanacConverter.toHebrewCalendar(day));
    }

    public int getNumberOfDaysInMonth () {
	return getNumberOfDaysInMonth(year, month);
    }

    public String getName() {
	return CALENDAR_NAME;
    }
    public int getNumberOfDaysInWeek () {
	return 7;
    }
    public int getNumberOfMonthsInYear () {
	// Follows the year held, so it changes with setYear.
	return isLeapYear(year) ? 13 : 12;
    }

}
