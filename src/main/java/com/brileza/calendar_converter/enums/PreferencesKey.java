/*
 * String keys, one per saved setting, written as lowercase snake_case. All nineteen values differ,
 * so no two constants point at the same entry.
 */
package com.brileza.calendar_converter.enums;

public class PreferencesKey {
    /**
     * These are compile-time constants copied into callers, so renaming a value only reaches
     * classes that are recompiled.
     */
    public static final String TOKEN = "token";
    public static final String IS_NEW_USER = "is_new_user";
    public static final String IS_VERIFIED = "is_verified";
    public static final String MOBILE_NUMBER = "mobile_number";
    public static final String BASE_URL = "base_url";
    public static final String DATABASE_VERSION = "database_version";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String RESEND_TIMER = "resend_timer";
    public static final String NOTIFICATION_BADGE = "notification_badge";
    /**
     * USER_NAME's text is a prefix of this key, so any lookup must match the full string.
     */
    public static final String USER_NAME_IN_REQUEST = "user_name_in_request";
    public static final String USER_NAME = "user_name";
    public static final String USER_MOBILE = "user_mobile";
    public static final String USER_IMAGE = "user_image";
    public static final String SELECTED_MUSIC = "selected_music";
    public static final String DEFAULT_TRAINING_TIME = "default_training_time";
    public static final String DEFAULT_REST_TIME = "default_rest_time";
    public static final String DEFAULT_PREPARE_TIME = "default_prepare_time";
    public static final String LEVEL = "level";
    public static final String HAS_BEEP = "has_beep";
}
