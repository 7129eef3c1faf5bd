package com.symevel.realinkapp.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * A SwipeRefreshLayout whose pull refreshes only when none of the given children, among those
 * shown, can still scroll up. Needed when the scrolling view is not its direct child.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Ids of the swipeable children; null until setSwipeableChildren, then the default check
     * applies.
     */
    private int[] mSwipeableChildrenIds;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeableChildren(int... ids) {
        mSwipeableChildrenIds = ids;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mSwipeableChildrenIds == null) {
            return super.canChildScrollUp();
        }
        // Hidden children are skipped, so only what the user sees decides.
        for (int id : mSwipeableChildrenIds) {
            View child = findViewById(id);
            if (child != null && child.isShown() && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }
}
