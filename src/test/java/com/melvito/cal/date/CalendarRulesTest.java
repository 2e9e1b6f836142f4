/*
 * Checks each calendar's leap year rule, weekday names, the month-day-year text of dates, and how
 * dates of different calendars compare and equal one another. Several checks use the same day in
 * different calendars, so the weekday and ordering cases agree with each other.
 */
package com.melvito.cal.date;

import org.testng.Assert;
import org.testng.annotations.Test;

/** Tests the leap rules, weekdays, printed dates and order of the calendars. */
public class CalendarRulesTest {

  @Test
  public void leapYearsFollowEachCalendarsRule() {
    // Strict Gregorian uses the Julian rule before 1582 and must not loop through the converter.
    Assert.assertTrue(GregorianCalendar.isLeapYear(1500));
    // With false the century rule applies: 1500 is divisible by 100 but not by 400.
    Assert.assertFalse(GregorianCalendar.isLeapYear(1500, false));
    Assert.assertTrue(JulianCalendar.isLeapYear(2100));
    Assert.assertFalse(JulianCalendar.isLeapYear(2026));
    for (int y : new int[] {2, 5, 7, 10, 13, 16, 18, 21, 24, 26, 29}) {
      // 1440 is 48 cycles of 30 years, so y is the place within the cycle, and these eleven places
      // are the leap ones.
      Assert.assertTrue(IslamicCalendar.isLeapYear(y + 1440), "" + y);
    }
    Assert.assertFalse(IslamicCalendar.isLeapYear(1441));
    Assert.assertFalse(IslamicCalendar.isLeapYear(1470));
    // 5787 is the 11th year of its 19-year cycle, one of the leap places, while 5786 is the 10th.
    Assert.assertTrue(HebrewCalendar.isLeapYear(5787));
    Assert.assertFalse(HebrewCalendar.isLeapYear(5786));
    Assert.assertEquals(HebrewCalendar.getDaysPerMonthInYear(5787).length, 13);
    Assert.assertEquals(new MayaCalendar(13, 0, 14, 3, 4).getNumberOfMonthsInYear(), 18);
    Assert.assertTrue(PersianCalendar.isLeapYear(1403));
    Assert.assertFalse(PersianCalendar.isLeapYear(1407));
    // 1407 is not leap though it is four years after 1403, and the next leap year is 1408.
    Assert.assertTrue(PersianCalendar.isLeapYear(1408));
    // Adding 78 gives the Gregorian year: 2000 is leap and 2100 is not.
    Assert.assertTrue(IndianCivilCalendar.isLeapYear(1922));
    Assert.assertFalse(IndianCivilCalendar.isLeapYear(2022));
    // 1946 starts in the leap year 2024, so its first month has 31 days.
    Assert.assertEquals(IndianCivilCalendar.getNumberOfDaysInMonth(1946, 1), 31);
    for (int y : new int[] {3, 7, 11, 15, 20, 400}) {
      Assert.assertTrue(FrenchRepublicanCalendar.isLeapYear(y), "" + y);
    }
    for (int y : new int[] {4, 19, 100}) {
      Assert.assertFalse(FrenchRepublicanCalendar.isLeapYear(y), "" + y);
    }
  }

  @Test
  public void weekDaysComeFromTheJulianDay() {
    // December 12, 2026 is a Saturday.
    Assert.assertEquals(new IslamicCalendar(1448, 7, 2).getWeekDayNumber(), 6);
    Assert.assertEquals(new GregorianCalendar(2026, 12, 12).getWeekDay(), "Saturday");
    Assert.assertEquals(new HebrewCalendar(5787, 10, 2).getWeekDay(), "Shabbat");
    Assert.assertEquals(new PersianCalendar(1405, 9, 21).getWeekDay(), "Shanbeh");
    Assert.assertEquals(new FrenchRepublicanCalendar(235, 3, 22).getWeekDay(), "Duodi");
  }

  @Test
  public void datesPrintAsMonthDayYear() {
    // In a leap year month 13 is Adar II.
    Assert.assertEquals(new HebrewCalendar(5787, 13, 2).toString(), "Hebrew Calendar: Adar II 2, 5787");
    Assert.assertEquals(new IslamicCalendar(1448, 12, 2).getDate(), "Dhu al-Hijjah 2, 1448");
    // Month 13 holds the extra days at the end of the year.
    Assert.assertEquals(new FrenchRepublicanCalendar(235, 13, 1).getDate(), "Sansculottides 1, 235");
    Assert.assertEquals(new IndianCivilCalendar(1948, 12, 1).getDate(), "Phalguna 1, 1948");
    Assert.assertEquals(new PersianCalendar(1405, 12, 1).getDate(), "Esfand 1, 1405");
  }

  @Test
  public void datesOfDifferentCalendarsOrderByDay() {
    Almanac hebrew = new HebrewCalendar(5787, 10, 2);
    Almanac persian = new PersianCalendar(1405, 9, 22);
    // The Persian date is the day after the Hebrew one.
    Assert.assertTrue(hebrew.isBefore(persian));
    Assert.assertTrue(persian.isAfter(hebrew));
    // The Hebrew and Gregorian dates fall on the same day, which still counts as chronological.
    Assert.assertTrue(Almanac.datesAreChronological(hebrew, new GregorianCalendar(2026, 12, 12)));
    Assert.assertFalse(Almanac.datesAreChronological(persian, hebrew));
    Assert.assertEquals(new PersianCalendar(1405, 9, 22), persian);
    Assert.assertEquals(new PersianCalendar(1405, 9, 22).hashCode(), persian.hashCode());
    // The same numbers in another calendar make a different, unequal date.
    Assert.assertNotEquals(new IslamicCalendar(1405, 9, 22), persian);
  }
}
