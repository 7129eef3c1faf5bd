/*
 * Drives a signed-in owner through the main screen's Bill and Facility tabs, the booking screen's
 * date and time pickers and the payment WebView. Each test checks what is shown, which toasts and
 * dialogs appear, and what the test server last received on each endpoint. Every test begins with
 * reset() from setUp and then signs in. The helpers at the bottom select tabs, wait for lists,
 * pick dates and times, and feed the payment page's bridge call and its activity result back to
 * the caller. A payment needs this order: confirm dialog, then paymentPage, then pageAnswer or
 * postFromPage, then closing the result dialog, then returnResult.
 */
package com.symevel.realinkapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.symevel.realinkapp.activities.BookFacilityActivity;
import com.symevel.realinkapp.activities.PaymentActivity;
import com.symevel.realinkapp.model.Dashboard;
import com.symevel.realinkapp.model.FacilityHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.symevel.realinkapp.AppDriver.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bills and their payment (J7) and facility booking (J9), driven from the app's start against the
 * server stand-in, with the booking input, closing, formatting, answer and payment-result rules.
 */
@RunWith(RobolectricTestRunner.class)
public class BillsFacilitiesTest {

    /**
     * Endpoint paths passed to server().lastRequest, which returns the parameter map of the latest
     * request there, or null when none was made.
     */
    private static final String BILLS = "/Bill/get_bill_list";
    private static final String BOOKINGS = "/facility/get_facility_booking_list";
    private static final String BOOK = "/facility/create_facility_booking";
    /**
     * Set once when the class loads; LocalDate prints as yyyy-MM-dd, so TOMORROW + " 18:00:00" is
     * the exact form the booking request is expected to carry.
     */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);

    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void billsShowByPageAndPayNowOpensThePaymentPageWhichAnswersUnpaid() throws IOException {
        // Empties bill-a-7's item list before the first load; its row 0 still offers Pay now and
        // asks the same confirmation below.
        server().record("bill-a-7").add("BillItemList", new JsonArray());
        Activity main = signInAsOwner();
        RecyclerView bills = tab(main, "Bill", R.id.recyclerBillList);
        // Row texts run title, status, issue date, item and amount pairs, penalty with due date,
        // then total: 250.00 + 12.50 + 25.00 = 287.50.
        assertEquals(asList("Maintenance fee May 2025", "Pending", "Issue Date : 2025-05-01", "Maintenance fee", "RM 250.00",
                "Penalty (Due Date:2025-05-31)", "RM 12.50", "Sinking fund", "RM 25.00", "Total", "RM 287.50", "Pay now"),
                visibleTexts(row(bills, 1)));
        assertEquals(5, bills.getAdapter().getItemCount());
        // Must be listening before row 4 is reached, because reaching it triggers the next page.
        List<String> seen = announcements(bills);
        row(bills, 4);
        await(() -> bills.getAdapter().getItemCount() == 6);
        // One insert of a single row at position 5, not a full reload of the list.
        assertEquals(asList("inserted 5+1"), seen);
        // Kept so the assertSame at the end proves an unpaid result sends no new bill request.
        Map<String, String> pageTwo = server().lastRequest(BILLS);
        assertEquals("2", pageTwo.get("PageNumber"));
        // A paid bill has no penalty and no Pay now: 250.00 + 25.00 = 275.00.
        assertEquals(asList("Maintenance fee February 2025", "Paid", "Issue Date : 2025-02-01", "Maintenance fee", "RM 250.00",
                "Sinking fund", "RM 25.00", "Total", "RM 275.00"), visibleTexts(row(bills, 5)));

        click(row(bills, 0).findViewById(R.id.btnPayNowItemBillList));
        assertEquals(asList("Confirm Payment", "Do you want to make the payment now?", "No", "Yes"), dialogTexts());
        clickDialog(R.id.btnNegCustomDialog);
        click(row(bills, 1).findViewById(R.id.btnPayNowItemBillList));
        assertEquals(asList("Confirm Payment", "Do you want to make the payment now?", "No", "Yes"), dialogTexts());
        clickDialog(R.id.btnNegCustomDialog);
        // No on either confirmation closes it without starting any activity.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        click(row(bills, 1).findViewById(R.id.btnPayNowItemBillList));
        clickDialog(R.id.btnPosCustomDialog);
        // Yes on row 1 opens the payment page for that row's record, bill-a-6.
        PaymentActivity payment = paymentPage("bill-a-6");

        payment.onBackPressed();
        assertEquals(asList("Payment", "Your payment is not finished. Do you want to leave this page?", "Stay", "Exit"), dialogTexts());
        // Stay is the negative button; the page keeps running.
        clickDialog(R.id.btnNegCustomDialog);
        assertFalse(payment.isFinishing());

        Matcher answer = pageAnswer(payment);
        // group(1) is the page's text and group(2) its status word.
        assertEquals("false", answer.group(2));
        postFromPage(payment, answer.group(1), false);
        // A false status shows the unsuccessful dialog with a single OK.
        assertEquals(asList("Payment unsuccessful.", "OK"), dialogTexts());
        clickDialog(R.id.btnPosSingleBtnDialog);
        returnResult(main, payment);
        // After the unpaid result the list keeps its 6 rows, row 1 stays Pending and no bill
        // request is made.
        assertEquals(6, bills.getAdapter().getItemCount());
        assertTrue(visibleTexts(row(bills, 1)).contains("Pending"));
        assertSame(pageTwo, server().lastRequest(BILLS));
    }

    @Test
    public void facilityIsBookedByDateAndTimeAndTheBookingShowsInHistory() throws IOException {
        Activity main = signInAsOwner();
        RecyclerView facilities = tab(main, "Facility", R.id.recyclerNewFacilitiesFragment);
        assertEquals(5, facilities.getAdapter().getItemCount());
        assertEquals(asList("Tennis Court", "Today", "07:00 - 22:00", "Book Now"), visibleTexts(row(facilities, 1)));
        click(main, R.id.tvHistoryFacilitiesFragment);
        RecyclerView history = list(main, R.id.recyclerHistoryFacilitiesFragment);
        // A pending booking shows its price and Pay now; the confirmed one in row 1 shows neither.
        assertEquals(asList("Function Hall - Hall A", "Pending Payment", "Booking Date: 2025-06-08 12:00:00", "Start",
                "2025-06-28 00:00:00", "End", "2025-06-28 00:00:00", "RM 150.00", "Pay now"), visibleTexts(row(history, 0)));
        assertEquals(asList("Tennis Court - Court 1", "Confirmed", "Booking Date: 2025-05-30 09:00:00", "Start",
                "2025-06-01 08:00:00", "End", "2025-06-01 10:00:00"), visibleTexts(row(history, 1)));

        // open() reads the new-facilities list, so that view must be shown again first.
        click(main, R.id.tvNewFacilitiesFragment);
        Activity book = open(main, "Tennis Court");
        // The screen states a 2-hour maximum and RM 20.00 per hour; these bound the 18:00 to 19:30
        // booking below.
        assertEquals(asList("Facility", "Tennis Court", "Today", "07:00 - 22:00", "Operation Hours", "SUN", "07:00 - 22:00",
                "Start", "End", "Bookings can be made up to 7 days in advance.", "Maximum duration per booking: 2 Hour",
                "Price: RM 20.00 per Hour", "Book Now"), visibleTexts(book.getWindow().getDecorView()));
        RecyclerView days = book.findViewById(R.id.recyclerDaysTimingBookFacility);
        // Index 6 is SAT, so the week starts at index 0 with SUN.
        assertEquals(asList("SAT", "07:00 - 22:00"), visibleTexts(row(days, 6)));
        View sunday = row(days, 0);
        ((RecyclerView.Adapter) days.getAdapter()).bindViewHolder(days.getChildViewHolder(sunday), 0);
        assertEquals(asList("SUN", "07:00 - 22:00"), visibleTexts(sunday));
        // With nothing picked, Book Now only toasts and sends nothing.
        assertEquals("Please select the start date and time", bookNow(book));
        pick(book, R.id.layoutStartDateTimeBookFacility, TOMORROW, 18, 0);
        pick(book, R.id.layoutEndDateTimeBookFacility, TOMORROW, 19, 30);
        bookNow(book);
        awaitDialog("Do you want to make the payment now?");
        // Start and end go to the server as yyyy-MM-dd HH:mm:ss, with the facility's type id
        // alongside.
        assertEquals(TOMORROW + " 18:00:00", server().lastRequest(BOOK).get("BookingDateStart"));
        assertEquals(TOMORROW + " 19:30:00", server().lastRequest(BOOK).get("BookingDateEnd"));
        assertEquals("f-tennis", server().lastRequest(BOOK).get("FacilityTypeGuid"));
        clickDialog(R.id.btnPosCustomDialog);
        PaymentActivity payment = paymentPage("bk-new-1");
        Matcher answer = pageAnswer(payment);
        // Feeds back exactly the text and status the page's script would send, with "false"
        // parsing to false.
        postFromPage(payment, answer.group(1), Boolean.parseBoolean(answer.group(2)));
        assertEquals(asList("Payment unsuccessful.", "OK"), dialogTexts());
        clickDialog(R.id.btnPosSingleBtnDialog);
        returnResult(book, payment);
        // The booking screen finishes once it has the payment result.
        assertTrue(book.isFinishing());

        click(main, R.id.tvHistoryFacilitiesFragment);
        // The new booking joins the two earlier ones.
        await(() -> history.getAdapter().getItemCount() == 3);
        List<String> booked = visibleTexts(row(history, 0));
        assertEquals(asList("Tennis Court - Court 1", "Pending Payment"), booked.subList(0, 2));
        // RM 40.00 is 2 hours at RM 20.00: the 1.5-hour span from 18:00 to 19:30 is priced as two
        // hours.
        assertEquals(asList(TOMORROW + " 18:00:00", "End", TOMORROW + " 19:30:00", "RM 40.00", "Pay now"), booked.subList(4, 9));
    }

    @Test
    public void bookingNeedsDateAndTimeForHourAndDatesForDay() {
        Activity main = signInAsOwner();
        tab(main, "Facility", R.id.recyclerNewFacilitiesFragment);
        Activity book = open(main, "Tennis Court");
        View end = book.findViewById(R.id.layoutEndDateTimeBookFacility);
        // The end field stays disabled until a full start is chosen.
        assertFalse(end.isEnabled());
        click(book, R.id.layoutStartDateTimeBookFacility);
        pickDate(TOMORROW);
        // A date with a cancelled time still counts as no start.
        click(((TimePickerDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("Please select the start date and time", bookNow(book));
        assertFalse(end.isEnabled());
        pick(book, R.id.layoutStartDateTimeBookFacility, TOMORROW, 10, 0);
        // Only a date and a time together enable the end field.
        assertTrue(end.isEnabled());
        assertEquals("Please select the end date and time", bookNow(book));
        click(end);
        pickDate(TOMORROW);
        // The same holds for the end: a date with a cancelled time is not an end.
        click(((TimePickerDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("Please select the end date and time", bookNow(book));
        book.onBackPressed();

        // Function Hall is booked by days: after the date no time dialog opens, and the toasts ask
        // only for dates.
        book = open(main, "Function Hall");
        assertEquals("Please select the start date", bookNow(book));
        click(book, R.id.layoutStartDateTimeBookFacility);
        pickDate(TOMORROW);
        assertFalse(dialog().isShowing());
        assertTrue(book.findViewById(R.id.layoutEndDateTimeBookFacility).isEnabled());
        assertEquals("Please select the end date", bookNow(book));
        // None of the refusals above sent a booking request.
        assertNull(server().lastRequest(BOOK));

        // A booking screen started with a bare Intent finishes itself and shows the generic error
        // toast.
        Activity without = start(new Intent(app(), BookFacilityActivity.class));
        assertTrue(without.isFinishing());
        assertEquals(app().getString(R.string.something_happened_please_try_again), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billsAndFacilitiesThatCameBackEmptyShowTheirRowsAfterARefresh() {
        // The server's unit and property records have Bills and Facilities emptied before sign-in.
        // Each returned Runnable is passed, with the list and its swipe-refresh layout, to
        // assertRowsShowAfterRefresh.
        Runnable bills = emptied(server().unit("upp-sm-a0512"), "Bills");
        Runnable facilities = emptied(server().property("upp-sm-a0512"), "Facilities");
        Activity main = signInAsOwner();
        select(main, "Bill");
        assertRowsShowAfterRefresh(main.findViewById(R.id.swipeRefreshBill), R.id.recyclerBillList, R.id.swipeRefreshBill, bills);
        select(main, "Facility");
        assertRowsShowAfterRefresh(main.findViewById(R.id.swipeRefreshFacilities), R.id.recyclerNewFacilitiesFragment,
                R.id.swipeRefreshFacilities, facilities);
    }

    @Test
    public void billRequestFailingAfterTheScreenIsLeftShowsNothing() {
        Activity main = signInAsOwner();
        tab(main, "Bill", R.id.recyclerBillList);
        leaveWhileRefreshing(main, main.findViewById(R.id.swipeRefreshBill));
    }

    @Test
    public void facilityClosedTodayRefusesBookingWhateverIsPicked() {
        Activity main = signInAsOwner();
        tab(main, "Facility", R.id.recyclerNewFacilitiesFragment);
        Activity book = open(main, "Squash Court");
        // Today's hours read Closed, and that alone refuses the booking, even for a time picked
        // tomorrow.
        assertEquals("Closed", text(book, R.id.tvTodayTimeBookFacitlity));
        pick(book, R.id.layoutStartDateTimeBookFacility, TOMORROW, 10, 0);
        pick(book, R.id.layoutEndDateTimeBookFacility, TOMORROW, 11, 0);
        assertEquals("Booking closed for today", bookNow(book));
        assertNull(server().lastRequest(BOOK));
    }

    @Test
    public void pickedDatesAndTimesArePaddedAndEndPickersStartFromTheStart() {
        // Uses next year, so 5 January is never in the past; its single-digit month, day, hour and
        // minute test zero padding, 1→01, 5→05, 9→09.
        int year = LocalDate.now().getYear() + 1;
        Activity main = signInAsOwner();
        tab(main, "Facility", R.id.recyclerNewFacilitiesFragment);
        Activity book = open(main, "Tennis Court");
        pick(book, R.id.layoutStartDateTimeBookFacility, LocalDate.of(year, 1, 5), 9, 5);
        assertEquals(year + "-01-05 09:05:00", text(book, R.id.tvStartDateTimeBookFacility));
        click(book, R.id.layoutEndDateTimeBookFacility);
        DatePickerDialog endDate = (DatePickerDialog) dialog();
        // The end date picker opens on the start date; the dialog counts months from 0, so January
        // is 0.
        assertEquals(asList(year, 0, 5), asList(shadowOf(endDate).getYear(), shadowOf(endDate).getMonthOfYear(), shadowOf(endDate).getDayOfMonth()));
        pickDate(LocalDate.of(year, 1, 5));
        TimePickerDialog endTime = (TimePickerDialog) dialog();
        // The end time picker opens at the start time, 9:05.
        assertEquals(asList(9, 5), asList(shadowOf(endTime).getHourOfDay(), shadowOf(endTime).getMinute()));
        pickTime(10, 30);
        assertEquals(year + "-01-05 10:30:00", text(book, R.id.tvEndDateTimeBookdFacility));
        bookNow(book);
        awaitDialog("Do you want to make the payment now?");
        assertEquals(year + "-01-05 09:05:00", server().lastRequest(BOOK).get("BookingDateStart"));
        assertEquals(year + "-01-05 10:30:00", server().lastRequest(BOOK).get("BookingDateEnd"));
        // No on the payment question ends this booking without a payment page.
        clickDialog(R.id.btnNegCustomDialog);

        book = open(main, "Function Hall");
        // Hour -1 skips the time picker; a day-based facility shows only the date.
        pick(book, R.id.layoutStartDateTimeBookFacility, LocalDate.of(year, 11, 20), -1, -1);
        pick(book, R.id.layoutEndDateTimeBookFacility, LocalDate.of(year, 11, 22), -1, -1);
        assertEquals(year + "-11-20", text(book, R.id.tvStartDateTimeBookFacility));
        assertEquals(year + "-11-22", text(book, R.id.tvEndDateTimeBookdFacility));
        bookNow(book);
        awaitDialog("Do you want to make the payment now?");
        // The request appends 00:00:00 to each date-only pick.
        assertEquals(year + "-11-20 00:00:00", server().lastRequest(BOOK).get("BookingDateStart"));
        assertEquals(year + "-11-22 00:00:00", server().lastRequest(BOOK).get("BookingDateEnd"));
    }

    @Test
    public void bookingAnswerIsConfirmedOrPayableWithAndWithoutFacilityPayment() {
        Activity main = signInAsOwner();
        tab(main, "Facility", R.id.recyclerNewFacilitiesFragment);
        Activity book = bookDays(main, "BBQ Pit");
        // BBQ Pit is confirmed at once with a single-button dialog and no payment question.
        awaitDialog("Your booking is confirmed.");
        clickDialog(R.id.btnPosSingleBtnDialog);
        assertTrue(book.isFinishing());

        book = bookDays(main, "Function Hall");
        awaitDialog("Do you want to make the payment now?");
        clickDialog(R.id.btnNegCustomDialog);
        assertTrue(book.isFinishing());
        // Declining payment closes the booking screen and starts nothing.
        assertNull(shadowOf(app()).peekNextStartedActivity());

        click(main, R.id.imgIcDropDownItemInfoNavDrawer);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        // Row 1 of the drawer's property list is another property; tapping it and confirming
        // switches to it.
        View property = row(list(main, R.id.recyclerPropertyListNavDrawer), 1);
        assertTrue(visibleTexts(property).contains("Taman Park Villas"));
        click(property);
        clickDialog(R.id.btnPosCustomDialog);
        next();
        // Two activities start after the switch; the second is the main screen used from here on.
        main = next();
        tab(main, "Facility", R.id.recyclerNewFacilitiesFragment);
        book = bookDays(main, "Clubhouse");
        // Clubhouse in this property answers with a single-button notice and opens no payment
        // page.
        awaitDialog("Your booking is received. Please proceed to make payment.");
        clickDialog(R.id.btnPosSingleBtnDialog);
        assertTrue(book.isFinishing());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        click(main, R.id.tvHistoryFacilitiesFragment);
        List<String> booked = visibleTexts(row(list(main, R.id.recyclerHistoryFacilitiesFragment), 0));
        assertEquals(asList("Clubhouse - Main Hall", "Pending Payment"), booked.subList(0, 2));
        // Its history row shows no Pay now.
        assertFalse(booked.contains("Pay now"));
    }

    @Test
    public void paymentResultReloadsBillsAndBookingsOnlyWhenPaid() {
        Activity main = signInAsOwner();
        RecyclerView bills = tab(main, "Bill", R.id.recyclerBillList);
        click(row(bills, 0).findViewById(R.id.btnPayNowItemBillList));
        clickDialog(R.id.btnPosCustomDialog);
        PaymentActivity payment = paymentPage("bill-a-7");
        Map<String, String> before = server().lastRequest(BILLS);
        // Marked paid on the server before the success message, so the reload it triggers reads
        // the bill as paid.
        server().record("bill-a-7").addProperty("IsPaid", true);
        postFromPage(payment, "Payment of bill-a-7 completed", true);
        assertEquals(asList("Payment successful.", "OK"), dialogTexts());
        clickDialog(R.id.btnPosSingleBtnDialog);
        returnResult(main, payment);
        // Waits for a new bill request, a different map from before, and for the list to return to
        // 5 rows.
        await(() -> server().lastRequest(BILLS) != before && bills.getAdapter().getItemCount() == 5);
        // The reload starts again from page 1, and row 0 now reads Paid.
        assertEquals("1", server().lastRequest(BILLS).get("PageNumber"));
        assertEquals(asList("Maintenance fee June 2025", "Paid"), visibleTexts(row(bills, 0)).subList(0, 2));

        tab(main, "Facility", R.id.recyclerNewFacilitiesFragment);
        click(main, R.id.tvHistoryFacilitiesFragment);
        RecyclerView history = list(main, R.id.recyclerHistoryFacilitiesFragment);
        click(row(history, 0).findViewById(R.id.btnPayNowItemFacilityHistory));
        clickDialog(R.id.btnPosCustomDialog);
        payment = paymentPage("bk-2");
        // Kept to show that leaving without paying does not replace the cached booking list.
        List<FacilityHistory> cached = Dashboard.getInstance().getUserProperty().getBookedFacilitiesList();
        payment.onBackPressed();
        // Exit is the positive button; it finishes the page with no payment.
        clickDialog(R.id.btnPosCustomDialog);
        returnResult(main, payment);
        // The same list object, still holding 2 bookings, so no reload happened.
        assertSame(cached, Dashboard.getInstance().getUserProperty().getBookedFacilitiesList());
        assertEquals(2, cached.size());

        click(row(history, 0).findViewById(R.id.btnPayNowItemFacilityHistory));
        clickDialog(R.id.btnPosCustomDialog);
        payment = paymentPage("bk-2");
        Map<String, String> listed = server().lastRequest(BOOKINGS);
        // Marked paid before the success message, so the reloaded booking list no longer offers
        // Pay now.
        server().record("bk-2").addProperty("IsPaid", true);
        postFromPage(payment, "Payment of bk-2 completed", true);
        clickDialog(R.id.btnPosSingleBtnDialog);
        returnResult(main, payment);
        // Waits for a new booking-list request and for the list to settle at 2 rows.
        await(() -> server().lastRequest(BOOKINGS) != listed && history.getAdapter().getItemCount() == 2);
        assertFalse(visibleTexts(row(history, 0)).contains("Pay now"));
    }

    /** Taps the main screen's tab with this title and waits for its list. */
    private static RecyclerView tab(Activity main, String title, int listId) {
        // The list is looked up only after the tab is selected, then waited on.
        select(main, title);
        return list(main, listId);
    }

    private static void select(Activity main, String title) {
        TabLayout tabs = main.findViewById(R.id.tabLayoutMainActivity);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Compares the tab text exactly; every tab with this title is selected, and an unknown
            // title selects none without failing.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
    }

    private static RecyclerView list(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Waits for an adapter and at least one laid-out child, not for a given count.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }


    /** Taps Book Now on this facility of the facility tab; returns its booking screen. */
    private static Activity open(Activity main, String facility) {
        RecyclerView list = main.findViewById(R.id.recyclerNewFacilitiesFragment);
        // Walks every adapter item through row(), so rows off screen are reached too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Matches one visible text exactly and acts on the first row that matches.
            if (visibleTexts(row).contains(facility)) {
                click(row.findViewById(R.id.btnBookNowItemNewFacility));
                // Returns the next started activity, the booking screen.
                return next();
            }
        }
        throw new AssertionError(facility + " is not listed");
    }

    private static Activity bookDays(Activity main, String facility) {
        Activity book = open(main, facility);
        // Hour -1 skips both time pickers, so only day-based facilities can be booked this way.
        pick(book, R.id.layoutStartDateTimeBookFacility, TOMORROW, -1, -1);
        pick(book, R.id.layoutEndDateTimeBookFacility, TOMORROW, -1, -1);
        // Returns without waiting for the answer; callers await the dialog they expect.
        bookNow(book);
        return book;
    }

    /** Taps a start or end field and picks the date, then the time unless hour is -1. */
    private static void pick(Activity book, int field, LocalDate date, int hour, int minute) {
        click(book, field);
        pickDate(date);
        // Any negative hour leaves the time dialog unanswered on screen.
        if (hour >= 0) {
            pickTime(hour, minute);
        }
    }

    private static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) dialog();
        // Sets the picker first, so the positive button reports this hour and minute.
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps Book Now; returns the toast it shows, or null. */
    private static String bookNow(Activity book) {
        // Cleared first, so an earlier toast is not mistaken for this tap's result; null means
        // this tap showed no toast.
        ShadowToast.reset();
        click(book, R.id.btnBookNowBookFacility);
        return ShadowToast.getTextOfLatestToast();
    }


    private static List<String> dialogTexts() {
        // All visible texts of the dialog currently shown, title and buttons included.
        return visibleTexts(dialog().getWindow().getDecorView());
    }

    private static void awaitDialog(String text) {
        // Waits until the latest dialog is showing and holds this text.
        await(() -> ShadowDialog.getLatestDialog().isShowing() && dialogTexts().contains(text));
    }

    /** The payment page started for a result, loaded at the record's payment URL with its bridge. */
    private static PaymentActivity paymentPage(String ref) {
        // The next started activity must be a PaymentActivity, or the cast fails the test.
        PaymentActivity payment = (PaymentActivity) next();
        WebView web = payment.findViewById(R.id.webViewPaymentActivity);
        // Expects the URL to be baseUrl followed by payment/page?ref= and the record's id.
        assertEquals(server().baseUrl() + "payment/page?ref=" + ref, shadowOf(web).getLastLoadedUrl());
        // The bridge named "payment" is the activity itself, so the page's script calls its
        // postMessage.
        assertSame(payment, shadowOf(web).getJavascriptInterface("payment"));
        return payment;
    }

    /** The text and status that the payment page's script sends through its "payment" bridge. */
    private static Matcher pageAnswer(PaymentActivity payment) throws IOException {
        String html;
        // Fetches the page over HTTP from the URL the WebView last loaded.
        try (InputStream in = new URL(shadowOf((WebView) payment.findViewById(R.id.webViewPaymentActivity)).getLastLoadedUrl()).openStream()) {
            // The \A delimiter makes the first token the whole stream.
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Finds payment.postMessage('text', word): for payment.postMessage('Declined', false),
        // group 1 is Declined and group 2 is false.
        Matcher answer = Pattern.compile("payment\\.postMessage\\('([^']*)', (\\w+)\\)").matcher(html);
        // On no match the failure message is the fetched HTML.
        assertTrue(html, answer.find());
        return answer;
    }

    /** Calls the payment bridge as the page's script does, on the WebView's bridge thread, then lets the main thread run. */
    private static void postFromPage(PaymentActivity payment, String text, boolean status) {
        // A separate thread calls postMessage off the main thread, as the WebView's bridge does.
        Thread bridge = new Thread(() -> payment.postMessage(text, status));
        bridge.start();
        try {
            bridge.join();
        } catch (InterruptedException e) {
            // An interrupted wait is rethrown unchecked, so the test fails.
            throw new IllegalStateException(e);
        }
        // Runs the tasks that postMessage posted to the main thread, such as the result dialog.
        idleFor(Duration.ZERO);
    }

    /** Hands the finished payment page's result to the activity that started it. */
    private static void returnResult(Activity caller, Activity payment) {
        assertTrue(payment.isFinishing());
        // Delivers the payment page's own intent, result code and result data to the caller's
        // result handler.
        shadowOf(caller).receiveResult(payment.getIntent(), shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // Lets the caller's reaction to the result run before the test asserts.
        idleFor(Duration.ZERO);
    }
}
