package com.brileza.calendar_converter;

import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test in the app as G sets it up. G sets Picasso's singleton once per process, and
 * Robolectric makes G anew for every test in one JVM, so each test clears it afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void clearPicasso() throws Exception {
        // Reflection on Picasso's private field; a rename there fails every test with
        // NoSuchFieldException.
        java.lang.reflect.Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** FileProvider keeps each authority's roots, and every test has its own external storage. */
    @After
    public void clearFileProviderRoots() throws Exception {
        // A static field, so get and set take null as the instance.
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
