/*
 * Holds one bottom tab's title, drawable icon and page fragment. Title and icon are fixed at
 * construction; only the fragment can be replaced later through setFragment.
 */
package com.symevel.realinkapp.model;

import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;

/**
 * One bottom tab of MainActivity: its title, icon and page.
 */
public class BottomMenuItem {

    private String mTitle;
    private int mIconResId;
    private Fragment mFragment;

    public BottomMenuItem(String title, @DrawableRes int iconResId, Fragment fragment) {
        mTitle = title;
        mIconResId = iconResId;
        mFragment = fragment;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }
}
