/*
 * Shows a one-button message: onCreateView fills the three texts from the arguments and wires the
 * button, and the dialog holds itself in a static slot from view creation until onDestroyView, so
 * getDialogMessage can reach the one on screen.
 */
package com.brileza.calendar_converter.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.brileza.calendar_converter.R;
import com.brileza.calendar_converter.custom_view.CustomTextView;
import com.brileza.calendar_converter.utility.UIHelper;

/**
 * Shows the "title", "description" and "submit" arguments; the submit button reports true to
 * the listener.
 */
public class DialogMessage extends DialogBase {

    // the dialog that is showing, or null
    private static DialogMessage dialogMessage;

    private UI ui;
    private OnResultListener onResultListener;

    public interface OnResultListener {
        void onResult(boolean condition);
    }

    public static DialogMessage getDialogMessage() {
        return dialogMessage;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_message, container, false);

        // UI is built before setOnClicks because the listener is attached to ui.txtSubmit, and the
        // arguments must be set before the dialog is shown.
        ui = new UI(view);
        ui.txtTitle.setText(getArguments().getString("title"));
        ui.txtDescription.setText(getArguments().getString("description"));
        ui.txtSubmit.setText(getArguments().getString("submit"));

        setOnClicks();
        // Each new view takes the slot, so when two dialogs open the later one wins.
        dialogMessage = this;

        return view;
    }

    @Override
    public void setOnClicks() {
        ui.txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set before or after the view
                // exists; with none set, the click does nothing.
                if (onResultListener != null)
                    onResultListener.onResult(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only its own entry is cleared, so an older dialog torn down after a newer one opened
        // leaves the newer one reachable.
        if (dialogMessage == this)
            dialogMessage = null;
    }

    // Views are bound by UIHelper using the field names
    public class UI extends UIHelper {

        public CustomTextView txtTitle;
        public CustomTextView txtDescription;
        public CustomTextView txtSubmit;

        public UI(View view) {
            super(view);
        }
    }
}
