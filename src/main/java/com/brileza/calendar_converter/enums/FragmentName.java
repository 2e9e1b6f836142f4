/*
 * Compile-time String constants, one per screen, written as lowercase snake_case tags. All
 * twenty-two values differ, so each tag can identify a single screen on its own.
 */
package com.brileza.calendar_converter.enums;

public class FragmentName {
    /**
     * Static final Strings are copied into calling classes at compile time, so changing a value
     * only takes effect in classes that are recompiled.
     */
    public static final String SPLASH = "splash";
    public static final String SIGN_IN = "sign_in";
    /**
     * SIGN_IN's text is a prefix of this value, so code that tells tags apart must compare whole
     * strings, not prefixes.
     */
    public static final String SIGN_IN_PROCESS = "sign_in_process";
    public static final String NEWS = "news";
    public static final String SETTING = "setting";
    public static final String VERIFICATION = "verification";
    public static final String COMMENTS = "comments";
    public static final String SIGN_UP = "sign_up";
    public static final String UPDATE_PROFILE = "update_profile";
    public static final String ARTICLES = "articles";
    public static final String NEWS_DETAIL = "news_detail";
    public static final String SERVICES = "services";
    public static final String SERVICE_DETAIL = "service_detail";
    public static final String REQUESTS = "requests";
    public static final String FAQ = "faq";
    public static final String ADD_REQUEST = "add_request";
    public static final String ABOUT_US = "about_us";
    public static final String CONTACT_US = "contact_us";
    public static final String BOOKING_TIME = "booking_time";
    public static final String ARTICLE_DETAIL = "article_detail";
    public static final String SCAN_HISTORY = "scan_history";
    public static final String HOME = "home";
}
