package com.brileza.calendar_converter.utility.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageHelper {

    /**
     * Turns the image file upright by its EXIF orientation and writes it back in place as a JPEG;
     * an upright image, or one without EXIF, is left as it is.
     */
    public static void rotateImageIfNeeded(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored and other orientation values also give 0, so those images are left as they
            // are.
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees == 0)
                return;

            // The whole image is decoded at full size in memory before it is turned.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The file is rewritten as a JPEG whatever its format, and compress writes no EXIF, so
            // a second call finds no rotation and leaves it.
            try (FileOutputStream output = new FileOutputStream(path)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 100, output);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
