package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves here.
 * The description text of a chart, which is only drawn: whether it is shown is ignored.
 */
public class Description {

    public void setEnabled(boolean enabled) {
    }
}
