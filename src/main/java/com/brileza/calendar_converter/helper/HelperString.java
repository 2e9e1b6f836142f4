/*
 * Static string helpers that validate email, mobile-number, URL and ten-digit check-digit input,
 * format prices and zero-padded numbers, build colon-separated time strings from values returned
 * by HelperDate, and round doubles.
 */
package com.brileza.calendar_converter.helper;

import android.text.TextUtils;
import android.util.Patterns;

import com.brileza.calendar_converter.app.Logger;

import java.text.DecimalFormat;
import java.util.Locale;

public class HelperString {
    /**
     * Null or empty input returns false before the pattern is used; otherwise the whole string
     * must match Android's EMAIL_ADDRESS pattern.
     */
    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    public static boolean isMobile(String mobileNo) {
        // Accepts only eleven ASCII digits starting with 09; mobileNo must not be null, since
        // matches is called on it directly.
        if (mobileNo.matches("[0-9]+") && mobileNo.length() == 11 && mobileNo.startsWith("09"))
            return true;
        else
            return false;

    }

    public static boolean isUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    public static String formatPrice(String price) {
        try {
            // Unparseable input throws here and is returned unchanged. The default DecimalFormat
            // follows the default locale, so under en-US "1234.5678" becomes "1,234.568" (three
            // fraction digits at most) and "1200.0" becomes "1,200".
            double priceValue = Double.parseDouble(price);
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
            return decimalFormat.format(priceValue);
        } catch (Exception e) {
            return price;
        }
    }

    public static String timeFormat(int minutes) {
        String time = "";
        time += HelperString.format2Digit(HelperDate.getHourFromMinutes(minutes));
        time += ":";
        time += HelperString.format2Digit(HelperDate.getMinFromMinutes(minutes));
        return time;
    }

    public static String timerFormat(int sec) {
        String time = "";
        time += HelperString.format2Digit(HelperDate.getMinFromSeconds(sec));
        time += ":";
        time += HelperString.format2Digit(HelperDate.getSecFromSeconds(sec));
        return time;
    }

    public static String format2Digit(int number) {

        // A fixed locale is passed so the result does not follow the device default. %02d pads to
        // at least two digits: 5 gives "05", while 123 stays "123".
        Locale locale = new Locale("en_US");

        String output = String.format(locale, "%02d", number);
        return output;
    }

    public static String format3Digit(int number) {
        Locale locale = new Locale("en_US");

        String output = String.format(locale, "%03d", number);
        return output;
    }

    public static boolean isNationalCode(String code) {
        char character;
        int sum = 0;
        int first;
        if (code.length() != 10) {
            Logger.Log("A");
            return false;
        }
        char[] chars = code.toCharArray();
        // The first nine characters must be digits and are weighted 10 down to 2, and the tenth is
        // the check digit. For "0012345679" the weighted sum is 112, and 112 % 11 = 2.
        for (int i = 0; i < chars.length - 1; i++) {
            character = chars[i];
            Logger.Log("character : " + character);
            if (!Character.isDigit(character)) {
                Logger.Log("B");
                return false;
            }
            sum += Integer.parseInt(character + "") * (chars.length - i);
            Logger.Log(sum + " = sum, i = " + i + ", * = " + Integer.parseInt(character + ""));
        }

        character = chars[chars.length - 1];
        if (!Character.isDigit(character)) {
            return false;
        }
        first = Integer.parseInt(character + "");
        Logger.Log(sum + " = sum");
        Logger.Log(first + " = first");
        // A check digit of 0 or 1 must equal the remainder itself. Otherwise it must equal 11
        // minus the remainder, so the example's 9 = 11 - 2 passes.
        if (first == 0 || first == 1) {
            if (sum % 11 == first) {
                Logger.Log("C");
                return true;
            }
        }
        if (sum % 11 == 11 - first) {
            Logger.Log("D");
            return true;
        }
        Logger.Log("E");
        return false;
    }

    /**
     * This method used to round a double value
     * <p>
     * round(4.009999, 2) ==  4.01
     * round(4.005999,2) == 4.01
     * round(4.0059999,3) == 4.006
     * round(4.0000005,6) == 4.000001
     */
    public static double round(double number, int decimalPlaces) {
        // The int cast limits decimalPlaces to about 9. For example, round(4.0059999, 3) computes
        // Math.round(4005.9999) / 1000 = 4.006.
        int value = (int) Math.pow(10, decimalPlaces);
        // Casting the rounded long to double before dividing avoids integer division:
        // round(4.009999, 2) rounds 400.9999 to 401, then gives 4.01.
        return (double) Math.round(number * value) / value;
    }


}
