/*
 * Fills the eight view fields of PropertyDetailsActivity from its layout and empties them again.
 * The two-argument constructor finds each view by id under the given root and casts it to the
 * field's type. The one-argument form searches the activity's whole window, so the content view
 * has to be in place before it runs. unbind empties every field and may run only once per binding.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class PropertyDetailsActivity_ViewBinding implements Unbinder {
  private PropertyDetailsActivity target;

  @UiThread
  public PropertyDetailsActivity_ViewBinding(PropertyDetailsActivity target) {
    // The decor view is the root of the window, so every id set by setContentView lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyDetailsActivity_ViewBinding(PropertyDetailsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCustomToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvUserPropertyAddress = Utils.findRequiredViewAsType(source, R.id.tvUserAddressPropertyDetails, "field 'mTvUserPropertyAddress'", TextView.class);
    target.mTvOfficeAddress = Utils.findRequiredViewAsType(source, R.id.tvOfficeAddressPropertyDetails, "field 'mTvOfficeAddress'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tvContactPropertyDetails, "field 'mTvContact'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmailPropertyDetails, "field 'mTvEmail'", TextView.class);
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tvAppVersionAboutUs, "field 'mTvVersionName'", TextView.class);
    target.mTvPropertyName = Utils.findRequiredViewAsType(source, R.id.tvPropertyNamePropertyDetails, "field 'mTvPropertyName'", TextView.class);
    target.mTvOperatingHour = Utils.findRequiredViewAsType(source, R.id.tvOperatingHourPropertyDetails, "field 'mTvOperatingHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDetailsActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity once unbind
    // returns.
    this.target = null;

    target.mToolbar = null;
    target.mTvUserPropertyAddress = null;
    target.mTvOfficeAddress = null;
    target.mTvContact = null;
    target.mTvEmail = null;
    target.mTvVersionName = null;
    target.mTvPropertyName = null;
    target.mTvOperatingHour = null;
  }
}
