/*
 * Application subclass that, at startup, loads settings from the XML config through
 * ProjectConfigs. It publishes them as static fields shared by the whole app, together with the
 * application context, typefaces, storage paths, a Handler, an inflater and resources. It then
 * creates the storage folders, copies and opens the database, and installs a Picasso instance
 * whose memory cache is the lruCache field that fragments clear. Classes that read these fields
 * when they load, such as AppPreferences and Logger, depend on onCreate having run first.
 */
package com.brileza.calendar_converter.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.brileza.calendar_converter.R;
import com.brileza.calendar_converter.database.DataBaseHelper;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;

public class G extends AppController {

    public static String DEBUG_TAG;
    public static String DEFAULT_LOG_MESSAGE;
    public static String PREFERENCES_NAME;
    public static String PACKAGE_NAME;
    public static String GCM_SENDER_ID;
    public static String[] ANALYTIC_IDS;

    public static String DIR_SDCARD;
    public static String DIR_FINAL;
    public static String DIR_VERSION;
    public static String DIR_PICK_IMAGE;
    public static String DIR_CAPTURE;
    public static String DIR_DOWNLOAD;

    private static ProjectConfigs projectConfigs;
    public static LruCache lruCache;

    public static final int DOWNLOAD_BUFFER_SIZE = 8192;
    public static boolean DEBUG;
    public static final String COUNTRY_CODE = "98";
    public static final int DEFAULT_IMAGE = R.color.colorWhite;

    public static Context context;
    /**
     * PermissionControl calls requestPermissions on this activity, so it must be set before a
     * permission is requested.
     */
    public static Activity currentActivity;
    /**
     * Written in FragmentBase.onCreate.
     */
    public static Fragment currentFragment;
    public static LayoutInflater inflater;
    public static Resources resources;

    public static boolean isInSignInProcess;
    public static Handler handler;

    public static boolean firstEntry = true;

    public static Typeface typeface, typeface_b, typeface_l;

    public static DataBaseHelper dataBaseHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        initializeApp();
    }

    private void initializeApp() {
        // Set first, because the inflater and resources lookups below read it.
        context = getApplicationContext();

        DIR_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
        projectConfigs = ProjectConfigs.getInstance(context);

        PACKAGE_NAME = projectConfigs.getString(ProjectConfigs.AttrName.PACKAGE_NAME);
        DEBUG_TAG = projectConfigs.getString(ProjectConfigs.AttrName.DEBUG_TAG);
        DEFAULT_LOG_MESSAGE = projectConfigs.getString(ProjectConfigs.AttrName.DEFAULT_LOG_MESSAGE);
        DEBUG = projectConfigs.getBool(ProjectConfigs.AttrName.DEBUG);
        PREFERENCES_NAME = projectConfigs.getString(ProjectConfigs.AttrName.PREFERENCES_NAME);
        // The "|" is escaped because split takes a regex; "a|b" gives two ids, and a value with no
        // "|" gives one.
        ANALYTIC_IDS = projectConfigs.getString(ProjectConfigs.AttrName.ANALYTIC_IDS).split("\\|");

        // Each configured name is a path inside the app's assets.
        typeface = Typeface.createFromAsset(getAssets(), projectConfigs.getString(ProjectConfigs.AttrName.TYPEFACE));
        typeface_b = Typeface.createFromAsset(getAssets(), projectConfigs.getString(ProjectConfigs.AttrName.TYPEFACE_BOLD));
        typeface_l = Typeface.createFromAsset(getAssets(), projectConfigs.getString(ProjectConfigs.AttrName.TYPEFACE_LIGHT));

        GCM_SENDER_ID = projectConfigs.getString(ProjectConfigs.AttrName.GCM_SENDER_ID);
        // Paths are built by joining with "/". A storage root of "/storage/emulated/0" and a
        // finalDirectory of "MyApp" give "/storage/emulated/0/MyApp", and each subfolder below is
        // appended to that.
        DIR_FINAL = DIR_SDCARD + "/" + projectConfigs.getString(ProjectConfigs.AttrName.FINAL_DIRECTORY);
        DIR_VERSION = DIR_FINAL + "/" + projectConfigs.getString(ProjectConfigs.AttrName.VERSION_DIRECTORY);
        DIR_PICK_IMAGE = DIR_FINAL + "/" + projectConfigs.getString(ProjectConfigs.AttrName.IMAGE_DIRECTORY);
        DIR_CAPTURE = DIR_FINAL + "/" + projectConfigs.getString(ProjectConfigs.AttrName.CAPTURE_DIRECTORY);
        DIR_DOWNLOAD = DIR_FINAL + "/" + projectConfigs.getString(ProjectConfigs.AttrName.DOWNLOAD_DIRECTORY);

        // Created on the thread running onCreate, the main thread, so posted tasks run there.
        handler = new Handler();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resources = context.getResources();

        File dir = new File(DIR_FINAL); //for creating folders at first time when program running.
        // mkdirs also creates missing parents, and its result is ignored, so an existing folder is
        // not an error.
        dir.mkdirs();
        dir = new File(DIR_PICK_IMAGE); //for creating folders at first time when program running.
        dir.mkdirs();
        dir = new File(DIR_CAPTURE); //for creating folders at first time when program running.
        dir.mkdirs();
        dir = new File(DIR_DOWNLOAD); //for creating folders at first time when program running.
        dir.mkdirs();

        // The copy runs before the helper is built and opened, so open sees the copied file.
        DataBaseHelper.copyDataBase();
        dataBaseHelper = new DataBaseHelper(context);
        dataBaseHelper.open();

        //setting up Picasso cache:
        Picasso.Builder builder = new Picasso.Builder(this);
        // Kept in a static field so FragmentBase.freeMemory can clear it.
        lruCache = new LruCache(this);
        builder.memoryCache(lruCache);
        // Integer.MAX_VALUE is passed as the downloader's maximum disk cache size in bytes.
        builder.downloader(new OkHttpDownloader(this, Integer.MAX_VALUE));
        Picasso picasso = builder.build();
        // Makes this configured instance the one Picasso's shared accessor returns.
        Picasso.setSingletonInstance(picasso);

        firstEntry = true;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closes the database opened in initializeApp.
        dataBaseHelper.close();
    }

}
