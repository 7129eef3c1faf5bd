/*
 * Wires PollDetailsActivity's seven view fields (toolbar, texts, answer radio button, answer
 * container and pie chart) to their views in a given tree, and nulls them on unbind.
 * ButterKnife.bind in the activity's onCreate hands the activity and its decor view here after
 * setContentView, so the views already exist.
 */
package com.symevel.realinkapp.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.symevel.realinkapp.R;

public class PollDetailsActivity_ViewBinding implements Unbinder {
  private PollDetailsActivity target;

  @UiThread
  public PollDetailsActivity_ViewBinding(PollDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PollDetailsActivity_ViewBinding(PollDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so the layout must contain all seven views.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCustomToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvPollTitle = Utils.findRequiredViewAsType(source, R.id.tvTitlePollDetailActivity, "field 'mTvPollTitle'", TextView.class);
    target.mTvPollDes = Utils.findRequiredViewAsType(source, R.id.tvDesPollDetailActivity, "field 'mTvPollDes'", TextView.class);
    target.mRbUserAnswer = Utils.findRequiredViewAsType(source, R.id.rbUserAnswerPollDetail, "field 'mRbUserAnswer'", RadioButton.class);
    target.mLayoutAnswersContainer = Utils.findRequiredViewAsType(source, R.id.layoutAnswerPercPollDetail, "field 'mLayoutAnswersContainer'", LinearLayout.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChartPollDetailActvity, "field 'mPieChart'", PieChart.class);
    target.mTvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDatePollDetailActivity, "field 'mTvDueDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind is caught by the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mToolbar = null;
    target.mTvPollTitle = null;
    target.mTvPollDes = null;
    target.mRbUserAnswer = null;
    target.mLayoutAnswersContainer = null;
    target.mPieChart = null;
    target.mTvDueDate = null;
  }
}
