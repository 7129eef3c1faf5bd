/*
 * Checks the launcher flow under Robolectric: the first screen is the splash, nothing else starts
 * within two seconds of idle time, and by the third second the sign-in screen is up, the splash is
 * finishing and the sign-in screen shows the current year.
 */
package com.symevel.realinkapp;

import android.app.Activity;
import android.widget.TextView;

import com.symevel.realinkapp.activities.SignInActivity;
import com.symevel.realinkapp.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

import static com.symevel.realinkapp.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Runs before each test so the tests do not share app state.
        reset();
    }

    @Test
    public void launcherShowsSignInAfterTheSplashDelay() {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        // Idling two seconds and then one more brackets the splash delay: nothing has started at 2
        // s, and sign-in has started by 3 s.
        idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app()).peekNextStartedActivity());
        idleFor(Duration.ofSeconds(1));

        Activity signIn = next();
        assertTrue(signIn instanceof SignInActivity);
        assertTrue(splash.isFinishing());
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(((TextView) signIn.findViewById(R.id.tvYearSignIn)).getText().toString().contains(year));
    }
}
