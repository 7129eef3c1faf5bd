package com.symevel.realinkapp.network;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * This Class is used to provide the api calls & their parameters list
 */
public interface ApiInterface {

    //AUTHENTICATION REQUESTS
    //login
    @POST("/User/device_login")
    Call<ResponseBody> loginUser(@Body HashMap<String, String> parms);

    //logout
    @POST("/User/device_logout")
    Call<ResponseBody> logoutUser(@Body HashMap<String, String> parms);

    //dashboard
    @POST("/Dashboard/get_user_dashboard")
    Call<ResponseBody> getDashboard(@Body HashMap<String, String> parms);

    //forgot password
    @POST("/User/forgot_password")
    Call<ResponseBody> forgotPassword(@Body HashMap<String, String> parms);

    //register
    @POST("/User/register")
    Call<ResponseBody> registerUser(@Body HashMap<String, String> parms);

    //profile
    @POST("/User/get_user_detail")
    Call<ResponseBody> getUserProfile(@Body HashMap<String, String> parms);

    //profile in setting
    @POST("/user/get_user_property_detail")
    Call<ResponseBody> getUserPropertyDetail(@Body HashMap<String, String> parms);

    //sos
    @POST("/User/sos")
    Call<ResponseBody> sos(@Body HashMap<String, String> parms);

    //NOTIFICATIONS
    //get notifications
    @POST("/Notification/get_user_notification_by_page")
    Call<ResponseBody> getNotifListByPage(@Body HashMap<String, String> parms);

    //FACILITIES
    //get all new booking list
    @POST("/facility/get_facility_list")
    Call<ResponseBody> getNewFacilities(@Body HashMap<String, String> parms);

    //get all booked booking list
    @POST("/facility/get_facility_booking_list")
    Call<ResponseBody> getBookedFacilities(@Body HashMap<String, String> parms);

    //add new booking
    @POST("/facility/create_facility_booking")
    Call<ResponseBody> addBooking(@Body HashMap<String, String> parms);

    // visitor
    // get visitor list
    @POST("/visitor/get_user_visitor_by_page")
    Call<ResponseBody> getVisitors(@Body HashMap<String, String> parms);
    //add new visitor entry
    @POST("/Visitor/add_visitor")
    Call<ResponseBody> addVisitor(@Body HashMap<String, String> parms);

    // feedback
    //get feedback list
    @POST("/user/get_all_feedback")
    Call<ResponseBody> getAllFeedbackList(@Body HashMap<String, String> parms);
    //add new feedback
    @POST("/user/add_feedback")
    Call<ResponseBody> addFeedback(@Body RequestBody files);

    // poll
    //get poll list
    @POST("/Poll/get_poll_list")
    Call<ResponseBody> getPollList(@Body HashMap<String, String> parms);
    //get poll detail
    @POST("/poll/get_vote_result")
    Call<ResponseBody> getPollDetail(@Body HashMap<String, String> parms);
    //user to vote in polling
    @POST("/poll/user_vote")
    Call<ResponseBody> addPollVote(@Body HashMap<String, String> parms);

    // property
    //get property detail
    @POST("/Property/get_property_detail")
    Call<ResponseBody> getPropertyDetail(@Body HashMap<String, String> parms);
    //get property directory
    @POST("/Property/get_property_directory")
    Call<ResponseBody> getPropertyDirectory(@Body HashMap<String, String> parms);
    //get property house rules
    @POST("/Property/get_property_house_rule")
    Call<ResponseBody> getPropertyHouseRules(@Body HashMap<String, String> parms);
    //search property
    @POST("/user/search_property")
    Call<ResponseBody> getSearchPropertyList(@Body HashMap<String, String> parms);

    // family account
    // add the property you selected
    @POST("/user/add_property")
    Call<ResponseBody> addProperty(@Body HashMap<String, String> parms);
    //remove from your property
    @POST("/user/remove_property")
    Call<ResponseBody> removeProperty(@Body HashMap<String, String> parms);
    //get all property in family account
    @POST("/user/get_all_property")
    Call<ResponseBody> getUserProperties(@Body HashMap<String, String> parms);
    //update the default property
    @POST("/user/update_user_default_property")
    Call<ResponseBody> updateUserDefaultProperty(@Body HashMap<String, String> parms);
    //update the password
    @POST("/user/update_user_password")
    Call<ResponseBody> updateUserPassword(@Body HashMap<String, String> parms);
    //update the FCM token
    @POST("/user/update_user_fcm_token")
    Call<ResponseBody> updateFcmToken(@Body HashMap<String, String> parms);
    //update term and privacy
    @POST("/user/update_user_term_and_privacy")
    Call<ResponseBody> updateTermAndPrivacy(@Body HashMap<String, String> parms);

    //get parcel list
    @POST("/parcel/get_parcel_list")
    Call<ResponseBody> getParcelList(@Body HashMap<String, String> parms);

    // family circle
    //add family circle
    @POST("/user/add_into_circle")
    Call<ResponseBody> addPersonToCircle(@Body HashMap<String, String> parms);

    //remove family circle
    @POST("/user/remove_from_circle")
    Call<ResponseBody> removeFromCircle(@Body HashMap<String, String> parms);

    //add emergency contact
    @POST("/user/add_into_emergency_contact")
    Call<ResponseBody> addPersonToEmergencyContacts(@Body HashMap<String, String> parms);

    //remove emergency contact
    @POST("/user/remove_from_emergency_contact")
    Call<ResponseBody> removeFromEmergencyContacts(@Body HashMap<String, String> parms);

    //BILLS
    //get all bill
    @POST("/Bill/get_bill_list")
    Call<ResponseBody> getBillList(@Body HashMap<String, String> parms);
}
