package com.brileza.calendar_converter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app in Robolectric as the launcher would and prints what the screen shows:
 * mvn -q test -Dtest=Start
 */
public class Start extends AppTestBase {

    @Test
    public void start() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        print(activity.getWindow().getDecorView());
    }

    private void print(View view) {
        // A hidden view hides its whole subtree, so nothing under it is printed.
        if (!view.isShown())
            return;
        // Empty texts are skipped; texts print depth first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
