package com.brileza.calendar_converter.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base for app dialogs; subclasses set their click listeners in setOnClicks once their views
 * exist.
 */
public abstract class DialogBase extends DialogFragment {

    /**
     * Subclasses call it themselves; DialogMessage does so once its UI is bound.
     */
    public abstract void setOnClicks();

}
