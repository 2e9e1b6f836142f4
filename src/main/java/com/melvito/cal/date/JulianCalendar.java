package com.melvito.cal.date;

import com.melvito.cal.constants.CalendarConstants;
import com.melvito.cal.util.AlmanacConverter;

public final class JulianCalendar extends Almanac {

    public static final String CALENDAR_NAME = "Julian Calendar";

    // January 1, 1 AD.
    public static final JulianDay EPOCH = new JulianDay(1721423.5);

    public JulianCalendar () {
	this(new JulianDay());
    }
    public JulianCalendar (Almanac alm) {
	this(AlmanacConverter.toJulianCalendar(alm));
    }
    public JulianCalendar (JulianCalendar cal) {
	this(cal.getYear(), cal.getMonth(), cal.getDay());
    }
    /**
     * No range check is made here; a date that does not exist throws when it is converted.
     */
    public JulianCalendar (int y, int m, int d) {
	year = y;
	month= m;
	day	 = d;
    }

    public static boolean isLeapYear (int y) {
	// Every fourth year, centuries included.
	return Math.floorMod(y, 4) == 0;
    }

    public static String getMonthName (int m)
					throws IndexOutOfBoundsException {
	// m runs 1 to 12; other values throw.
	return CalendarConstants.JulianCalendarConstants.monthNames[m - 1];
    }

    public static int getNumberOfDaysInMonth (int y, int m) {
	if (m == 2) {
	    return isLeapYear(y) ? 29 : 28;
	}
	// The other months are as long as the Gregorian ones.
	return GregorianCalendar.getNumberOfDaysInMonth(y, m);
    }
    public static int[] getDaysPerMonthInYear (int y) {
	return daysPerMonth(12, m -> getNumberOfDaysInMonth(y, m));
    }

    /* *** public get methods *** */

    // From Almanac.
    @Override
    public String[] getMonths () {
	return CalendarConstants.JulianCalendarConstants.monthNames;
    }
    @Override
    public String[] getWeekDays () {
	return CalendarConstants.JulianCalendarConstants.weekDayNames;
    }

    // From Almanac.
    public void set (Almanac day) {
	copy(AlmanacConverter.toJulianCalendar(day));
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
