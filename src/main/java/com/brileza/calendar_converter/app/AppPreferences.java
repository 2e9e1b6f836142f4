/*
 * Static typed wrappers over one private SharedPreferences file. Each set overload writes a single
 * key and commits it at once, and each get overload returns the stored value or the given default.
 * The file name comes from G, so G must be initialized before this class is first used.
 */
package com.brileza.calendar_converter.app;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    /**
     * Resolved once, when the class loads, from G.context and G.PREFERENCES_NAME.
     */
    private static SharedPreferences preferences = G.context.getSharedPreferences(G.PREFERENCES_NAME, Context.MODE_PRIVATE);


    public static void set(String key, String value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and each set call is a separate
        // write.
        editor.commit();
    }

    public static void set(String key, int value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void set(String key, long value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void set(String key, boolean value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String get(String key, String defaultValue){
        // Reading a key with a getter of a different type from the one it was stored with throws
        // ClassCastException.
        return preferences.getString(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue){
        return preferences.getBoolean(key, defaultValue);
    }

    public static int get(String key, int defaultValue){
        return preferences.getInt(key, defaultValue);
    }

    public static long get(String key, long defaultValue){
        return preferences.getLong(key, defaultValue);
    }
}
