/*
 * Checks the app's settings layer against the test environment: the ProjectConfigs values and the
 * paths and ids G exposes, a round trip through AppPreferences for each value type, and Logger
 * output as Robolectric's ShadowLog captures it. The tests have no setup of their own and start
 * from the state AppTestBase leaves.
 */
package com.brileza.calendar_converter.app;

import com.brileza.calendar_converter.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Settings from res/xml/config as G reads them at start, the preferences file and the log.
 */
public class AppSettingsTest extends AppTestBase {

    @Test
    public void projectConfigsReadTheConfigFile() {
        ProjectConfigs configs = ProjectConfigs.getInstance(G.context);

        // The logger test below looks up this same tag, so changing it in the config means
        // changing both tests.
        assertEquals("CalendarConverter", configs.getString(ProjectConfigs.AttrName.DEBUG_TAG));
        assertTrue(configs.getBool(ProjectConfigs.AttrName.DEBUG));
        // Attributes that config does not hold give the defaults.
        assertFalse(configs.getBool(ProjectConfigs.AttrName.TYPEFACE_DIGITAL));
        assertEquals(0, configs.getInt(ProjectConfigs.AttrName.TYPEFACE_DORAN));

        // The image folder is expected under G.DIR_SDCARD in a folder named for the app, with a
        // trailing slash.
        assertEquals(G.DIR_SDCARD + "/CalendarConverter/image/", G.DIR_PICK_IMAGE);
        // One empty id, not an empty array: the assertion fixes the array's length at one.
        assertArrayEquals(new String[]{""}, G.ANALYTIC_IDS);
    }

    @Test
    public void appPreferencesKeepEachType() {
        // Each key gets a value of a different type, and the typed defaults in the get calls below
        // pick the matching overload, so 8L and 0L keep the long path apart from the int one.
        AppPreferences.set("s", "text");
        AppPreferences.set("i", 7);
        AppPreferences.set("l", 8L);
        AppPreferences.set("b", true);

        assertEquals("text", AppPreferences.get("s", ""));
        assertEquals(7, AppPreferences.get("i", 0));
        assertEquals(8L, AppPreferences.get("l", 0L));
        assertTrue(AppPreferences.get("b", false));
        // A key that was never set gives back the default passed in.
        assertEquals("none", AppPreferences.get("missing", "none"));
    }

    @Test
    public void loggerWritesUnderTheConfigTagWhenDebugIsOn() {
        Logger.e("an error");
        Logger.w("tag", "a warning");

        // Without a tag, Logger.e writes under the config tag; only the last entry is checked
        // because the tag may already hold earlier ones.
        assertEquals("an error", ShadowLog.getLogsForTag("CalendarConverter").get(ShadowLog.getLogsForTag("CalendarConverter").size() - 1).msg);
        // With an explicit tag the message lands under that tag instead, as its first entry.
        assertEquals("a warning", ShadowLog.getLogsForTag("tag").get(0).msg);
    }
}
