/*
 * Robolectric tests of the signed-in main screen: the drawer header, the tab bar built from the
 * property's feature flags, the drawer items, the home feed with its file links and notification
 * paging, switching property, the SOS countdown, and push messages handled by the Firebase
 * messaging service. The tests drive the app through AppDriver and read the server's recorded
 * requests. Helpers draw frames so the drawer's animation advances, read toolbar and tab titles,
 * and post push messages through the service. setUp resets before each test.
 */
package com.symevel.realinkapp;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.symevel.realinkapp.activities.AboutUsActivity;
import com.symevel.realinkapp.activities.FullImageActivity;
import com.symevel.realinkapp.activities.HouseRulesActivity;
import com.symevel.realinkapp.activities.MainActivity;
import com.symevel.realinkapp.activities.MyCircleContactsActivity;
import com.symevel.realinkapp.activities.MyProfileActivity;
import com.symevel.realinkapp.activities.PropertyDetailsActivity;
import com.symevel.realinkapp.activities.SplashActivity;
import com.symevel.realinkapp.databases.SharedPref;
import com.symevel.realinkapp.fcm.FcmFirebaseMessagingService;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.UserProperty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import static com.symevel.realinkapp.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * This is the full tab order when every flag is on. The flag test removes one entry by index
     * to get each expected bar.
     */
    private static final List<String> ALL_TABS =
            Arrays.asList("Home", "Bill", "Visitor", "Facility", "Parcel", "Poll", "Feedback", "Directory");
    /**
     * The notification paging request path. Tests read its PageNumber field and use its absence to
     * show no paging took place.
     */
    private static final String NOTIFICATION_PAGE = "/Notification/get_user_notification_by_page";

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void mainScreenShowsHeaderTabsTitlesAndOpensDrawerItems() {
        MainActivity main = (MainActivity) signInAsOwner();
        assertEquals(Arrays.asList("Aisha Rahman", "Seri Maya Residences", "A-05-12 (Owner)"),
                visibleTexts(main.findViewById(R.id.itemPropertyInfoNavDrawer)));
        assertEquals("Home", toolbarTitle(main));

        TabLayout tabs = main.findViewById(R.id.tabLayoutMainActivity);
        // Selecting a tab needs the main looper idled before the pager and title reflect it.
        tabs.getTabAt(2).select();
        shadowOf(main.getMainLooper()).idle();
        assertEquals(2, main.mViewPager.getCurrentItem());
        assertEquals("Visitor", toolbarTitle(main));
        // The selected tab's icon is tinted with the accent colour and the others white, compared
        // as SRC_IN colour filters.
        assertEquals(tint(main, R.color.colorAccent), tabs.getTabAt(2).getIcon().getColorFilter());
        assertEquals(tint(main, R.color.colorWhite), tabs.getTabAt(0).getIcon().getColorFilter());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        tapDrawerButton(main);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertDrawerItemOpens(main, R.id.tvPropertyDetailsNavDrawer, PropertyDetailsActivity.class, null);
        assertDrawerItemOpens(main, R.id.tvHouseRulesNavDrawer, HouseRulesActivity.class, null);
        // Both circle screens open the same activity and differ only by the args_who_is extra. The
        // other items pass none, hence null.
        assertDrawerItemOpens(main, R.id.tvCircleNavDrawer, MyCircleContactsActivity.class, "my_circle");
        assertDrawerItemOpens(main, R.id.tvEmergencyContactNavDrawer, MyCircleContactsActivity.class, "my_emergency_contacts");
        assertDrawerItemOpens(main, R.id.tvProfileNavDrawer, MyProfileActivity.class, null);
        assertDrawerItemOpens(main, R.id.tvAboutUsNavDrawer, AboutUsActivity.class, null);

        // The home item returns to tab 0 and closes the drawer. settle lets the close animation
        // finish before the drawer is checked.
        click(main, R.id.tvHomeNavDrawer);
        settle(main);
        assertEquals(0, main.mViewPager.getCurrentItem());
        assertEquals("Home", toolbarTitle(main));
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        tapDrawerButton(main);
        // With the drawer open, the first back press only closes it. The second back press
        // finishes the activity.
        main.onBackPressed();
        settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeFeedListsBillPollsParcelsNotificationsOpensFilesRefreshesAndPages() {
        MainActivity main = (MainActivity) signInAsOwner();
        RecyclerView feed = main.findViewById(R.id.recyclerHomeFragment);
        // Each expected string must appear in the row at the same index of the home feed.
        String[] rows = {"562.50", "Gym opening hours", "Install EV chargers", "PX-1006", "PX-1005",
                "Water supply interruption", "Lift maintenance", "Annual general meeting", "Pest control"};
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], visibleTexts(row(feed, i)).contains(rows[i]));
        }

        // Tapping one image of a notification opens the full-image screen with every image URL of
        // that notification, with one pager page per URL.
        click(file(row(feed, 8), 1));
        Activity images = next();
        assertTrue(images instanceof FullImageActivity);
        String base = server().baseUrl();
        assertEquals(Arrays.asList(base + "files/pest-control-1.png", base + "files/pest-control-2.png"),
                images.getIntent().getStringArrayListExtra(FullImageActivity.ARGS_IMAGE_URL_LIST));
        assertEquals(2, ((ViewPager) images.findViewById(R.id.viewPagerFullImageActivity)).getAdapter().getCount());

        click(file(row(feed, 5), 0));
        assertEquals(Arrays.asList(base + "files/water-notice.png"),
                next().getIntent().getStringArrayListExtra(FullImageActivity.ARGS_IMAGE_URL_LIST));
        // A non-image file opens through an ACTION_VIEW intent on its URL instead of the
        // full-image screen.
        click(file(row(feed, 5), 1));
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(base + "files/water-schedule.pdf"), view.getData());

        // The bill row's pay button switches to the Bill tab.
        click(row(feed, 0).findViewById(R.id.btnPayNowItemUserBillHome));
        assertEquals(1, main.mViewPager.getCurrentItem());
        assertEquals("Bill", toolbarTitle(main));
        ((TabLayout) main.findViewById(R.id.tabLayoutMainActivity)).getTabAt(0).select();

        assertNull(server().lastRequest(NOTIFICATION_PAGE));
        // With both bills marked paid on the server, the refreshed feed no longer starts with the
        // bill row, and the first poll moves to the top.
        server().record("bill-a-7").addProperty("IsPaid", true);
        server().record("bill-a-6").addProperty("IsPaid", true);
        pullToRefresh(main);
        assertEquals(9, feed.getAdapter().getItemCount());
        assertTrue(visibleTexts(row(feed, 0)).contains("Gym opening hours"));

        // Scrolling to the last row loads the next page. The recorded adapter events show one
        // insert of one row at position 9, not a full reload.
        List<String> seen = announcements(feed);
        assertTrue(visibleTexts(row(feed, 8)).contains("New parcel lockers"));
        await(() -> feed.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("inserted 9+1"), seen);
        assertEquals("2", server().lastRequest(NOTIFICATION_PAGE).get("PageNumber"));
        assertTrue(visibleTexts(row(feed, 9)).contains("Welcome"));
    }

    @Test
    public void switchingPropertyFromTheDrawerReloadsIntoItsMainScreen() {
        MainActivity main = (MainActivity) signInAsOwner();
        tapDrawerButton(main);
        click(main, R.id.imgIcDropDownItemInfoNavDrawer);
        RecyclerView properties = main.findViewById(R.id.recyclerPropertyListNavDrawer);
        assertEquals(Arrays.asList("Seri Maya Residences", "A-05-12 (Owner)"), visibleTexts(row(properties, 0)).subList(0, 2));
        assertEquals(Arrays.asList("Taman Park Villas", "2-1-07 (Co-Owner)"), visibleTexts(row(properties, 1)).subList(0, 2));
        assertTrue(((RadioButton) row(properties, 0).findViewById(R.id.rbSelectPropertyItemInfoDrawer)).isChecked());

        Dialog before = ShadowDialog.getLatestDialog();
        // Tapping the property already selected opens no dialog.
        click(row(properties, 0));
        assertSame(before, ShadowDialog.getLatestDialog());
        click(row(properties, 1));
        assertEquals("Do you want to switch to this property?",
                ((TextView) dialog().findViewById(R.id.tvMsgCustomDialog)).getText().toString());
        // Declining the switch sends no default-property update.
        clickDialog(R.id.btnNegCustomDialog);
        assertNull(server().lastRequest("/user/update_user_default_property"));

        click(row(properties, 1));
        clickDialog(R.id.btnPosCustomDialog);
        // Accepting the switch updates the default property, finishes this MainActivity, and
        // restarts through SplashActivity.
        assertTrue(next() instanceof SplashActivity);
        assertEquals("upp-pv-0207", server().lastRequest("/user/update_user_default_property").get("UserPartnerPropertyGuid"));
        assertTrue(main.isFinishing());

        MainActivity villas = (MainActivity) next();
        assertEquals(Arrays.asList("Aisha Rahman", "Taman Park Villas", "2-1-07 (Co-Owner)"),
                visibleTexts(villas.findViewById(R.id.itemPropertyInfoNavDrawer)));
        // The second property's flags give it fewer tabs. It also hides SOS, and its bill row has
        // no pay button.
        assertEquals(Arrays.asList("Home", "Bill", "Visitor", "Facility", "Feedback"), tabTitles(villas));
        assertEquals(View.GONE, villas.findViewById(R.id.imgIcSOSCustomToolbar).getVisibility());
        View bill = row(villas.findViewById(R.id.recyclerHomeFragment), 0);
        assertTrue(visibleTexts(bill).contains("378.00"));
        assertEquals(View.GONE, bill.findViewById(R.id.btnPayNowItemUserBillHome).getVisibility());
        assertTrue(visibleTexts(row(villas.findViewById(R.id.recyclerHomeFragment), 1)).contains("Gate repair"));
    }

    @Test
    public void sosCountsDownThreeSecondsThenReachesTheServer() {
        Activity main = signInAsOwner();
        View sos = main.findViewById(R.id.imgIcSOSCustomToolbar);
        assertEquals(View.VISIBLE, sos.getVisibility());
        click(sos);
        Dialog countDown = dialog();
        // The countdown starts at 3 and drops by one each second. Nothing is sent before it
        // reaches the end.
        assertEquals(Arrays.asList("SOS", "3", "Cancel"), visibleTexts(countDown.findViewById(android.R.id.content)));
        idleFor(Duration.ofSeconds(1));
        assertEquals("2", ((TextView) countDown.findViewById(R.id.tvSubTextCountDownDialog)).getText().toString());
        assertTrue(server().sosRequests().isEmpty());

        // Three seconds in total close the countdown and send exactly one SOS carrying the user
        // and property guids.
        idleFor(Duration.ofSeconds(2));
        assertFalse(countDown.isShowing());
        await(() -> "SOS sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server().sosRequests().size());
        assertEquals("u-aisha", server().sosRequests().get(0).get("UserGuid"));
        assertEquals("upp-sm-a0512", server().sosRequests().get(0).get("UserPartnerPropertyGuid"));
    }

    @Test
    public void pushMessageIsStoredPostedAndItsTapOpensTheTabItNames() {
        signInAsOwner();
        Notification visitor = push("Visitor at the gate", "Zul Hakim is at the guard house", "visitor");
        // The message's title and body are stored in SharedPref before the notification is posted
        // on its channel.
        assertEquals("Visitor at the gate", SharedPref.getInstance(app()).getSpString("title"));
        assertEquals("Zul Hakim is at the guard house", SharedPref.getInstance(app()).getSpString("body"));
        assertEquals("Symevel_Noti_Channel", visitor.getChannelId());
        assertNotNull(notificationManager().getNotificationChannel("Symevel_Noti_Channel"));
        assertEquals("Visitor at the gate", visitor.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Zul Hakim is at the guard house", visitor.extras.getString(Notification.EXTRA_TEXT));

        // getSavedIntent exposes what tapping the notification would launch. A visitor message
        // opens MainActivity directly.
        Intent tap = shadowOf(visitor.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Built from that intent, MainActivity starts on the visitor tab with its list shown.
        // pause and stop then close it.
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertEquals(2, opened.get().mViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, opened.get().findViewById(R.id.recyclerVisitorFragment).getVisibility());
        opened.pause().stop();

        tap = shadowOf(push("SOS", "Unit A-05-12 needs help", "sos").contentIntent).getSavedIntent();
        // An SOS message goes through SplashActivity. The resulting MainActivity stays on tab 0
        // and shows the body in a single-button alert.
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        start(tap);
        MainActivity main = (MainActivity) next();
        assertEquals(0, main.mViewPager.getCurrentItem());
        assertEquals(Arrays.asList("SOS", "Unit A-05-12 needs help", "OK"),
                visibleTexts(sosAlert().findViewById(android.R.id.content)));
        click(sosAlert().findViewById(R.id.btnPosSingleBtnDialog));
        assertNull(sosAlert());

        // An SOS message with a null body leads to no alert.
        start(shadowOf(push("SOS", null, "sos").contentIntent).getSavedIntent());
        assertNull(sosAlert());
    }

    @Test
    public void tabsFollowThePropertyFlagsInTheFixedOrderWithTheirIcons() {
        Activity main = signInAsOwner();
        assertEquals(ALL_TABS, tabTitles(main));
        int[] icons = {R.drawable.ic_home_white, R.drawable.ic_bill_white, R.drawable.ic_persons_white,
                R.drawable.ic_facilities_white, R.drawable.ic_parcel_white, R.drawable.ic_poll_white,
                R.drawable.ic_feedback_white, R.drawable.ic_directory_white};
        TabLayout tabs = main.findViewById(R.id.tabLayoutMainActivity);
        for (int i = 0; i < icons.length; i++) {
            // Each tab's icon must be created from the drawable at the same index as its title.
            assertEquals(icons[i], shadowOf(tabs.getTabAt(i).getIcon()).getCreatedFromResId());
        }

        // The setters are listed in ALL_TABS order, so the setter at index off controls tab off,
        // and setIsNotification controls Home.
        List<BiConsumer<UserProperty, Boolean>> flags = Arrays.asList(UserProperty::setIsNotification,
                UserProperty::setIsBiil, UserProperty::setIsVisitor, UserProperty::setIsFacility,
                UserProperty::setIsParcel, UserProperty::setIsPoll, UserProperty::setIsFeedback,
                UserProperty::setIsDirectory);
        UserProperty property = Dashboard.getInstance().getUserProperty();
        // Each pass turns every flag on and then one off. For example, off 0 removes Home, so the
        // bar starts at Bill and the toolbar reads "Bill".
        for (int off = 0; off < flags.size(); off++) {
            for (BiConsumer<UserProperty, Boolean> flag : flags) {
                flag.accept(property, true);
            }
            flags.get(off).accept(property, false);
            List<String> expected = new ArrayList<>(ALL_TABS);
            expected.remove(off);
            Activity screen = start(new Intent(app(), MainActivity.class));
            assertEquals(expected, tabTitles(screen));
            assertEquals(expected.get(0), toolbarTitle(screen));
        }
        // With no property set, MainActivity finishes as soon as it starts.
        Dashboard.getInstance().setUserProperty(null);
        assertTrue(start(new Intent(app(), MainActivity.class)).isFinishing());
    }

    @Test
    public void notificationTypeSelectsTheFirstTabWhoseTitleNamesIt() {
        MainActivity plain = (MainActivity) signInAsOwner();
        ((TabLayout) plain.findViewById(R.id.tabLayoutMainActivity)).getTabAt(2).select();
        shadowOf(plain.getMainLooper()).idle();
        assertEquals(View.GONE, plain.findViewById(R.id.recyclerVisitorFragment).getVisibility());

        // Both spellings of "visitor" reach tab 2, so case is ignored. "feed" reaches Feedback.
        // Types that no title contains fall back to tab 0.
        String[] types = {"bill", "visitor", "Visitor", "facility", "parcel", "poll", "feed", "directory", "offer", "sos"};
        int[] tabs = {1, 2, 2, 3, 4, 5, 6, 7, 0, 0};
        for (int i = 0; i < types.length; i++) {
            MainActivity main = (MainActivity) start(new Intent(app(), MainActivity.class).putExtra("notification_type", types[i]));
            assertEquals(types[i], tabs[i], main.mViewPager.getCurrentItem());
            if (tabs[i] == 2) {
                assertEquals(View.VISIBLE, main.findViewById(R.id.recyclerVisitorFragment).getVisibility());
            }
        }
    }

    @Test
    public void nextNotificationPageIsAskedOnlyWhenTheLastRowShowsAndThePagesAreFull() {
        MainActivity main = (MainActivity) signInAsOwner();
        RecyclerView feed = main.findViewById(R.id.recyclerHomeFragment);
        assertNull(server().lastRequest(NOTIFICATION_PAGE));

        // Scrolling to row 9 asks for page 2, which brings the feed to eleven rows.
        row(feed, 9);
        await(() -> feed.getAdapter().getItemCount() == 11);
        Map<String, String> asked = server().lastRequest(NOTIFICATION_PAGE);
        assertEquals("2", asked.get("PageNumber"));

        // Reaching the new last row shows no loader and sends nothing. The same request map stays
        // the last one, so no page 3 was asked for.
        int dialogs = ShadowDialog.getShownDialogs().size();
        assertTrue(visibleTexts(row(feed, 10)).contains("Welcome"));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertSame(asked, server().lastRequest(NOTIFICATION_PAGE));

        // A refresh resets the paging, so reaching row 9 again asks for page 2 in a new request.
        pullToRefresh(main);
        row(feed, 9);
        await(() -> feed.getAdapter().getItemCount() == 11);
        assertNotSame(asked, server().lastRequest(NOTIFICATION_PAGE));
        assertEquals("2", server().lastRequest(NOTIFICATION_PAGE).get("PageNumber"));
    }

    @Test
    public void sosCancelledDuringTheCountdownSendsNothing() {
        Activity main = signInAsOwner();
        click(main, R.id.imgIcSOSCustomToolbar);
        Dialog countDown = dialog();
        idleFor(Duration.ofSeconds(2));
        // A back press does not dismiss the countdown.
        countDown.onBackPressed();
        assertTrue(countDown.isShowing());

        int dialogs = ShadowDialog.getShownDialogs().size();
        // This button closes the countdown. Five more seconds, past the countdown's end, bring no
        // new dialog and no request.
        click(countDown.findViewById(R.id.btnPosCountDownDialog));
        assertFalse(countDown.isShowing());
        idleFor(Duration.ofSeconds(5));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(server().sosRequests().isEmpty());
    }

    private static String toolbarTitle(Activity main) {
        return ((Toolbar) main.findViewById(R.id.toolbarCustomToolbar)).getTitle().toString();
    }

    private static List<String> tabTitles(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayoutMainActivity);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    private static PorterDuffColorFilter tint(Activity activity, int colour) {
        // The expected tint, used to compare tab icons by colour and mode.
        return new PorterDuffColorFilter(activity.getResources().getColor(colour), PorterDuff.Mode.SRC_IN);
    }

    private static void assertDrawerItemOpens(Activity main, int item, Class<?> screen, String whoIs) {
        click(main, item);
        // getNextStartedActivity removes the intent it returns, so each drawer item is checked
        // against its own start.
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(whoIs, started.getStringExtra("args_who_is"));
    }

    /** Taps the toolbar's drawer button; the drawer then slides in over the drawn frames. */
    private static void tapDrawerButton(Activity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbarCustomToolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child of the toolbar is clicked, the drawer button among them.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i));
            }
        }
        settle(main);
    }

    /** Draws frames while time passes: Robolectric draws none itself, and a sliding drawer moves only while drawn. */
    private static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // A bitmap the size of the decor view receives the frames. 40 frames of 16 ms advance
        // about 640 ms.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }


    private static View file(View notification, int position) {
        // Finds the thumbnail at position in the notification row's inner file list.
        return row(notification.findViewById(R.id.recyclerFilesListItemNoti), position)
                .findViewById(R.id.imgIcFileThumbItemFileListNotif);
    }

    /** Runs the listener the home feed set on its SwipeRefreshLayout, as a completed pull does. */
    private static void pullToRefresh(Activity main) {
        SwipeRefreshLayout layout = main.findViewById(R.id.swipeRefreshHome);
        AppDriver.pullToRefresh(layout);
        // Refreshing must start right away and end once the reload has come back.
        assertTrue(layout.isRefreshing());
        await(() -> !layout.isRefreshing());
    }

    private static Dialog sosAlert() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // The SOS alert is the showing dialog that has the single-button title view. It
            // returns null when no such dialog is open.
            if (shown.isShowing() && shown.findViewById(R.id.tvTitleSingleBtnDialog) != null) {
                return shown;
            }
        }
        return null;
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a push message to the messaging service and returns the notification it posts. */
    private static Notification push(String title, String body, String type) {
        // All notifications are cancelled first, so the count below sees only the one this message
        // posts.
        notificationManager().cancelAll();
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("body", body);
        data.put("type", type);
        Robolectric.setupService(FcmFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        // Each message must post exactly one notification, which is returned for inspection.
        assertEquals(1, shadowOf(notificationManager()).getAllNotifications().size());
        return shadowOf(notificationManager()).getAllNotifications().get(0);
    }
}
