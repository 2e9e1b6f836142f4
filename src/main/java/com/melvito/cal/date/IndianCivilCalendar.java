package com.melvito.cal.date;

import com.melvito.cal.constants.CalendarConstants;
import com.melvito.cal.util.AlmanacConverter;

public final class IndianCivilCalendar extends Almanac {

    public static final String CALENDAR_NAME = "Indian Civil Calendar";

    // 1 Chaitra 1 Saka, March 22, 79 (Gregorian).
    public static final JulianDay EPOCH = new JulianDay(1749994.5);

    public IndianCivilCalendar () {
	this(new JulianDay());
    }
    public IndianCivilCalendar (Almanac alm) {
	this(AlmanacConverter.toIndianCivilCalendar(alm));
    }
    public IndianCivilCalendar (IndianCivilCalendar cal) {
	this(cal.getYear(), cal.getMonth(), cal.getDay());
    }
    /**
     * No range check is made here; a date that does not exist throws when it is converted.
     */
    public IndianCivilCalendar (int y, int m, int d) {
	year = y;
	month= m;
	day	 = d;
    }

    public static boolean isLeapYear (int y) {
	// Saka years are 78 behind Gregorian ones and leap with them (proleptic rule).
	return GregorianCalendar.isLeapYear(y + 78, false);
    }

    public static String getMonthName (int m)
					throws IndexOutOfBoundsException {
	// m runs 1 to 12; other values throw.
	return CalendarConstants.IndianCivilCalendarConstants.monthNames[m - 1];
    }

    public static int getNumberOfDaysInMonth (int y, int m) {
	// Example: Saka 1922 maps to Gregorian 2000, a leap year, so Chaitra has 31 days.
	if (m == 1) {
	    return isLeapYear(y) ? 31 : 30;
	}
	// Months 2 to 6 have 31 days and 7 to 12 have 30: 30 + 5*31 + 6*30 = 365, or 366 with a long
	// Chaitra.
	return m <= 6 ? 31 : 30;
    }
    public static int[] getDaysPerMonthInYear (int y) {
	return daysPerMonth(12, m -> getNumberOfDaysInMonth(y, m));
    }

    /* *** public get methods *** */

    // From Almanac.
    @Override
    public String[] getMonths () {
	return CalendarConstants.IndianCivilCalendarConstants.monthNames;
    }
    @Override
    public String[] getWeekDays () {
	return CalendarConstants.IndianCivilCalendarConstants.weekDayNames;
    }

    // From Almanac.
    public void set (Almanac day) {
	copy(AlmanacConverter.toIndianCivilCalendar(day));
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
