package com.brileza.calendar_converter.utility.gallery;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brileza.calendar_converter.app.G;

public class FileHelper {

    /**
     * A file Uri gives its own path; a content Uri gives the file path the media store keeps for
     * it, or null when the store does not know it.
     */
    public static String getRealPath(Uri uri) {
        if ("file".equals(uri.getScheme()))
            return uri.getPath();

        String[] projection = {MediaStore.Images.Media.DATA};
        // The resolver may return a null cursor when the provider cannot answer.
        Cursor cursor = G.context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null)
            return null;
        try {
            // An empty cursor gives null, and getColumnIndexOrThrow throws when the provider has
            // no DATA column.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }
}
