package com.melvito.cal.date;

import com.melvito.cal.constants.CalendarConstants;
import com.melvito.cal.util.AlmanacConverter;

public final class IslamicCalendar extends Almanac {

    public static final String CALENDAR_NAME = "Islamic Calendar";

    // 1 Muharram 1 AH, July 16, 622 (Julian).
    public static final JulianDay EPOCH = new JulianDay(1948439.5);

    public IslamicCalendar () {
	this(new JulianDay());
    }
    public IslamicCalendar (Almanac alm) {
	this(AlmanacConverter.toIslamicCalendar(alm));
    }
    public IslamicCalendar (IslamicCalendar cal) {
	this(cal.getYear(), cal.getMonth(), cal.getDay());
    }
    /**
     * No range check is made here; a date that does not exist throws when it is converted.
     */
    public IslamicCalendar (int y, int m, int d) {
	year = y;
	month= m;
	day	 = d;
    }

    public static boolean isLeapYear (int y) {
	// Years 2, 5, 7, 10, 13, 16, 18, 21, 24, 26 and 29 of each 30.
	return Math.floorMod(11 * y + 14, 30) < 11;
    }

    public static String getMonthName (int m)
					throws IndexOutOfBoundsException {
	// m runs 1 to 12; other values throw.
	return CalendarConstants.IslamicCalendarConstants.monthNames[m - 1];
    }

    public static int getNumberOfDaysInMonth (int y, int m) {
	// Odd months have 30 days, even ones 29; the last gets the leap day.
	if (m == 12 && isLeapYear(y)) {
	    return 30;
	}
	// Six months of 30 and six of 29 make 354 days, or 355 in a leap year.
	return m % 2 == 1 ? 30 : 29;
    }
    public static int[] getDaysPerMonthInYear (int y) {
	return daysPerMonth(12, m -> getNumberOfDaysInMonth(y, m));
    }

    /* *** public get methods *** */

    // From Almanac.
    @Override
    public String[] getMonths () {
	return CalendarConstants.IslamicCalendarConstants.monthNames;
    }
    @Override
    public String[] getWeekDays () {
	return CalendarConstants.IslamicCalendarConstants.weekDayNames;
    }

    // From Almanac.
    public void set (Almanac day) {
	// The date is converted first, then only its year, month and day are taken.
	copy(AlmanacConverter.toIslamicCalendar(day));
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
