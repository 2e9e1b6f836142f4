/*
 * Copies a file's bytes into another file in buffered chunks.
 */
package com.brileza.calendar_converter.helper;

import com.brileza.calendar_converter.app.G;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class HelperFile {

    /**
     * Writes src's bytes to dst, replacing what dst held.
     */
    public static void copy(File src, File dst) throws IOException {
        try (InputStream input = new FileInputStream(src);
             OutputStream output = new FileOutputStream(dst)) {
            byte[] buffer = new byte[G.DOWNLOAD_BUFFER_SIZE];
            int length;
            // read returns -1 at end of file, which ends the loop; both streams close even when a
            // read or write throws, and the IOException reaches the caller.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        }
    }
}
