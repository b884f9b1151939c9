/*
 * The base for the Robolectric screen tests. Before each test it starts StandInBackend on the port
 * taken from the base_url resource and registers Picasso's provider, and after each test it stops
 * that backend. Subclasses drive screens with the static helpers. These open activities, follow
 * the intent a screen starts, find views by label or id, and run the main looper until the network
 * answers have been handled.
 */
package com.alsavia.pscguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import backend.StandInBackend;

import com.squareup.picasso.PicassoProvider;

/** Runs each test against a fresh stand-in backend on the port the app's base_url setting names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * The Robolectric application. Its resources and shared preferences are the ones the screens
     * under test read.
     */
    protected Application app;
    /**
     * Replaced before every test, so no state carries from one test to the next through the
     * backend.
     */
    protected StandInBackend backend;

    @Before
    public void startBackend() {
        app = RuntimeEnvironment.getApplication();
        // Uri.getPort gives -1 when base_url names no explicit port, and that value would be
        // passed on as it stands.
        backend = StandInBackend.start(Uri.parse(app.getString(R.string.base_url)).getPort());
        // Robolectric does not create the manifest's providers, so Picasso's is set up here.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Lets the main looper run (Retrofit answers arrive there) until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is ten seconds from the first check. A condition that is already true
        // returns at once without running the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs every task queued on the main looper, which is where Retrofit posts its
            // callbacks. The short sleep that follows gives background network threads time to
            // answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the activity to start another one, and checks that it is the expected screen. */
    protected static Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent it found. Robolectric's
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // A component must be set, which fails fast on an implicit intent that would otherwise
        // reach the class-name check as a null.
        assertNotNull(next[0].getComponent());
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Opens the screen the intent names, as the system would. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start and resume and makes it visible, so its
        // views exist and its first requests are already sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }


    /** Clicks the button (or text) that shows just this label. */
    protected static void click(Activity screen, String label) {
        // Only touchable views are searched, and the whole text must match exactly. The first
        // match in touchable order wins.
        for (View view : screen.getWindow().getDecorView().getTouchables())
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
                view.performClick();
                return;
            }
        // Reached when no touchable view shows the label. The AssertionError fails the test with
        // that label.
        throw new AssertionError("no " + label);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The row at this position of the list, laid out. */
    protected static View row(Activity screen, int listId, int position) {
        RecyclerView rows = screen.findViewById(listId);
        // The row must be scrolled into view and the looper run, or it has no view holder and the
        // lookup returns null. Scrolling to the last row also runs whatever the list does on
        // reaching its end.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(Activity screen, int listId) {
        // The adapter's count, not the number of laid-out rows, so rows that are off screen are
        // included.
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Clicks the view that shows this text, as a user taps a labelled button. */
    protected static void tap(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Unlike click, this matches text that contains the label, ignoring case, and also checks
        // views that are not touchable. It takes the first match and throws
        // IndexOutOfBoundsException when there is none.
        found.get(0).performClick();
    }

    /** A page that stays blank (it has no content height here) is reloaded three times, then the spinner goes. */
    protected static void blankPageStopsReloading(Activity screen, int progressId) {
        WebView view = screen.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(view);
        // Calls the screen's own WebViewClient five times in a row, as if the page had finished
        // loading five times. No real load happens.
        for (int i = 0; i < 5; i++) page.getWebViewClient().onPageFinished(view, view.getUrl());
        // Exactly three reloads. The fourth and fifth finished pages must not reload again.
        assertEquals(3, page.getReloadInvocations());
        assertEquals(View.GONE, screen.findViewById(progressId).getVisibility());
    }

    protected void storeUser(int userId, int instituteId, String token) {
        // Written to the "user_and_institute_id" file. commit returns only after the write, so the
        // screen opened next already reads these values.
        app.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit()
                .putInt("user_id", userId).putInt("institute_id", instituteId).putString("token", token).commit();
    }
}
