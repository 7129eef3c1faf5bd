package com.symevel.realinkapp;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.symevel.realinkapp.databases.SharedPref;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a user would, against the server stand-in on 127.0.0.1.
 */
public final class AppDriver {

    public static final String OWNER_EMAIL = "owner@example.com";
    public static final String OWNER_PASSWORD = "owner123";
    public static final String TENANT_EMAIL = "tenant@example.com";
    public static final String TENANT_PASSWORD = "tenant123";

    private static ApiServer sServer;
    private static int sPort;
    private static final Map<Activity, ActivityController<? extends Activity>> sControllers = new HashMap<>();

    private AppDriver() {
    }

    /** The stand-in, started once per test JVM; ApiClient reads its address from "api.base.url". */
    public static ApiServer server() {
        if (sServer == null) {
            try {
                sServer = ApiServer.start(sPort);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            sPort = URI.create(sServer.baseUrl()).getPort();
            System.setProperty("api.base.url", sServer.baseUrl());
        }
        return sServer;
    }

    /** The seed again, and no user, dashboard or preferences left by an earlier test. */
    public static void reset() {
        server().reset();
        sControllers.clear();
        User.setInstance(null);
        Dashboard.setInstance(null);
        try {
            Field field = SharedPref.class.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity of the manifest, as Android does. */
    public static Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Creates and shows the activity of the intent, carried through a Parcel as Android does. */
    public static Activity start(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent carried = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        try {
            Class<? extends Activity> type = Class.forName(carried.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, carried).setup();
            sControllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves the screen for good, as Back or the system does: pauses, stops and destroys it. */
    public static void leave(Activity activity) {
        sControllers.remove(activity).pause().stop().destroy();
    }

    /** Builds the screen again, as a rotation does; returns the new one. */
    public static Activity recreate(Activity activity) {
        ActivityController<? extends Activity> controller = sControllers.remove(activity).recreate();
        sControllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Takes the device off the network, as the app's connection check sees it; the step returned puts it back. */
    public static Runnable goOffline() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        return () -> shadowOf(manager).setActiveNetworkInfo(network);
    }

    /**
     * Pulls to refresh and leaves the screen while the stand-in holds the request, then stops the
     * stand-in, so the request fails as a lost connection does; returns once the app's answer to
     * it ran, with the stand-in started again at its address with its seed.
     */
    public static void leaveWhileRefreshing(Activity screen, SwipeRefreshLayout refresh) {
        ApiServer down = server();
        synchronized (down) {
            pullToRefresh(refresh);
            leave(screen);
            down.stop();
        }
        try {
            await(() -> !refresh.isRefreshing());
        } finally {
            sServer = null;
            server();
        }
    }

    /** Empties the stored list of this record; the step returned puts its rows back. */
    public static Runnable emptied(JsonObject record, String list) {
        JsonElement rows = record.remove(list);
        record.add(list, new JsonArray());
        return () -> record.add(list, rows);
    }

    /** Waits for the screen's empty answer, puts the stored rows back and pulls to refresh; the rows must then show. */
    public static void assertRowsShowAfterRefresh(View screen, int listId, int refreshId, Runnable putBack) {
        View none = screen.findViewById(R.id.layoutNoRecordFound);
        RecyclerView list = screen.findViewById(listId);
        await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        putBack.run();
        pullToRefresh(screen.findViewById(refreshId));
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, none.getVisibility());
    }

    /** Records from now on how the list's adapter announces its changes, as "inserted 5+1" or "changed 4+5". */
    public static List<String> announcements(RecyclerView list) {
        List<String> seen = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                seen.add("changed all");
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                seen.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                seen.add("inserted " + start + "+" + count);
            }
        });
        return seen;
    }

    /** Waits until the app starts an activity, then creates and shows it. */
    public static Activity next() {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    /** Runs the main looper, letting network answers arrive, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to this row, binding it as the user's scroll does, and returns its view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs what a pull on this refresh layout runs (a pull gesture can't be synthesised here). */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        assertTrue(layout.isEnabled());
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /** Sets the date picker shown last to this date and taps OK. */
    public static void pickDate(LocalDate date) {
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps a button of the dialog shown last. */
    public static void clickDialog(int id) {
        click(dialog().findViewById(id));
    }

    /** Launches the app signed out and waits out the splash; returns the sign-in screen. */
    public static Activity signInScreen() {
        launch();
        idleFor(Duration.ofSeconds(3));
        return next();
    }

    /** Signs in from the launcher as a user does, agreeing to the privacy policy; returns the main screen. */
    public static Activity signIn(String email, String password) {
        Activity signIn = signInScreen();
        type(signIn, R.id.etEmailSignInActivity, email);
        type(signIn, R.id.etPasswordSignInActivity, password);
        click(signIn, R.id.btnConfirmSignInActivity);
        clickDialog(R.id.btnPosCustomDialog);
        next();
        return next();
    }

    public static Activity signInAsOwner() {
        return signIn(OWNER_EMAIL, OWNER_PASSWORD);
    }

    /** The texts the user can see on the screen, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
