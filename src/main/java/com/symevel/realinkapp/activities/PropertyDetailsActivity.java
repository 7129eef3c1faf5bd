/*
 * Shows the details of the dashboard's active property, fetched from the server only when that
 * property has none cached. onCreate either requests the detail or fills the views at once. The
 * success callback stores the parsed detail on the Dashboard's property and then calls the same
 * fill method, so the views are always filled from that cached object. Up navigation behaves like
 * back.
 */
package com.symevel.realinkapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.PropertyDetail;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;

import java.util.HashMap;

import retrofit2.Call;

public class PropertyDetailsActivity extends BaseActivity {

    @BindView(R.id.tvPropertyNamePropertyDetails)
    TextView mTvPropertyName;

    @BindView(R.id.tvUserAddressPropertyDetails)
    TextView mTvUserPropertyAddress;

    @BindView(R.id.tvOfficeAddressPropertyDetails)
    TextView mTvOfficeAddress;

    @BindView(R.id.tvAppVersionAboutUs)
    TextView mTvVersionName;

    @BindView(R.id.tvContactPropertyDetails)
    TextView mTvContact;

    @BindView(R.id.tvEmailPropertyDetails)
    TextView mTvEmail;

    @BindView(R.id.tvOperatingHourPropertyDetails)
    TextView mTvOperatingHour;

    @BindView(R.id.toolbarCustomToolbar)
    Toolbar mToolbar;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_details);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.PROPERTY_DETAIL));

        // get property detail of the active property
        if(Dashboard.getInstance().getUserProperty().getPropertyDetail()==null) {
            getPropertyDetail(Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
        }else {
            setPropertyDetailData();
        }

    }


    // fetch property detail from server
    private void getPropertyDetail(String userPartnerPropertyGuid) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The request carries only the property's partner guid, with no user guid.
        hashMap.put("UserPartnerPropertyGuid", userPartnerPropertyGuid);

        Call<ResponseBody> call = ApiClient.getClient(this).create(ApiInterface.class).getPropertyDetail(hashMap);
        new RetrofitUtil(this).post(call, true, getResources().getString(R.string.getting_property_detail)+"...", (isSuccess, message, response) -> {

            if(isSuccess){
                Gson gson = new Gson();
                // The response is read as a single JSON object mapped onto PropertyDetail.
                PropertyDetail propertyDetail = gson.fromJson(response.toString(), PropertyDetail.class);
                // Cached before filling, because setPropertyDetailData reads the detail back from
                // the Dashboard property rather than taking it as an argument.
                Dashboard.getInstance().getUserProperty().setPropertyDetail(propertyDetail);
                setPropertyDetailData();
            }
            else{
                // On failure nothing is cached and the views keep their layout text, so the next
                // opening tries the request again.
                showToast(message, Toast.LENGTH_SHORT);
            }
        });

    }


    // update UI with the property detail
    private void setPropertyDetailData() {
        // Needs a detail already cached on the active property; both callers make sure of that
        // first.
        PropertyDetail propertyDetail = Dashboard.getInstance().getUserProperty().getPropertyDetail();
        mTvPropertyName.setText(propertyDetail.getName());
        mTvUserPropertyAddress.setText(propertyDetail.getAddress());
        mTvOfficeAddress.setText(propertyDetail.getOfficeAddress());
        mTvContact.setText(propertyDetail.getContactNumber());
        mTvEmail.setText(propertyDetail.getContactEmail());
        // The version label is a fixed literal and is not read from the installed package.
        mTvVersionName.setText("2.0.0");
        mTvOperatingHour.setText(propertyDetail.getOperatingHour());

    }

    /**
     * Opens the screen with no extras; the property shown is whichever one the Dashboard holds as
     * active.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, PropertyDetailsActivity.class));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button and closes this screen.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
