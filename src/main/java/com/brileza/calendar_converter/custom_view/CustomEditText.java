/*
 * An EditText that sets its typeface to G.typeface as soon as it is built, whichever of its
 * constructors is used.
 */
package com.brileza.calendar_converter.custom_view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.brileza.calendar_converter.app.G;

public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        super(context);
        initialize();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(21)
    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {
        // Skipped in the layout editor preview, where isInEditMode() is true, so the preview keeps
        // the default typeface.
        if (!isInEditMode())
            setTypeface(G.typeface);
    }

}
