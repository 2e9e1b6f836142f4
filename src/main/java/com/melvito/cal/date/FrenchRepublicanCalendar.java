package com.melvito.cal.date;

import com.melvito.cal.constants.CalendarConstants;
import com.melvito.cal.util.AlmanacConverter;

public final class FrenchRepublicanCalendar extends Almanac {

    public static final String CALENDAR_NAME = "French Republican Calendar";

    // 1 Vendemiaire 1, September 22, 1792 (Gregorian).
    public static final JulianDay EPOCH = new JulianDay(2375839.5);

    public FrenchRepublicanCalendar () {
	this(new JulianDay());
    }
    public FrenchRepublicanCalendar (Almanac alm) {
	this(AlmanacConverter.toFrenchRepublicanCalendar(alm));
    }
    public FrenchRepublicanCalendar (FrenchRepublicanCalendar cal) {
	this(cal.getYear(), cal.getMonth(), cal.getDay());
    }
    /**
     * No range check is made here; a date that does not exist throws when it is converted.
     */
    public FrenchRepublicanCalendar (int y, int m, int d) {
	year = y;
	month= m;
	day	 = d;
    }

    public static boolean isLeapYear (int y) {
	// Romme's rule: years 3, 7, 11 and 15, then from 20 on the Gregorian rule.
	if (y < 20) {
	    return y == 3 || y == 7 || y == 11 || y == 15;
	}
	// Example: year 20 leaps, 100 does not, 400 does.
	return (y % 4 == 0 && y % 100 != 0) || y % 400 == 0;
    }

    public static String getMonthName (int m)
					throws IndexOutOfBoundsException {
	// m runs 1 to 13; other values make the array index throw, as declared.
	return CalendarConstants.FrenchRepublicanCalendarConstants.monthNames[m - 1];
    }

    public static int getNumberOfDaysInMonth (int y, int m) {
	// Twelve months of 30 days, then 5 or 6 complementary days as month 13.
	if (m < 13) {
	    return 30;
	}
	// Example: year 3 has 6 complementary days and year 4 has 5, giving 366 and 365 days.
	return isLeapYear(y) ? 6 : 5;
    }
    public static int[] getDaysPerMonthInYear (int y) {
	return daysPerMonth(13, m -> getNumberOfDaysInMonth(y, m));
    }

    /* *** public get methods *** */

    // From Almanac.
    @Override
    public String[] getMonths () {
	return CalendarConstants.FrenchRepublicanCalendarConstants.monthNames;
    }
    @Override
    public String[] getWeekDays () {
	return CalendarConstants.FrenchRepublicanCalendarConstants.weekDayNames;
    }

    // From Almanac.
    public void set (Almanac day) {
	copy(AlmanacConverter.toFrenchRepublicanCalendar(day));
    }

    public String getWeekDay() {
	// Each month starts a new decade.
	return CalendarConstants.FrenchRepublicanCalendarConstants.weekDayNames[(day - 1) % 10];
    }

    public int getNumberOfDaysInMonth () {
	return getNumberOfDaysInMonth(year, month);
    }

    public String getName() {
	return CALENDAR_NAME;
    }
    public int getNumberOfDaysInWeek () {
	// The decade of ten days takes the place of the week.
	return 10;
    }
    public int getNumberOfMonthsInYear () {
	// Always 13, because the complementary days count as a month.
	return 13;
    }

}
