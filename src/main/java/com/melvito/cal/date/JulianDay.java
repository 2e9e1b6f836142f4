package com.melvito.cal.date;

import com.melvito.cal.util.AlmanacConverter;

/**
 * A day counted from noon of 1 January 4713 BC (Julian); a day starting at midnight ends in .5.
 */
public final class JulianDay extends Almanac {

    private double value;

    public JulianDay () {
	// Today as java.util.Calendar gives it, so every calendar's today is the same day.
	this(AlmanacConverter.toJulianDay(new GregorianCalendar()).getValue());
    }
    public JulianDay (double jd) {
	value = jd;
    }

    public double getValue () {
	return value;
    }

    // From Almanac.
    public void set (Almanac alm) {
	value = AlmanacConverter.toJulianDay(alm).getValue();
    }
    public String getDate () {
	return String.valueOf(value);
    }
    /**
     * Equal only for the very same double, so two values within one day differ; hashCode hashes
     * that same double to stay consistent with this.
     */
    public boolean equals (Object obj) {
	return obj instanceof JulianDay && ((JulianDay) obj).getValue() == value;
    }
    public int hashCode () {
	return Double.hashCode(value);
    }
    public String getName () {
	return "Julian Day";
    }
    /**
     * A Julian day has no months, so this and getNumberOfMonthsInYear give 0.
     */
    public int getNumberOfDaysInMonth () {
	return 0;
    }
    public int getNumberOfDaysInWeek () {
	return 7;
    }
    public int getNumberOfMonthsInYear () {
	return 0;
    }

}
