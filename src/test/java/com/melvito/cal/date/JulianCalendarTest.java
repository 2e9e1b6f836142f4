/*
 * Checks JulianCalendar's leap-year, month-length and month-name helpers and its date comparisons
 * using TestNG assertions. It then converts random Julian days to JulianCalendar dates and back
 * through AlmanacConverter to check the round trip.
 */
package com.melvito.cal.date;

import com.melvito.cal.util.AlmanacConverter;

import java.util.Random;

import org.testng.Assert;
import org.testng.annotations.Test;

/** Tests methods in the JulianCalendar class */
public class JulianCalendarTest {

  /** Tests whether 1900 is recorded as a leap year. */
  @Test
  public void checkProperLeapYearRule() {
    // 1900 is divisible by 4, so it is expected to be a leap year even though it is a century
    // year.
    Assert.assertEquals(true, JulianCalendar.isLeapYear(1900));
  }

  /** Tests whether two dates are equal */
  @Test
  public void sameDatesShouldBeEqual() {
    Assert.assertEquals(true, new JulianCalendar(1986, 9, 3).equals(new JulianCalendar(1986, 9, 3)));
  }

  /** Tests whether dates are in order */
  @Test
  public void datesShouldBeInOrder() {
    Assert.assertEquals(true, JulianCalendar.datesAreChronological(new JulianCalendar(1986, 9, 3), new JulianCalendar(1986, 9, 4)));
  }

  /** Tests whether dateOne is before dateTwo */
  @Test
  public void dateOneShouldBeBeforeDateTwo() {
    Assert.assertEquals(true, new JulianCalendar(1986, 9, 3).isBefore(new JulianCalendar(1986, 9, 4)));
  }

  /** Tests whether dateOne is after dateTwo */
  @Test
  public void dateOneShouldBeAfterDateTwo() {
    JulianCalendar jdTwo = new JulianCalendar(1986, 9, 3);
    Assert.assertEquals(true, new JulianCalendar(1986, 9, 4).isAfter(jdTwo));
  }

  @Test
  public void daysPerMonthShouldBeCorrect() {
    // 2015 is not divisible by 4, so February is expected to have 28 days.
    Assert.assertEquals(new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31}, JulianCalendar.getDaysPerMonthInYear(2015));
  }

  @Test(expectedExceptions = IndexOutOfBoundsException.class)
  public void monthNameShouldBadMonthNumber() {
    // Month numbers start at 1, so 0 is expected to throw.
    JulianCalendar.getMonthName(0);
  }

  @Test
  public void testJulianRoundTrip() {
    Random r = new Random();
    double start = JulianCalendar.EPOCH.getValue();
    double end = new JulianDay().getValue();
    for (int i = 0; i < 1000; i++) {
      // The nextInt bound is exclusive, so offsets run from 0 to span minus 1 whole days. It
      // throws if the span is not positive.
      double randomJD = start + r.nextInt((int) (end - start));
      JulianDay jd = new JulianDay(randomJD);
      JulianCalendar jc = new JulianCalendar(jd);
      // Passes only if equals matches after converting to a Julian day and back.
      Assert.assertEquals(jc, AlmanacConverter.toJulianCalendar(AlmanacConverter.toJulianDay(jc)));
    }
  }


}
