package com.brileza.calendar_converter.utility.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageResize {

    /**
     * Scales the image down so its longer side is at most maxSize, keeping its proportions; a
     * smaller image is written at its own size.
     */
    public static void resizeImageIfNeeded(String src, String dest, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the size is read in this pass; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);

        // Example: 4000x3000 with maxSize 1000 gives scale 0.25 and 1000x750; an 800x600 image
        // keeps scale 1.
        float scale = Math.min(1f, (float) maxSize / Math.max(options.outWidth, options.outHeight));
        resizeImage(src, dest, Math.round(options.outWidth * scale), Math.round(options.outHeight * scale), 100);
    }

    /**
     * Decodes src, scales it to width x height and writes it to dest as a JPEG of the given
     * quality (0 to 100), keeping src's EXIF orientation so that the copy can still be turned
     * upright.
     */
    public static void resizeImage(String src, String dest, int width, int height, int quality) {
        // src is decoded at full size before it is scaled, so memory use follows the source image.
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(src), width, height, true);
        try (FileOutputStream output = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Bitmap.compress writes no EXIF, so the orientation tag has to be copied from src to dest
        // here.
        try {
            String orientation = new ExifInterface(src).getAttribute(ExifInterface.TAG_ORIENTATION);
            if (orientation != null) {
                ExifInterface exif = new ExifInterface(dest);
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
                exif.saveAttributes();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
