package com.github.mikephil.charting.animation;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves here.
 * The easing curves a chart animation may use; only the one the app names.
 */
public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
