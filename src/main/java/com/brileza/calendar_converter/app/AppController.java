package com.brileza.calendar_converter.app;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Application base that keeps the app's one Volley request queue.
 */
public class AppController extends Application {

    /**
     * Set in onCreate; getInstance returns null until the application has been created.
     */
    private static AppController instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * The queue is made on first use; each request is tagged with the given tag.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        // The tag lets these requests be cancelled together later through Volley's cancelAll.
        request.setTag(tag);
        requestQueue.add(request);
    }
}
