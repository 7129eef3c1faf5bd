/*
 * Lets a user view, add and remove either the people in their circle for the current property or
 * their emergency contacts, choosing the mode once from the launching intent. Both modes share one
 * RecyclerView adapter that is fed the matching list held by the User singleton, and every add,
 * delete or refresh edits that singleton before handing the same list back to the adapter. Network
 * calls go through ApiClient and RetrofitUtil, whose callbacks update the list and the toggled
 * views. The New and Registered tabs switch between the add form and the list, and circle mode
 * also hides role options by the logged-in user's property role.
 */
package com.symevel.realinkapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.adapters.BaseAdapter;
import com.symevel.realinkapp.adapters.holders.UserCircleHolder;
import com.symevel.realinkapp.adapters.holders.UserContactsHolder;
import com.symevel.realinkapp.interfaces.RecyclerCallBack;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.User;
import com.symevel.realinkapp.model.UserCircle;
import com.symevel.realinkapp.model.UserEmergencyContacts;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;
import com.symevel.realinkapp.utils.CustomSwipeRefreshLayout;
import com.symevel.realinkapp.utils.DialogUtils;
import com.symevel.realinkapp.utils.UtilMethods;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Acts as its own adapter event callback, receiving item taps as onEventOccur, and as the
 * pull-to-refresh listener.
 */
public class MyCircleContactsActivity extends BaseActivity implements RecyclerCallBack,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbarCustomToolbar) Toolbar mToolbar;
    @BindView(R.id.cvNewViewVisitorFragment) CardView mCvNew;
    @BindView(R.id.layoutNewRegisterContainerCircle) LinearLayout mLayoutNewRegister;
    @BindView(R.id.recyclerMyCircleContactsList) RecyclerView mRecyclerContacsList;
    @BindView(R.id.tvNewMyCircle) TextView mTvNewContact;
    @BindView(R.id.tvRegisteredMyCircle) TextView mTvRegisteredContact;
    @BindView(R.id.rgNewUserRoleMyCircle) RadioGroup mRgNewUserRole;
    @BindView(R.id.layoutNoRecordFound) LinearLayout mLayoutNoRecordFound;
    @BindView(R.id.rbMasterTenantCircle) RadioButton mRbMasterTenant;
    @BindView(R.id.rbCoOwnerCircle) RadioButton mRbCoOwner;
    @BindView(R.id.rbResidentCircle) RadioButton mRbResident;
    @BindView(R.id.rbTenantCircle) RadioButton mRbTenant;
    @BindView(R.id.btnAddNewMyCircle) Button mBtnAddNew;
    @BindView(R.id.etNameMyCircle) EditText mEtName;
    @BindView(R.id.etEmailMyCircle) EditText mEtEmail;
    @BindView(R.id.etPhoneMyCircle) EditText mEtPhone;
    @BindView(R.id.layoutNewUserRoleMyCircle) LinearLayout mLayoutNewUserRole;
    @BindView(R.id.swipeRefreshMyCircle) CustomSwipeRefreshLayout mSwipeRefresh;
    /**
     * Intent extra key whose value picks the mode: "my_circle" selects circle mode and any other
     * value selects emergency contacts.
     */
    private static final String ARGS_WHO_IS = "args_who_is";
    /**
     * Created in onCreate only when the mode extra is present, so methods that touch it assume
     * that path ran.
     */
    private BaseAdapter adapter;
    /**
     * Starts empty rather than null so the equalsIgnoreCase checks made before or without the
     * extra return false instead of throwing.
     */
    private String mContactType = "";

    /**
     * Pass "my_circle" for the circle screen; other code paths compare the same extra against
     * "my_emergency_contacts" when validating input.
     */
    public static void start(Context context, String whoIs){
        Intent intent = new Intent(context, MyCircleContactsActivity.class);
        intent.putExtra(ARGS_WHO_IS,whoIs);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_circle_contacts);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without the extra, no title, adapter or refresh listener is set up and the screen stays
        // in its inflated layout state.
        if (getIntent() != null && getIntent().hasExtra(ARGS_WHO_IS)){
            mContactType = getIntent().getStringExtra(ARGS_WHO_IS);
            if (mContactType.equalsIgnoreCase("my_circle")){
                getSupportActionBar().setTitle(getResources().getString(R.string.CIRCLE));
                // Both modes use the same item layout and differ only in holder class and source
                // list; this::onEventOccur routes item events back here.
                adapter = new BaseAdapter<>(R.layout.item_circle_contact, UserCircleHolder.class,this::onEventOccur);
                adapter.setData(User.getIntance().getUserCirclesList());

                mLayoutNewUserRole.setVisibility(LinearLayout.VISIBLE);
                // Must run after the role layout is shown, because the role handling may open the
                // add form or switch straight to the list.
                setViewAsUserRoleType(Dashboard.getInstance().getUserProperty().getRoleKey());
            }else{
                getSupportActionBar().setTitle(getResources().getString(R.string.EMERGENCY_CONTACTS));
                adapter = new BaseAdapter<>(R.layout.item_circle_contact, UserContactsHolder.class,this::onEventOccur);
                adapter.setData(User.getIntance().getEmergencyContactsList());

                // Emergency contacts need no role, so the role picker is hidden and isInputValid
                // skips the role check for this mode.
                mLayoutNewUserRole.setVisibility(LinearLayout.GONE);
            }

            mRecyclerContacsList.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerContacsList.setAdapter(adapter);
            setSwipeRefreshLayout();
        }
    }

    private void setSwipeRefreshLayout() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // Starts with the spinner off; onRefresh turns it on and the profile callback turns it off
        // again.
        mSwipeRefresh.setRefreshing(false);
        // Registers the empty-state view, the list and the form's scroll view with the custom
        // layout so a pull on whichever is shown can trigger a refresh.
        mSwipeRefresh.setSwipeableChildren(R.id.layoutNoRecordFound,R.id.recyclerMyCircleContactsList,R.id.scrollViewMyCircle);
    }

    @Override
    public void onRefresh() {
        mSwipeRefresh.setRefreshing(true);
        getUserProfileData();
    }

    /**
     * Refreshes by reloading the whole user profile rather than the single list, because both
     * lists live inside the User object the server returns.
     */
    private void getUserProfileData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("UserGuid", User.getIntance().getGuid());
        param.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());

        Call<ResponseBody> call = ApiClient.getClient(MyCircleContactsActivity.this).create(ApiInterface.class).getUserProfile(param);
        new RetrofitUtil(this).post(call,true,"",new RetrofitUtil.RetroResponse(){
            @Override
            public void invoke(boolean success, String message, JsonElement data) {
                // Stops the spinner before checking success so a failed call does not leave it
                // spinning.
                if (mSwipeRefresh.isRefreshing())
                   mSwipeRefresh.setRefreshing(false);
                if (success){
                    // Replaces the User singleton outright, so lists previously handed to the
                    // adapter are no longer the ones later adds and deletes will change; setData
                    // below points the adapter at the new list.
                    User.setInstance(new Gson().fromJson(data.toString(),User.class));
                    // Persists the new user so the refreshed lists outlast this screen.
                    new UtilMethods(MyCircleContactsActivity.this).saveUserToPref(User.getIntance());

                    if (mContactType.equalsIgnoreCase("my_circle")) {
                        adapter.setData(User.getIntance().getUserCirclesList());
                        adapter.notifyDataSetChanged();
                    }else{
                        adapter.setData(User.getIntance().getEmergencyContactsList());
                        adapter.notifyDataSetChanged();
                    }
                }else{
                   showToast(message,Toast.LENGTH_SHORT);
                }
            }
        });

    }

    /**
     * The role key comes from the dashboard's current property; a key matching none of the cases
     * changes nothing, leaving the layout as inflated.
     */
    private void setViewAsUserRoleType(String key) {
        switch (key){
            case "owner":
                //User role selection list is already visible
                onClickNew();
                break;
            case "co_owner":
                //Co owner cannot add co owners
                onClickNew();
                // Only the co-owner button is hidden, so a co-owner can still pick master tenant,
                // resident or tenant.
                mRbCoOwner.setVisibility(RadioButton.GONE);
                break;
            case "master_tenant":
                //Master tenant can only add tenants
                onClickNew();
                // Hiding these three leaves only the tenant button, so getSelectedUserRole can
                // only yield "tenant" for this role.
                mRbCoOwner.setVisibility(RadioButton.GONE);
                mRbResident.setVisibility(RadioButton.GONE);
                mRbMasterTenant.setVisibility(RadioButton.GONE);
                break;
            case "resident":
                //resident cannot add anyone, just show list
                showCirclListOnly();
                break;
            case "tenant":
                //tenant cannot add anyone, just show list
                showCirclListOnly();
                break;
        }
    }

    /**
     * Hides every path to the add form, including the New tab's card, so roles without add rights
     * only see the list or the empty-state view.
     */
    private void showCirclListOnly() {
        mLayoutNewUserRole.setVisibility(LinearLayout.GONE);
        mLayoutNewRegister.setVisibility(LinearLayout.GONE);
        // User cannot add
        mCvNew.setVisibility(CardView.GONE);
        mRecyclerContacsList.setVisibility(RecyclerView.VISIBLE);
        //To show container of registered contacts
        onClickRegistered();
    }

    /**
     * The event name is ignored: any event from a circle item goes through the permission check
     * before the delete dialog, while emergency contact items go straight to the dialog.
     */
    @Override
    public void onEventOccur(String eventName, int position, Object o) {
        if (o instanceof UserCircle){
            if (canUserDelete(((UserCircle) o).getRoleKey()))
               showDeleteCircleDialog(o,position);
            else
               showToast(getResources().getString(R.string.cannot_delete_dont_have_authority), Toast.LENGTH_LONG);
        }else if (o instanceof UserEmergencyContacts){
            showDeleteEmergencyContactDialog(o,position);
        }
    }

    /**
     * Deletion runs only on the positive button; the negative button does nothing and the dialog
     * is simply closed.
     */
    private void showDeleteEmergencyContactDialog(Object o, int position) {
        new DialogUtils(this).showBasicDialog("", getResources().getString(R.string.dialog_msg_confirm_delete)+" "+((UserEmergencyContacts) o).getName()+" "+getResources().getString(R.string.from_emergency_contacts), getResources().getString(R.string.delete), getResources().getString(R.string.cancel), new DialogUtils.DialogCallBack() {
            @Override
            public void onPosBtnClicked(Bundle customBundle) {
                deleteFromEmergencyContacts((UserEmergencyContacts) o,position);
            }
            @Override
            public void onNegBtnClicked(Bundle customBundle) {

            }
        });
    }

    /**
     * Rules for deleting a circle member: owner may delete anyone; co_owner may delete
     * master_tenant, resident or tenant; master_tenant may delete tenant or resident; all other
     * roles may delete no one.
     */
    private boolean canUserDelete(String deletableUserRole) {
        String loginUserRole = Dashboard.getInstance().getUserProperty().getRoleKey();
        switch (loginUserRole){
            case "owner": return true;
            // There is no break: a co_owner whose target matches none of these three falls into
            // the master_tenant check and then reaches return false, so the result is still false.
            // For example, co_owner deleting "owner" gives false.
            case "co_owner":
                if (deletableUserRole.equalsIgnoreCase("master_tenant") || deletableUserRole.equalsIgnoreCase("resident") || deletableUserRole.equalsIgnoreCase("tenant"))
                    return true;
            // Also reached by fall-through from co_owner; a master_tenant deleting a co_owner or
            // owner falls into the resident case and gets false.
            case "master_tenant":
                if (deletableUserRole.equalsIgnoreCase("tenant") || deletableUserRole.equalsIgnoreCase("resident"))
                    return true;
            case "resident":
              return false;
            case "tenant":
                return false;
                default: return false;
        }
    }

    /**
     * The same confirm-then-delete pattern as for emergency contacts, with the unit-specific
     * wording and the circle delete call.
     */
    private void showDeleteCircleDialog(Object o, int position) {
        new DialogUtils(this).showBasicDialog("", getResources().getString(R.string.dialog_msg_confirm_delete)+" "+((UserCircle) o).getName()+" "+getResources().getString(R.string.from_this_unit), getResources().getString(R.string.delete), getResources().getString(R.string.cancel), new DialogUtils.DialogCallBack() {
            @Override
            public void onPosBtnClicked(Bundle customBundle) {
                deleteFromCircle((UserCircle) o,position);
            }

            @Override
            public void onNegBtnClicked(Bundle customBundle) {

            }
        });
    }

    /**
     * The contact is identified to the server by its own GUID together with the user and property
     * GUIDs; the local list is changed only after the server confirms.
     */
    private void deleteFromEmergencyContacts(UserEmergencyContacts o,int position) {
        HashMap<String, String> param = new HashMap<>();
        param.put("UserGuid", User.getIntance().getGuid());
        param.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
        param.put("UserEmergencyContactGuid",o.getGuid());

        Call<ResponseBody> call = ApiClient.getClient(MyCircleContactsActivity.this).create(ApiInterface.class).removeFromEmergencyContacts(param);
        new RetrofitUtil(MyCircleContactsActivity.this).post(call, true, getResources().getString(R.string.removing), new RetrofitUtil.RetroResponse() {
            @Override
            public void invoke(boolean success, String message, JsonElement data) {
                if (success){
                    // Removal is by object, so it relies on o being the same list element the
                    // adapter showed; position is the tapped row and is used only for the removal
                    // animation.
                    User.getIntance().getEmergencyContactsList().remove(o);
                    adapter.setData(User.getIntance().getEmergencyContactsList());
                    adapter.notifyItemRemoved(position);
                }else{
                    showToast(message,Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Mirrors deleteFromEmergencyContacts but sends the circle member's GUID to the circle removal
     * endpoint and edits the circle list.
     */
    private void deleteFromCircle(UserCircle o, final int position) {
        HashMap<String, String> param = new HashMap<>();
        param.put("UserGuid", User.getIntance().getGuid());
        param.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
        param.put("UserCircleGuid",o.getGuid());

        Call<ResponseBody> call = ApiClient.getClient(MyCircleContactsActivity.this).create(ApiInterface.class).removeFromCircle(param);
        new RetrofitUtil(MyCircleContactsActivity.this).post(call, true, getResources().getString(R.string.removing), new RetrofitUtil.RetroResponse() {
            @Override
            public void invoke(boolean success, String message, JsonElement data) {
                if (success){
                    User.getIntance().getUserCirclesList().remove(o);
                    adapter.setData(User.getIntance().getUserCirclesList());
                    adapter.notifyItemRemoved(position);
                }else{
                    showToast(message,Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * The request is sent only when every check in isInputValid passes; failures show a toast and
     * leave the form unchanged.
     */
    @OnClick(R.id.btnAddNewMyCircle)
    public void onClickAdd(){
        if (isInputValid())
            addPerson();
    }


    /**
     * Checks run in a fixed order (email, then name, then phone, then role) and only the first
     * failure's message is shown, for example a bad email hides a missing name. Email is trimmed
     * and lowercased only for the check; addPerson sends the trimmed text as typed.
     */
    private boolean isInputValid() {
        if (isEmailValid(mEtEmail.getText().toString().trim().toLowerCase())){
            if (isInputValid(mEtName.getText().toString().trim())){
                if (isInputValid(mEtPhone.getText().toString().trim())){
                    // The role check is waived only when the mode extra equals
                    // "my_emergency_contacts"; for circle mode a checked radio button is required,
                    // which getSelectedUserRole depends on.
                    if (checkIfUserRoleSelected() || mContactType.equalsIgnoreCase("my_emergency_contacts"))
                        return true;
                    else
                        showToast(getResources().getString(R.string.choose_user_role),Toast.LENGTH_SHORT);
                }else{
                    showToast(getResources().getString(R.string.error_et_phone),Toast.LENGTH_SHORT);
                }
            }else{
                showToast(getResources().getString(R.string.error_et_name),Toast.LENGTH_SHORT);
            }
        }else{
            showToast(getResources().getString(R.string.error_et_email),Toast.LENGTH_SHORT);
        }
        return false;
    }

    private boolean checkIfUserRoleSelected() {
        int rbId = mRgNewUserRole.getCheckedRadioButtonId();
        // RadioGroup reports -1 when no button is checked, for example after clearForm calls
        // clearCheck.
        return rbId != -1;
    }

    /**
     * Both modes send name, email, phone and user GUID; circle mode also sends the property GUID
     * and the chosen role key, and each mode calls its own endpoint.
     */
    private void addPerson() {
        ApiInterface apiInterface = ApiClient.getClient(MyCircleContactsActivity.this).create(ApiInterface.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("Name", mEtName.getText().toString().trim());
        param.put("Email", mEtEmail.getText().toString().trim());
        param.put("ContactNo", mEtPhone.getText().toString().trim());
        param.put("UserGuid", User.getIntance().getGuid());
        Call<ResponseBody> call;
        String msg;
        // Reads the extra again instead of mContactType; both hold the same value, and the extra
        // is present because onCreate set up this path only when it existed.
        if (getIntent().getStringExtra(ARGS_WHO_IS).equalsIgnoreCase("my_circle")) {
            param.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());
            param.put("RoleKey", getSelectedUserRole());
            call = apiInterface.addPersonToCircle(param);
            msg = "Adding into circle...";
        } else {
            call = apiInterface.addPersonToEmergencyContacts(param);
            msg = "Adding into emergency contacts...";
        }
        new RetrofitUtil(MyCircleContactsActivity.this).post(call, true, msg, new RetrofitUtil.RetroResponse() {
            @Override
            public void invoke(boolean success, String message, JsonElement data) {
                if (success) {
                    showToast(getResources().getString(R.string.added_successfully), Toast.LENGTH_SHORT);
                    // The server reply is expected to be the new entry itself, which
                    // addPersonToList parses into the model for the current mode.
                    addPersonToList(data);

                } else {
                    showToast(message, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Appends the parsed entry to the User singleton's list for the current mode, re-points the
     * adapter at it, and then empties the form for the next entry.
     */
    private void addPersonToList(JsonElement data) {
        Gson gson = new Gson();
        if (getIntent().getStringExtra(ARGS_WHO_IS).equalsIgnoreCase("my_circle")) {
            UserCircle userCircle = gson.fromJson(data.toString(),UserCircle.class);
            User.getIntance().getUserCirclesList().add(userCircle);
            adapter.setData(User.getIntance().getUserCirclesList());

        } else {
            UserEmergencyContacts userEmergencyContacts = gson.fromJson(data.toString(),UserEmergencyContacts.class);
            User.getIntance().getEmergencyContactsList().add(userEmergencyContacts);
            adapter.setData(User.getIntance().getEmergencyContactsList());

        }
        clearForm();
    }

    private void clearForm() {
        mEtName.setText("");
        mEtEmail.setText("");
        mEtPhone.setText("");
        // Unchecking the role matters because the next validation must see a fresh choice rather
        // than the previous one.
        mRgNewUserRole.clearCheck();
    }

    /**
     * Maps the checked button's label back to a role key by comparing it with the localized role
     * strings; a label matching none of co_owner, resident or master_tenant becomes "tenant". Must
     * only be called with a button checked, since findViewById(-1) yields no view.
     */
    private String getSelectedUserRole() {
        String userRole;
        int selectedId = mRgNewUserRole.getCheckedRadioButtonId();
        RadioButton radioButton = findViewById(selectedId);
        // Lowercasing is harmless here because equalsIgnoreCase ignores case anyway.
        String name = radioButton.getText().toString().trim().toLowerCase();
        if (name.equalsIgnoreCase(getResources().getString(R.string.co_owner)))
            userRole = "co_owner";
        else if (name.equalsIgnoreCase(getResources().getString(R.string.resident)))
            userRole = "resident";
        else if (name.equalsIgnoreCase(getResources().getString(R.string.master_tenant)))
            userRole = "master_tenant";
        else
            userRole = "tenant";
        return userRole;
    }

    @OnClick(R.id.tvNewMyCircle)
    public void onClickNew(){
        mCvNew.setVisibility(CardView.VISIBLE);
        mTvNewContact.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        mTvRegisteredContact.setBackgroundColor(getResources().getColor(R.color.colorAccentLight));
        mTvNewContact.setTextColor(getResources().getColor(R.color.textColorLight));
        mTvRegisteredContact.setTextColor(getResources().getColor(R.color.colorLightWhite));
        recyclerVisibility(RecyclerView.GONE, LinearLayout.GONE);
        // Pull-to-refresh is turned off while the form is shown so a pull on the form does not
        // reload the profile; onClickRegistered turns it back on.
        mSwipeRefresh.setEnabled(false);
    }


    @OnClick(R.id.tvRegisteredMyCircle)
    public void onClickRegistered(){
        mCvNew.setVisibility(CardView.GONE);
        mRecyclerContacsList.setVisibility(RecyclerView.VISIBLE);
        mTvNewContact.setBackgroundColor(getResources().getColor(R.color.colorAccentLight));
        mTvRegisteredContact.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        mTvNewContact.setTextColor(getResources().getColor(R.color.colorLightWhite));
        mTvRegisteredContact.setTextColor(getResources().getColor(R.color.textColorLight));
        if (mContactType.equalsIgnoreCase("my_circle")){
            // The empty-state view is shown only when the list exists and is empty; a null list
            // takes the else branch and shows the empty RecyclerView instead.
            if (User.getIntance().getUserCirclesList()!=null && User.getIntance().getUserCirclesList().size() <= 0){
                recyclerVisibility(RecyclerView.GONE, LinearLayout.VISIBLE);
            }else {
                recyclerVisibility(RecyclerView.VISIBLE, LinearLayout.GONE);
            }
        }else {
            if (User.getIntance().getEmergencyContactsList()!=null && User.getIntance().getEmergencyContactsList().size() <= 0){
                recyclerVisibility(RecyclerView.GONE, LinearLayout.VISIBLE);
            }else {
                recyclerVisibility(RecyclerView.VISIBLE, LinearLayout.GONE);
            }
        }

        mSwipeRefresh.setEnabled(true);
    }

    /**
     * Always sets both views together so the list and the empty-state view never end up visible at
     * the same time.
     */
    private void recyclerVisibility(int recyclerVisibility, int layoutNoRecordFoundVisibility) {
            mRecyclerContacsList.setVisibility(recyclerVisibility);
            mLayoutNoRecordFound.setVisibility(layoutNoRecordFoundVisibility);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // onBackPressed has already finished the screen, so the value returned by super only tells
        // the toolbar the up press was handled.
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
