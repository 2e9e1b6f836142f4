package com.melvito.cal.util;

import com.melvito.cal.date.Almanac;
import com.melvito.cal.date.FrenchRepublicanCalendar;
import com.melvito.cal.date.GregorianCalendar;
import com.melvito.cal.date.HebrewCalendar;
import com.melvito.cal.date.IndianCivilCalendar;
import com.melvito.cal.date.IslamicCalendar;
import com.melvito.cal.date.JulianCalendar;
import com.melvito.cal.date.JulianDay;
import com.melvito.cal.date.MayaCalendar;
import com.melvito.cal.date.PersianCalendar;

/**
 * Converts dates between calendars through the Julian day. The arithmetic counts whole days by the
 * Julian day number n, the day that starts at Julian day n - 0.5.
 */
public final class AlmanacConverter {

    public static JulianDay toJulianDay (Almanac alm)
					throws IllegalArgumentException {
	// Returned as it is, with no check.
	if (alm instanceof JulianDay) {
	    return (JulianDay) alm;
	}
	// Whole day n starts at midnight, Julian day n - 0.5.
	JulianDay jd = new JulianDay(dayNumber(alm) - 0.5);
	// A date that does not exist in its calendar, such as April 31, comes back as another one.
	if (!alm.equals(toSameCalendar(jd, alm))) {
	    // toString would index the month names with a month that may not exist.
	    throw new IllegalArgumentException("No such date: " + alm.getName() + " " + alm.getYear() + "/" + alm.getMonth() + "/" + alm.getDay());
	}
	return jd;
    }

    /**
     * Day number 2451545 gives a = 2483589 and b = 67, which leaves 36465 for fromMarch: January
     * 1, 2000.
     */
    public static GregorianCalendar toGregorianCalendar (Almanac alm) {
	// Proleptic arithmetic only: GregorianCalendar.isLeapYear converts its EPOCH through here.
	long a = dayNumber(toJulianDay(alm)) + 32044;
	// b counts centuries of 146097 / 4 days; taking them off leaves a count with a leap day every
	// 4 years.
	long b = (4 * a + 3) / 146097;
	int[] ymd = fromMarch(a - 146097 * b / 4);
	return new GregorianCalendar(ymd[0] + (int) (100 * b), ymd[1], ymd[2]);
    }

    public static JulianCalendar toJulianCalendar (Almanac alm) {
	int[] ymd = fromMarch(dayNumber(toJulianDay(alm)) + 32082);
	return new JulianCalendar(ymd[0], ymd[1], ymd[2]);
    }

    public static MayaCalendar toMayaCalendar (Almanac alm) {
	long k = dayNumber(toJulianDay(alm)) - dayNumber(MayaCalendar.EPOCH);
	// floorDiv and floorMod give a day before the epoch a negative baktun with the lower places
	// still in range: k = -1 gives baktun -1, then 19, 19, 17, 19.
	int r = (int) Math.floorMod(k, 144000L);
	return new MayaCalendar((int) Math.floorDiv(k, 144000L), r / 7200, r % 7200 / 360, r % 360 / 20, r % 20);
    }

    public static FrenchRepublicanCalendar toFrenchRepublicanCalendar (Almanac alm) {
	long k = dayNumber(toJulianDay(alm)) - dayNumber(FrenchRepublicanCalendar.EPOCH);
	// The estimate by the Gregorian mean year can be a few years off.
	int y = (int) Math.floorDiv(400 * k, 146097) + 1;
	// These loops correct the estimate either way, so it only has to be near.
	while (frenchYearStart(y) > k) {
	    y--;
	}
	while (frenchYearStart(y + 1) <= k) {
	    y++;
	}
	int[] md = toMonthAndDay(k - frenchYearStart(y), FrenchRepublicanCalendar.getDaysPerMonthInYear(y));
	return new FrenchRepublicanCalendar(y, md[0], md[1]);
    }

    public static IslamicCalendar toIslamicCalendar (Almanac alm) {
	long k = dayNumber(toJulianDay(alm)) - dayNumber(IslamicCalendar.EPOCH);
	// The year comes straight from the 30-year cycle of 10631 days, with no correcting loop.
	int y = (int) Math.floorDiv(30 * k + 10646, 10631);
	int[] md = toMonthAndDay(k - islamicYearStart(y), IslamicCalendar.getDaysPerMonthInYear(y));
	return new IslamicCalendar(y, md[0], md[1]);
    }

    public static HebrewCalendar toHebrewCalendar (Almanac alm) {
	long k = dayNumber(toJulianDay(alm)) - dayNumber(HebrewCalendar.EPOCH);
	// By the mean year of 35975351/98496 days the estimate is up to two years early.
	int y = (int) Math.floorDiv(98496 * k, 35975351);
	// Only steps forward, so the estimate must never be late.
	while (HebrewCalendar.getElapsedDays(y + 1) <= k) {
	    y++;
	}
	long nisan = hebrewNisan(y, 1);
	// Days before 1 Nisan of year y lie in its months 7 to 13, which count from the Nisan 177 days
	// before its Tishri.
	int[] md = toMonthAndDay(k - (k < nisan ? hebrewNisan(y, 7) : nisan), HebrewCalendar.getDaysPerMonthInYear(y));
	return new HebrewCalendar(y, md[0], md[1]);
    }

    public static PersianCalendar toPersianCalendar (Almanac alm) {
	long k = dayNumber(toJulianDay(alm)) - dayNumber(PersianCalendar.EPOCH);
	// 33 years have 12053 days.
	int y = (int) Math.floorDiv(33 * k + 3, 12053) + 1;
	// k = 0 gives y = 1, and persianYearStart(1) = floorDiv(29, 33) = 0, so day 0 is month 1, day
	// 1.
	int[] md = toMonthAndDay(k - persianYearStart(y), PersianCalendar.getDaysPerMonthInYear(y));
	return new PersianCalendar(y, md[0], md[1]);
    }

    public static IndianCivilCalendar toIndianCivilCalendar (Almanac alm) {
	JulianDay jd = toJulianDay(alm);
	long n = dayNumber(jd);
	// Gregorian year minus 78 holds from 1 Chaitra on; days before it early in the Gregorian year
	// belong to the Indian year before.
	int y = toGregorianCalendar(jd).getYear() - 78;
	if (n < indianYearStart(y)) {
	    y--;
	}
	int[] md = toMonthAndDay(n - indianYearStart(y), IndianCivilCalendar.getDaysPerMonthInYear(y));
	return new IndianCivilCalendar(y, md[0], md[1]);
    }

    /* *** day numbers, without any check *** */

    private static long dayNumber (Almanac alm) {
	int y = alm.getYear(), m = alm.getMonth(), d = alm.getDay();
	if (alm instanceof JulianDay) {
	    // Julian days from n - 0.5 up to n + 0.5 make day n: 2451544.5 gives 2451545.
	    return (long) Math.floor(((JulianDay) alm).getValue() + 0.5);
	}
	else if (alm instanceof GregorianCalendar) {
	    return marchDayNumber(y, m, d, true);
	}
	else if (alm instanceof JulianCalendar) {
	    return marchDayNumber(y, m, d, false);
	}
	else if (alm instanceof MayaCalendar) {
	    MayaCalendar mc = (MayaCalendar) alm;
	    return dayNumber(MayaCalendar.EPOCH) + 144000L * mc.getBaktun() + 7200L * mc.getKatun()
		+ 360L * mc.getTun() + 20L * mc.getUinal() + mc.getKin();
	}
	else if (alm instanceof FrenchRepublicanCalendar) {
	    return dayNumber(FrenchRepublicanCalendar.EPOCH) + frenchYearStart(y)
		+ daysBefore(m, FrenchRepublicanCalendar.getDaysPerMonthInYear(y)) + d - 1;
	}
	else if (alm instanceof IslamicCalendar) {
	    return dayNumber(IslamicCalendar.EPOCH) + islamicYearStart(y)
		+ daysBefore(m, IslamicCalendar.getDaysPerMonthInYear(y)) + d - 1;
	}
	else if (alm instanceof HebrewCalendar) {
	    return dayNumber(HebrewCalendar.EPOCH) + hebrewNisan(y, m)
		+ daysBefore(m, HebrewCalendar.getDaysPerMonthInYear(y)) + d - 1;
	}
	else if (alm instanceof PersianCalendar) {
	    return dayNumber(PersianCalendar.EPOCH) + persianYearStart(y)
		+ daysBefore(m, PersianCalendar.getDaysPerMonthInYear(y)) + d - 1;
	}
	// Any other Almanac is counted as an IndianCivilCalendar; indianYearStart is already a day
	// number, so no epoch is added.
	return indianYearStart(y) + daysBefore(m, IndianCivilCalendar.getDaysPerMonthInYear(y)) + d - 1;
    }

    private static Almanac toSameCalendar (JulianDay jd, Almanac alm) {
	if (alm instanceof GregorianCalendar) {
	    return toGregorianCalendar(jd);
	}
	else if (alm instanceof JulianCalendar) {
	    return toJulianCalendar(jd);
	}
	else if (alm instanceof MayaCalendar) {
	    return toMayaCalendar(jd);
	}
	else if (alm instanceof FrenchRepublicanCalendar) {
	    return toFrenchRepublicanCalendar(jd);
	}
	else if (alm instanceof IslamicCalendar) {
	    return toIslamicCalendar(jd);
	}
	else if (alm instanceof HebrewCalendar) {
	    return toHebrewCalendar(jd);
	}
	else if (alm instanceof PersianCalendar) {
	    return toPersianCalendar(jd);
	}
	return toIndianCivilCalendar(jd);
    }

    // Years are counted from 1 March 4801 BC so that the leap day ends the year.
    private static long marchDayNumber (int y, int m, int d, boolean gregorian) {
	// a is 1 for January and February only, which moves them to the end of the year before.
	long a = (14 - m) / 12;
	long y4 = y + 4800L - a;
	long n = d + (153 * (m + 12 * a - 3) + 2) / 5 + 365 * y4 + y4 / 4 - 32083;
	// For January 1, 2000: a = 1, y4 = 6799, n = 2451558, and the Gregorian terms -67 + 16 + 38
	// give 2451545.
	return gregorian ? n - y4 / 100 + y4 / 400 + 38 : n;
    }
    // Year, month and day of day c counted from 1 March 4801 BC with a leap day every 4 years.
    private static int[] fromMarch (long c) {
	long d = (4 * c + 3) / 1461;
	long e = c - 1461 * d / 4;
	long m = (5 * e + 2) / 153;
	// m counts months from March, 0 to 11; m / 10 is 1 for January and February, which moves them
	// into the next year.
	return new int[] {(int) (d - 4800 + m / 10), (int) (m + 3 - 12 * (m / 10)), (int) (e - (153 * m + 2) / 5 + 1)};
    }

    // Days from EPOCH to the start of year y.
    private static long frenchYearStart (int y) {
	// Leap years before y: 3, 7, 11 and 15, then those of the Gregorian rule from 20 on.
	int n = y - 1;
	// y = 20 counts min(4, 5) = 4; y = 21 counts 5 by the Gregorian rule, year 20 being leap.
	// Years up to 1 count none.
	return 365L * n + (n < 20 ? Math.min(4, Math.max(0, (n + 1) / 4)) : n / 4 - n / 100 + n / 400);
    }
    private static long islamicYearStart (int y) {
	// islamicYearStart(3) = 708 + floorDiv(36, 30) = 709, so year 2 has 355 days.
	return 354L * (y - 1) + Math.floorDiv(11L * y + 3, 30);
    }
    private static long persianYearStart (int y) {
	// persianYearStart(2) = 365 + floorDiv(37, 33) = 366, so year 1 is leap, as isLeapYear says.
	return 365L * (y - 1) + Math.floorDiv(8L * y + 21, 33);
    }
    // Days from EPOCH to the 1 Nisan from which month m of year y is counted. Nisan to Elul have
    // 177 days: months 1-6 count from the Nisan before the next Tishri, months 7-13 from 177 days
    // before their own Tishri.
    private static long hebrewNisan (int y, int m) {
	return HebrewCalendar.getElapsedDays(m < 7 ? y + 1 : y) - 177;
    }
    // Day number of 1 Chaitra: March 22, or March 21 in a Gregorian leap year.
    private static long indianYearStart (int y) {
	return marchDayNumber(y + 78, 3, IndianCivilCalendar.isLeapYear(y) ? 21 : 22, true);
    }

    private static long daysBefore (int m, int[] monthDays) {
	long days = 0;
	for (int i = 1; i < m; i++) {
	    days += monthDays[i - 1];
	}
	return days;
    }
    // Month and day of day d0 (from 0) of a year with these month lengths.
    private static int[] toMonthAndDay (long d0, int[] monthDays) {
	int m = 1;
	// d0 must lie from 0 to the year's length less 1; past that the loop runs off the array and
	// throws.
	while (d0 >= monthDays[m - 1]) {
	    d0 -= monthDays[m++ - 1];
	}
	// With Persian month lengths, d0 = 31 gives month 2, day 1.
	return new int[] {m, (int) d0 + 1};
    }

}
