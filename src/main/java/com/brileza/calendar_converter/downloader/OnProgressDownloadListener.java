/*
 * Single-method callback, so a lambda can implement it; receives four int progress values.
 */
package com.brileza.calendar_converter.downloader;

public interface OnProgressDownloadListener {
    void onProgressDownload(int progress, int total,int index,int count);
}
