/*
 * Runs HelperString's checks and formats on fixed inputs, then wraps a fragment with
 * CustomWebviewContent and checks the font rule, the right-to-left body and that the font asset
 * can be read. Each test reads only static helpers. The one shared setting touched is the default
 * locale, which one test changes and then restores.
 */
package com.brileza.calendar_converter.helper;

import com.brileza.calendar_converter.AppTestBase;
import com.brileza.calendar_converter.app.G;
import com.brileza.calendar_converter.custom_view.CustomWebviewContent;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The string checks and formats, and the html wrapper, in the app's setting (locale en-US).
 */
public class HelperStringTest extends AppTestBase {

    @Test
    public void checksTellGoodInputFromBad() {
        assertTrue(HelperString.isEmail("info@brileza.com"));
        assertFalse(HelperString.isEmail("info@"));
        assertFalse(HelperString.isEmail(""));

        assertTrue(HelperString.isMobile("09123456789"));
        assertFalse(HelperString.isMobile("0912345678"));
        assertFalse(HelperString.isMobile("08123456789"));
        assertFalse(HelperString.isMobile("0912345678a"));

        assertTrue(HelperString.isUrl("www.brileza.com/about"));
        assertFalse(HelperString.isUrl("not a url"));
    }

    @Test
    public void nationalCodeCheckDigit() {
        // The expected remainders fit the first nine digits weighted 10 down to 2: for 0012345679
        // they give 8+14+18+20+20+18+14 = 112, and 112 % 11 = 2, so the tenth digit must be 9.
        assertTrue(HelperString.isNationalCode("0012345679"));  // sum % 11 = 2, check 11 - 2
        assertTrue(HelperString.isNationalCode("1234567891"));  // sum % 11 = 1, check 1
        assertTrue(HelperString.isNationalCode("1111111111"));  // sum % 11 = 10, check 11 - 10
        assertFalse(HelperString.isNationalCode("0012345678"));
        assertFalse(HelperString.isNationalCode("001234567"));
        assertFalse(HelperString.isNationalCode("00123a5679"));
        assertFalse(HelperString.isNationalCode("001234567a"));
    }

    @Test
    public void formats() {
        assertEquals("1,234,567", HelperString.formatPrice("1234567"));
        // Grouping commas are added and the trailing zero of the fraction is dropped, while text
        // that is no number comes back unchanged.
        assertEquals("1,234.5", HelperString.formatPrice("1234.50"));
        assertEquals("free", HelperString.formatPrice("free"));

        // 125 seconds are 2 minutes and 5 seconds, while the timer format keeps 3661 seconds as 61
        // minutes instead of rolling them into hours.
        assertEquals("02:05", HelperString.timeFormat(125));
        assertEquals("61:01", HelperString.timerFormat(3661));
        assertEquals("07", HelperString.format2Digit(7));
        assertEquals("007", HelperString.format3Digit(7));
        Locale before = Locale.getDefault();
        // Under a Persian default locale the padded number must still come out in Latin digits,
        // and the finally restores the old default so later tests don't run under it.
        Locale.setDefault(new Locale("fa", "IR"));
        try {
            assertEquals("007", HelperString.format3Digit(7));
        } finally {
            Locale.setDefault(before);
        }

        // A delta of 0 asks for exactly the double 4.006 after rounding to three places.
        assertEquals(4.006, HelperString.round(4.0059999, 3), 0);
    }

    @Test
    public void webviewContentIsWrappedWithTheBundledFont() throws IOException {
        String html = CustomWebviewContent.customizeContent("<p>سلام</p>");

        assertTrue(html.startsWith("<html><head><style type=\"text/css\">@font-face {"));
        assertTrue(html.contains("src: url(\"file:///android_asset/shabnam.ttf\")"));
        assertTrue(html.contains("font-family: MyFont;"));
        assertTrue(html.endsWith("<body dir=\"rtl\"><p>سلام</p></body></html>"));
        try (InputStream font = G.context.getAssets().open("shabnam.ttf")) {
            assertTrue(font.read() >= 0);
        }
    }
}
