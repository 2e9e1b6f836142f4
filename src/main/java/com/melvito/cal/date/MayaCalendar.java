/*
 * Represents a date as five long-count places (baktun, katun, tun, uinal, kin) within the Almanac
 * hierarchy. Dates from other calendars arrive through AlmanacConverter, both in the conversion
 * constructor and in set. Every constructor ends in the full constructor, which also mirrors kin,
 * uinal and tun into the inherited day, month and year. Equality, hashing and the dotted text form
 * all use the five places.
 */
package com.melvito.cal.date;

import com.melvito.cal.util.AlmanacConverter;

import java.util.Objects;

/**
 * The Maya Calendar.
 */
public class MayaCalendar extends Almanac {

    public static final String CALENDAR_NAME = "Maya Calendar";
    public static final JulianDay EPOCH = new JulianDay(584282.5);

    private int _baktun;
    private int _katun;
    private int _tun;
    private int _uinal;
    private int _kin;

    /**
     * Default Constructor
     */
    public MayaCalendar() {
        // Converts a default JulianDay through the conversion constructor, so the result is
        // whatever the converter makes of that value.
        this(new JulianDay());
    }

    /**
     * Conversion Constructor.
     */
    public MayaCalendar(Almanac date) {
        // The converter returns a MayaCalendar, which the copy constructor then unpacks into the
        // full constructor.
        this(AlmanacConverter.toMayaCalendar(date));
    }

    /**
     * Full Constructor.
     */
    public MayaCalendar(int baktun, int katun, int tun, int uinal, int kin) {
        _baktun = baktun;
        _katun = katun;
        _tun = tun;
        _uinal = uinal;
        _kin = kin;
        // Kin, uinal and tun stand in for the inherited day, month and year; baktun and katun have
        // no inherited counterpart.
        day = kin;
        month = uinal;
        year = tun;
    }

    /**
     * Copy Constructor.
     */
    public MayaCalendar(MayaCalendar date) {
        this(date.getBaktun(), date.getKatun(), date.getTun(), date.getUinal(), date.getKin());
    }

    public int getKin() {
        return _kin;
    }

    public void setKin(int kin) {
        // Changes only this place; the inherited day field keeps the value set at construction.
        _kin = kin;
    }

    public int getUinal() {
        return _uinal;
    }

    public void setUinal(int uinal) {
        _uinal = uinal;
    }

    public int getTun() {
        return _tun;
    }

    public void setTun(int tun) {
        _tun = tun;
    }

    public int getKatun() {
        return _katun;
    }

    public void setKatun(int katun) {
        _katun = katun;
    }

    public int getBaktun() {
        return _baktun;
    }

    public void setBaktun(int baktun) {
        _baktun = baktun;
    }

    @Override
    public void set(Almanac other) {
        // Converts first, then copies all five places from the result, so this object ends up with
        // the same long-count value as the other date, and the day, month and year that the full
        // constructor mirrored from them.
        MayaCalendar converted = AlmanacConverter.toMayaCalendar(other);
        _kin = converted.getKin();
        _uinal = converted.getUinal();
        _tun = converted.getTun();
        _katun = converted.getKatun();
        _baktun = converted.getBaktun();
        copy(converted);
    }

    @Override
    public String getDate() {
        // Places are printed from baktun down to kin with no padding, so baktun 13 with all other
        // places 0 gives "13.0.0.0.0".
        return _baktun + "." + _katun + "." + _tun + "." + _uinal + "." + _kin;
    }

    @Override
    public String toString() {
        return CALENDAR_NAME + ": " + this.getDate();
    }

    @Override
    public boolean equals(Object obj) {

        // A null argument fails the instanceof test and returns false.
        if (!(obj instanceof MayaCalendar)) {
            return false;
        }
        else if (obj == this) {
            return true;
        }
        else {
            MayaCalendar date = (MayaCalendar)obj;
            return (_kin == date.getKin() && _uinal == date.getUinal() && _tun == date.getTun() &&
                    _katun == date.getKatun() && _baktun == date.getBaktun());
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same five places that equals compares, so equal dates get equal hashes.
        return Objects.hash(_kin, _uinal, _tun, _katun, _baktun);
    }

    @Override
    public String getName() {
        return CALENDAR_NAME;
    }

    @Override
    public int getNumberOfDaysInMonth() {
        // A uinal, which serves as the month, holds 20 kin.
        return 20;
    }

    @Override
    public int getNumberOfDaysInWeek() {
        return 1;
    }

    @Override
    public int getNumberOfMonthsInYear() {
        // A tun, which serves as the year, holds 18 uinal.
        return 18;
    }
}
