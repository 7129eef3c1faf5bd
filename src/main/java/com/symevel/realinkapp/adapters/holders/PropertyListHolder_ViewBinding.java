/*
 * Fills and clears the four view fields of a PropertyListHolder. The constructor looks up each
 * field by id under the given root view, and unbind nulls the fields and drops the holder
 * reference.
 */
package com.symevel.realinkapp.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class PropertyListHolder_ViewBinding implements Unbinder {
  private PropertyListHolder target;

  @UiThread
  public PropertyListHolder_ViewBinding(PropertyListHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view is not of the stated class.
    target.mTvPropertyTitle = Utils.findRequiredViewAsType(source, R.id.tvPropertyTitleItemRegisteredProperty, "field 'mTvPropertyTitle'", TextView.class);
    target.mTvUnitNo = Utils.findRequiredViewAsType(source, R.id.tvUnitNoItemRegisteredProperty, "field 'mTvUnitNo'", TextView.class);
    target.mTvUnitAddress = Utils.findRequiredViewAsType(source, R.id.tvUnitAddressItemRegisteredProperty, "field 'mTvUnitAddress'", TextView.class);
    target.mImgIcDelete = Utils.findRequiredViewAsType(source, R.id.imgIcCrossItemRegisteredProperty, "field 'mImgIcDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyListHolder target = this.target;
    // unbind may run once. A second call fails here, because target is cleared before the fields
    // are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPropertyTitle = null;
    target.mTvUnitNo = null;
    target.mTvUnitAddress = null;
    target.mImgIcDelete = null;
  }
}
