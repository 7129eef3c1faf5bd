/*
 * Event name constant an adapter can report to its listener.
 */
package com.symevel.realinkapp.app;

public class RecyclerEvents {
    public static final String SET_DEFAULT_PROPERTY = "set_default_property";
}
