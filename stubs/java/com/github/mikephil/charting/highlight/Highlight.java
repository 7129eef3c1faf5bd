package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves here.
 * A highlighted value of a chart; the app only names the type.
 */
public class Highlight {
}
