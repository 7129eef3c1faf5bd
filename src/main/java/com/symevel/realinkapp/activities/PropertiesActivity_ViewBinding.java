/*
 * Connects PropertiesActivity's view fields to the views found under a root view and wires the
 * three tab and search clicks to its handlers. The one-argument constructor uses the activity
 * window's decor view as the root. Each lookup throws with the field description if the id is
 * missing or the view has the wrong type. Clicks go through DebouncingOnClickListener, which drops
 * repeat clicks that arrive in quick succession. unbind detaches everything once, and a second
 * call throws.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevel.realinkapp.R;
import com.symevel.realinkapp.utils.CustomSwipeRefreshLayout;

public class PropertiesActivity_ViewBinding implements Unbinder {
  private PropertiesActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the fields are
   * nulled.
   */
  private View viewNewProperties;

  private View viewRegisteredProperties;

  private View viewIcSearch;

  @UiThread
  public PropertiesActivity_ViewBinding(PropertiesActivity target) {
    // The activity's content must already be set, because the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertiesActivity_ViewBinding(final PropertiesActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the tab view is absent, naming
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tvNewProperties, "field 'mTvNewProperties' and method 'onClickNew'");
    target.mTvNewProperties = Utils.castView(view, R.id.tvNewProperties, "field 'mTvNewProperties'", TextView.class);
    viewNewProperties = view;
    // The view is both assigned to the field and given the click listener, so the tab works as
    // soon as binding finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegisteredProperties, "field 'mTvRegisteredProperties' and method 'onClickRegistered'");
    target.mTvRegisteredProperties = Utils.castView(view, R.id.tvRegisteredProperties, "field 'mTvRegisteredProperties'", TextView.class);
    viewRegisteredProperties = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegistered();
      }
    });
    target.mRecyclerPropertyList = Utils.findRequiredViewAsType(source, R.id.recyclerPropertyListProperties, "field 'mRecyclerPropertyList'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearchProperties, "field 'mEtSearch'", EditText.class);
    target.mCvProperties = Utils.findRequiredViewAsType(source, R.id.cvProperties, "field 'mCvProperties'", CardView.class);
    target.mToolbarCustom = Utils.findRequiredViewAsType(source, R.id.toolbarCustomToolbar, "field 'mToolbarCustom'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imgIcSearchPropertiesList, "field 'mImgIcSearch' and method 'onClickIcSearch'");
    target.mImgIcSearch = Utils.castView(view, R.id.imgIcSearchPropertiesList, "field 'mImgIcSearch'", ImageView.class);
    viewIcSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIcSearch();
      }
    });
    target.mRecyclerSearch = Utils.findRequiredViewAsType(source, R.id.recyclerSearchPropertyListProperties, "field 'mRecyclerSearch'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshProperties, "field 'mSwipeRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertiesActivity target = this.target;
    // Clearing target first makes unbind single-use; a repeated call fails here instead of
    // touching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewProperties = null;
    target.mTvRegisteredProperties = null;
    target.mRecyclerPropertyList = null;
    target.mEtSearch = null;
    target.mCvProperties = null;
    target.mToolbarCustom = null;
    target.mImgIcSearch = null;
    target.mRecyclerSearch = null;
    target.mSwipeRefresh = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    viewNewProperties.setOnClickListener(null);
    viewNewProperties = null;
    viewRegisteredProperties.setOnClickListener(null);
    viewRegisteredProperties = null;
    viewIcSearch.setOnClickListener(null);
    viewIcSearch = null;
  }
}
