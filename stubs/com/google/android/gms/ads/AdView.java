/*
 * Stand-in for Google Mobile Ads' banner view: there is no ad network here, so every request
 * reports that no ad was filled (error code 3), as the real service does when it has none.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Fails synchronously, unlike the real load.
        if (adListener != null)
            adListener.onAdFailedToLoad(3);
    }
}
