package com.symevel.realinkapp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.symevel.realinkapp.AppDriver.*;

/**
 * The app's start under Robolectric, the host: starts the server stand-in, launches the launcher
 * activity and prints the screen reached. With -Demail= and -Dpassword= it then signs in as a user
 * would and prints the main screen. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        reset();
        System.out.println("Server stand-in at " + server().baseUrl());
        String email = System.getProperty("email");
        Activity screen;
        if (email == null) {
            screen = signInScreen();
        } else {
            screen = signIn(email, System.getProperty("password", ""));
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + visibleTexts(screen.getWindow().getDecorView()));
    }
}
