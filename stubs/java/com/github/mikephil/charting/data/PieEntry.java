package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves here.
 * One slice of a pie chart: its value (the label is only drawn and is ignored).
 */
public class PieEntry extends Entry {

    public PieEntry(float value, String label) {
        super(value);
    }

    public float getValue() {
        return getY();
    }
}
