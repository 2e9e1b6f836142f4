/*
 * Holds string keys for web service data as compile-time constants, so every caller spells a key
 * the same way. A constant ending in _CAMEL spells the key of its plain twin with an upper-case
 * first letter. Because org.json keys are case-sensitive, "name" and "Name" are different fields,
 * so the right twin must be chosen for each exchange.
 */
package com.brileza.calendar_converter.webservice;

public class Params {

    public static final String USER_NAME = "userName";
    /**
     * This is the upper-case twin of USER_NAME; NAME_IN_REQUEST below is a separate key, not
     * another spelling of it.
     */
    public static final String USER_NAME_CAMEL = "UserName";
    public static final String NAME_IN_REQUEST = "nameInRequest";
    public static final String EMAIL = "email";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String PHONE_NUMBER_CAMEL = "PhoneNumber";
    /**
     * COUNTRY_CODE_CAMEL and CODE_CAMEL have no lower-case twin in this class.
     */
    public static final String COUNTRY_CODE_CAMEL = "CountryCode";
    public static final String CODE_CAMEL = "Code";
    /**
     * This is the only snake_case key here, and it is separate from TOKEN and TOKEN_CAMEL.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String MESSAGE = "message";
    public static final String STAGES = "stages";
    public static final String ID = "id";
    /**
     * Its lower-case twin, NAME, is declared two lines below.
     */
    public static final String NAME_CAMEL = "Name";
    public static final String DESCRIPTION = "description";
    public static final String NAME = "name";
    public static final String TYPE = "type";
    public static final String TOKEN = "token";
    /**
     * This key has an upper-case prefix and no lower-case twin, and it is not another spelling of
     * TOKEN.
     */
    public static final String FCM_TOKEN = "FCMToken";
    public static final String TOKEN_CAMEL = "Token";
    public static final String RESULT = "result";
    public static final String ERROR_MESSAGE = "errorMessage";
    public static final String TITLE = "title";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String LINKEDIN = "linkedin";
    public static final String TWITTER = "twitter";
    public static final String FACEBOOK = "facebook";
    public static final String WHATSAPP = "whatsapp";
    public static final String TELEGRAM = "telegram";
    public static final String INSTAGRAM = "instagram";
    public static final String SIZE = "size";
    public static final String ICON = "icon";
    public static final String IS_NEW_USER = "isNewUser";
    public static final String VALUE = "value";
    public static final String SERVICE = "service";
    public static final String NEWS = "news";
    public static final String REQUESTED_SERVICE = "requestedService";
    public static final String ADDRESS = "address";
    public static final String ARTICLE = "article";
    public static final String BRIEF = "brief";
    public static final String BRIEF_CAMEL = "Brief";
    public static final String IS_CURRENT = "isCurrent";
    public static final String CONFIG = "config";
    public static final String LAST_UPDATE = "lastUpdate";
    public static final String HOME = "home";
    public static final String SERVICES = "services";
    /**
     * SERVICE_ID and SUB_SERVICE_ID are distinct keys, and only SERVICE_ID has an upper-case twin.
     */
    public static final String SERVICE_ID = "serviceId";
    public static final String SERVICE_ID_CAMEL = "ServiceId";
    public static final String SUB_SERVICE_ID = "subServiceId";
    public static final String DATA = "data";
    public static final String IMAGE = "image";
    public static final String SUBMIT = "submit";
    public static final String CANCEL = "cancel";
    public static final String EXPERIENCE = "experience";
    public static final String EXPERIENCE_CAMEL = "Experience";
    /**
     * The document image keys come in lower and upper pairs, and each pair spells one field in two
     * ways.
     */
    public static final String BANK_ACCOUNT_IMAGE = "bankAccountImage";
    public static final String BANK_ACCOUNT_IMAGE_CAMEL = "BankAccountImage";
    public static final String INSURANCE_IMAGE = "insuranceImage";
    public static final String INSURANCE_IMAGE_CAMEL = "InsuranceImage";
    public static final String NATIONAL_CARD_IMAGE = "nationalCardImage";
    public static final String NATIONAL_CARD_IMAGE_CAMEL = "NationalCardImage";
    public static final String OWNERSHIP_DOCUMENT_IMAGE = "ownershipDocumentImage";
    public static final String OWNERSHIP_DOCUMENT_IMAGE_CAMEL = "OwnershipDocumentImage";
    public static final String PASSPORT_IMAGE = "passportImage";
    public static final String PASSPORT_IMAGE_CAMEL = "PassportImage";
    public static final String FILE = "file";
    /**
     * PASSPORT_OLD_IMAGE is a key of its own, separate from PASSPORT_IMAGE above.
     */
    public static final String PASSPORT_OLD_IMAGE = "passportOldImage";
    public static final String PASSPORT_OLD_IMAGE_CAMEL = "PassportOldImage";
    public static final String CREATED_AT = "createdAt";
    public static final String GRADIENT_START = "gradientStart";
    public static final String GRADIENT_END = "gradientEnd";
    public static final String SETTING = "setting";
    public static final String SHARE_LINK = "shareLink";
    public static final String IDENTITY_NUMBER = "identityNumber";
    public static final String IDENTITY_NUMBER_CAMEL = "IdentityNumber";
    public static final String PHOTO = "photo";
    public static final String PHOTO_CAMEL = "Photo";
    public static final String TEXT = "text";
    public static final String TEXT_CAMEL = "Text";
    public static final String ITEMS = "items";
    /**
     * Unlike NATIONAL_CODE, NATIONAL_NAME at the end has no upper-case twin.
     */
    public static final String NATIONAL_CODE = "nationalCode";
    public static final String NATIONAL_CODE_CAMEL = "NationalCode";
    public static final String NATIONAL_NAME = "nationalName";
}
