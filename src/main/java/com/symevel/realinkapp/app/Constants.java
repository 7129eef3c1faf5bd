/*
 * Holds the shared string keys and values the app passes between components: event names that
 * adapters report back to their hosts, which compare them with equalsIgnoreCase (as BillFragment
 * does for bills), parameter names put into request query maps, SharedPreferences keys, an Intent
 * extra key and role values. Each member is a compile-time constant, so its value is inlined where
 * it is read. Changing a value therefore changes every sender and receiver at once, and for query
 * and preference keys the new value must still match the server or data already stored.
 */
package com.symevel.realinkapp.app;

public final class Constants {
    /**
     * Event names are matched by string value, not by constant name, so two constants with the
     * same value could not be told apart by a listener.
     */
    public static final String EVENT_TYPE_OPEN_IN_BROWSER = "event_type_open_even_browser";
    /**
     * Marker for no adapter position, because -1 lies outside every valid index 0..n-1.
     */
    public static final int NO_POSITION = -1;
    public static final String EVENT_TYPE_DELETE = "event_type_delete";
    public static final String EVENT_TYPE_PAY_BILL = "event_pay_bill";
    public static final String EVENT_TYPE_ADD_PROPERTY = "event_type_add_property";
    public static final String EVENT_TYPE_FETCH_MORE_BILLS = "event_type_fetch_more_bills";
    public static final String TYPE_FILE = "file";
    public static final String EVENT_TYPE_FETCH_MORE_PRACELS = "event_type_fetch_more_parcels";
    public static final String EVENT_TYPE_FETCH_MORE_NOTIF = "event_type_fetch_more_notifications";
    public static final String EVENT_TYPE_FETCH_MORE_POLLS = "event_type_fetch_more_polls";
    public static final String EVENT_TYPE_FETCH_MORE_FEEDBACKS = "event_type_fetch_more_feedbacks";
    public static final String EVENT_TYPE_FETCH_MORE_VISITORS = "event_type_fetch_more_visitors";
    /**
     * Intent extra key under which the notification's type string is passed to the activity that
     * the notification opens.
     */
    public static final String NOTIFICATION_TYPE = "notification_type";
    public static final String SOS = "sos";

    /**
     * Same values as the private keys in the messaging service, which stores the last
     * notification's title and body in SharedPreferences under these names.
     */
    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String MY_CIRCLE = "my_circle";
    public static final String MY_EMERGENCY_CONTACTS = "my_emergency_contacts";
    public static final String TAG_SYMEVEL_RESPONSE = "SymevelResponse";
    public static final String EVENT_TYPE_OPEN_FULL_IMAGE = "event_open_full_image";
    public static final String IMAGE_PATH = "image_path";
    public static final String TYPE_IMAGE = "image";
    public static final String USER_CIRCLE_GUID = "UserCircleGuid";
    public static final String MEDIA_FILE = "mediaFile";
    public static final String USER_GUID = "UserGuid";
    public static final String RM = "RM";
    public static final String SUBJECT = "Subject";
    public static final String ROLE_KEY = "RoleKey";
    public static final String ROLE_KEY_OWNER = "owner";
    public static final String ROLE_KEY_CO_OWNER = "co_owner";
    public static final String ROLE_KEY_TENANT = "tenant";
    public static final String IDENTITY_NAME = "IdentityName";
    public static final String ROLE_KEY_MASTER_TENANT = "master_tenant";
    public static final String ROLE_KEY_RESIDENT = "resident";
    public static final String DAY = "Day";
    public static final String HOUR = "Hour";
    public static final String MINUTE = "Minute";
    public static final String CONTENT = "Content";
    public static final String STATUS = "status";
    public static final String EVENT_TYPE_ITEM_CLICKED_FILE_LIST_NOTI = "item_file_list_noti_home";
    public static final String SEARCH_STRING = "SearchString";
    public static final String PAGE_NUMBER = "PageNumber";
    public static final String USER_EMERGENCY_CONTACT_GUID = "UserEmergencyContactGuid";
    public static final String NAME = "Name";
    public static final String CONTACT_NO = "ContactNo";
    public static final String USER_POLL_GUID = "UserPollGuid";
    public static final String USER_ANSWER_GUID = "UserAnswerGuid";
    public static final String DATE_START = "DateStart";
    public static final String TIME_START = "TimeStart";
    public static final String VEHICLE_NO = "VehicleNo";
    public static final String EMAIL = "Email";
    /**
     * Used both as the query parameter sent with a new messaging token and as the preference key
     * under which the token is saved once the server accepts it.
     */
    public static final String ANDROID_TOKEN = "AndroidToken";
    public static final String PASSWORD = "Password";
    public static final String NEW_PASSWORD = "NewPassword";
    public static final String FALSE = "false";
    public static final String TRUE = "true";
    public static final String CONFIRM_PASSWORD = "ConfirmPassword";
    public static final String PRE_VISIT_ON = "PreVisitOn";
    /**
     * Query key for the property whose bills are requested, paired with PAGE_NUMBER, which
     * BillFragment starts at 1.
     */
    public static final String User_PARTNER_PROPERTY_GUID = "UserPartnerPropertyGuid";
    public static final String FACILITY_TYPE_GUID = "FacilityTypeGuid";

    public static final String IS_AGREE_PRIVACY = "isAgreePrivacy";
    public static final String BOOKING_TYPE_NONE = "none";
    public static final String IS_AGREE_TERM = "isAgreeTermofUse";
    public static final String IS_USER_LOGIN = "sp_is_user_login";
    public static final String FLAG_STORAGE = "flag_storage";
    public static final String BOOKING_DATE_END = "BookingDateEnd";
    public static final String BOOKING_DATE_START = "BookingDateStart";
    public static final String FLAG_CAMERA = "flag_camera";
    public static final String SP_USER_DATA = "sp_user_data";
}
