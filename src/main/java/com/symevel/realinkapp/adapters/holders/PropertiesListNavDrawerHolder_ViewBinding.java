/*
 * Finds the user-name, address and unit text views and the selection radio button of a drawer
 * property row by id and stores them in PropertiesListNavDrawerHolder, and unbind() nulls them.
 * Each lookup throws, naming the field, when its id is absent from source or the view has another
 * type. unbind() nulls the stored target first, so it can run once and any later call throws
 * IllegalStateException.
 */
package com.symevel.realinkapp.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class PropertiesListNavDrawerHolder_ViewBinding implements Unbinder {
  private PropertiesListNavDrawerHolder target;

  @UiThread
  public PropertiesListNavDrawerHolder_ViewBinding(PropertiesListNavDrawerHolder target,
      View source) {
    this.target = target;

    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserNameItemInfoNavDrawer, "field 'mTvUserName'", TextView.class);
    target.mTvPropertyAddress = Utils.findRequiredViewAsType(source, R.id.tvPropertyAddressItemInfoNavDrawer, "field 'mTvPropertyAddress'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnitNoItemInfoNavDrawer, "field 'mTvUnit'", TextView.class);
    target.mRbSelectedProperty = Utils.findRequiredViewAsType(source, R.id.rbSelectPropertyItemInfoDrawer, "field 'mRbSelectedProperty'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertiesListNavDrawerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mTvPropertyAddress = null;
    target.mTvUnit = null;
    target.mRbSelectedProperty = null;
  }
}
