/*
 * Hides the soft keyboard for a view's window and reports the display width in pixels.
 */
package com.brileza.calendar_converter.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brileza.calendar_converter.app.G;

public class HelperScreen {

    /**
     * A null view leaves the keyboard as it is.
     */
    public static void hideSoftKeyboard(View view) {
        if (view == null)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) G.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard even when it was shown explicitly, not only when it was shown
        // implicitly.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int getScreenWidth() {
        return G.resources.getDisplayMetrics().widthPixels;
    }
}
