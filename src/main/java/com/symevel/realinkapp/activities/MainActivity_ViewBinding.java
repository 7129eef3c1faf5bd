/*
 * Looks up MainActivity's toolbar, navigation-drawer, bottom-tab and pager views, assigns them to
 * the activity's fields, and routes taps on fourteen of those views to twelve click handlers on
 * the activity. The constructor does all lookups and listener wiring in one pass, and unbind
 * reverses it by clearing the activity's fields and detaching every listener it attached. The
 * binding is single-use: it is built once after the layout exists and unbound at most once.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

/**
 * Implements ButterKnife's Unbinder, so the activity holds this object after binding and calls
 * unbind when its views should be released. Both constructors must run on the UI thread because
 * they touch views.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind sets it to null, and a null value makes any later
   * unbind call throw.
   */
  private MainActivity target;

  /**
   * Each view that gets a click listener is also kept in its own field, so unbind can remove that
   * listener even after the activity's own references are cleared. Views with no listener get no
   * field here.
   */
  private View imgIcSosView;

  private View tvHomeView;

  private View tvCircleView;

  private View tvProfileView;

  private View tvEmergencyContactView;

  private View tvAboutUsView;

  private View itemPropertyInfoView;

  private View imgIcDropDownView;

  private View imgIcAddPropertyView;

  private View layoutAddPropertyView;

  private View tvPropertyDetailsView;

  private View tvHouseRulesView;

  private View tvLogoutView;

  private View layoutFollowUpView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise a required id is missing and the lookup throws instead of returning null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view: it is found, cast into the target field,
    // saved in this binding's field, and then given a listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCustomToolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imgIcSOSCustomToolbar, "field 'mImgIcSos' and method 'onClickSos'");
    target.mImgIcSos = Utils.castView(view, R.id.imgIcSOSCustomToolbar, "field 'mImgIcSos'", ImageView.class);
    imgIcSosView = view;
    // DebouncingOnClickListener passes a click to doClick and ignores further clicks until its
    // posted reset runs. A fast double tap therefore calls onClickSos only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSos();
      }
    });
    // These three text views are only assigned. No listener is attached, so nothing for them is
    // kept in this binding's fields.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserNameItemInfoNavDrawer, "field 'mTvUserName'", TextView.class);
    target.mTvPropertyAddress = Utils.findRequiredViewAsType(source, R.id.tvPropertyAddressItemInfoNavDrawer, "field 'mTvPropertyAddress'", TextView.class);
    target.mTvUnitNo = Utils.findRequiredViewAsType(source, R.id.tvUnitNoItemInfoNavDrawer, "field 'mTvUnitNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvHomeNavDrawer, "field 'mTvHome' and method 'onClickTvHome'");
    target.mTvHome = Utils.castView(view, R.id.tvHomeNavDrawer, "field 'mTvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTvHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCircleNavDrawer, "field 'mTvCircle' and method 'onClickTvCircle'");
    target.mTvCircle = Utils.castView(view, R.id.tvCircleNavDrawer, "field 'mTvCircle'", TextView.class);
    tvCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTvCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProfileNavDrawer, "field 'mTvProfile' and method 'onClickTvProfile'");
    target.mTvProfile = Utils.castView(view, R.id.tvProfileNavDrawer, "field 'mTvProfile'", TextView.class);
    tvProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTvProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmergencyContactNavDrawer, "field 'mTvEmergencyContact' and method 'onClickEmergencyContact'");
    target.mTvEmergencyContact = Utils.castView(view, R.id.tvEmergencyContactNavDrawer, "field 'mTvEmergencyContact'", TextView.class);
    tvEmergencyContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmergencyContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAboutUsNavDrawer, "field 'mTvAboutUs' and method 'onClickAboutUs'");
    target.mTvAboutUs = Utils.castView(view, R.id.tvAboutUsNavDrawer, "field 'mTvAboutUs'", TextView.class);
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAboutUs();
      }
    });
    // The drawer, tab layout, side menu, recycler, navigation view and pager are plain field
    // assignments with no click handling.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.mTabLayoutBottom = Utils.findRequiredViewAsType(source, R.id.tabLayoutMainActivity, "field 'mTabLayoutBottom'", TabLayout.class);
    target.mLayoutSideMenu = Utils.findRequiredViewAsType(source, R.id.layoutSideMenuNavDrawer, "field 'mLayoutSideMenu'", LinearLayout.class);
    // Both the whole property info row and the drop-down icon below it call onClickIcDropDown. A
    // change to that handler affects taps on either view.
    view = Utils.findRequiredView(source, R.id.itemPropertyInfoNavDrawer, "field 'mLayoutItemPropertyInfo' and method 'onClickIcDropDown'");
    target.mLayoutItemPropertyInfo = Utils.castView(view, R.id.itemPropertyInfoNavDrawer, "field 'mLayoutItemPropertyInfo'", RelativeLayout.class);
    itemPropertyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIcDropDown();
      }
    });
    target.mRecyclerPropertyList = Utils.findRequiredViewAsType(source, R.id.recyclerPropertyListNavDrawer, "field 'mRecyclerPropertyList'", RecyclerView.class);
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.navViewMainActivity, "field 'mNavView'", NavigationView.class);
    // Bound separately from the row above, so this icon has its own listener and its own entry in
    // imgIcDropDownView to clear in unbind.
    view = Utils.findRequiredView(source, R.id.imgIcDropDownItemInfoNavDrawer, "field 'mImgIcDropDrown' and method 'onClickIcDropDown'");
    target.mImgIcDropDrown = Utils.castView(view, R.id.imgIcDropDownItemInfoNavDrawer, "field 'mImgIcDropDrown'", ImageView.class);
    imgIcDropDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIcDropDown();
      }
    });
    // This icon and the add-property layout below both call onClickAddProperty. Each keeps its own
    // saved view so unbind can detach both listeners.
    view = Utils.findRequiredView(source, R.id.imgIcAddPropertyNavDrawaer, "field 'mImgIcAddProperty' and method 'onClickAddProperty'");
    target.mImgIcAddProperty = Utils.castView(view, R.id.imgIcAddPropertyNavDrawaer, "field 'mImgIcAddProperty'", ImageView.class);
    imgIcAddPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddProperty();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddPropertyNavDrawer, "field 'mLayoutAddProperty' and method 'onClickAddProperty'");
    target.mLayoutAddProperty = Utils.castView(view, R.id.layoutAddPropertyNavDrawer, "field 'mLayoutAddProperty'", LinearLayout.class);
    layoutAddPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddProperty();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPropertyDetailsNavDrawer, "field 'mTvPropertyDetails' and method 'onClickPropertyDetails'");
    target.mTvPropertyDetails = Utils.castView(view, R.id.tvPropertyDetailsNavDrawer, "field 'mTvPropertyDetails'", TextView.class);
    tvPropertyDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPropertyDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHouseRulesNavDrawer, "field 'mTvHouseRules' and method 'onClickHouseRules'");
    target.mTvHouseRules = Utils.castView(view, R.id.tvHouseRulesNavDrawer, "field 'mTvHouseRules'", TextView.class);
    tvHouseRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHouseRules();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogoutNavDrawer, "field 'mTvLogout' and method 'onClickLogout'");
    target.mTvLogout = Utils.castView(view, R.id.tvLogoutNavDrawer, "field 'mTvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogout();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerMainActivity, "field 'mViewPager'", ViewPager.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mLineViewNavDrawer = Utils.findRequiredView(source, R.id.lineViewNavDrawer, "field 'mLineViewNavDrawer'");
    // The follow-up layout is the last clickable view bound. Its listener is also the last one
    // detached in unbind.
    view = Utils.findRequiredView(source, R.id.layoutFollowUpNavDrawer, "field 'mLayoutFollowUp' and method 'onClickIcFollowUp'");
    target.mLayoutFollowUp = Utils.castView(view, R.id.layoutFollowUpNavDrawer, "field 'mLayoutFollowUp'", RelativeLayout.class);
    layoutFollowUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIcFollowUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and fails fast. Callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as unbound as soon as this check
    // passes.
    this.target = null;

    // Nulling each activity field drops the activity's references to the old view hierarchy. Code
    // in MainActivity that reads these fields after unbind gets null.
    target.mToolbar = null;
    target.mImgIcSos = null;
    target.mTvUserName = null;
    target.mTvPropertyAddress = null;
    target.mTvUnitNo = null;
    target.mTvHome = null;
    target.mTvCircle = null;
    target.mTvProfile = null;
    target.mTvEmergencyContact = null;
    target.mTvAboutUs = null;
    target.mDrawer = null;
    target.mTabLayoutBottom = null;
    target.mLayoutSideMenu = null;
    target.mLayoutItemPropertyInfo = null;
    target.mRecyclerPropertyList = null;
    target.mNavView = null;
    target.mImgIcDropDrown = null;
    target.mImgIcAddProperty = null;
    target.mLayoutAddProperty = null;
    target.mTvPropertyDetails = null;
    target.mTvHouseRules = null;
    target.mTvLogout = null;
    target.mViewPager = null;
    target.mLineViewNavDrawer = null;
    target.mLayoutFollowUp = null;

    // The anonymous listeners capture the final target parameter, so detaching them stops the
    // views from holding the activity and stops stray taps from reaching it. Nulling the saved
    // view then releases this binding's own reference.
    imgIcSosView.setOnClickListener(null);
    imgIcSosView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvCircleView.setOnClickListener(null);
    tvCircleView = null;
    tvProfileView.setOnClickListener(null);
    tvProfileView = null;
    tvEmergencyContactView.setOnClickListener(null);
    tvEmergencyContactView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    itemPropertyInfoView.setOnClickListener(null);
    itemPropertyInfoView = null;
    imgIcDropDownView.setOnClickListener(null);
    imgIcDropDownView = null;
    imgIcAddPropertyView.setOnClickListener(null);
    imgIcAddPropertyView = null;
    layoutAddPropertyView.setOnClickListener(null);
    layoutAddPropertyView = null;
    tvPropertyDetailsView.setOnClickListener(null);
    tvPropertyDetailsView = null;
    tvHouseRulesView.setOnClickListener(null);
    tvHouseRulesView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    layoutFollowUpView.setOnClickListener(null);
    layoutFollowUpView = null;
  }
}
