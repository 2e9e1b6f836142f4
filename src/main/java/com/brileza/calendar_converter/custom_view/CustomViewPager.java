/*
 * A ViewPager whose touch paging can be switched off and which can advance pages on a timer. The
 * timer wraps at size, which setSize sets separately from the adapter. Ticks run on a Timer thread
 * and change pages through G.currentActivity's runOnUiThread, and window visibility stops and
 * restarts the timer.
 */
package com.brileza.calendar_converter.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.brileza.calendar_converter.app.G;

import java.util.Timer;
import java.util.TimerTask;

public class CustomViewPager extends ViewPager {

    private Timer timer;
    private int duration = 0;
    private int size = 0;
    /**
     * When false, the pager neither handles nor intercepts touches, so swipes stop.
     * setCurrentItem, and with it the timer, still changes pages.
     */
    private boolean enabled = true;


    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwitcher(int duration) {
        cancelSwitcher();
        this.duration = duration;
        timer = new Timer();
        // The delay and the period are duration seconds converted to milliseconds. The duration
        // must be positive, or scheduleAtFixedRate throws.
        timer.scheduleAtFixedRate(new RemindTask(), duration * 1000, duration * 1000);
    }

    public void cancelSwitcher() {
        if (timer != null)
            timer.cancel();
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {

        super.onWindowVisibilityChanged(visibility);

        if (visibility == VISIBLE) {
            if (this.duration > 0)
                setSwitcher(this.duration);
        } else {
            cancelSwitcher();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.enabled) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.enabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private class RemindTask extends TimerTask {

        @Override
        public void run() {
            G.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Wraps when the current item equals size - 1. With size left at 0 this never
                    // matches, so the timer only ever steps forward.
                    if (getCurrentItem() == size - 1) {
                        setCurrentItem(0, true);
                    } else {
                        setCurrentItem(getCurrentItem() + 1, true);
                    }
                }
            });
        }
    }
}
