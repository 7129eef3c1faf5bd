package com.symevel.realinkapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.symevel.realinkapp.databases.SharedPref;
import com.symevel.realinkapp.model.FacilityTypeOperationHourList;
import com.symevel.realinkapp.model.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * General helper methods: connectivity check, time and weekday formatting,
 * dp to px conversion and storing the user in shared pref.
 */

public class UtilMethods {
	private Context mContext;
	
	public UtilMethods(Context context) {
		mContext = context;
	}
	
	public boolean isConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active, for example in airplane mode.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}
	
	/**
	 * @param time in string format
	 * @return time in string format HH:MM eg (02:30)
	 */
	public String getFormattedTime(String time) {
		try {
			// "14:30:00" becomes "14:30". Input without ':' throws here and comes back unchanged,
			// and null comes back as null.
			String[] array = time.split(":");
			return array[0] + ":" + array[1];
		} catch (Exception e) {
			e.printStackTrace();
			return time;
		}
	}
	
	/**
	 * 
	 * @return int as Day Of Week for current day
	 */
	public int getWeekdayInNumber() {
		//Sunday is 1, Monday is 2 and so on...
    	Calendar calendar = Calendar.getInstance();
    	// Uses the device time zone.
    	return calendar.get(Calendar.DAY_OF_WEEK);
    }
	
	/**
	 * 
	 * @return string short Day Name eg (Sun)
	 */
	public String getWeekdayName() {
		
    	Calendar calendar = Calendar.getInstance();
    	Date date = calendar.getTime();
    	// The English locale keeps the names as "Sun", "Mon" and so on, whatever the device
    	// language.
    	SimpleDateFormat sdf=new SimpleDateFormat("EE", Locale.ENGLISH);
    	return sdf.format(date.getTime());
    }
	
	/**
	 * 
	 * @param dp size of view in dp
	 * @return int value as size of view in pixels
	 */
	public int converDpToPx(int dp) {
		
		// The result is truncated. For example, 16dp at density 2.0 gives 32px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources()
				.getDisplayMetrics());
	}

	/**
	 * save user parsed data to shared pref
	 * @param user user object
	 */
	public void saveUserToPref(User user) {
		Gson gson = new Gson();
		String userJsonObj = gson.toJson(user);
		// This key must match the one read in retrieveUserFromPref.
		SharedPref.getInstance(mContext).setSpString("sp_user_data", userJsonObj);
	}

	/**
	 * retrive user data from shared pref
	 * @return user object
	 */
	public User retrieveUserFromPref() {
		Gson gson = new Gson();
		String userJsonObj = SharedPref.getInstance(mContext).getSpString("sp_user_data");
		return gson.fromJson(userJsonObj, User.class);
	}

	/**
	 * get day Of week in String according to the day number
	 * @param operationHour
	 * @return string
	 */
	public String getDayOfWeekString(FacilityTypeOperationHourList operationHour) {
		// Values outside "1" to "7" keep "TODAY". The numbering matches Calendar.DAY_OF_WEEK, with
		// Sunday as 1. A null day throws.
		String dayOfWeek = "TODAY";
		switch (operationHour.getDay()) {
			case "1" :
				dayOfWeek = "SUN";
				break;

			case "2" :
				dayOfWeek = "MON";
				break;

			case "3" :
				dayOfWeek = "TUE";
				break;

			case "4" :
				dayOfWeek = "WED";
				break;

			case "5" :
				dayOfWeek = "THURS";
				break;

			case "6" :
				dayOfWeek = "FRI";
				break;

			case "7" :
				dayOfWeek = "SAT";
				break;
		}
		return dayOfWeek;
	}
}
