/*
 * A ViewPager that acts as its own page transformer. It enlarges the centred page, shrinks its
 * neighbours back toward normal size and can fade them. It can also advance pages on a timer. The
 * constructor turns off child clipping and pads the pager by a margin so side pages peek in, and
 * that margin also pads each page and switches the animation on or off. The transformer learns its
 * centre offset from the first fractional position it sees and keeps it in maxScale. A Timer fires
 * off the UI thread and hands each page change to G.currentActivity through runOnUiThread, and
 * window visibility stops and restarts it.
 */
package com.brileza.calendar_converter.custom_view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brileza.calendar_converter.app.G;

import java.util.Timer;
import java.util.TimerTask;

public class AnimatedViewPager extends ViewPager implements ViewPager.PageTransformer {

    private Timer timer;
    /**
     * Set only once, from the first position strictly between 0 and 1 that transformPage receives.
     * It then serves both as the offset that recentres positions and as the extra scale of the
     * centred page. While it is still 0, every branch scales by 1, so no page is visibly enlarged.
     */
    private float maxScale = 0.0f;
    private boolean animationEnabled = true;
    private boolean fadeEnabled = false;
    private float fadeFactor = 0.5f;
    private int mPageMargin;
    /**
     * Seconds between automatic page changes, with 0 meaning no switcher. cancelSwitcher leaves
     * the value in place, so onWindowVisibilityChanged can restart the timer with it.
     */
    private int duration = 0;

    public AnimatedViewPager(Context context) {
        this(context, null);
    }

    public AnimatedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(false, this);
        // Keeps up to three pages on each side alive, so the neighbours that peek in already exist
        // and get transformed.
        setOffscreenPageLimit(3);
        // 24dp truncated to whole pixels, for example 36 at density 1.5. It is used as the pager
        // padding, and a third of it pads each page.
        mPageMargin = dp2px(context.getResources(), 24);
        setPadding(mPageMargin, mPageMargin, mPageMargin, mPageMargin);
    }

    public int dp2px(Resources resources, int dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        return (int) px;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    @Override
    public void setPageMargin(int px) {
        mPageMargin = px;
        setPadding(mPageMargin, mPageMargin, mPageMargin, mPageMargin);
    }

    @Override
    public void transformPage(View page, float position) {

        // With a margin of 0 or less, or with animation off, pages keep whatever scale and alpha
        // they last had.
        if (mPageMargin <= 0 || !animationEnabled) {
            return;
        }
        page.setPadding(mPageMargin / 3, mPageMargin / 3, mPageMargin / 3, mPageMargin / 3);
        if (maxScale == 0.0f && position > 0 && position < 1) {
            maxScale = position;
        }
        // Shifts positions so the centred page reads 0; with maxScale 0.1, a raw 0.1 becomes 0
        // and is scaled to 1.1.
        position = position - maxScale;
        float absPosition = Math.abs(position);

        // A page one or more pages from the centre keeps its last scale; only the fade is applied.
        if (position <= -1.0f || position >= 1.0f) {
            if (fadeEnabled) {
                page.setAlpha(fadeFactor);
            }
        } else if (position == 0.0f) {
            page.setScaleX(1 + maxScale);
            page.setScaleY(1 + maxScale);
            page.setAlpha(1.0f);
        } else {
            // Scale falls linearly from 1 + maxScale at the centre to 1 at one page away.
            page.setScaleX(1 + maxScale * (1 - absPosition));
            page.setScaleY(1 + maxScale * (1 - absPosition));
            if (fadeEnabled) {
                // Alpha follows the distance but never drops below fadeFactor. With a factor of
                // 0.5, a page 0.3 away gets 0.7 and a page 0.8 away gets 0.5.
                page.setAlpha(Math.max(fadeFactor, 1 - absPosition));
            }
        }
    }


    public void setSwitcher(int duration) {
        cancelSwitcher();
        this.duration = duration;
        timer = new Timer();
        // Timer periods are in milliseconds, and the first tick comes after a full period. A
        // duration of 0 or less makes scheduleAtFixedRate throw IllegalArgumentException. A
        // cancelled Timer cannot be reused, so each call makes a new one.
        timer.scheduleAtFixedRate(new RemindTask(), duration * 1000, duration * 1000);
    }

    public void cancelSwitcher() {
        if (timer != null)
            timer.cancel();
    }

    private class RemindTask extends TimerTask {

        @Override
        public void run() {
            G.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Wraps from the last page back to the first; otherwise it steps forward by
                    // one with a smooth scroll.
                    if (getCurrentItem() == getAdapter().getCount() - 1) {
                        setCurrentItem(0, true);
                    } else {
                        setCurrentItem(getCurrentItem() + 1, true);
                    }
                }
            });
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            if (duration > 0)
                setSwitcher(duration);
        } else {
            cancelSwitcher();
        }
    }
}
