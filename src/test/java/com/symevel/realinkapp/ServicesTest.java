/*
 * Drives the visitor, parcel, poll, feedback and directory screens end to end under Robolectric,
 * starting each test from a signed-in owner and checking both what the screens show and what
 * requests reach the server. Every test follows the same path: pick a bottom tab through tab(),
 * act on the fragment's views with the AppDriver helpers, then wait with await() for asynchronous
 * replies before asserting. Requests are checked through server().lastRequest, so reset() before
 * each test keeps results from bleeding between tests. Private helpers below read poll results,
 * pick a visit date, build an image and check the full-screen image viewer.
 */
package com.symevel.realinkapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonObject;
import com.symevel.realinkapp.activities.DirectoryDetailActivity;
import com.symevel.realinkapp.activities.FullImageActivity;
import com.symevel.realinkapp.activities.PollDetailsActivity;
import com.symevel.realinkapp.activities.PollVoteActivity;
import com.symevel.realinkapp.fragments.DirectoryListFragment;
import com.symevel.realinkapp.fragments.FeedbackFragment;
import com.symevel.realinkapp.fragments.ParcelFragment;
import com.symevel.realinkapp.fragments.PollsListFragment;
import com.symevel.realinkapp.fragments.VisitorFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.symevel.realinkapp.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Visitors, parcels, polls, feedback and directory (J8, J10-J13), each driven from the app's start
 * as the owner, against the server stand-in; then the rules of the visitor form, the poll
 * percentages, the feedback form and which polls open the vote screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Tab positions in the main TabLayout; tab() asserts that the ViewPager lands on the same
     * index, so these must match the order of the main screen's pages.
     */
    private static final int VISITOR = 2;
    private static final int PARCEL = 4;
    private static final int POLL = 5;
    private static final int FEEDBACK = 6;
    private static final int DIRECTORY = 7;

    /**
     * The assertNull checks on lastRequest in several tests rely on no request from an earlier
     * test still being recorded, which is why reset() runs before every test.
     */
    @Before
    public void setUp() {
        reset();
    }

    @Test
    public void visitorIsRegisteredAndShownInTheHistoryByPage() {
        Activity main = signInAsOwner();
        View form = tab(main, VISITOR, VisitorFragment.class);
        type(form, R.id.etNameVisitorFragment, "Nur Aina");
        type(form, R.id.etPhoneVisitorFragment, "0191234567");
        type(form, R.id.etVehicleNoVisitorFragment, "WVX 2024");
        // A submit with no date picked must be refused locally: the toast names the missing date
        // and no add_visitor request is sent.
        click(form.findViewById(R.id.btnRegisterVisitorFragment));
        assertEquals(main.getString(R.string.error_select_date), ShadowToast.getTextOfLatestToast());
        assertNull(server().lastRequest("/Visitor/add_visitor"));

        String date = pickTomorrow(form);
        click(form.findViewById(R.id.btnRegisterVisitorFragment));
        await(() -> server().lastRequest("/Visitor/add_visitor") != null);
        await(() -> main.getString(R.string.added_successfully).equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = server().lastRequest("/Visitor/add_visitor");
        assertEquals("Nur Aina", sent.get("IdentityName"));
        assertEquals("0191234567", sent.get("ContactNo"));
        assertEquals("WVX 2024", sent.get("VehicleNo"));
        // The picked day is sent as a local midnight timestamp, so a day shown on the form as
        // "<day>" goes out as "<day>T00:00:00".
        assertEquals(date + "T00:00:00", sent.get("PreVisitOn"));
        // A successful add clears the form: the name field empties and the date label returns to
        // its "select date" prompt.
        assertEquals("", text(form, R.id.etNameVisitorFragment));
        assertEquals(main.getString(R.string.select_date), text(form, R.id.tvDateNewVisitor));

        // Switching to the history side creates the list adapter only after the first page
        // arrives, hence the await on getAdapter().
        click(form.findViewById(R.id.tvHistoryVisitorFragment));
        RecyclerView history = form.findViewById(R.id.recyclerVisitorFragment);
        await(() -> history.getAdapter() != null);
        assertEquals(Arrays.asList("Nur Aina", "Pre-registered", "0191234567", "WVX 2024", "Check In: ---", "Check Out: ---"),
                visibleTexts(row(history, 0)));
        // The first page holds five rows; asking for row 4, the last one, is expected to trigger
        // the request for page 2, which brings the count to seven and sends PageNumber "2".
        assertEquals(5, history.getAdapter().getItemCount());
        row(history, 4);
        await(() -> history.getAdapter().getItemCount() == 7);
        assertEquals("2", server().lastRequest("/visitor/get_user_visitor_by_page").get("PageNumber"));
        assertTrue(visibleTexts(row(history, 6)).contains("Raj Kumar"));

        // Tapping a row's face image opens the full-screen viewer with one URL made of the server
        // base URL plus the file path.
        click(row(history, 2).findViewById(R.id.imgFaceImageItemVisitoryHistory));
        assertFullImage(server().baseUrl() + "files/visitor-priya-face.png");

        // After the activity is recreated the old fragment views are gone, so the form is looked
        // up again through tab() on the new activity.
        Activity rotated = recreate(main);
        View again = tab(rotated, VISITOR, VisitorFragment.class);
        type(again, R.id.etNameVisitorFragment, "Lim Wei");
        // Ticking the no-vehicle box lets the form go through with no vehicle number at all.
        click(again.findViewById(R.id.cbWithoutVehicleVisitor));
        pickTomorrow(again);
        // Clearing toasts first makes sure the await below sees a new success toast, not the one
        // left over from the first registration.
        ShadowToast.reset();
        click(again.findViewById(R.id.btnRegisterVisitorFragment));
        await(() -> rotated.getString(R.string.added_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(again, R.id.etNameVisitorFragment));
    }

    @Test
    public void visitorFormChecksNameDateAndVehicleOnlyWithAVehicle() {
        Activity main = signInAsOwner();
        View form = tab(main, VISITOR, VisitorFragment.class);
        // The date is valid here, so the error toast can only come from the name check refusing
        // this space-padded name.
        type(form, R.id.etNameVisitorFragment, "  Ali  ");
        pickTomorrow(form);
        click(form.findViewById(R.id.btnRegisterVisitorFragment));
        assertEquals(main.getString(R.string.error_et_name), ShadowToast.getTextOfLatestToast());

        type(form, R.id.etNameVisitorFragment, "Ali Hassan");
        // With a vehicle expected, this short plate is refused with the vehicle error and nothing
        // is sent.
        type(form, R.id.etVehicleNoVisitorFragment, "AB 12");
        click(form.findViewById(R.id.btnRegisterVisitorFragment));
        assertEquals(main.getString(R.string.error_et_vehicle_no), ShadowToast.getTextOfLatestToast());
        assertNull(server().lastRequest("/Visitor/add_visitor"));

        // Ticking the no-vehicle box disables and empties the vehicle field, so the earlier bad
        // plate no longer blocks the submit.
        click(form.findViewById(R.id.cbWithoutVehicleVisitor));
        assertFalse(form.findViewById(R.id.etVehicleNoVisitorFragment).isEnabled());
        assertEquals("", text(form, R.id.etVehicleNoVisitorFragment));
        click(form.findViewById(R.id.btnRegisterVisitorFragment));
        await(() -> server().lastRequest("/Visitor/add_visitor") != null);
        assertEquals("Ali Hassan", server().lastRequest("/Visitor/add_visitor").get("IdentityName"));
        // The VehicleNo key is still sent, with an empty value, unlike the feedback photo, whose
        // key is left out when there is none.
        assertEquals("", server().lastRequest("/Visitor/add_visitor").get("VehicleNo"));
    }

    @Test
    public void parcelsAreListedByPageAndTheirImageOpensFullScreen() {
        Activity main = signInAsOwner();
        View screen = tab(main, PARCEL, ParcelFragment.class);
        RecyclerView list = screen.findViewById(R.id.recyclerParcelListFragment);
        await(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("Courier", "Docked", "PX-1006", "2025-06-11 14:20:00"), visibleTexts(row(list, 0)));
        assertEquals(Arrays.asList("Postal", "Docked", "PX-1005", "2025-06-09 11:05:00"), visibleTexts(row(list, 1)));
        // Only parcels that have an image show the image view; the others use GONE so the row
        // takes no space for it.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.imgParcelImageItemParcel).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.imgParcelImageItemParcel).getVisibility());
        assertEquals(Arrays.asList("Courier", "Collected", "PX-1004", "2025-06-02 19:10:00"), visibleTexts(row(list, 2)));
        // Adapter change notices are collected before scrolling so that the second page can be
        // checked as one range insertion.
        List<String> seen = announcements(list);
        row(list, 4);
        await(() -> list.getAdapter().getItemCount() == 6);
        // Page 2 adds a single parcel after the first five, so the adapter is expected to announce
        // exactly one insertion of one row at position 5, not a full refresh.
        assertEquals(Arrays.asList("inserted 5+1"), seen);
        assertTrue(visibleTexts(row(list, 5)).contains("PX-1001"));

        click(row(list, 0).findViewById(R.id.imgParcelImageItemParcel));
        assertFullImage(server().baseUrl() + "files/parcel-1006.png");
    }

    @Test
    public void openPollIsVotedThenItsResultsShowAndAnAnsweredPollShowsItsResults() {
        Activity main = signInAsOwner();
        RecyclerView list = polls(main);
        assertEquals(Arrays.asList("Install EV chargers", "Should four EV chargers be installed in the basement car park?",
                "Due Date: 2025-09-01", "Poll Now"), visibleTexts(row(list, 2)));

        // Row 2 is an open poll, so its button leads to the vote screen rather than to results.
        click(row(list, 2).findViewById(R.id.btnPollNowItemPolls));
        Activity vote = next();
        assertTrue(vote instanceof PollVoteActivity);
        // Voting with no option chosen only shows a toast; no confirmation dialog opens.
        click(vote, R.id.btnPollNowActivityPolls);
        assertEquals(main.getString(R.string.please_select_an_answer), ShadowToast.getTextOfLatestToast());
        RadioGroup options = vote.findViewById(R.id.radioGroupActivityPollVote);
        assertEquals(2, options.getChildCount());
        click(options.getChildAt(0));
        click(vote, R.id.btnPollNowActivityPolls);
        // The confirmation dialog quotes the chosen option's text before anything is sent.
        assertTrue(visibleTexts(dialog().getWindow().getDecorView()).contains("Do you want to vote for \"Yes\"?"));
        // Confirming sends the user_vote request with the chosen answer and poll ids, then starts
        // the results screen.
        clickDialog(R.id.btnPosCustomDialog);

        Activity results = next();
        assertTrue(results instanceof PollDetailsActivity);
        assertEquals("ans-3a", server().lastRequest("/poll/user_vote").get("UserAnswerGuid"));
        assertEquals("poll-3", server().lastRequest("/poll/user_vote").get("UserPollGuid"));
        await(() -> answers(results).size() == 2);
        assertEquals(Arrays.asList("Yes 100%", "No 0%"), answers(results));
        assertEquals("Yes", ((RadioButton) results.findViewById(R.id.rbUserAnswerPollDetail)).getText().toString());
        assertEquals(Arrays.asList(100f, 0f), slices(results));
        results.onBackPressed();
        assertTrue(results.isFinishing());
        // Robolectric does not deliver activity results by itself, so the results screen's code
        // and intent are handed back to the vote screen here; the vote screen is expected to
        // finish on receiving them.
        shadowOf(vote).receiveResult(shadowOf(vote).getNextStartedActivityForResult().intent,
                shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
        assertTrue(vote.isFinishing());

        // Row 0 is a poll the owner has already answered, so the same button opens its results
        // directly.
        click(row(list, 0).findViewById(R.id.btnPollNowItemPolls));
        Activity answered = next();
        assertTrue(answered instanceof PollDetailsActivity);
        await(() -> answers(answered).size() == 3);
        // Each answer row is its text plus its share, and the pie slices carry the same numbers in
        // the same order.
        assertEquals(Arrays.asList("Yes 75%", "No 25%", "Abstain 0%"), answers(answered));
        assertEquals(Arrays.asList(75f, 25f, 0f), slices(answered));
        // Slice colors are fixed by answer position, so the third answer keeps its own color even
        // at 0%.
        assertEquals(Arrays.asList(Color.parseColor("#4CAF50"), Color.parseColor("#F44336"), Color.parseColor("#9E9E9E")),
                ((PieChart) answered.findViewById(R.id.pieChartPollDetailActvity)).getData().getDataSet().getColors());
    }

    @Test
    public void answeredPollOpensItsResultsAndOpenPollsOpenTheVoteScreen() {
        RecyclerView list = polls(signInAsOwner());
        View answered = row(list, 0);
        // An answered poll relabels its button as "View Results" and hides its due date.
        assertEquals("View Results", text(answered, R.id.btnPollNowItemPolls));
        assertEquals(View.GONE, answered.findViewById(R.id.tvDueDateItemPoll).getVisibility());
        click(answered.findViewById(R.id.btnPollNowItemPolls));
        Activity results = next();
        assertTrue(results instanceof PollDetailsActivity);
        // The results screen finds its poll through the guid passed in the intent extra.
        assertEquals("poll-1", results.getIntent().getStringExtra(PollDetailsActivity.ARGS_POLL_GUID));

        // Rows 1 and 2 are both open polls; each must open the vote screen titled with the same
        // text as its list row.
        for (int i = 1; i <= 2; i++) {
            assertEquals("Poll Now", text(row(list, i), R.id.btnPollNowItemPolls));
            click(row(list, i).findViewById(R.id.btnPollNowItemPolls));
            Activity vote = next();
            assertTrue(vote instanceof PollVoteActivity);
            assertEquals(text(row(list, i), R.id.tvTitleItemPolls),
                    text(vote.getWindow().getDecorView(), R.id.tvTitleActivityPollVote));
        }
    }

    @Test
    public void pollPercentagesAreRoundedToWholeNumbers() {
        RecyclerView list = polls(signInAsOwner());
        click(row(list, 1).findViewById(R.id.btnPollNowItemPolls));
        Activity vote = next();
        click(((RadioGroup) vote.findViewById(R.id.radioGroupActivityPollVote)).getChildAt(0));
        click(vote, R.id.btnPollNowActivityPolls);
        clickDialog(R.id.btnPosCustomDialog);
        Activity results = next();
        await(() -> answers(results).size() == 2);
        // Shares are shown as whole numbers that still add up to 100, here 67 and 33, in both the
        // labels and the pie slices.
        assertEquals(Arrays.asList("6 AM - 11 PM 67%", "24 hours 33%"), answers(results));
        assertEquals(Arrays.asList(67f, 33f), slices(results));
    }

    @Test
    public void feedbackWithAGalleryPhotoIsSubmittedAndShownInTheHistoryByPage() {
        Activity main = signInAsOwner();
        View form = tab(main, FEEDBACK, FeedbackFragment.class);
        // A four-letter subject is too short, so the submit is refused with the problem error
        // before any photo is involved.
        type(form, R.id.etSubjectFeedback, "Gate");
        type(form, R.id.etDesFeedback, "The side gate does not close.");
        click(form.findViewById(R.id.btnSubmitNewFeedback));
        assertEquals(main.getString(R.string.error_et_enter_problem), ShadowToast.getTextOfLatestToast());
        type(form, R.id.etSubjectFeedback, "Broken side gate");

        // The upload button opens a chooser listing Camera then Gallery; choosing position 1
        // closes it and asks for any image through ACTION_GET_CONTENT.
        click(form.findViewById(R.id.btnUploadPhotoFeedbackFragment));
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = chooser.getListView();
        assertEquals(Arrays.asList("Camera", "Gallery"),
                Arrays.asList(text(items.getChildAt(0), android.R.id.text1), text(items.getChildAt(1), android.R.id.text1)));
        items.performItemClick(items.getChildAt(1), 1, items.getItemIdAtPosition(1));
        assertFalse(chooser.isShowing());
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Uri photo = Uri.parse("content://media/external/images/media/42");
        // The picked URI gets a real PNG from png() so the fragment has decodable image bytes to
        // read when the result comes back.
        shadowOf(main.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png()));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // Once a photo is attached, the upload button gives way to the change-picture icon.
        assertEquals(View.GONE, form.findViewById(R.id.btnUploadPhotoFeedbackFragment).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.imgIcChngPictureFeedbackFragment).getVisibility());

        click(form.findViewById(R.id.btnSubmitNewFeedback));
        await(() -> main.getString(R.string.submitted).equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = server().lastRequest("/user/add_feedback");
        assertEquals("Broken side gate", sent.get("Subject"));
        assertEquals("The side gate does not close.", sent.get("Content"));
        // The uploaded file is named after its source with a numeric part and a .jpg ending, even
        // though the picked image was a PNG.
        assertTrue(sent.get("mediaFile"), sent.get("mediaFile").matches("gallery_\\d+\\.jpg"));
        assertEquals("", text(form, R.id.etSubjectFeedback));
        // After a successful submit the form resets, including bringing the upload button back.
        assertEquals(View.VISIBLE, form.findViewById(R.id.btnUploadPhotoFeedbackFragment).getVisibility());

        click(form.findViewById(R.id.tvHistoryFeedbackFragment));
        RecyclerView history = form.findViewById(R.id.recyclerHistoryFeedbackFragment);
        await(() -> history.getAdapter() != null);
        // The newly submitted feedback is the first history row, with status "Submitted"; row 3
        // shows a reply text from the server.
        assertEquals("Broken side gate", text(row(history, 0), R.id.tvFeedbackTitleItemFeedback));
        assertEquals("Submitted", text(row(history, 0), R.id.tvFeedbackStatusFeedbackFragment));
        assertTrue(visibleTexts(row(history, 3)).contains("The pool is now skimmed twice a day."));
        // As with visitors, reaching row 4 loads the second page and takes the list from five to
        // seven rows.
        row(history, 4);
        await(() -> history.getAdapter().getItemCount() == 7);
        assertEquals("Garden", text(row(history, 6), R.id.tvFeedbackTitleItemFeedback));
    }

    @Test
    public void feedbackNeedsTrimmedSubjectAndDescriptionOfSixCharactersAndThePhotoIsOptional() {
        Activity main = signInAsOwner();
        View form = tab(main, FEEDBACK, FeedbackFragment.class);
        // Fields are trimmed before the six-character minimum is checked: "   Gate   " trims to 4
        // characters and is refused.
        type(form, R.id.etSubjectFeedback, "   Gate   ");
        type(form, R.id.etDesFeedback, "Music after midnight on level 6.");
        click(form.findViewById(R.id.btnSubmitNewFeedback));
        assertEquals(main.getString(R.string.error_et_enter_problem), ShadowToast.getTextOfLatestToast());

        type(form, R.id.etSubjectFeedback, "  Noisy neighbours  ");
        // The padded subject trims to 16 characters and passes, but " Loud " trims to 4 and fails
        // the description check, so nothing is sent.
        type(form, R.id.etDesFeedback, " Loud ");
        click(form.findViewById(R.id.btnSubmitNewFeedback));
        assertEquals(main.getString(R.string.error_et_des), ShadowToast.getTextOfLatestToast());
        assertNull(server().lastRequest("/user/add_feedback"));

        // "Loud music" has 10 characters and passes; the subject goes out trimmed, and with no
        // photo the mediaFile key is absent.
        type(form, R.id.etDesFeedback, "Loud music");
        click(form.findViewById(R.id.btnSubmitNewFeedback));
        await(() -> server().lastRequest("/user/add_feedback") != null);
        assertEquals("Noisy neighbours", server().lastRequest("/user/add_feedback").get("Subject"));
        assertFalse(server().lastRequest("/user/add_feedback").containsKey("mediaFile"));
    }

    @Test
    public void directoryCategoryShowsItsContactsAndCallOpensTheDialer() {
        Activity main = signInAsOwner();
        View screen = tab(main, DIRECTORY, DirectoryListFragment.class);
        RecyclerView categories = screen.findViewById(R.id.recyclerDirectoryCategoryList);
        await(() -> categories.getAdapter() != null);
        assertEquals(Arrays.asList("Management Office", "Security", "Emergency Services"),
                Arrays.asList(text(row(categories, 0), R.id.tvTitleItemDirectorCategory),
                        text(row(categories, 1), R.id.tvTitleItemDirectorCategory),
                        text(row(categories, 2), R.id.tvTitleItemDirectorCategory)));

        // Tapping a category opens the detail screen titled with that category and listing only
        // its contacts.
        click(row(categories, 0));
        Activity detail = next();
        assertTrue(detail instanceof DirectoryDetailActivity);
        assertEquals("Management Office", ((AppCompatActivity) detail).getSupportActionBar().getTitle());
        RecyclerView contacts = detail.findViewById(R.id.recyclerDirectoryList);
        assertEquals(2, contacts.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Building Manager", "0321001000"), visibleTexts(row(contacts, 0)).subList(0, 2));
        assertEquals(Arrays.asList("Accounts", "0321001001"), visibleTexts(row(contacts, 1)).subList(0, 2));

        // The call button starts ACTION_DIAL with a tel: URI for the row's number; the test reads
        // it from the application's shadow, so the intent is expected to be started there.
        click(row(contacts, 1).findViewById(R.id.btnCallItemDirectoryDetail));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0321001001"), dial.getData());
    }

    /**
     * Joins the visible texts of each answer row with one space, so a row showing "Yes" and "75%"
     * becomes "Yes 75%"; the list is empty until results arrive.
     */
    private static List<String> answers(Activity results) {
        ViewGroup rows = results.findViewById(R.id.layoutAnswerPercPollDetail);
        List<String> answers = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            answers.add(String.join(" ", visibleTexts(rows.getChildAt(i))));
        }
        return answers;
    }

    /**
     * Reads the pie chart's slice values in data set order so they can be compared with the
     * percentage rows.
     */
    private static List<Float> slices(Activity results) {
        List<Float> values = new ArrayList<>();
        for (PieEntry e : ((PieChart) results.findViewById(R.id.pieChartPollDetailActvity)).getData().getDataSet().getEntries()) {
            values.add(e.getValue());
        }
        return values;
    }

    @Test
    public void listsThatCameBackEmptyShowTheirRowsAfterARefresh() {
        // Each emptied call is made before sign-in, so that list's first load finds nothing; its
        // Runnable goes to assertRowsShowAfterRefresh together with the list and its swipe refresh
        // view.
        JsonObject unit = server().unit("upp-sm-a0512");
        JsonObject property = server().property("upp-sm-a0512");
        Runnable visitors = emptied(unit, "Visitors");
        Runnable parcels = emptied(unit, "Parcels");
        Runnable polls = emptied(property, "Polls");
        Runnable feedback = emptied(unit, "Feedback");
        Runnable directory = emptied(property, "Directory");
        Activity main = signInAsOwner();
        View screen = tab(main, VISITOR, VisitorFragment.class);
        // Visitor and feedback lists live on the history side of their tabs, so that side is
        // opened before checking them.
        click(screen.findViewById(R.id.tvHistoryVisitorFragment));
        assertRowsShowAfterRefresh(screen, R.id.recyclerVisitorFragment, R.id.swipeRefreshVisitor, visitors);
        assertRowsShowAfterRefresh(tab(main, PARCEL, ParcelFragment.class), R.id.recyclerParcelListFragment, R.id.swipeRefreshParcel, parcels);
        assertRowsShowAfterRefresh(tab(main, POLL, PollsListFragment.class), R.id.recyclerPollsListFragment, R.id.swipeRefreshPollList, polls);
        screen = tab(main, FEEDBACK, FeedbackFragment.class);
        click(screen.findViewById(R.id.tvHistoryFeedbackFragment));
        assertRowsShowAfterRefresh(screen, R.id.recyclerHistoryFeedbackFragment, R.id.swipeRefreshFeedback, feedback);
        assertRowsShowAfterRefresh(tab(main, DIRECTORY, DirectoryListFragment.class), R.id.recyclerDirectoryCategoryList,
                R.id.swipeRefreshDirectoryList, directory);
    }

    @Test
    public void aRequestFailingAfterTheScreenIsLeftShowsNothing() {
        Activity main = signInAsOwner();
        View parcels = tab(main, PARCEL, ParcelFragment.class);
        // The list must have loaded once before the refresh, so the request that later fails is
        // the one started by the pull to refresh.
        await(() -> ((RecyclerView) parcels.findViewById(R.id.recyclerParcelListFragment)).getAdapter() != null);
        leaveWhileRefreshing(main, parcels.findViewById(R.id.swipeRefreshParcel));

        // The first main activity was left during the parcel check, so the app is launched again
        // to get a fresh main screen for the feedback check.
        launch();
        main = next();
        View feedback = tab(main, FEEDBACK, FeedbackFragment.class);
        click(feedback.findViewById(R.id.tvHistoryFeedbackFragment));
        await(() -> ((RecyclerView) feedback.findViewById(R.id.recyclerHistoryFeedbackFragment)).getAdapter() != null);
        leaveWhileRefreshing(main, feedback.findViewById(R.id.swipeRefreshFeedback));
    }

    /**
     * Opens the polls tab and waits until the first load has given the list its adapter, so
     * callers can read rows at once.
     */
    private static RecyclerView polls(Activity main) {
        RecyclerView list = tab(main, POLL, PollsListFragment.class).findViewById(R.id.recyclerPollsListFragment);
        await(() -> list.getAdapter() != null);
        return list;
    }

    /** Selects a bottom tab as a user taps it; returns the view of the tab's fragment. */
    private static View tab(Activity main, int index, Class<? extends Fragment> type) {
        // Taps the tab's own view instead of setting the pager directly, so the tab listener runs
        // as it would for a user.
        click(((TabLayout) main.findViewById(R.id.tabLayoutMainActivity)).getTabAt(index).view);
        assertEquals(index, ((ViewPager) main.findViewById(R.id.viewPagerMainActivity)).getCurrentItem());
        // The fragment is found by class among the attached fragments; if none matches, the test
        // fails with the missing type's name.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }


    /**
     * Builds a 32 by 24 bitmap filled with one color and compresses it to PNG bytes, giving the
     * gallery pick an image that really decodes.
     */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(46, 125, 50));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Takes the next started activity and checks that it is the full-screen viewer, given exactly
     * this one URL and showing a single page.
     */
    private static void assertFullImage(String url) {
        Activity full = next();
        assertTrue(full instanceof FullImageActivity);
        assertEquals(Arrays.asList(url), full.getIntent().getStringArrayListExtra(FullImageActivity.ARGS_IMAGE_URL_LIST));
        assertEquals(1, ((ViewPager) full.findViewById(R.id.viewPagerFullImageActivity)).getAdapter().getCount());
    }

    /**
     * Opens the date picker from the form, picks the day after today, and checks that the label
     * shows it in the yyyy-MM-dd form LocalDate.toString gives; the string is returned so callers
     * can match the date sent.
     */
    private static String pickTomorrow(View form) {
        click(form.findViewById(R.id.layoutSelectDateNewVisitor));
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        pickDate(tomorrow);
        String date = tomorrow.toString();
        assertEquals(date, text(form, R.id.tvDateNewVisitor));
        return date;
    }

}
