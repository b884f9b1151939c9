/*
 * Drives the sign-in flow end to end under Robolectric. Splash routes by the stored user, and
 * Login sends the number to Otp. Otp checks four typed digits, and OtpVerified then hands over to
 * Details for a new number or to Home for a known one. Home logs out when a pushed token belongs
 * to another session. The helpers chain in that order: startAtLogin, sendOtp, then typeOtp or
 * verify, each screen being opened from the intent the previous one started. State that carries
 * between steps lives in the user_and_institute_id preferences and in what the backend recorded,
 * such as the last code sent to a number.
 */
package com.alsavia.pscguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.Constants;

import com.alsavia.pscguidance.Details.Details;
import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Launcher.Splash;
import com.alsavia.pscguidance.Login.Login;
import com.alsavia.pscguidance.Otp.Otp;
import com.alsavia.pscguidance.OtpVerified.OtpVerified;

public class SignInTest extends AppTest {

    /**
     * KNOWN signs in as user 1 of institute 1 and lands on Home. NEW gets a fresh user with
     * institute -1 and lands on Details. Both are ten digits, unlike the five-digit number that
     * Login refuses.
     */
    private static final String KNOWN = "9000000001";
    private static final String NEW = "9111111111";

    /**
     * The preferences the app fills after verification; an int read with default 0 means nothing
     * was stored.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
    }

    /**
     * Goes through Splash, which with no stored user starts Login, as splashRoutesByStoredUser
     * checks, and opens Login from that very intent.
     */
    private Login startAtLogin() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        return open(Login.class, nextStarted(splash, Login.class));
    }

    private Otp sendOtp(String number) {
        Login login = startAtLogin();
        ((EditText) login.findViewById(R.id.mobile)).setText(number);
        login.findViewById(R.id.login_button).performClick();
        // Otp is opened from this intent, so the phone extra checked here is the one it receives.
        Intent toOtp = nextStarted(login, Otp.class);
        assertEquals(number, toOtp.getStringExtra("phone"));
        // The code is requested in the background; waiting until the backend holds one keeps the
        // later lastOtp reads from getting null.
        waitUntil(() -> backend.lastOtp(number) != null);
        return open(Otp.class, toOtp);
    }

    private void typeOtp(Otp otp, String code) {
        int[] boxes = {R.id.otp_1, R.id.otp_2, R.id.otp_3, R.id.otp_4};
        for (int i = 0; i < 4; i++) {
            EditText box = otp.findViewById(boxes[i]);
            // Focus is set on each box before its digit goes in, because typing a digit moves
            // focus to the next box. The code needs at least four characters or substring throws.
            box.requestFocus();
            box.setText(code.substring(i, i + 1));
        }
    }

    /** Verifies the OTP and lets OtpVerified move on; returns where it went. */
    private Intent verify(Otp otp, String number, Class<? extends android.app.Activity> after) {
        typeOtp(otp, backend.lastOtp(number));
        otp.findViewById(R.id.verify_button).performClick();
        OtpVerified verified = open(OtpVerified.class, nextStarted(otp, OtpVerified.class));
        // Advances the main looper one second so OtpVerified has moved on before its started
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return nextStarted(verified, after);
    }

    @Test
    public void splashRoutesByStoredUser() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // With no user stored, Splash goes to Login.
        nextStarted(splash, Login.class);

        // A user with institute -1 is sent to Details carrying its id, 7 here; one with institute
        // 1 goes to Home.
        storeUser(7, -1, "t");
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(7, nextStarted(splash, Details.class).getIntExtra("id", 0));

        storeUser(1, 1, "t");
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        nextStarted(splash, Home.class);
    }

    @Test
    public void loginSendsOtpAndOpensOtpScreen() {
        Otp otp = sendOtp(KNOWN);
        assertNotNull(otp);
        // The backend's codes are four characters, one per OTP box.
        assertEquals(4, backend.lastOtp(KNOWN).length());
    }

    @Test
    public void shortNumberIsRefusedOnTheSpot() {
        Login login = startAtLogin();
        ((EditText) login.findViewById(R.id.mobile)).setText("90000");
        login.findViewById(R.id.login_button).performClick();
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());
        // The toast is the only outcome: no screen starts and the backend never got a code request
        // for the short number.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(backend.lastOtp("90000"));
    }

    @Test
    public void knownUserVerifiesOtpAndReachesHomeWithPushTokenSent() {
        Otp otp = sendOtp(KNOWN);
        // Typing a digit in the first box moves focus to the second.
        EditText box2 = otp.findViewById(R.id.otp_2);
        ((EditText) otp.findViewById(R.id.otp_1)).setText("5");
        assertTrue("focus moves to the next box", box2.hasFocus());

        verify(otp, KNOWN, Home.class);
        // After verification the known number is stored as user 1 of institute 1, with the
        // backend's session token for that user.
        assertEquals(1, prefs().getInt("user_id", 0));
        assertEquals(1, prefs().getInt("institute_id", 0));
        assertEquals(backend.sessionToken(1), prefs().getString("token", null));
        // The push token reaches the backend asynchronously after Home opens, so the test waits
        // for it.
        waitUntil(() -> backend.fcmToken(1) != null);
    }

    @Test
    public void wrongOrIncompleteOtpIsRefused() {
        Otp otp = sendOtp(KNOWN);
        String right = backend.lastOtp(KNOWN);
        // Any code but the real one will do. Choosing between 1234 and 4321 this way always
        // mismatches; for example, a real 1234 gives 4321.
        typeOtp(otp, right.equals("1234") ? "4321" : "1234");
        otp.findViewById(R.id.verify_button).performClick();
        // The wrong-code rejection arrives asynchronously, unlike the local checks, so the test
        // waits for the toast.
        waitUntil(() -> "wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());

        ((EditText) otp.findViewById(R.id.otp_3)).setText("");
        // Emptying the third box leaves three digits, which Otp refuses with a toast at once, and
        // nothing is stored.
        otp.findViewById(R.id.verify_button).performClick();
        assertEquals("Please Enter 4 digits otp", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getInt("user_id", 0));
    }

    @Test
    public void resendAndCallRequestAskForNewCodes() {
        Otp otp = sendOtp(KNOWN);
        View resend = otp.findViewById(R.id.text_resend);
        // Advances past the countdown so the resend link is shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());

        // Each request makes a new code object, even when its digits repeat.
        String first = backend.lastOtp(KNOWN);
        resend.performClick();
        // Resend hides itself while the new code is requested.
        waitUntil(() -> resend.getVisibility() == View.GONE);
        assertTrue(backend.lastOtp(KNOWN) != first);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // One second after a resend the timer reads " 59", with a leading space, so the countdown
        // restarted from 60.
        assertEquals(" 59", ((android.widget.TextView) otp.findViewById(R.id.textview_timer)).getText().toString());
        String second = backend.lastOtp(KNOWN);

        // Asking for the code by call opens a confirm dialog; confirming closes it and brings
        // another code.
        otp.findViewById(R.id.call_otp).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirmBtn).performClick();
        assertFalse(dialog.isShowing());
        waitUntil(() -> backend.lastOtp(KNOWN) != second);
    }

    @Test
    public void newNumberRegistersWithNameAndReferral() {
        Otp otp = sendOtp(NEW);
        Intent toDetails = verify(otp, NEW, Details.class);
        // A new number gets a positive user id, and its institute stays -1 until registration.
        int userId = toDetails.getIntExtra("id", 0);
        assertTrue(userId > 0);
        assertEquals(-1, prefs().getInt("institute_id", 0));

        Details details = open(Details.class, toDetails);
        // Registering with an empty name is refused with a toast.
        details.findViewById(R.id.register_button).performClick();
        assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());

        ((EditText) details.findViewById(R.id.name)).setText("Devi");
        ((EditText) details.findViewById(R.id.referral)).setText("1");
        // The referral 1 becomes the user's institute, and the session token is stored, as the
        // asserts below show.
        details.findViewById(R.id.register_button).performClick();
        nextStarted(details, Home.class);
        assertEquals("Devi", backend.userName(userId));
        assertEquals(1, prefs().getInt("institute_id", 0));
        assertEquals(backend.sessionToken(userId), prefs().getString("token", null));
    }

    @Test
    public void dynamicLinkReferralFillsTheInstitute() {
        // The dynamic link wraps an encoded inner link carrying institute=1, which Splash reads in
        // the background into the static Constants.referralInstituteId.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://example.page.link/?link=" + Uri.encode("https://example.com/join?institute=1")));
        Robolectric.buildActivity(Splash.class, link).setup();
        waitUntil(() -> Constants.referralInstituteId == 1);

        storeUser(5, -1, null);
        // Details takes that referral: its field is hidden but already holds 1.
        Details details = open(Details.class, new Intent(app, Details.class).putExtra("id", 5));
        assertEquals(View.GONE, details.findViewById(R.id.referral).getVisibility());
        assertEquals("1", ((EditText) details.findViewById(R.id.referral)).getText().toString());
        // The referral is a static field, so it is reset to keep it out of later tests.
        Constants.referralInstituteId = 0;
    }

    @Test
    public void pushedTokenOfAnotherSessionLogsOut() {
        storeUser(1, 1, "current");
        backend.markPaid(1);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // A type 9 task carrying the session's own token changes nothing.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("task").putExtra("type", 9).putExtra("token", "current"));
        assertNull(shadowOf(home).getNextStartedActivity());

        // A token from another session ends this one: user_id is cleared and Login is started with
        // isExpiredUser, which makes it show a dialog.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("task").putExtra("type", 9).putExtra("token", "other"));
        Intent toLogin = nextStarted(home, Login.class);
        assertTrue(toLogin.getBooleanExtra("isExpiredUser", false));
        assertEquals(0, prefs().getInt("user_id", 0));
        Login login = open(Login.class, toLogin);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(login);
    }
}
