/*
 * Loads images into ImageViews with Picasso in two steps: each load first reads only Picasso's
 * cache through NetworkPolicy.OFFLINE, and its error callback repeats the request without that
 * policy so the image can be fetched normally. Every URL has spaces replaced with %20 before use,
 * and bitmaps are decoded as RGB_565. The overloads differ in whether a default drawable is shown
 * and how the image is scaled, and invalidateImage evicts a cached entry using the same URL
 * encoding.
 */
package com.brileza.calendar_converter.utility;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.brileza.calendar_converter.app.G;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class ImageHelper {

    public static void loadImage(final String url, final ImageView imgView) {
        // Without a default image, a null or empty URL returns at once and the view keeps whatever
        // it already shows.
        if (url == null || url.isEmpty())
            return;
        // fit() waits until the view is measured and supplies the target size that centerCrop
        // needs.
        Picasso.with(G.context).load(
                        url.replace(" ", "%20")).
                config(Bitmap.Config.RGB_565). // RGB_565 consumes half the memory of ARGB_8888
                        fit().centerCrop()
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(imgView, new Callback() {

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // Reached only when the cache-only load fails; having no network policy,
                        // this request may download the image.
                        Picasso.with(G.context).load(url.replace(" ", "%20")).fit().centerCrop()
                                .config(Bitmap.Config.RGB_565) // Consumes half of ARGB_8888 memory
                                .into(imgView);
                    }
                });
    }

    public static void invalidateImage(String url) {
        // Encoded the same way as the loaders so the cache key matches; url must not be null here,
        // unlike in the loaders.
        Picasso.with(G.context).invalidate(url.replace(" ", "%20"));
    }

    public static void loadImage(final String url, final ImageView imgView, final int imgDefault) {
        // A null or empty URL shows imgDefault at once instead of starting a request; the same
        // drawable serves as placeholder while loading and as the error image.
        if (url == null || url.isEmpty()) {
            imgView.setImageResource(imgDefault);
        } else {
            Picasso.with(G.context).load(url.replace(" ", "%20")).
                    placeholder(imgDefault).
                    error(imgDefault).
                    fit().
                    centerCrop().config(Bitmap.Config.RGB_565).
                    networkPolicy(NetworkPolicy.OFFLINE).into(imgView, new Callback() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    Picasso.with(G.context).load(url.replace(" ", "%20")).
                            placeholder(imgDefault).
                            error(imgDefault).
                            fit().
                            centerCrop().config(Bitmap.Config.RGB_565). // Consumes half of ARGB_8888 memory
                            into(imgView);
                }
            });
        }
    }

    /**
     * Same two-step flow as the default-image loadImage, but with fit() and no centerCrop, so the
     * bitmap is scaled to the view's bounds without cropping.
     */
    public static void loadImageFitCenter(final String url, final ImageView imgView, final int imgDefault) {
        if (url == null || url.isEmpty()) {
            imgView.setImageResource(imgDefault);
        } else {
            Picasso.with(G.context).load(url.replace(" ", "%20")).
                    placeholder(imgDefault).
                    error(imgDefault).
                    fit().
                    config(Bitmap.Config.RGB_565).
                    networkPolicy(NetworkPolicy.OFFLINE).into(imgView, new Callback() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // The network retry fits the image the same way as the cache attempt.
                    Picasso.with(G.context).load(url.replace(" ", "%20")).
                            placeholder(imgDefault).
                            error(imgDefault).
                            fit().
                            config(Bitmap.Config.RGB_565). // Consumes half of ARGB_8888 memory
                            into(imgView);
                }
            });
        }
    }

    public static void loadImage(final String url, final ImageView imgView, final int imgDefault, final int width, final int height) {
        if (url == null || url.isEmpty()) {
            imgView.setImageResource(imgDefault);
        } else {
            // resize with onlyScaleDown shrinks images larger than width by height but never
            // enlarges smaller ones, and centerCrop then crops to that box.
            Picasso.with(G.context).load(url.replace(" ", "%20"))
                    .placeholder(imgDefault)
                    .error(imgDefault)
                    .resize(width, height)
                    .onlyScaleDown()
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(imgView, new Callback() {

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // The network retry keeps the same size limits, so both attempts
                            // produce a bitmap of the same bounds.
                            Picasso.with(G.context).load(url.replace(" ", "%20")).
                                    placeholder(imgDefault).
                                    error(imgDefault).
                                    resize(width, height).
                                    onlyScaleDown().
                                    centerCrop().
                                    config(Bitmap.Config.RGB_565). // Consumes half of ARGB_8888 memory
                                    into(imgView);
                        }
                    });
        }
    }

}
