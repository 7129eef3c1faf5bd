/*
 * Robolectric tests that sign in through the AppDriver helpers, open each drawer screen, and check
 * two things: what the screen shows, and what the test server recorded as the last request on each
 * path. The private helpers chain together. openDrawer feeds openFromDrawer, which returns the
 * activity the tap started. sent turns a recorded request into one "|"-joined string for a single
 * assertEquals. fromAnotherDevice changes server data over the real API client so that a later
 * pullToRefresh must bring the change into the list. Every test depends on setUp running first and
 * on signing in before any drawer navigation.
 */
package com.symevel.realinkapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.symevel.realinkapp.activities.MainActivity;
import com.symevel.realinkapp.activities.SignInActivity;
import com.symevel.realinkapp.activities.SplashActivity;
import com.symevel.realinkapp.app.UrlsConst;
import com.symevel.realinkapp.databases.SharedPref;
import com.symevel.realinkapp.network.ApiClient;
import com.symevel.realinkapp.network.ApiInterface;
import com.symevel.realinkapp.network.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import retrofit2.Call;

import static com.symevel.realinkapp.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer's screens (J14-J20) driven from the app's start against the server stand-in, then the
 * rules of the circle, the password change and the property removal.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    /**
     * The circle and emergency-contact screens share this list and its name view, so CIRCLE and
     * NAME serve both tests.
     */
    private static final int CIRCLE = R.id.recyclerMyCircleContactsList;
    private static final int NAME = R.id.tvContactNameItemMyCircle;
    private static final int REGISTERED = R.id.recyclerPropertyListProperties;
    /**
     * The properties screen keeps two lists, registered units and search results, and both use the
     * UNIT text view in their rows.
     */
    private static final int FOUND = R.id.recyclerSearchPropertyListProperties;
    private static final int UNIT = R.id.tvUnitNoItemRegisteredProperty;

    @Before
    public void setUp() {
        // The expected rows below, such as the circle's three members before any add, hold only if
        // every test begins from this reset.
        reset();
    }

    @Test
    public void propertyDetailsAreFetchedOnceThenShownFromTheCache() {
        Activity main = signInAsOwner();
        Activity details = openFromDrawer(main, R.id.tvPropertyDetailsNavDrawer);
        TextView office = details.findViewById(R.id.tvOfficeAddressPropertyDetails);
        // A non-empty office address means the response has arrived, so the recorded request can
        // be read on the next line.
        await(() -> office.length() > 0);
        assertEquals("upp-sm-a0512", sent("/Property/get_property_detail", "UserPartnerPropertyGuid"));
        assertTrue(visibleTexts(details.findViewById(android.R.id.content)).containsAll(Arrays.asList("Seri Maya Residences",
                "12 Jalan Maya, 50450 Kuala Lumpur", "Block A, Ground Floor, Management Office", "03-2100 1000",
                "office@serimaya.example", "Mon-Fri 9:00 AM - 6:00 PM, Sat 9:00 AM - 1:00 PM")));

        // The second open must show the same address without any new loader dialog, which shows it
        // was served from the details fetched the first time.
        details.onBackPressed();
        Activity again = reopenWithoutLoading(main, R.id.tvPropertyDetailsNavDrawer);
        assertEquals(office.getText().toString(), text(again, R.id.tvOfficeAddressPropertyDetails));
    }

    @Test
    public void houseRulesSearchHighlightsEveryMatchAndScrollsToTheFirst() {
        Activity main = signInAsOwner();
        // goOffline hands back a Runnable that restores the network. While offline, the rules stay
        // empty and a search over them leaves the text blank.
        Runnable online = goOffline();
        Activity failed = openFromDrawer(main, R.id.tvHouseRulesNavDrawer);
        type(failed, R.id.etSearhcHouseRules, "lift");
        click(failed, R.id.imgIcSearchHouseRule);
        assertEquals("", text(failed, R.id.tvTextHouseRuleActivity));
        failed.onBackPressed();
        online.run();
        Activity rules = openFromDrawer(main, R.id.tvHouseRulesNavDrawer);
        TextView text = rules.findViewById(R.id.tvTextHouseRuleActivity);
        await(() -> text.length() > 0);
        String content = text.getText().toString();
        assertTrue(content.startsWith("1. Quiet hours are from 10 PM to 7 AM.\n2. Pets"));

        type(rules, R.id.etSearhcHouseRules, "lift");
        click(rules, R.id.imgIcSearchHouseRule);
        // Searching replaces the text with a Spanned of the same characters, so the plain content
        // is unchanged and only spans are added.
        Spanned shown = (Spanned) text.getText();
        assertEquals(content, shown.toString());
        ForegroundColorSpan[] marks = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        // Three red spans, each covering exactly "lift", means every occurrence is marked and
        // nothing else is.
        assertEquals(3, marks.length);
        for (ForegroundColorSpan mark : marks) {
            assertEquals("lift", shown.subSequence(shown.getSpanStart(mark), shown.getSpanEnd(mark)).toString());
            assertEquals(Color.RED, mark.getForegroundColor());
        }
        int firstLine = text.getLayout().getLineForOffset(content.indexOf("lift"));
        assertTrue(firstLine > 0);
        assertEquals(text.getLayout().getLineTop(firstLine), ((ScrollView) rules.findViewById(R.id.srcollViewHouseRules)).getScrollY());

        rules.onBackPressed();
        // Reopening goes through reopenWithoutLoading, so the rules come back without a loader
        // dialog.
        assertEquals(content, text(reopenWithoutLoading(main, R.id.tvHouseRulesNavDrawer), R.id.tvTextHouseRuleActivity));
    }

    @Test
    public void circleListsAddsRemovesAndRefreshes() throws Exception {
        Activity circle = openFromDrawer(signInAsOwner(), R.id.tvCircleNavDrawer);
        // With only "Siti" as the name, the add is refused by a toast before anything is sent, as
        // the null lastRequest confirms.
        fillPerson(circle, "Siti", "siti@example.com", "0112233445");
        click(circle, R.id.rbResidentCircle);
        click(circle, R.id.btnAddNewMyCircle);
        assertEquals(circle.getString(R.string.error_et_name), ShadowToast.getTextOfLatestToast());
        assertNull(server().lastRequest("/user/add_into_circle"));

        type(circle, R.id.etNameMyCircle, "Siti Aminah");
        click(circle, R.id.btnAddNewMyCircle);
        await(() -> circle.getString(R.string.added_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // The first four values come from the form and the checked role button. The property and
        // user guids come from the signed-in session.
        assertEquals("Siti Aminah|siti@example.com|0112233445|resident|upp-sm-a0512|u-aisha", sent("/user/add_into_circle",
                "Name", "Email", "ContactNo", "RoleKey", "UserPartnerPropertyGuid", "UserGuid"));

        // The member just added appears last, labelled with its role in parentheses like the
        // existing rows.
        click(circle, R.id.tvRegisteredMyCircle);
        assertEquals(Arrays.asList("Hana Rahman (Co-Owner)", "Mei Ling Tan (Master Tenant)", "Irfan Rahman (Resident)",
                "Siti Aminah (Resident)"), texts(circle, CIRCLE, NAME));
        // Tapping the row's cross asks for confirmation first. Only the positive button sends the
        // removal, after which the list shrinks to three.
        click(row(circle, CIRCLE, NAME, "Irfan Rahman (Resident)").findViewById(R.id.imgIcCrossItemCircle));
        assertEquals("Do you want to remove Irfan Rahman from this unit?", dialogMessage());
        clickDialog(R.id.btnPosCustomDialog);
        awaitRows(circle, CIRCLE, 3);
        assertFalse(texts(circle, CIRCLE, NAME).contains("Irfan Rahman (Resident)"));

        // The new member is added as a different user of the same property, so only a refresh can
        // bring it into this screen.
        fromAnotherDevice(api -> api.addPersonToCircle(body("UserGuid", "u-hana", "UserPartnerPropertyGuid", "upp-sm-a0512",
                "Name", "Zara Hana", "Email", "zara@example.com", "ContactNo", "0119988776", "RoleKey", "tenant")));
        pullToRefresh(circle.findViewById(R.id.swipeRefreshMyCircle));
        awaitRows(circle, CIRCLE, 4);
        assertTrue(texts(circle, CIRCLE, NAME).contains("Zara Hana (Tenant)"));
        // A refresh reloads the circle through the user-detail request for the signed-in user and
        // property.
        assertEquals("u-aisha|upp-sm-a0512", sent("/User/get_user_detail", "UserGuid", "UserPartnerPropertyGuid"));
    }

    @Test
    public void emergencyContactsListAddRemoveAndRefresh() throws Exception {
        Activity contacts = openFromDrawer(signInAsOwner(), R.id.tvEmergencyContactNavDrawer);
        // This screen hides the role radio group, so an emergency contact is added without a role.
        assertEquals(View.GONE, contacts.findViewById(R.id.layoutNewUserRoleMyCircle).getVisibility());
        // A three-digit phone is refused with error_et_phone, and no request is made.
        fillPerson(contacts, "Zainal Abidin", "zainal@example.com", "012");
        click(contacts, R.id.btnAddNewMyCircle);
        assertEquals(contacts.getString(R.string.error_et_phone), ShadowToast.getTextOfLatestToast());

        type(contacts, R.id.etPhoneMyCircle, "0129988776");
        click(contacts, R.id.btnAddNewMyCircle);
        await(() -> contacts.getString(R.string.added_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // No RoleKey is sent, so request.get returns null and String.join writes it as the text
        // "null".
        assertEquals("Zainal Abidin|zainal@example.com|0129988776|u-aisha|null",
                sent("/user/add_into_emergency_contact", "Name", "Email", "ContactNo", "UserGuid", "RoleKey"));

        click(contacts, R.id.tvRegisteredMyCircle);
        assertEquals(Arrays.asList("Farid Rahman", "Nora Ismail", "Zainal Abidin"), texts(contacts, CIRCLE, NAME));
        click(row(contacts, CIRCLE, NAME, "Nora Ismail").findViewById(R.id.imgIcCrossItemCircle));
        assertEquals("Do you want to remove Nora Ismail from your emergency contacts?", dialogMessage());
        clickDialog(R.id.btnPosCustomDialog);
        awaitRows(contacts, CIRCLE, 2);
        assertEquals(Arrays.asList("Farid Rahman", "Zainal Abidin"), texts(contacts, CIRCLE, NAME));

        fromAnotherDevice(api -> api.addPersonToEmergencyContacts(body("UserGuid", "u-aisha", "Name", "Ahmad Rahman",
                "Email", "ahmad@example.com", "ContactNo", "0135566778")));
        pullToRefresh(contacts.findViewById(R.id.swipeRefreshMyCircle));
        awaitRows(contacts, CIRCLE, 3);
        // The contact added on another device comes back last after the refresh.
        assertEquals(Arrays.asList("Farid Rahman", "Zainal Abidin", "Ahmad Rahman"), texts(contacts, CIRCLE, NAME));
    }

    @Test
    public void profileChangesThePasswordAndTheNewOneSignsIn() {
        Activity main = signInAsOwner();
        Activity profile = openFromDrawer(main, R.id.tvProfileNavDrawer);
        assertTrue(visibleTexts(profile.findViewById(android.R.id.content))
                .containsAll(Arrays.asList("Aisha Rahman", "owner@example.com", "0123456789")));
        // The password fields stay hidden until the edit icon is tapped.
        assertEquals(View.GONE, profile.findViewById(R.id.layoutPasswordSectionMyProfile).getVisibility());

        click(profile, R.id.imgIcEditMyProfile);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layoutPasswordSectionMyProfile).getVisibility());
        changePassword(profile, OWNER_PASSWORD, "garden789", "garden789");
        await(() -> profile.getString(R.string.updated).equals(ShadowToast.getTextOfLatestToast()));
        // After a successful update, the password section is hidden again.
        assertEquals(View.GONE, profile.findViewById(R.id.layoutPasswordSectionMyProfile).getVisibility());
        assertEquals("u-aisha|owner123|garden789|garden789",
                sent("/user/update_user_password", "UserGuid", "Password", "NewPassword", "ConfirmPassword"));

        signOut(main);
        // Signing in with the new password reaching MainActivity shows that the server stored the
        // change.
        assertTrue(signIn(OWNER_EMAIL, "garden789") instanceof MainActivity);
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheDocuments() {
        Activity about = openFromDrawer(signInAsOwner(), R.id.tvAboutUsNavDrawer);
        assertEquals("Version 2.0.0", text(about, R.id.tvAppVersionAboutUs));
        click(about, R.id.tvPrivacyPolicyAboutUs);
        // getNextStartedActivity returns the intent the link fired. Each link must be a plain
        // ACTION_VIEW of its URL constant.
        Intent privacy = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(UrlsConst.URL_PRIVACY_POLICY, privacy.getDataString());
        click(about, R.id.tvTermsConditionAboutUs);
        assertEquals(UrlsConst.URL_TERMS_CONDITION, shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void propertiesSearchAddListRefreshAndRemove() throws Exception {
        Activity properties = openProperties(signInAsOwner());
        click(properties, R.id.imgIcSearchPropertiesList);
        // An empty search box is refused with a toast instead of a request.
        assertEquals(properties.getString(R.string.please_enter_property_name), ShadowToast.getTextOfLatestToast());
        type(properties, R.id.etSearchProperties, " maya ");
        click(properties, R.id.imgIcSearchPropertiesList);
        awaitRows(properties, FOUND, 2);
        // " maya " is sent as "maya", so the search string is trimmed before the request.
        assertEquals("maya", sent("/user/search_property", "SearchString"));
        assertEquals(Arrays.asList("B-03-07 (Tenant)", "C-10-01 (Tenant)"), texts(properties, FOUND, UNIT));
        type(properties, R.id.etSearchProperties, "lakeside");
        click(properties, R.id.imgIcSearchPropertiesList);
        // A search with no results shows no_property_found and keeps the previous results in
        // place, as the next line checks.
        await(() -> properties.getString(R.string.no_property_found).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("B-03-07 (Tenant)", "C-10-01 (Tenant)"), texts(properties, FOUND, UNIT));
        // Tapping a found unit asks for confirmation. Accepting adds it to the registered list and
        // drops it from the results.
        click(row(properties, FOUND, UNIT, "C-10-01 (Tenant)"));
        clickDialog(R.id.btnPosCustomDialog);
        await(() -> properties.getString(R.string.added).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("B-03-07 (Tenant)"), texts(properties, FOUND, UNIT));

        click(properties, R.id.tvRegisteredProperties);
        // The unit added from the search is appended after the two units the owner already had.
        assertEquals(Arrays.asList("A-05-12 (Owner)", "2-1-07 (Co-Owner)", "C-10-01 (Tenant)"), texts(properties, REGISTERED, UNIT));
        fromAnotherDevice(api -> api.addProperty(body("UserGuid", "u-aisha", "UserPartnerPropertyGuid", "upp-pv-0511")));
        pullToRefresh(properties.findViewById(R.id.swipeRefreshProperties));
        awaitRows(properties, REGISTERED, 4);
        assertEquals("5-1-11 (Owner)", texts(properties, REGISTERED, UNIT).get(3));

        // The removed unit is not the current property, so the screen stays open and no activity
        // is started. The last test covers the opposite case.
        removeRegistered(properties, "C-10-01 (Tenant)");
        awaitRows(properties, REGISTERED, 3);
        assertEquals(Arrays.asList("A-05-12 (Owner)", "2-1-07 (Co-Owner)", "5-1-11 (Owner)"), texts(properties, REGISTERED, UNIT));
        assertFalse(properties.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void circleFormAndRemovalFollowTheSignedInRole() throws Exception {
        // A tenant is added to the owner's circle first, so every account below sees one more
        // member than the reset data holds.
        fromAnotherDevice(api -> api.addPersonToCircle(body("UserGuid", "u-aisha", "UserPartnerPropertyGuid", "upp-sm-a0512",
                "Name", "Kumar Selvam", "Email", "kumar@example.com", "ContactNo", "0127788990", "RoleKey", "tenant")));
        // Each case lists: email, password, the role labels the add form offers, and the names
        // whose removal asks for confirmation. An empty string means none.
        String[][] cases = {
                {OWNER_EMAIL, OWNER_PASSWORD, "Co-owner|Master Tenant|Resident|Tenant", "Hana Rahman|Mei Ling Tan|Irfan Rahman|Kumar Selvam"},
                {"hana@example.com", "hana1234", "Master Tenant|Resident|Tenant", "Mei Ling Tan|Irfan Rahman|Kumar Selvam"},
                {"meiling@example.com", "meiling123", "Tenant", "Irfan Rahman|Kumar Selvam"},
                {"irfan@example.com", "irfan123", "", ""},
                {TENANT_EMAIL, TENANT_PASSWORD, "", ""}};
        // main starts out null, so the first pass signs in without signing out first.
        Activity main = null;
        for (String[] c : cases) {
            if (main != null) {
                signOut(main);
            }
            main = signIn(c[0], c[1]);
            Activity circle = openFromDrawer(main, R.id.tvCircleNavDrawer);
            List<String> roles = new ArrayList<>();
            // The add form appears only for accounts allowed to add. When it is hidden, roles
            // stays empty, matching "" in the last two cases.
            if (circle.findViewById(R.id.cvNewViewVisitorFragment).getVisibility() == View.VISIBLE) {
                roles = visibleTexts(circle.findViewById(R.id.rgNewUserRoleMyCircle));
                click(circle, R.id.tvRegisteredMyCircle);
            }
            assertEquals(View.VISIBLE, circle.findViewById(CIRCLE).getVisibility());
            // The first argument is the failure message, so a failing case names its account.
            assertEquals(c[0], c[2], String.join("|", roles));

            List<String> removable = new ArrayList<>();
            for (String name : texts(circle, CIRCLE, NAME)) {
                // Whether a new dialog appeared is judged by the identity of the latest dialog
                // before and after the tap.
                Dialog before = ShadowDialog.getLatestDialog();
                click(row(circle, CIRCLE, NAME, name).findViewById(R.id.imgIcCrossItemCircle));
                if (ShadowDialog.getLatestDialog() != before) {
                    // The role suffix is stripped, so "Kumar Selvam (Tenant)" is recorded as
                    // "Kumar Selvam".
                    removable.add(name.substring(0, name.indexOf(" (")));
                    // The negative button cancels, so the loop never removes anyone and the next
                    // row's lookup still finds its name.
                    clickDialog(R.id.btnNegCustomDialog);
                } else {
                    assertEquals(circle.getString(R.string.cannot_delete_dont_have_authority), ShadowToast.getTextOfLatestToast());
                }
            }
            assertEquals(c[0], c[3], String.join("|", removable));
        }
    }

    @Test
    public void theCheckedRoleIsSentAsItsKey() {
        Activity circle = openFromDrawer(signInAsOwner(), R.id.tvCircleNavDrawer);
        // The two arrays are parallel: button i must send key i.
        int[] buttons = {R.id.rbCoOwnerCircle, R.id.rbMasterTenantCircle, R.id.rbResidentCircle, R.id.rbTenantCircle};
        String[] keys = {"co_owner", "master_tenant", "resident", "tenant"};
        for (int i = 0; i < buttons.length; i++) {
            fillPerson(circle, "Member " + keys[i], "member" + i + "@example.com", "011000000" + i);
            click(circle, buttons[i]);
            click(circle, R.id.btnAddNewMyCircle);
            // The form clears the name after a successful add, which marks the request as done
            // before sent is read.
            await(() -> ((TextView) circle.findViewById(R.id.etNameMyCircle)).length() == 0);
            assertEquals(keys[i], sent("/user/add_into_circle", "RoleKey"));
        }
        // No role button is clicked here. The choose_user_role toast shows that a successful add
        // also clears the checked role.
        fillPerson(circle, "Member none", "member@example.com", "0110000009");
        click(circle, R.id.btnAddNewMyCircle);
        assertEquals(circle.getString(R.string.choose_user_role), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordChecksComeBeforeTheServerAndItsAnswerIsShown() {
        Activity profile = openFromDrawer(signInAsOwner(), R.id.tvProfileNavDrawer);
        click(profile, R.id.imgIcEditMyProfile);
        String tooShort = profile.getString(R.string.error_et_password_enter_atleast);
        String[][] refused = {
                {"owner", "garden789", "garden789", tooShort},
                {OWNER_PASSWORD, "  gard  ", "  gard  ", tooShort},
                {OWNER_PASSWORD, "garden789", "gard", tooShort},
                {OWNER_PASSWORD, "garden789", "garden788", profile.getString(R.string.new_and_confirm_password_not_matched)}};
        for (String[] c : refused) {
            changePassword(profile, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the four refused attempts reached the server.
        assertNull(server().lastRequest("/user/update_user_password"));

        // The old password here passes the local checks, so it does reach the server. The server's
        // message is shown as a toast, and the section stays open.
        changePassword(profile, "owner999", "garden789", "garden789");
        await(() -> "The old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.layoutPasswordSectionMyProfile).getVisibility());
    }

    @Test
    public void removingTheLastPropertySignsOutAndTheCurrentOneReloads() {
        // This tenant has a single unit. Removing it clears the login flag and goes to
        // SplashActivity.
        removeRegistered(openProperties(signIn(TENANT_EMAIL, TENANT_PASSWORD)), "B-03-07 (Tenant)");
        assertTrue(next() instanceof SplashActivity);
        assertFalse(SharedPref.getInstance(app()).getSpBoolean("sp_is_user_login", false));
        // The splash waits three seconds before handing over to sign-in.
        idleFor(Duration.ofSeconds(3));
        assertTrue(next() instanceof SignInActivity);

        // Removing the owner's current unit reloads through the splash into the other property.
        removeRegistered(openProperties(signInAsOwner()), "A-05-12 (Owner)");
        assertTrue(next() instanceof SplashActivity);
        Activity main = next();
        assertTrue(main instanceof MainActivity);
        assertEquals("Taman Park Villas", text(main, R.id.tvPropertyAddressItemInfoNavDrawer));
        assertEquals("2-1-07 (Co-Owner)", text(main, R.id.tvUnitNoItemInfoNavDrawer));
    }

    /**
     * Opens the drawer directly through DrawerLayout instead of tapping the toolbar button, and
     * returns main so calls can be chained.
     */
    private static Activity openDrawer(Activity main) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        return main;
    }

    private static Activity openFromDrawer(Activity main, int id) {
        // The drawer item's tap starts a screen, and next() returns that started activity.
        click(openDrawer(main), id);
        return next();
    }

    /** Opens the screen again and checks that no loader, so no request, was shown for it. */
    private static Activity reopenWithoutLoading(Activity main, int id) {
        // This counts every dialog shown so far, not only the open ones, so any new loader raises
        // it.
        int loaders = ShadowDialog.getShownDialogs().size();
        Activity again = openFromDrawer(main, id);
        assertEquals(loaders, ShadowDialog.getShownDialogs().size());
        return again;
    }

    private static Activity openProperties(Activity main) {
        // The drop-down expands the property section of the drawer, which holds the add-property
        // entry.
        click(openDrawer(main), R.id.imgIcDropDownItemInfoNavDrawer);
        return openFromDrawer(main, R.id.layoutAddPropertyNavDrawer);
    }

    private static void signOut(Activity main) {
        click(openDrawer(main), R.id.tvLogoutNavDrawer);
        // Logging out asks for confirmation, and the positive button must lead to SignInActivity.
        clickDialog(R.id.btnPosCustomDialog);
        assertTrue(next() instanceof SignInActivity);
    }

    private static void removeRegistered(Activity properties, String unit) {
        // The registered tab is selected first, because row reads the REGISTERED list.
        click(properties, R.id.tvRegisteredProperties);
        click(row(properties, REGISTERED, UNIT, unit).findViewById(R.id.imgIcCrossItemRegisteredProperty));
        clickDialog(R.id.btnPosCustomDialog);
    }

    private static void fillPerson(Activity screen, String name, String email, String phone) {
        type(screen, R.id.etNameMyCircle, name);
        type(screen, R.id.etEmailMyCircle, email);
        type(screen, R.id.etPhoneMyCircle, phone);
    }

    private static void changePassword(Activity profile, String old, String newPassword, String confirm) {
        type(profile, R.id.etOldPasswordMyProfile, old);
        type(profile, R.id.etNewPasswordMyProfile, newPassword);
        type(profile, R.id.etConfirmNewPasswordMyProfile, confirm);
        click(profile, R.id.btnSaveMyProfile);
    }


    private static String dialogMessage() {
        // Reads the message of the dialog that dialog() returns, such as a removal confirmation.
        return ((TextView) dialog().findViewById(R.id.tvMsgCustomDialog)).getText().toString();
    }

    /** The values the stand-in last received on this path under these keys, joined by "|". */
    private static String sent(String path, String... keys) {
        // lastRequest returns null for a path that was never hit, and request.get would then
        // throw.
        Map<String, String> request = server().lastRequest(path);
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            // A key missing from the request adds null, which the join writes as "null".
            values.add(request.get(key));
        }
        return String.join("|", values);
    }

    /** The given text of each row of the list, scrolling down to each row as a user does. */
    private static List<String> texts(Activity screen, int listId, int textId) {
        RecyclerView list = screen.findViewById(listId);
        List<String> texts = new ArrayList<>();
        // The adapter count is used rather than the child count, so rows not yet laid out are
        // included.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(AppDriver.row(list, i), textId));
        }
        return texts;
    }

    /** Waits until the server's answer leaves this many rows in the list; rows are read after. */
    private static void awaitRows(Activity screen, int listId, int rows) {
        RecyclerView list = screen.findViewById(listId);
        // The adapter may still be unset before the first response, so it is checked for null.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    private static View row(Activity screen, int listId, int textId, String text) {
        int index = texts(screen, listId, textId).indexOf(text);
        // The assertion message is the text searched for, so a failure names the missing row.
        assertTrue(text, index >= 0);
        return AppDriver.row(screen.findViewById(listId), index);
    }



    /** A change the user makes on another device, through the same API. */
    private static void fromAnotherDevice(Function<ApiInterface, Call<ResponseBody>> change) throws IOException {
        // A fresh ApiInterface runs the call synchronously, and the server must answer with a true
        // status.
        assertTrue(change.apply(ApiClient.getClient(app()).create(ApiInterface.class)).execute().body().getStatus());
    }

    private static HashMap<String, String> body(String... keysAndValues) {
        HashMap<String, String> body = new HashMap<>();
        // Arguments are read as key, value pairs. An odd count makes the last key's value lookup
        // run past the array.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return body;
    }
}
