/*
 * Holds web service endpoint addresses, each built at compile time by appending a path to ROOT or
 * to one of its two prefixes.
 */
package com.brileza.calendar_converter.webservice;

public class Url {
    /**
     * Every other constant starts from ROOT, so changing it moves all endpoints at once.
     */
    public static final String ROOT = "https://www.backend.example/api";
    public static final String ROOT_AUTH = ROOT + "/auth";
    public static final String ROOT_EXTENSIVE = ROOT + "/extensive";

    /**
     * The registration and phone activation endpoints all sit under the auth prefix.
     */
    public static final String REGISTRATION = ROOT_AUTH + "/registration";
    public static final String CHECK_PHONE = ROOT_AUTH + "/check-phone";
    public static final String ACTIVATION = ROOT_AUTH + "/activation";
    public static final String RESEND_CODE = ROOT_AUTH + "/send-code";


    /**
     * The content and interaction endpoints share the extensive prefix.
     */
    public static final String ABOUT_US = ROOT_EXTENSIVE + "/about-us";
    public static final String CONTACT_US = ROOT_EXTENSIVE + "/contact-us";
    public static final String FAQ = ROOT_EXTENSIVE + "/faq";
    public static final String HOME = ROOT_EXTENSIVE + "/home";
    public static final String SERVICES = ROOT_EXTENSIVE + "/services";
    public static final String SERVICE = ROOT_EXTENSIVE + "/service";
    public static final String NEWS = ROOT_EXTENSIVE + "/news";
    public static final String ARTICLES = ROOT_EXTENSIVE + "/articles";
    public static final String COMMENTS = ROOT_EXTENSIVE + "/comments";
    public static final String ADD_COMMENT = ROOT_EXTENSIVE + "/create-comment";
    public static final String CREATE_APPOINTMENT = ROOT_EXTENSIVE + "/create-appointment";

    /**
     * The request and app endpoints hang directly off ROOT, outside both prefixes.
     */
    public static final String REQUESTS = ROOT + "/requests/all";
    public static final String ADD_REQUEST = ROOT + "/requests/create";

    public static final String SYNC = ROOT + "/app/synchronize";
    public static final String UDI_UPDATER = ROOT + "/app/udi-updater";

}
