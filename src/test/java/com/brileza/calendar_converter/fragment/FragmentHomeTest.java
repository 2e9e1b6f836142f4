/*
 * Drives the home screen of a freshly started ActivityMain through its views: it types into the
 * day, month and year fields, clicks views and popup items, and idles the main looper after each
 * step. It then reads the conversion rows back from the RecyclerView. The expected dates are
 * either fixed for 12 December 2026 or built in the test from the melvito calendar classes for
 * today. Other tests cover the About Us dialog, the ad failure log entry, the toolbar navigation
 * modes and the network check.
 */
package com.brileza.calendar_converter.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brileza.calendar_converter.ActivityMain;
import com.brileza.calendar_converter.AppTestBase;
import com.brileza.calendar_converter.R;
import com.brileza.calendar_converter.app.G;
import com.brileza.calendar_converter.dialog.DialogMessage;
import com.melvito.cal.date.FrenchRepublicanCalendar;
import com.melvito.cal.date.GregorianCalendar;
import com.melvito.cal.date.HebrewCalendar;
import com.melvito.cal.date.IndianCivilCalendar;
import com.melvito.cal.date.IslamicCalendar;
import com.melvito.cal.date.JulianCalendar;
import com.melvito.cal.date.PersianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as the launcher starts it.
 */
public class FragmentHomeTest extends AppTestBase {

    /**
     * The rows expected for 12 December 2026 (Gregorian), in the order the list shows them; the
     * Julian row's name is expected with two spaces.
     */
    private static final List<String> DECEMBER_12_2026 = Arrays.asList(
            "Gregorian Calendar: December 12, 2026",
            "Julian  Calendar: November 29, 2026",
            "French Republican Calendar: Frimaire 22, 235",
            "Islamic Calendar: Rajab 2, 1448",
            "Hebrew Calendar: Tevet 2, 5787",
            "Persian Calendar: Azar 21, 1405",
            "Indian Civil Calendar: Agrahayana 21, 1948");

    private ActivityMain activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles after each change so that any work the new text queues has run before the next step.
     */
    private void set(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills day, then month, then year, idling after each, so every field change is handled in
     * turn.
     */
    private void type(String day, String month, String year) {
        set(R.id.edtDay, day);
        set(R.id.edtMonth, month);
        set(R.id.edtYear, year);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks by position in the list of the application's most recent popup window, so it must
     * follow the click that opened that popup.
     */
    private void pickFromPopup(int position) {
        ListView listView = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        listView.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads only the attached rows. Each row has its own txtCalendar, read through the row;
     * text(R.id.txtCalendar) instead returns the first match in the activity, the chooser label,
     * which has no colon.
     */
    private List<String> rows() {
        RecyclerView list = activity.findViewById(R.id.recyclerItem);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txtCalendar)).getText() + " " + ((TextView) row.findViewById(R.id.txtDate)).getText());
        }
        return rows;
    }

    @Test
    public void startShowsTodayInEveryCalendar() {
        GregorianCalendar today = new GregorianCalendar();

        assertEquals("Calendar Converter", text(R.id.txtTitle));
        assertEquals("Gregorian Calendar", text(R.id.txtCalendar));
        // The fields hold plain numbers in day, month, year order, with no padding.
        assertEquals(Arrays.asList(today.getDay() + "", today.getMonth() + "", today.getYear() + ""),
                Arrays.asList(text(R.id.edtDay), text(R.id.edtMonth), text(R.id.edtYear)));
        // Each expected row converts the same Gregorian today through that calendar's constructor.
        assertEquals(Arrays.asList(
                "Gregorian Calendar: " + today.getDate(),
                "Julian  Calendar: " + new JulianCalendar(today).getDate(),
                "French Republican Calendar: " + new FrenchRepublicanCalendar(today).getDate(),
                "Islamic Calendar: " + new IslamicCalendar(today).getDate(),
                "Hebrew Calendar: " + new HebrewCalendar(today).getDate(),
                "Persian Calendar: " + new PersianCalendar(today).getDate(),
                "Indian Civil Calendar: " + new IndianCivilCalendar(today).getDate()), rows());
        // After start the calendar.db database file exists and is not empty, and the image folder
        // has been created.
        assertTrue(G.context.getDatabasePath("calendar.db").length() > 0);
        assertTrue(new File(G.DIR_PICK_IMAGE).isDirectory());
    }

    @Test
    public void typingADateConvertsItAndAWrongOneIsReported() {
        type("3", "9", "1986");
        // Index 3 is the Islamic row in the list order.
        assertEquals("Islamic Calendar: Dhu al-Hijjah 28, 1406", rows().get(3));

        type("12", "12", "2026");
        assertEquals(DECEMBER_12_2026, rows());

        set(R.id.edtDay, "");
        // An empty day leaves the rows as they were.
        assertEquals(DECEMBER_12_2026, rows());

        set(R.id.edtMonth, "13");
        // Month 13 does not exist, and the screen reports it in a toast.
        assertEquals("Wrong Input Date!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void todayPutsTodaysDateInTheFields() {
        type("3", "9", "1986");
        click(activity.findViewById(R.id.txtToday));

        GregorianCalendar today = new GregorianCalendar();
        assertEquals(Arrays.asList(today.getDay() + "", today.getMonth() + "", today.getYear() + ""),
                Arrays.asList(text(R.id.edtDay), text(R.id.edtMonth), text(R.id.edtYear)));
    }

    @Test
    public void choosingACalendarFillsTheSameDayInIt() {
        type("12", "12", "2026");
        click(activity.findViewById(R.id.txtCalendar));
        // Item 5 is expected to be the Persian calendar.
        pickFromPopup(5);

        assertEquals("Persian Calendar", text(R.id.txtCalendar));
        // Azar is month 9, so the fields show 21, 9 and 1405, the same day as the Persian row.
        assertEquals(Arrays.asList("21", "9", "1405"), Arrays.asList(text(R.id.edtDay), text(R.id.edtMonth), text(R.id.edtYear)));
        // The rows stay the same because the date is still the same day.
        assertEquals(DECEMBER_12_2026, rows());

        // Today now answers in the Persian calendar.
        click(activity.findViewById(R.id.txtToday));
        // The no-argument PersianCalendar converts today's JulianDay, which comes from the
        // Gregorian today.
        PersianCalendar today = new PersianCalendar();
        assertEquals(Arrays.asList(today.getDay() + "", today.getMonth() + "", today.getYear() + ""),
                Arrays.asList(text(R.id.edtDay), text(R.id.edtMonth), text(R.id.edtYear)));
    }

    @Test
    public void aboutUsOpensAndCloseDismissesIt() {
        click(activity.findViewById(R.id.imgMore));
        // Item 0 of the menu popup opens About Us.
        pickFromPopup(0);

        DialogMessage dialog = DialogMessage.getDialogMessage();
        assertNotNull(dialog);
        View view = dialog.getView();
        assertEquals("About Us", ((TextView) view.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(((TextView) view.findViewById(R.id.txtDescription)).getText().toString().startsWith("This software is produced"));
        TextView close = view.findViewById(R.id.txtSubmit);
        assertEquals("Close", close.getText().toString());

        click(close);
        // After Close the dialog's static instance is cleared and the fragment is no longer added.
        assertNull(DialogMessage.getDialogMessage());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theAdBannerReportsThatNoAdWasFilled() {
        boolean logged = false;
        // Passes if any entry under the debug tag has exactly this message; its position and the
        // other entries do not matter.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(G.DEBUG_TAG))
            logged |= item.msg.equals("onAdFailedToLoad : 3");
        assertTrue(logged);
    }

    @Test
    public void toolbarModesAndBack() {
        FragmentHome home = (FragmentHome) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // At start the toolbar has no navigation icon.
        assertNull(toolbar.getNavigationIcon());

        // In mode 2 the navigation click must not finish the activity; in mode 1 below it does.
        home.setToolbar(toolbar, "Menu", 2);
        click(navigationButton(toolbar));
        assertFalse(activity.isFinishing());

        home.setToolbar(toolbar, "Back", 1);
        assertEquals("Back", text(R.id.txtTitle));
        click(navigationButton(toolbar));
        assertTrue(activity.isFinishing());

        assertTrue(home.isNetworkConnected());
        // Clearing the shadow's active network makes the check report no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(home.isNetworkConnected());
    }

    /**
     * Returns the toolbar's first ImageButton child, taken as the navigation button, or null if
     * there is none.
     */
    private View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                return toolbar.getChildAt(i);
        return null;
    }
}
