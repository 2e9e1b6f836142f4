/*
 * Builds the main activity under Robolectric and calls IntentManager for dialing, opening a URL,
 * sharing text, viewing a file, navigating and opening a store page, reading each started intent
 * back from the activity's shadow. A counting listener stands in for the not-found callback. This
 * lets the tests tell a missing handler reported to that listener apart from one reported by a
 * toast.
 */
package com.brileza.calendar_converter.helper;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.brileza.calendar_converter.ActivityMain;
import com.brileza.calendar_converter.AppTestBase;
import com.brileza.calendar_converter.app.G;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The system activities IntentManager starts for the app's activity.
 */
public class IntentManagerTest extends AppTestBase {

    private ActivityMain activity;
    private IntentManager manager;
    /**
     * Counts calls of the not-found listener set in startApp.
     */
    private int notFound;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        manager = IntentManager.newInstance(activity).setOnNotFoundActivity(() -> notFound++);
    }

    private Intent started() {
        // Takes the next started intent off the shadow's queue, so each use checks the intent of
        // the call just before it and gives null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void intentsCarryWhatTheyAreFor() {
        manager.callIntent("09123456789");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09123456789", dial.getDataString());

        manager.urlIntent("example.com/a");
        assertEquals("http://example.com/a", started().getDataString());
        manager.urlIntent("https://example.com");
        assertEquals("https://example.com", started().getDataString());

        manager.shareIntent("look at this");
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("look at this", share.getStringExtra(Intent.EXTRA_TEXT));

        // An app that views PDFs is granted read access alone.
        List<Integer> grants = new ArrayList<>();
        // IntentManager's permission grant goes through G.context, so the wrapper records each
        // grant's mode flags instead of granting them.
        G.context = new ContextWrapper(G.context) {
            @Override
            public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
                grants.add(modeFlags);
            }
        };
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "com.example.viewer";
        // Registers a viewer for this content URI and PDF type, so the file has a handler and a
        // package to grant read access to.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(
                Uri.parse("content://com.brileza.calendar_converter.provider/external_files/docs/a.pdf"), "application/pdf"), viewer);
        // A path under external storage becomes a content URI of the app's provider under
        // external_files, keeping the relative part docs/a.pdf.
        manager.viewFileIntent(new File(Environment.getExternalStorageDirectory(), "docs/a.pdf").getPath());
        assertEquals(List.of(Intent.FLAG_GRANT_READ_URI_PERMISSION), grants);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.brileza.calendar_converter.provider/external_files/docs/a.pdf", view.getDataString());
        assertEquals("application/pdf", view.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK, view.getFlags());

        manager.navigationIntent(35.6892, 51.389);
        // Latitude comes first, then longitude, in the order they were passed.
        assertEquals("geo:35.6892,51.389", started().getDataString());
        assertEquals(0, notFound);
    }

    @Test
    public void aMissingHandlerIsReportedToTheListenerOrByAToast() {
        // With activity checking on, starting an intent that no registered activity handles fails
        // instead of being recorded.
        shadowOf(activity.getApplication()).checkActivities(true);

        // No store app is registered, so the listener counts one miss.
        manager.cafeBazaarIntent("com.brileza.calendar_converter");
        assertEquals(1, notFound);

        // A file that no app opens is told in a toast instead.
        manager.viewFileIntent(new File(Environment.getExternalStorageDirectory(), "a.xyz").getPath());
        // The toast comes from a posted task, so the main looper must run before its text can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No handler for this type of file.", ShadowToast.getTextOfLatestToast());
        // The file case leaves the count at 1 and starts nothing.
        assertEquals(1, notFound);
        assertNull(started());
    }
}
