package com.brileza.calendar_converter.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brileza.calendar_converter.app.G;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the app's database, which is shipped in assets and copied to the database path once.
 */
public class DataBaseHelper {

    private static final String DB_NAME = "calendar.db";

    private Context context;
    private SQLiteDatabase database;

    public DataBaseHelper(Context context) {
        this.context = context;
    }

    /**
     * A database already at the path is kept, so the copy runs only on the first start.
     */
    public static void copyDataBase() {
        File dbFile = G.context.getDatabasePath(DB_NAME);
        // A newer database in assets never replaces a copy already made; only a missing file is
        // copied.
        if (dbFile.exists())
            return;

        // The databases folder may not exist before the app opens its first database.
        dbFile.getParentFile().mkdirs();
        try (InputStream input = G.context.getAssets().open(DB_NAME);
             OutputStream output = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[G.DOWNLOAD_BUFFER_SIZE];
            int length;
            // read gives -1 at the end of the asset, and only the bytes each read filled are
            // written.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void open() {
        // This opens the copy at the database path, never the asset, so copyDataBase must have run
        // first.
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void close() {
        if (database != null)
            database.close();
    }
}
