/*
 * Holds the display names that the calendar classes return from getMonths and getWeekDays;
 * Almanac.getDate reads monthNames[month - 1] and Almanac.getWeekDay reads weekDayNames by the
 * weekday number, so each array's length and order must match its calendar's numbering.
 */
package com.melvito.cal.constants;

/**
 * Month and weekday names of each calendar; months start at index 0 for month 1, weeks at Sunday.
 */
public final class CalendarConstants {

    public static final class GregorianCalendarConstants {
	/**
	 * JulianCalendarConstants points at these same arrays, so a change here renames the Julian
	 * months and weekdays too.
	 */
	public static final String[] monthNames = {
	    "January", "February", "March", "April", "May", "June",
	    "July", "August", "September", "October", "November", "December"
	};
	/**
	 * Index 0 is Sunday, matching Almanac.getWeekDayNumber, which adds 1 to the Julian day number
	 * before taking it mod 7.
	 */
	public static final String[] weekDayNames = {
	    "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
	};
    }

    public static final class JulianCalendarConstants {
	public static final String[] monthNames = GregorianCalendarConstants.monthNames;
	public static final String[] weekDayNames = GregorianCalendarConstants.weekDayNames;
    }

    /**
     * FrenchRepublicanCalendar.getWeekDay indexes weekDayNames by (day - 1) % 10 instead of the
     * seven-day number, so day 21 of a month gives index 0, Primidi.
     */
    public static final class FrenchRepublicanCalendarConstants {
	// The five or six complementary days form a 13th month.
	public static final String[] monthNames = {
	    "Vendemiaire", "Brumaire", "Frimaire", "Nivose", "Pluviose", "Ventose",
	    "Germinal", "Floreal", "Prairial", "Messidor", "Thermidor", "Fructidor",
	    "Sansculottides"
	};
	// The ten days of a decade, which takes the place of the week.
	public static final String[] weekDayNames = {
	    "Primidi", "Duodi", "Tridi", "Quartidi", "Quintidi",
	    "Sextidi", "Septidi", "Octidi", "Nonidi", "Decadi"
	};
    }

    public static final class IslamicCalendarConstants {
	public static final String[] monthNames = {
	    "Muharram", "Safar", "Rabi' al-awwal", "Rabi' al-thani", "Jumada al-awwal",
	    "Jumada al-thani", "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhu al-Qi'dah",
	    "Dhu al-Hijjah"
	};
	public static final String[] weekDayNames = {
	    "al-Ahad", "al-Ithnayn", "al-Thulatha'", "al-Arba'a", "al-Khamis", "al-Jumu'ah",
	    "al-Sabt"
	};
    }

    /**
     * The year begins at 1 Tishri, month 7 here; Adar, month 12, has 29 days in common years and
     * 30 in leap years.
     */
    public static final class HebrewCalendarConstants {
	// Nisan is month 1; Adar II, month 13, exists only in leap years.
	public static final String[] monthNames = {
	    "Nisan", "Iyyar", "Sivan", "Tammuz", "Av", "Elul", "Tishri",
	    "Heshvan", "Kislev", "Tevet", "Shevat", "Adar", "Adar II"
	};
	public static final String[] weekDayNames = {
	    "Yom Rishon", "Yom Sheni", "Yom Shlishi", "Yom Revi'i", "Yom Hamishi", "Yom Shishi",
	    "Shabbat"
	};
    }

    public static final class PersianCalendarConstants {
	public static final String[] monthNames = {
	    "Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad", "Shahrivar",
	    "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand"
	};
	public static final String[] weekDayNames = {
	    "Yekshanbeh", "Doshanbeh", "Seshanbeh", "Chaharshanbeh", "Panjshanbeh", "Jomeh",
	    "Shanbeh"
	};
    }

    public static final class IndianCivilCalendarConstants {
	/**
	 * Chaitra has 31 days in a leap year and 30 otherwise; months 2 to 6 have 31 days and months 7
	 * to 12 have 30.
	 */
	public static final String[] monthNames = {
	    "Chaitra", "Vaishakha", "Jyeshtha", "Ashadha", "Shravana", "Bhadra",
	    "Ashvin", "Kartika", "Agrahayana", "Pausha", "Magha", "Phalguna"
	};
	public static final String[] weekDayNames = {
	    "Ravivara", "Somavara", "Mangalavara", "Budhavara", "Guruvara", "Shukravara",
	    "Shanivara"
	};
    }

}
