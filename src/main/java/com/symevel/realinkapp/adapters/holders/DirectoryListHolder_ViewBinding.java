/*
 * Finds the name text, phone text and call button of a DirectoryListHolder row by id and stores
 * them in its fields. unbind nulls all three fields and the holder reference, so each binding can
 * be undone once.
 */
package com.symevel.realinkapp.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;

public class DirectoryListHolder_ViewBinding implements Unbinder {
  private DirectoryListHolder target;

  @UiThread
  public DirectoryListHolder_ViewBinding(DirectoryListHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the layout or the view has
    // the wrong type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvContactNameItemDirectoryDetail, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvContactPhoneItemDirectoryDetail, "field 'mTvPhone'", TextView.class);
    target.mBtnCall = Utils.findRequiredViewAsType(source, R.id.btnCallItemDirectoryDetail, "field 'mBtnCall'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryListHolder target = this.target;
    // A repeat unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mBtnCall = null;
  }
}
