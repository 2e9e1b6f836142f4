/*
 * A MediaController whose show calls ignore the timeout they are given.
 */
package com.brileza.calendar_converter.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

public class CustomMediaController extends MediaController {

    public CustomMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    public CustomMediaController(Context context) {
        super(context);
    }

    @Override
    public void show(int timeout) {
        // A timeout of 0 keeps the controller on screen until hide() is called.
        super.show(0);
    }

}
