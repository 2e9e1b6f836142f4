package com.melvito.cal.date;

import com.melvito.cal.constants.CalendarConstants;
import com.melvito.cal.util.AlmanacConverter;

public final class PersianCalendar extends Almanac {

    public static final String CALENDAR_NAME = "Persian Calendar";

    // 1 Farvardin 1 as the 33-year rule below places it, March 18, 622 (Julian).
    public static final JulianDay EPOCH = new JulianDay(1948319.5);

    public PersianCalendar () {
	this(new JulianDay());
    }
    public PersianCalendar (Almanac alm) {
	this(AlmanacConverter.toPersianCalendar(alm));
    }
    public PersianCalendar (PersianCalendar cal) {
	this(cal.getYear(), cal.getMonth(), cal.getDay());
    }
    /**
     * No range check is made here; a date that does not exist throws when it is converted.
     */
    public PersianCalendar (int y, int m, int d) {
	year = y;
	month= m;
	day	 = d;
    }

    /**
     * For y = 1405, 8 * 1405 + 29 = 11269, which is 16 mod 33, so 1405 is common; floorMod keeps
     * years before 1 in the same cycle.
     */
    public static boolean isLeapYear (int y) {
	// The 33-year rule: leap when y mod 33 is 1, 5, 9, 13, 17, 22, 26 or 30.
	return Math.floorMod(8 * y + 29, 33) < 8;
    }

    /**
     * m counts from 1; an m outside the name array throws.
     */
    public static String getMonthName (int m)
					throws IndexOutOfBoundsException {
	return CalendarConstants.PersianCalendarConstants.monthNames[m - 1];
    }

    /**
     * Six months of 31, five of 30 and a last of 29 or 30: 186 + 150 + 29 = 365 days in a common
     * year.
     */
    public static int getNumberOfDaysInMonth (int y, int m) {
	if (m <= 6) {
	    return 31;
	}
	return m < 12 || isLeapYear(y) ? 30 : 29;
    }
    public static int[] getDaysPerMonthInYear (int y) {
	return daysPerMonth(12, m -> getNumberOfDaysInMonth(y, m));
    }

    /* *** public get methods *** */

    // From Almanac.
    @Override
    public String[] getMonths () {
	return CalendarConstants.PersianCalendarConstants.monthNames;
    }
    @Override
    public String[] getWeekDays () {
	return CalendarConstants.PersianCalendarConstants.weekDayNames;
    }

    // From Almanac.
    public void set (Almanac day) {
	// Throws IllegalArgumentException, from the conversion, when day is a date that does not
	// exist.
	copy(AlmanacConverter.toPersianCalendar(day));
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
	return 12;
    }

}
