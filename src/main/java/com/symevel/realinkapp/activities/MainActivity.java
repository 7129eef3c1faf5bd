/*
 * Hosts the main signed-in screen: a bottom tab bar with a swipeable pager, a navigation drawer,
 * and an SOS button in the toolbar. On creation, the drawer header is filled from the current user
 * and property. A tab list is then built from the property's feature flags, and an optional
 * "notification_type" extra can jump to a matching tab. The ordered mBottomMenuList is shared
 * state: its indexes are the pager positions, the tab icons and the targets of notification
 * redirects, so every index-based lookup depends on the order set in configureBottomMenu. Drawer
 * actions, logout, default-property switching and SOS each post a form request through
 * RetrofitUtil and react in its callback.
 */
package com.symevel.realinkapp.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.symevel.realinkapp.R;
import com.symevel.realinkapp.adapters.BaseAdapter;
import com.symevel.realinkapp.adapters.holders.PropertiesListNavDrawerHolder;
import com.symevel.realinkapp.databases.SharedPref;
import com.symevel.realinkapp.fragments.BillFragment;
import com.symevel.realinkapp.fragments.DirectoryListFragment;
import com.symevel.realinkapp.fragments.FacilitiesFragment;
import com.symevel.realinkapp.fragments.FeedbackFragment;
import com.symevel.realinkapp.fragments.HomeFragment;
import com.symevel.realinkapp.fragments.ParcelFragment;
import com.symevel.realinkapp.fragments.PollsListFragment;
import com.symevel.realinkapp.fragments.VisitorFragment;
import com.symevel.realinkapp.model.BottomMenuItem;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.User;
import com.symevel.realinkapp.model.UserProperty;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;
import com.symevel.realinkapp.network.RetrofitUtil;
import com.symevel.realinkapp.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class MainActivity extends BaseActivity {

    /**
     * Static foreground flag shared by every instance. It is set true in onCreate and onResume and
     * false in onPause, onStop and onDestroy, so it is true only while this screen is resumed.
     */
    public static boolean IS_LIVE;
    private static final String TAG = "MainActivity";
    @BindView(R.id.viewPagerMainActivity)
    public ViewPager mViewPager;
    @BindView(R.id.tabLayoutMainActivity)
    TabLayout mTabLayoutBottom;
    @BindView(R.id.navViewMainActivity)
    NavigationView mNavView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.toolbarCustomToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvUserNameItemInfoNavDrawer)
    TextView mTvUserName;
    @BindView(R.id.tvHouseRulesNavDrawer)
    TextView mTvHouseRules;
    @BindView(R.id.tvLogoutNavDrawer)
    TextView mTvLogout;
    @BindView(R.id.tvPropertyAddressItemInfoNavDrawer)
    TextView mTvPropertyAddress;
    @BindView(R.id.tvUnitNoItemInfoNavDrawer)
    TextView mTvUnitNo;
    @BindView(R.id.tvPropertyDetailsNavDrawer)
    TextView mTvPropertyDetails;
    @BindView(R.id.recyclerPropertyListNavDrawer)
    RecyclerView mRecyclerPropertyList;
    @BindView(R.id.imgIcDropDownItemInfoNavDrawer)
    ImageView mImgIcDropDrown;
    @BindView(R.id.layoutFollowUpNavDrawer)
    RelativeLayout mLayoutFollowUp;
    @BindView(R.id.itemPropertyInfoNavDrawer)
    RelativeLayout mLayoutItemPropertyInfo;
    @BindView(R.id.layoutSideMenuNavDrawer)
    LinearLayout mLayoutSideMenu;
    @BindView(R.id.layoutAddPropertyNavDrawer)
    LinearLayout mLayoutAddProperty;
    @BindView(R.id.imgIcAddPropertyNavDrawaer)
    ImageView mImgIcAddProperty;
    @BindView(R.id.lineViewNavDrawer)
    View mLineViewNavDrawer;
    @BindView(R.id.tvHomeNavDrawer)
    TextView mTvHome;
    @BindView(R.id.tvCircleNavDrawer)
    TextView mTvCircle;
    @BindView(R.id.tvAboutUsNavDrawer)
    TextView mTvAboutUs;
    @BindView(R.id.tvEmergencyContactNavDrawer)
    TextView mTvEmergencyContact;
    @BindView(R.id.tvProfileNavDrawer)
    TextView mTvProfile;

    @BindView(R.id.imgIcSOSCustomToolbar)
    ImageView mImgIcSos;

    /**
     * Tab models in display order. A position in this list is the same position in the pager, in
     * the tab bar and in redirectToType, so entries must not be reordered after the adapter is
     * set.
     */
    private ArrayList<BottomMenuItem> mBottomMenuList;
    /**
     * Rebuilt on each setPropertiesRecycler call, so it always wraps a fresh copy of the user's
     * property list.
     */
    private BaseAdapter<UserProperty, PropertiesListNavDrawerHolder> mAdapter;
    /**
     * Kept as a field so onDestroy can stop a countdown that is still running.
     */
    private CountDownTimer mSosTimer;

    /**
     * The new-task and clear-task flags remove every activity below this one, so Back from here
     * leaves the app instead of returning to the sign-in or splash screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // Filled before the tabs are built. It reads only the user and the property, not
        // mBottomMenuList.
        setNavDrawerData();


        IS_LIVE = true;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();

        // Must run before redirectToType, which indexes into mBottomMenuList and needs the list
        // and pager adapter to exist.
        configureBottomMenu();

        if (getIntent() != null) {
            if (getIntent().hasExtra("notification_type")) {
                redirectToType(getIntent().getStringExtra("notification_type"));
            }
        }

        // The SOS icon is shown only when a current property exists and has SOS enabled. A null
        // property hides it.
        if (Dashboard.getInstance().getUserProperty() != null && Dashboard.getInstance().getUserProperty().isSos()) {
            mImgIcSos.setVisibility(View.VISIBLE);
        } else {
            mImgIcSos.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the pager to the first tab whose title matches the notification type. An "sos" type
     * also shows the stored alert, then still searches the tabs, which matters only if a tab title
     * contains "sos".
     */
    private void redirectToType(String notificationType) {

        if (notificationType != null && notificationType.equalsIgnoreCase("sos")) {
            showSosAlert();
        }

        for (int i = 0; i < mBottomMenuList.size(); i++) {

            BottomMenuItem menuItem = mBottomMenuList.get(i);

            // The title is lowercased before contains, but the type is not. So type "bill" matches
            // title "Bill" through the first test, and type "BILL" matches only through
            // equalsIgnoreCase. Type "visit" matches "Visitor" because "visitor" contains "visit".
            if (menuItem.getTitle().toLowerCase().contains(notificationType) || menuItem.getTitle().equalsIgnoreCase(notificationType)) {

                if (menuItem.getTitle().equalsIgnoreCase("visitor") || menuItem.getTitle().contains("visitor") ||

                        menuItem.getTitle().contains("visit")
                ) {
                    // The visitor tab's fragment is swapped for a variant built with true before
                    // the pager moves, so the page reached from a notification differs from the
                    // one built in configureBottomMenu with false.
                    mBottomMenuList.get(i).setFragment(VisitorFragment.newInstance(true));
                }

                mViewPager.setCurrentItem(i);

                // Only the first matching tab is used. If nothing matches, the pager stays where
                // configureBottomMenu left it, at tab 0.
                return;
            }
        }
    }

    /**
     * Shows the title and body saved in SharedPref under "title" and "body". The dialog appears
     * only when both are non-empty, and its OK button does nothing beyond closing it.
     */
    private void showSosAlert() {
        String title = SharedPref.getInstance(this).getSpString("title");
        String body = SharedPref.getInstance(this).getSpString("body");
        if (title == null || TextUtils.isEmpty(title)) {
            return;
        }
        if (body == null || TextUtils.isEmpty(body)) {
            return;
        }
        new DialogUtils(this).showSingleBtnDialog(title, body, getResources().getString(R.string.ok), new DialogUtils.DialogCallBack() {
            @Override
            public void onPosBtnClicked(Bundle bundle) {

            }

            @Override
            public void onNegBtnClicked(Bundle bundle) {

            }
        });
    }

    /**
     * The tabs appear in this fixed order, and a tab is added only if the property's flag is set.
     * For example, if only the bill and poll flags are set, the list is [BILL, POLL], so BILL is
     * position 0 and POLL is position 1.
     */
    private void configureBottomMenu() {
        mBottomMenuList = new ArrayList<>();

        UserProperty prop = Dashboard.getInstance().getUserProperty();

        if (prop != null) {
            // The HOME tab is controlled by the notification flag, not by a dedicated home flag.
            if (prop.isIsNotification()) {
                mBottomMenuList.add(new BottomMenuItem(getResources().getString(R.string.HOME), R.drawable.ic_home_white, HomeFragment.newInstance()));
            }
            if (prop.isIsBiil()) {
                mBottomMenuList.add(new BottomMenuItem(getResources().getString(R.string.BILL), R.drawable.ic_bill_white, BillFragment.newInstance()));
            }
            if (prop.isIsVisitor()) {
                mBottomMenuList.add(new BottomMenuItem(getResources().getString(R.string.VISITOR), R.drawable.ic_persons_white, VisitorFragment.newInstance(false)));
            }
            if (prop.isIsFacility()) {
                mBottomMenuList.add(new BottomMenuItem(getResources().getString(R.string.FACILITY), R.drawable.ic_facilities_white, FacilitiesFragment.newInstance()));
            }
            if (prop.isIsParcel()) {
                mBottomMenuList.add(new BottomMenuItem(getResources().getString(R.string.PARCEL), R.drawable.ic_parcel_white, ParcelFragment.newInstance()));
            }
            if (prop.isIsPoll()) {
                mBottomMenuList.add(new BottomMenuItem(getResources().getString(R.string.POLL), R.drawable.ic_poll_white, PollsListFragment.newInstance()));
            }
            if (prop.isIsFeedback()) {
                mBottomMenuList.add(new BottomMenuItem(getResources().getString(R.string.FEEDBACK), R.drawable.ic_feedback_white, FeedbackFragment.newInstance()));
            }
            if (prop.isIsDirectory()) {
                mBottomMenuList.add(new BottomMenuItem(getResources().getString(R.string.DIRECTORY), R.drawable.ic_directory_white, DirectoryListFragment.newInstance()));
            }

        } else {
            // With no current property, finish() only schedules the close. The setup below still
            // runs with an empty list, so the pager gets zero pages and the tab-0 block is
            // skipped.
            finish();
        }

        // setupWithViewPager is called before setAdapter, so the tab bar creates one tab per page
        // when the adapter arrives. setTabIcons must follow setAdapter, because getTabAt(i) has no
        // tab before then.
        mTabLayoutBottom.setupWithViewPager(mViewPager);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        setTabIcons();
        mTabLayoutBottom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as an index into mBottomMenuList, which relies
                // on the tab and list orders matching.
                BottomMenuItem menuItem = mBottomMenuList.get(tab.getPosition());
                getSupportActionBar().setTitle(menuItem.getTitle());
                // The selected tab's icon is tinted accent and the one it replaces is tinted back
                // to white, so exactly one icon carries the accent colour.
                tab.getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab 0's toolbar title and accent tint are set directly here rather than left to the
        // selection listener. This step runs only when at least one tab exists, because
        // getTabAt(0) would be null otherwise.
        if (mBottomMenuList != null && mBottomMenuList.size() > 0) {
            mViewPager.setCurrentItem(0);
            getSupportActionBar().setTitle(mBottomMenuList.get(0).getTitle());
            mTabLayoutBottom.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);

        }
    }

    /**
     * Requires the tabs to exist already: one tab per list entry, created when the adapter was
     * set.
     */
    private void setTabIcons() {
        for (int i = 0; i < mBottomMenuList.size(); i++) {
            mTabLayoutBottom.getTabAt(i).setIcon(mBottomMenuList.get(i).getIconResId());
        }
    }

    /**
     * Returns early when the newest back-stack entry's name equals the tag, ignoring case, so the
     * same tag is not pushed twice in a row. With clearStack, every entry is popped before the new
     * one is added under the tag.
     */
    private void replaceFragment(Fragment fragment, String tag, boolean clearStack) {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            if (getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1).getName().equalsIgnoreCase(tag)) {
                return;
            }
        }

        //if, clearStack, is true, then remove all previous fragments
        if (clearStack) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        getSupportFragmentManager().beginTransaction().addToBackStack(tag).commit();
    }

    /**
     * The drawer header shows the user's name in the accent colour and, when a property is set,
     * its name plus a unit label made from block, level, unit and role. For example, block "A",
     * level "3", unit "12" and role "Owner" give "A-3-12 (Owner)".
     */
    private void setNavDrawerData() {
        mTvUserName.setTextColor(getResources().getColor(R.color.colorAccent));
        mTvUserName.setText(User.getIntance().getName());

        if (Dashboard.getInstance().getUserProperty() != null) {
            mTvPropertyAddress.setText(Dashboard.getInstance().getUserProperty().getName());
            mTvUnitNo.setText(Dashboard.getInstance().getUserProperty().getBlockName() + "-" +
                    Dashboard.getInstance().getUserProperty().getLevelName() + "-" +
                    Dashboard.getInstance().getUserProperty().getUnitName() + " (" +
                    Dashboard.getInstance().getUserProperty().getRole() + ")"
            );
        }
        mImgIcDropDrown.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvPropertyDetailsNavDrawer)
    public void onClickPropertyDetails() {
        PropertyDetailsActivity.start(this);
    }

    @OnClick(R.id.tvHouseRulesNavDrawer)
    public void onClickHouseRules() {
        HouseRulesActivity.start(this);
    }

    /**
     * Logout runs only after the user confirms in the two-button dialog. Cancel leaves everything
     * unchanged.
     */
    @OnClick(R.id.tvLogoutNavDrawer)
    public void onClickLogout() {
        new DialogUtils(this).showBasicDialog("", getResources().getString(R.string.logout_confirmation), getResources().getString(R.string.logout), getResources().getString(R.string.cancel), new DialogUtils.DialogCallBack() {
            @Override
            public void onPosBtnClicked(Bundle bundle) {
                logoutUser();
            }

            @Override
            public void onNegBtnClicked(Bundle bundle) {

            }
        });
    }

    /**
     * Sends the user GUID to the logout endpoint with a progress message. On success, the local
     * preferences are wiped, and the sign-in screen opens and this one closes only if clearAll
     * returns true. On failure, the server's message is shown as a toast.
     */
    private void logoutUser() {
        HashMap<String, String> params = new HashMap<>();
        params.put("UserGuid", User.getIntance().getGuid());

        Call<ResponseBody> call = ApiClient.getClient(this).create(ApiInterface.class).logoutUser(params);
        new RetrofitUtil(this).post(call, true, getResources().getString(R.string.loging_out), new RetrofitUtil.RetroResponse() {
            @Override
            public void invoke(boolean success, String message, JsonElement jsonElement) {
                if (success) {
                    if (SharedPref.getInstance(MainActivity.this).clearAll()) {
                        SignInActivity.start(MainActivity.this);
                        finish();
                    }
                } else {
                    showToast(message, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Puts the drawer into its property-picker state: the property list, add-property row and
     * follow-up row are shown, and the header, side menu and divider are hidden on an accent
     * background. onClickIcFollowUp sets each of these back.
     */
    @OnClick({R.id.imgIcDropDownItemInfoNavDrawer, R.id.itemPropertyInfoNavDrawer})
    public void onClickIcDropDown() {
        mLayoutFollowUp.setVisibility(View.VISIBLE);
        mLayoutItemPropertyInfo.setVisibility(View.GONE);
        mLayoutSideMenu.setVisibility(View.GONE);
        mRecyclerPropertyList.setVisibility(View.VISIBLE);
        mNavView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        mLayoutAddProperty.setVisibility(View.VISIBLE);
        mLineViewNavDrawer.setVisibility(View.GONE);

        setPropertiesRecycler();
    }

    private void setPropertiesRecycler() {
        // Rows report actions by name. Only "set_default_property" is handled, and the item is
        // cast to UserProperty to read the GUID that is sent.
        mAdapter = new BaseAdapter<>(R.layout.item_propertry_info_nav_drawer, PropertiesListNavDrawerHolder.class, (action, position, item) -> {
            if (action.equalsIgnoreCase("set_default_property")) {
                updateUserDefaultProperty(((UserProperty) item).getUserPartnerPorpertyGuid());
            }
        });
        // Reads the user's current property list each time, so calling this again from onResume
        // picks up properties added on another screen.
        mAdapter.setData(User.getIntance().getPropertiesList());

        mRecyclerPropertyList.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerPropertyList.setAdapter(mAdapter);
    }

    /**
     * Posts the user GUID and the chosen property GUID. On success, SplashActivity is started and
     * this screen finishes, so the tabs and header are rebuilt for the new default property only
     * by a fresh MainActivity.onCreate. On failure, a toast shows the message.
     */
    private void updateUserDefaultProperty(String propertyGuid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("UserGuid", User.getIntance().getGuid());
        params.put("UserPartnerPropertyGuid", propertyGuid);

        Call call = ApiClient.getClient(this).create(ApiInterface.class).updateUserDefaultProperty(params);
        new RetrofitUtil(this).post(call, true, getResources().getString(R.string.setting_default_property) + "...", (success, message, response) -> {
            if (success) {
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            } else {
                showToast(message, Toast.LENGTH_SHORT);
            }
        });

    }

    /**
     * The reverse of onClickIcDropDown: it restores the header, side menu and divider on the
     * primary background and hides the property list and add-property row.
     */
    @OnClick(R.id.layoutFollowUpNavDrawer)
    public void onClickIcFollowUp() {
        mLayoutFollowUp.setVisibility(View.GONE);
        mLayoutItemPropertyInfo.setVisibility(View.VISIBLE);
        mLayoutSideMenu.setVisibility(View.VISIBLE);
        mRecyclerPropertyList.setVisibility(View.GONE);
        mNavView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mLayoutAddProperty.setVisibility(View.GONE);
        mLineViewNavDrawer.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.imgIcAddPropertyNavDrawaer, R.id.layoutAddPropertyNavDrawer})
    public void onClickAddProperty() {
        PropertiesActivity.start(this);
    }

    @OnClick(R.id.tvHomeNavDrawer)
    public void onClickTvHome() {
        // Goes to whatever tab is at position 0, which is not HOME when the property's
        // notification flag is off.
        mViewPager.setCurrentItem(0);
        mDrawer.closeDrawer(Gravity.START);
    }

    @OnClick(R.id.tvCircleNavDrawer)
    public void onClickTvCircle() {
        // The same activity serves both contact lists, chosen by the string key passed here or in
        // onClickEmergencyContact.
        MyCircleContactsActivity.start(this, "my_circle");
    }

    @OnClick(R.id.tvProfileNavDrawer)
    public void onClickTvProfile() {
        startActivity(new Intent(this, MyProfileActivity.class));
    }

    @OnClick(R.id.tvEmergencyContactNavDrawer)
    public void onClickEmergencyContact() {
        MyCircleContactsActivity.start(this, "my_emergency_contacts");
    }

    @OnClick(R.id.tvAboutUsNavDrawer)
    public void onClickAboutUs() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    @OnClick(R.id.imgIcSOSCustomToolbar)
    public void onClickSos() {
        showSosDialog();
    }

    /**
     * Opens a non-cancelable countdown dialog, so Back and outside taps do not close it. Only its
     * Cancel button stops the countdown before the SOS request is posted.
     */
    private void showSosDialog() {
        Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.count_down_dialog);
        // Without this, a Back press could close the dialog while the timer kept running and still
        // sent the SOS.
        dialog.setCancelable(false);
        TextView tvSubText = dialog.findViewById(R.id.tvSubTextCountDownDialog);
        TextView tvTitle = dialog.findViewById(R.id.tvTitleCountDownDialog);
        Button btnPos = dialog.findViewById(R.id.btnPosCountDownDialog);
        tvTitle.setText(getResources().getString(R.string.SOS));
        btnPos.setText(getResources().getString(R.string.cancel));

        dialog.show();


        // counts down three seconds before the SOS request is sent
        CountDownTimer timer = mSosTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so the +1 shows whole seconds remaining. The first
                // tick at about 2999 ms shows 2 + 1 = 3, then about 1999 ms shows 2, and about 999
                // ms shows 1.
                tvSubText.setText(String.valueOf((millisUntilFinished / 1000 + 1)));
            }

            @Override
            public void onFinish() {
                // The dialog is dismissed first, so the request's progress handling is not drawn
                // behind the countdown.
                dialog.dismiss();
                callSosApi();
            }
        }.start();

        btnPos.setOnClickListener(view -> {
            // Cancelling the timer before dismissing means onFinish never runs, so no SOS request
            // is sent.
            timer.cancel();
            dialog.dismiss();
        });
    }

    /**
     * Posts the user GUID and the current property's GUID with an empty progress message. A long
     * toast confirms success, and a short toast shows the server message on failure.
     */
    private void callSosApi() {
        HashMap<String, String> params = new HashMap<>();
        params.put("UserGuid", User.getIntance().getGuid());
        params.put("UserPartnerPropertyGuid", Dashboard.getInstance().getUserProperty().getUserPartnerPorpertyGuid());

        Call call = ApiClient.getClient(this).create(ApiInterface.class).sos(params);
        new RetrofitUtil(this).post(call, true, "", (success, message, response) -> {
            if (success) {
                showToast(getResources().getString(R.string.sos_sent), Toast.LENGTH_LONG);
            } else {
                showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Forwards payment results to the bill or facilities fragment through their static sInstance.
     * Only RESULT_OK with non-null data is forwarded, and a missing "status" extra counts as
     * false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {

            if (requestCode == BillFragment.REQUEST_CODE_PAYMENT_BILL) {
                if (BillFragment.sInstance != null) {
                    BillFragment.sInstance.paymentResults(data.getBooleanExtra("status", false));
                }

            } else if (requestCode == FacilitiesFragment.REQUEST_CODE_PAYMENT_FACILITES) {
                if (FacilitiesFragment.sInstance != null) {
                    FacilitiesFragment.sInstance.paymentResults(data.getBooleanExtra("status", false));
                }
            }
        }
    }

    /**
     * When the drawer is open, the first Back press closes it instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (mDrawer.isDrawerOpen(Gravity.START)) {
            mDrawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IS_LIVE = true;

        // Rebuilds the property list on every resume, including the first one right after
        // onCreate.
        setPropertiesRecycler();

    }

    @Override
    protected void onPause() {
        super.onPause();
        IS_LIVE = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        IS_LIVE = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IS_LIVE = false;
        // A countdown still running when the screen goes sends no SOS.
        if (mSosTimer != null) mSosTimer.cancel();
    }


    /**
     * A pager adapter whose pages, count and titles are read live from mBottomMenuList, so the
     * page order is the list order.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment stored in the menu item. This is why redirectToType swaps the
            // visitor fragment in the list before changing pages.
            return mBottomMenuList.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return mBottomMenuList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mBottomMenuList.get(position).getTitle();
        }
    }

}
