/*
 * Converts dates between the calendars and checks the results in two ways: against rows of known
 * equal days, and by round trips through the Julian day for each day in a long range. Each
 * calendar class is built from any Almanac by its own constructor, which convert reaches by
 * reflection. Impossible dates must throw when converted.
 */
package com.melvito.cal.util;

import com.melvito.cal.date.*;

import java.util.List;
import java.util.function.Function;

import org.testng.Assert;
import org.testng.annotations.Test;

/** Tests conversions between the calendars through the Julian day. */
public class AlmanacConverterTest {

  /** Each row is one day in every calendar. */
  private static final Almanac[][] SAME_DAYS = {
    {new GregorianCalendar(2026, 12, 12), new JulianCalendar(2026, 11, 29), new IslamicCalendar(1448, 7, 2),
     new HebrewCalendar(5787, 10, 2), new PersianCalendar(1405, 9, 21), new IndianCivilCalendar(1948, 9, 21),
     new FrenchRepublicanCalendar(235, 3, 22), new MayaCalendar(13, 0, 14, 3, 4)},
    {new GregorianCalendar(1986, 9, 3), new JulianCalendar(1986, 8, 21), new IslamicCalendar(1406, 12, 28),
     new HebrewCalendar(5746, 5, 29), new PersianCalendar(1365, 6, 12), new IndianCivilCalendar(1908, 6, 12),
     new FrenchRepublicanCalendar(194, 12, 16), new MayaCalendar(12, 18, 13, 5, 14)},
    {new GregorianCalendar(2024, 3, 20), new PersianCalendar(1403, 1, 1)},
    {new GregorianCalendar(2025, 3, 20), new PersianCalendar(1403, 12, 30)},
    {new GregorianCalendar(2026, 9, 12), new HebrewCalendar(5787, 7, 1)},
    // New years put off by two days and by one day to keep the year lengths lawful.
    {new GregorianCalendar(1984, 9, 27), new HebrewCalendar(5745, 7, 1)},
    {new GregorianCalendar(2005, 10, 4), new HebrewCalendar(5766, 7, 1)},
    {new GregorianCalendar(2024, 3, 21), new IndianCivilCalendar(1946, 1, 1)},
    {new GregorianCalendar(1792, 9, 22), new FrenchRepublicanCalendar(1, 1, 1)},
    {new GregorianCalendar(1799, 11, 9), new FrenchRepublicanCalendar(8, 2, 18)},
    {new GregorianCalendar(1582, 10, 15), new JulianCalendar(1582, 10, 5)},
    {new GregorianCalendar(2012, 12, 21), new MayaCalendar(13, 0, 0, 0, 0)},
  };

  /** Converts alm into the calendar of like. */
  private static Almanac convert(Almanac alm, Almanac like) throws Exception {
    // Relies on each calendar class having a public constructor that takes an Almanac.
    return like.getClass().getConstructor(Almanac.class).newInstance(alm);
  }

  @Test
  public void referenceDaysConvertBetweenEveryPair() throws Exception {
    // Julian days start at noon, so a civil midnight ends in .5.
    Assert.assertEquals(AlmanacConverter.toJulianDay(SAME_DAYS[0][0]).getValue(), 2461386.5);
    for (Almanac[] row : SAME_DAYS) {
      for (Almanac from : row) {
        // Every ordered pair in a row, each date with itself included, must give the row's own
        // date in the target calendar.
        for (Almanac to : row) {
          Assert.assertEquals(convert(from, to), to, from + " to " + to.getName());
        }
      }
    }
  }

  @Test
  public void everyDayRoundTripsThroughTheJulianDay() {
    List<Function<JulianDay, Almanac>> toCalendar = List.of(AlmanacConverter::toGregorianCalendar,
      AlmanacConverter::toMayaCalendar, AlmanacConverter::toFrenchRepublicanCalendar, AlmanacConverter::toIslamicCalendar,
      AlmanacConverter::toHebrewCalendar, AlmanacConverter::toPersianCalendar, AlmanacConverter::toIndianCivilCalendar);
    // Every day from 1 AD to 2100.
    for (double jd = JulianCalendar.EPOCH.getValue(); jd < 2488069.5; jd++) {
      for (Function<JulianDay, Almanac> f : toCalendar) {
        // Each converter's date must lead back to exactly the Julian day it came from.
        Assert.assertEquals(AlmanacConverter.toJulianDay(f.apply(new JulianDay(jd))).getValue(), jd);
      }
    }
  }

  @Test
  public void impossibleDatesThrow() {
    // Gregorian February 2026 has 28 days, and Islamic 1448 is not leap. Hebrew 5786 has no 13th
    // month and a 29-day 8th month. Persian 1404 and Indian 1947 (Gregorian 2025) aren't leap, and
    // the Maya kin runs only to 19.
    Almanac[] noSuchDays = {
      new GregorianCalendar(2026, 13, 1), new GregorianCalendar(2026, 4, 31), new GregorianCalendar(2026, 2, 29),
      new JulianCalendar(2026, 1, 0), new IslamicCalendar(1448, 12, 30), new HebrewCalendar(5786, 13, 1),
      new HebrewCalendar(5786, 8, 30), new HebrewCalendar(5786, 14, 1), new PersianCalendar(1404, 12, 30),
      new IndianCivilCalendar(1947, 1, 31), new FrenchRepublicanCalendar(1, 13, 6), new MayaCalendar(13, 0, 0, 0, 20)};
    for (Almanac alm : noSuchDays) {
      // Converting each bad date into Gregorian must fail, wherever in the conversion the check
      // takes effect.
      Assert.assertThrows(RuntimeException.class, () -> new GregorianCalendar(alm));
    }
    // A month that has no name is still told by number.
    String message = Assert.expectThrows(IllegalArgumentException.class,
      () -> AlmanacConverter.toJulianDay(new IslamicCalendar(1448, 13, 1))).getMessage();
    // The message ends with the date as year/month/day numbers.
    Assert.assertTrue(message.endsWith("1448/13/1"), message);
  }
}
