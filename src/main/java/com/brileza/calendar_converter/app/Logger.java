/*
 * Static logging wrappers over android.util.Log that print only when the config's debug flag was
 * true. Overloads without a tag use the configured debug tag, and those without a message use the
 * configured default message; the Log variants write at verbose level.
 */
package com.brileza.calendar_converter.app;

import android.util.Log;

public class Logger {

    /**
     * These finals copy G's values once, when Logger is first loaded. If that happens before
     * G.initializeApp, they stay null and false for the life of the process, and later changes to
     * G are never seen.
     */
    public static final String DEFAULT_TAG = G.DEBUG_TAG;
    public static final String DEFAULT_LOG_MESSAGE = G.DEFAULT_LOG_MESSAGE;
    public static final boolean SHOW_LOG = G.DEBUG;

    public static void Log(){
        // With SHOW_LOG false, every method here returns without logging.
        if(SHOW_LOG) Log.v(DEFAULT_TAG, DEFAULT_LOG_MESSAGE);
    }

    public static void Log(String strLog){
        if(SHOW_LOG) Log.v(DEFAULT_TAG, strLog);
    }

    public static void Log(String strTag, String strLog){
        if(SHOW_LOG) Log.v(strTag, strLog);
    }

    public static void v(){
        if(SHOW_LOG) Log.v(DEFAULT_TAG, DEFAULT_LOG_MESSAGE);
    }

    public static void i(){
        if(SHOW_LOG) Log.i(DEFAULT_TAG, DEFAULT_LOG_MESSAGE);
    }

    public static void d(){
        if(SHOW_LOG) Log.d(DEFAULT_TAG, DEFAULT_LOG_MESSAGE);
    }

    public static void e(){
        if(SHOW_LOG) Log.e(DEFAULT_TAG, DEFAULT_LOG_MESSAGE);
    }

    public static void w(){
        if(SHOW_LOG) Log.w(DEFAULT_TAG, DEFAULT_LOG_MESSAGE);
    }

    public static void v(String strLog){
        if(SHOW_LOG) Log.v(DEFAULT_TAG, strLog);
    }

    public static void i(String strLog){
        if(SHOW_LOG) Log.i(DEFAULT_TAG, strLog);
    }

    public static void d(String strLog){
        if(SHOW_LOG) Log.d(DEFAULT_TAG, strLog);
    }

    public static void e(String strLog){
        if(SHOW_LOG) Log.e(DEFAULT_TAG, strLog);
    }

    public static void w(String strLog){
        if(SHOW_LOG) Log.w(DEFAULT_TAG, strLog);
    }

    public static void v(String strTag, String strLog){
        if(SHOW_LOG) Log.v(strTag, strLog);
    }

    public static void i(String strTag, String strLog){
        if(SHOW_LOG) Log.i(strTag, strLog);
    }

    public static void d(String strTag, String strLog){
        if(SHOW_LOG) Log.d(strTag, strLog);
    }

    public static void e(String strTag, String strLog){
        if(SHOW_LOG) Log.e(strTag, strLog);
    }

    public static void w(String strTag, String strLog){
        if(SHOW_LOG) Log.w(strTag, strLog);
    }
}
