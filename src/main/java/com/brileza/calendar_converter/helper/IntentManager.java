/*
 * Wraps Android intents that open a dialer, mail composer, store pages, maps, system settings, a
 * share sheet, a web page or a local file, each started from one Activity. An instance comes from
 * newInstance and can be given a not-found listener through the chaining setter before intents are
 * fired. Except for viewFileIntent, each launcher catches ActivityNotFoundException and reports it
 * only to that listener, doing nothing when none is set. viewFileIntent instead exposes the file
 * through a FileProvider and shows a Toast on failure.
 */
package com.brileza.calendar_converter.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brileza.calendar_converter.app.G;
import com.brileza.calendar_converter.app.Logger;

import java.io.File;
import java.util.List;

public class IntentManager {

    /**
     * Called when no installed app can handle a launched intent.
     */
    public interface OnNotFoundActivity{
        void onNotFound();
    }
    Activity activity;
    OnNotFoundActivity onNotFoundActivity;

    /**
     * Returns this so it can be chained after newInstance; passing null turns failure reporting
     * off.
     */
    public IntentManager setOnNotFoundActivity(OnNotFoundActivity onNotFoundActivity) {
        this.onNotFoundActivity = onNotFoundActivity;
        return this;
    }

    /**
     * The only place activity is set; an instance built with the plain constructor has a null
     * activity.
     */
    public static IntentManager newInstance(Activity activity) {
        IntentManager manager = new IntentManager();
        manager.activity = activity;
        return manager;
    }


    public void callIntent(String phoneNo) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills the dialer with the number and does not place the call.
            intent.setData(Uri.parse("tel:" + phoneNo));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (onNotFoundActivity != null)
                onNotFoundActivity.onNotFound();
        }
    }

    public void emailIntent(String email) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a mailto: URI limits matching apps to those handling that scheme.
            intent.setData(Uri.parse("mailto:" + email));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (onNotFoundActivity != null)
                onNotFoundActivity.onNotFound();
        }
    }

    public void marketIntent(String packageName) {
        try {
            Uri market = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, market);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (onNotFoundActivity != null)
                onNotFoundActivity.onNotFound();
        }
    }

    public void cafeBazaarIntent(String packageName) {
        try {
            Uri market = Uri.parse("bazaar://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, market);
            // setPackage restricts resolution to that one app; if it is not installed,
            // startActivity throws and the listener is told.
            intent.setPackage("com.farsitel.bazaar");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (onNotFoundActivity != null)
                onNotFoundActivity.onNotFound();
        }
    }

    public void viewFileIntent(String path) {

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The MIME type comes from the path's extension; an unknown or missing extension leaves
        // type null, so the intent carries only the URI.
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = mime.getMimeTypeFromExtension(ext);

        Logger.Log("mimeType: " + MimeTypeMap.getFileExtensionFromUrl(path));
        Logger.Log("mimeType: " + type);

        // The authority is the package name plus ".provider" and must match the provider the app
        // declares; a path outside that provider's roots makes getUriForFile throw, and this call
        // sits outside the try.
        Uri outputFileUri = FileProvider.getUriForFile(G.context,
                G.context.getPackageName() + ".provider",
                new File(path));

        intent.setDataAndType(outputFileUri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Each app that can open the file is granted read access explicitly, in addition to the
        // flag added on the intent.
        List<ResolveInfo> resInfoList = G.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            G.context.grantUriPermission(packageName, outputFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // addFlags keeps FLAG_GRANT_READ_URI_PERMISSION beside the explicit grants above.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Failure here is shown as a Toast on G.context, and the not-found listener is not
            // called.
            Toast.makeText(G.context, "No handler for this type of file.", Toast.LENGTH_LONG).show();
        }
    }

    public void urlIntent(String url) {
        try {
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (onNotFoundActivity != null)
                onNotFoundActivity.onNotFound();
        }
    }

    public void googleNavigationIntent(double lat, double lng) {
        try {
            // Coordinates use Java's double-to-string form, so 35.7 and 51.4 give q=35.7,51.4.
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + lat + "," + lng);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Restricted to the Google Maps package, so without it installed the listener is
            // called, unlike navigationIntent, which lets any geo: handler answer.
            mapIntent.setPackage("com.google.android.apps.maps");
            activity.startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            if (onNotFoundActivity != null)
                onNotFoundActivity.onNotFound();
        }
    }

    public void navigationIntent(double lat, double lng) {
        try {
            Uri map = Uri.parse("geo:" + lat + "," + lng);
            Intent intent = new Intent(Intent.ACTION_VIEW, map);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (onNotFoundActivity != null)
                onNotFoundActivity.onNotFound();
        }
    }

    public void wifiSettingIntent() {
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (ActivityNotFoundException e) {
            if (onNotFoundActivity != null)
                onNotFoundActivity.onNotFound();
        }
    }

    public void wirelessSettingIntent() {
        try {
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            if (onNotFoundActivity != null)
                onNotFoundActivity.onNotFound();
        }
    }

    public void dataSettingIntent() {
        try {

            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            // The explicit component decides which activity opens; if it is absent on the device,
            // startActivity throws and the listener is told. setFlags leaves NEW_TASK as the only
            // flag.
            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity");
            intent.setComponent(cn);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (onNotFoundActivity != null)
                onNotFoundActivity.onNotFound();
        }
    }

    public void shareIntent(String url) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, url);
            // The text is sent as plain-text ACTION_SEND without wrapping it in a chooser.
            sendIntent.setType("text/plain");
            activity.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            if (onNotFoundActivity != null)
                onNotFoundActivity.onNotFound();
        }
    }
}
