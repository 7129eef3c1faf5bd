package com.symevel.realinkapp.interfaces;

/**
 * Adapters report a user action by its name, the item position and the item itself.
 */
public interface RecyclerCallBack {
//react on user action
    public void onEventOccur(String action, int position, Object object);
}
