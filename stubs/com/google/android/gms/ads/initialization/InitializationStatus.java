/*
 * Stand-in for Google Mobile Ads' start-up status; nothing reads it here.
 */
package com.google.android.gms.ads.initialization;

/**
 * No getAdapterStatusMap here.
 */
public interface InitializationStatus {
}
