/*
 * Keeps the data, description and legend so callers can read them back, but unlike MPAndroidChart,
 * which renders and animates the slices, it draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves here.
 * A pie chart view that keeps what it is given (data, legend, description) and draws nothing.
 * Setters that only style the drawing, the centre text and the tap listener ignore their argument.
 */
public class PieChart extends View {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private PieData mData;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        mData = data;
    }

    public PieData getData() {
        return mData;
    }

    public void setCenterText(CharSequence text) {
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setHoleColor(int color) {
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setHoleRadius(float percent) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /**
     * Returns at once here, while the library runs the chart's Y animation for durationMillis.
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
    }

    public void highlightValues(Highlight[] highs) {
    }
}
