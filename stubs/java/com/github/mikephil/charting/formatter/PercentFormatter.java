package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves here.
 * Marks a chart's values as drawn in percent; nothing is drawn here, so it holds nothing.
 */
public class PercentFormatter {
}
