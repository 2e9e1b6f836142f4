/*
 * A Picasso Target that puts the loaded bitmap into an ImageView and switches the view to
 * FIT_CENTER. It does nothing with placeholder or error drawables.
 */
package com.brileza.calendar_converter.custom_view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class CustomTarget implements Target {

    private ImageView imageView;

    public CustomTarget(ImageView imageView) {
        this.imageView = imageView;
        // Picasso keeps only a weak reference to a Target, so tagging the view keeps this one
        // alive as long as the view is.
        imageView.setTag(this);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
