/*
 * Robolectric tests of the account journeys: stored sign-in, sign-in, sign-up, forgotten password,
 * log-out, push token renewal and splash routing. Each drives the app through AppDriver against
 * the local test server. The tests type and click by view id, let network answers arrive through
 * await, and then check toasts, started activities, the last request the server got, and
 * SharedPref.
 */
package com.symevel.realinkapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.symevel.realinkapp.activities.ForgotPasswordActivity;
import com.symevel.realinkapp.activities.MainActivity;
import com.symevel.realinkapp.activities.SignInActivity;
import com.symevel.realinkapp.activities.SplashActivity;
import com.symevel.realinkapp.databases.SharedPref;
import com.symevel.realinkapp.fcm.FcmFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static com.symevel.realinkapp.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Clears the server data and the cached user, dashboard and SharedPref singletons, so a
        // sign-in kept by an earlier test cannot route this one.
        reset();
    }

    @Test
    public void j1_storedSignInStartsOnTheMainScreenAtTheNotifiedTab() {
        // Leaves a stored sign-in behind, so the launch below skips the sign-in screen.
        signInAsOwner();
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // A launcher intent carrying notification_type, as a tap on a push notification sends.
        start(intent.putExtra("notification_type", "parcel"));

        MainActivity main = (MainActivity) next();
        assertEquals("parcel", main.getIntent().getStringExtra("notification_type"));
        // The extra must reach MainActivity, and its pager must open on the PARCEL tab.
        assertEquals(app().getString(R.string.PARCEL), main.mViewPager.getAdapter().getPageTitle(main.mViewPager.getCurrentItem()));
        assertEquals("Aisha Rahman", text(main, R.id.tvUserNameItemInfoNavDrawer));
        // The user-detail call must carry the property guid the server data gives the owner.
        assertEquals("upp-sm-a0512", server().lastRequest("/User/get_user_detail").get("UserPartnerPropertyGuid"));
    }

    @Test
    public void j1_storedSignInSaysWhyItStopsWhenTheDashboardCallFails() {
        signInAsOwner();
        // Cleared so that the awaited toast can only come from this launch.
        ShadowToast.reset();
        synchronized (server()) {
            // The stand-in answers the property call only once the test lets go of it.
            launch();
        }
        // Going offline while the server holds the call makes the dashboard call fail; the toast
        // joins the app's fixed prefix and the internet_not_working text.
        goOffline();
        String failed = "Api not succesfull ... " + app().getString(R.string.internet_not_working);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // After the failure no further screen may start.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void j2_signInSendsThePushTokenOnlyAfterAgreeing() {
        Activity signIn = signInScreen();
        type(signIn, R.id.etEmailSignInActivity, "owner@example.com");
        type(signIn, R.id.etPasswordSignInActivity, "wrong-password");
        // Accepting the privacy dialog sends the sign-in; the toast shown is the server's
        // rejection message.
        click(signIn, R.id.btnConfirmSignInActivity);
        clickDialog(R.id.btnPosCustomDialog);
        await(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app()).getNextStartedActivity());

        type(signIn, R.id.etEmailSignInActivity, " Owner@Example.com ");
        type(signIn, R.id.etPasswordSignInActivity, "owner123");
        click(signIn, R.id.btnConfirmSignInActivity);
        Dialog privacy = dialog();
        // Declining closes the privacy dialog, and no other dialog takes its place.
        clickDialog(R.id.btnNegCustomDialog);
        assertSame(privacy, ShadowDialog.getLatestDialog());
        assertFalse(privacy.isShowing());

        click(signIn, R.id.btnConfirmSignInActivity);
        clickDialog(R.id.btnPosCustomDialog);
        // Agreeing passes through the splash before reaching the main screen.
        assertTrue(next() instanceof SplashActivity);
        Map<String, String> login = server().lastRequest("/User/device_login");
        assertEquals("owner@example.com", login.get("Email"));
        // The push token sent must be Firebase's current instance token.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), login.get("AndroidToken"));
        // The agreement is posted as the string "true".
        assertEquals("true", server().lastRequest("/user/update_user_term_and_privacy").get("isAgreePrivacy"));
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void j3_signUpRegistersAndGoesBackToSignIn() {
        Activity signUp = signUpScreen();
        fillSignUp(signUp, "Owner@example.com", "0112223344", "secret1", "secret1");
        click(signUp, R.id.btnRegisterSignUpActivity);
        // A taken email is refused with the server's message, and the screen stays open.
        await(() -> "An account with this email already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signUp.isFinishing());

        // The request must carry the email trimmed and lowered and the phone trimmed, with the
        // password exactly as typed.
        fillSignUp(signUp, " New.Resident@Example.com ", " 0112223344 ", "secret1", "secret1");
        click(signUp, R.id.btnRegisterSignUpActivity);
        await(signUp::isFinishing);
        assertEquals(app().getString(R.string.registered), ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = server().lastRequest("/User/register");
        assertEquals("new.resident@example.com", sent.get("Email"));
        assertEquals("0112223344", sent.get("ContactNo"));
        assertEquals("secret1", sent.get("Password"));
    }

    @Test
    public void j4_forgotPasswordSendsTheEmailAndGoesBack() {
        click(signInScreen(), R.id.tvForgetPasswordSignInActivity);
        Activity forgot = next();
        assertTrue(forgot instanceof ForgotPasswordActivity);
        type(forgot, R.id.etEmailForgotPassActivity, "nobody@example.com");
        click(forgot, R.id.btnResetForgotPasswordActivity);
        // An unknown email keeps the screen open with the server's message.
        await(() -> "No account found for this email".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forgot.isFinishing());

        type(forgot, R.id.etEmailForgotPassActivity, " Tenant@Example.com");
        click(forgot, R.id.btnResetForgotPasswordActivity);
        await(forgot::isFinishing);
        assertEquals(app().getString(R.string.email_sent_for_reset_password), ShadowToast.getTextOfLatestToast());
        assertEquals("tenant@example.com", server().lastRequest("/User/forgot_password").get("Email"));
    }

    @Test
    public void j23_logOutClearsTheStoredSignIn() {
        Activity main = signInAsOwner();
        click(main, R.id.tvLogoutNavDrawer);
        // Log-out asks for confirmation first; only the positive button signs out.
        assertEquals(app().getString(R.string.logout_confirmation), text(dialog(), R.id.tvMsgCustomDialog));
        clickDialog(R.id.btnPosCustomDialog);

        assertTrue(next() instanceof SignInActivity);
        assertTrue(main.isFinishing());
        // The log-out call must carry the signed-in user's guid.
        assertEquals("u-aisha", server().lastRequest("/User/device_logout").get("UserGuid"));
        // Both stored sign-in keys must be gone, so the next launch shows sign-in.
        assertFalse(SharedPref.getInstance(app()).getSpBoolean("sp_is_user_login", false));
        assertNull(SharedPref.getInstance(app()).getSpString("sp_user_data"));
    }

    @Test
    public void j25_newPushTokenIsSentAndKept() {
        signIn(TENANT_EMAIL, TENANT_PASSWORD);
        // setupService creates the messaging service; a new token must be both sent and stored.
        Robolectric.setupService(FcmFirebaseMessagingService.class).onNewToken("token-2");

        // The token is stored under "AndroidToken", and the send runs in the background, hence the
        // wait.
        await(() -> "token-2".equals(SharedPref.getInstance(app()).getSpString("AndroidToken")));
        Map<String, String> sent = server().lastRequest("/user/update_user_fcm_token");
        assertEquals("u-daniel", sent.get("UserGuid"));
        assertEquals("token-2", sent.get("AndroidToken"));
    }

    @Test
    public void signInChecksEmailThenPasswordBeforeAnyDialog() {
        Activity signIn = signInScreen();
        // Email is checked first, then the password. "owner@example" fails because Android's email
        // pattern needs a dot in the domain, and a password of only spaces counts as missing.
        String[][] cases = {
                {"", "", app().getString(R.string.error_et_email)},
                {"owner@example", "owner123", app().getString(R.string.error_et_email)},
                {"owner@example.com", "   ", app().getString(R.string.error_et_password)},
        };
        for (String[] c : cases) {
            type(signIn, R.id.etEmailSignInActivity, c[0]);
            type(signIn, R.id.etPasswordSignInActivity, c[1]);
            click(signIn, R.id.btnConfirmSignInActivity);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // No dialog means each check stops the sign-in before the privacy dialog.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void splashFollowsTheStoredSignIn() {
        Activity splash = launch();
        // The splash waits three seconds: nothing has started at 2900 ms, and sign-in starts 100
        // ms later.
        idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(app()).peekNextStartedActivity());
        idleFor(Duration.ofMillis(100));
        Activity signIn = next();
        assertTrue(signIn instanceof SignInActivity);
        assertTrue(splash.isFinishing());

        // A freshly registered account has no property, which the splash answers with a
        // single-button dialog.
        signUp(signIn, "no.property@example.com");
        type(signIn, R.id.etEmailSignInActivity, "no.property@example.com");
        type(signIn, R.id.etPasswordSignInActivity, "secret1");
        click(signIn, R.id.btnConfirmSignInActivity);
        clickDialog(R.id.btnPosCustomDialog);
        splash = next();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnPosSingleBtnDialog) != null);
        assertEquals(app().getString(R.string.dialog_msg_no_property), text(dialog(), R.id.tvSubTextSingleBtnDialog));
        // Confirming clears the stored sign-in and restarts the splash, which goes to sign-in
        // after its three seconds.
        clickDialog(R.id.btnPosSingleBtnDialog);
        assertFalse(SharedPref.getInstance(app()).getSpBoolean("sp_is_user_login", false));
        assertNull(SharedPref.getInstance(app()).getSpString("sp_user_data"));
        assertTrue(splash.isFinishing());
        assertTrue(next() instanceof SplashActivity);
        idleFor(Duration.ofSeconds(3));
        assertTrue(next() instanceof SignInActivity);

        signInAsOwner();
        // A plain launch while signed in opens the main screen with no notification_type.
        launch();
        Activity main = next();
        assertTrue(main instanceof MainActivity);
        assertFalse(main.getIntent().hasExtra("notification_type"));
    }

    @Test
    public void signUpChecksEachFieldInScreenOrder() {
        Activity signUp = signUpScreen();
        // The fields are checked in screen order. The phone is checked after trimming, and "12345"
        // has five characters, one short of the six that error_et_password_enter_atleast asks for.
        String[][] cases = {
                {"new@example", "", "", "", app().getString(R.string.error_et_email)},
                {"new@example.com", "  ", "", "", app().getString(R.string.error_et_phone)},
                {"new@example.com", "0112223344", "12345", "12345", app().getString(R.string.error_et_password_enter_atleast)},
                {"new@example.com", "0112223344", "secret1", "secret2", app().getString(R.string.new_and_confirm_password_not_matched)},
        };
        for (String[] c : cases) {
            fillSignUp(signUp, c[0], c[1], c[2], c[3]);
            click(signUp, R.id.btnRegisterSignUpActivity);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            // Each refusal must come before any dialog.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    private static Activity signUpScreen() {
        click(signInScreen(), R.id.tvSignUpSignInActivity);
        return next();
    }

    /** Registers through the sign-up screen opened from this sign-in screen, and comes back. */
    private static void signUp(Activity signIn, String email) {
        click(signIn, R.id.tvSignUpSignInActivity);
        Activity signUp = next();
        fillSignUp(signUp, email, "0112223344", "secret1", "secret1");
        click(signUp, R.id.btnRegisterSignUpActivity);
        // Waiting for the sign-up screen to finish brings the sign-in screen back to the front.
        await(signUp::isFinishing);
    }

    /**
     * All four fields are overwritten on each call, so the cases can reuse one screen.
     */
    private static void fillSignUp(Activity signUp, String email, String phone, String password, String confirmation) {
        type(signUp, R.id.etEmailSignUpActivity, email);
        type(signUp, R.id.etPhoneSignUpActivity, phone);
        type(signUp, R.id.etPasswordSignUpActivity, password);
        type(signUp, R.id.etConfirmPasswordSignUpActivity, confirmation);
    }


}
