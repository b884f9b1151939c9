/*
 * Robolectric tests that walk through the institute screens: the institute profile, the
 * achievement detail, the My Institute page, its gallery and its capsule levels. Each test checks
 * both the views that are shown and the intents that each screen starts. A test first stores a
 * user with storeUser and, where needed, marks that user paid on the backend. It then moves from
 * screen to screen by passing the intent that one activity started into open for the next. Answers
 * arrive asynchronously, so every assertion that depends on one first waits, with waitUntil, for
 * an adapter count or a view state. The row, openHome and openProfile helpers hold the layout and
 * navigation steps that the tests share.
 */
package com.alsavia.pscguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;

import com.alsavia.pscguidance.Home.Achievements.AchievementsView;
import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Home.InstituteProfile.InstituteProfile;
import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDor;
import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Myinstitute;
import com.alsavia.pscguidance.Home.Videos.Videos2;
import com.alsavia.pscguidance.Launcher.Splash;
import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule;
import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule_2;
import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule_3;
import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery;

public class InstituteTest extends AppTest {

    /** The row at this position of the list, laid out. */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out the list by hand at 1000 by 4000 pixels, then draining the main
        // looper, makes the adapter bind its rows. A position that is still unbound gives a null
        // holder, and the dereference below then throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home of a paid user, from Splash, once its data is shown. */
    private Home openHome() {
        // User 1 of institute 1 is marked paid, so the next activity that Splash starts is Home,
        // as nextStarted requires. Home counts as ready once its achievements list holds two
        // items.
        storeUser(1, 1, "session");
        backend.markPaid(1);
        Home home = open(Home.class, nextStarted(Robolectric.buildActivity(Splash.class).setup().get(), Home.class));
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.achievements_rv)).getAdapter().getItemCount() == 2);
        return home;
    }

    /** The profile from the side menu's profile picture, once loaded. */
    private InstituteProfile openProfile(Home home) {
        // The waitUntil below treats a GONE fetchDataLayout as the sign that loading has finished.
        // Asserting any earlier would read empty fields.
        home.findViewById(R.id.side_profileimg).performClick();
        InstituteProfile profile = open(InstituteProfile.class, nextStarted(home, InstituteProfile.class));
        waitUntil(() -> profile.fetchDataLayout.getVisibility() == View.GONE);
        return profile;
    }

    @Test
    public void profileShowsTheInstituteAndOpensItsVideosAndModelExams() {
        InstituteProfile profile = openProfile(openHome());
        assertEquals("Model Coaching Centre", profile.instituteNameText.getText().toString());
        assertEquals("MG Road, Thiruvananthapuram", profile.addressText.getText().toString());
        assertEquals(2, profile.coursesAdapter.getItemCount());
        // Position 1 is the second course; row lays out the list first so that its holder exists.
        assertEquals("LGS Coaching", text(row(profile.findViewById(R.id.coursesRV), 1), R.id.text1));

        // The call button builds an ACTION_DIAL intent whose tel: URI holds the institute's phone
        // number. The dialer only opens with the number, so no call permission is involved.
        profile.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:04712345678", dial.getData().toString());

        // Each video row opens its own video, not the last one bound.
        row(profile.featuredClassRecycler, 0).performClick();
        // 601 is the first featured video's id. A click listener that read a shared field instead
        // of its own row would report the last bound row's id here.
        Intent video = nextStarted(profile, Videos2.class);
        assertEquals(601, video.getIntExtra("id", 0));
        assertEquals("Freedom struggle", video.getStringExtra("heading"));

        // Only the exam whose window has closed is a model exam.
        RecyclerView exams = profile.findViewById(R.id.modelExamRV);
        assertEquals(1, exams.getAdapter().getItemCount());
        row(exams, 0).performClick();
        Intent exam = nextStarted(profile, MelvaDor.class);
        // exam_id travels as a String extra, while total_ques and duration travel as ints. Reading
        // any of them with the other getter type would return the default, not the value.
        assertEquals("103", exam.getStringExtra("exam_id"));
        assertEquals(3, exam.getIntExtra("total_ques", 0));
        assertEquals(10, exam.getIntExtra("duration", 0));

        // A profile that the server refuses (an error status, so no body) opens ConnectionFail.
        ApiClient.token = "expired";
        // Reusing profile.getIntent() means only the token differs from the first, successful
        // open.
        nextStarted(open(InstituteProfile.class, profile.getIntent()), ConnectionFail.class);
    }

    /** Opens the achievement at this row of the list and checks what AchievementsView shows. */
    private static void checkAchievement(Activity from, RecyclerView list, int position, String name, String exam, String rank) {
        // Home and the profile both start AchievementsView from a list row, so one check serves
        // both. The fields are looked up from the window's decor view, which finds them anywhere
        // in the shown hierarchy.
        row(list, position).performClick();
        AchievementsView view = open(AchievementsView.class, nextStarted(from, AchievementsView.class));
        View shown = view.getWindow().getDecorView();
        assertEquals(name, text(shown, R.id.name));
        assertEquals(exam, text(shown, R.id.exam));
        assertEquals(rank, text(shown, R.id.rank));
    }

    @Test
    public void achievementsOfHomeAndOfTheProfileOpenWithTheirNameExamAndRank() {
        Home home = openHome();
        // Each list has its own order, so the position and the expected texts are given per list.
        checkAchievement(home, home.findViewById(R.id.achievements_rv), 1, "Meera S", "Secretariat Assistant", "Rank: 12");
        InstituteProfile profile = openProfile(home);
        checkAchievement(profile, profile.findViewById(R.id.achievementsRV), 0, "Arun K", "LDC Thiruvananthapuram", "Rank: 3");
    }

    @Test
    public void myInstituteShowsItsPagesAndOpensItsServices() {
        Home start = openHome();
        start.findViewById(R.id.side_myinsti).performClick();
        Myinstitute home = open(Myinstitute.class, nextStarted(start, Myinstitute.class));
        // The name is the value waited on. The phone, mail and banner assertions that follow
        // assume they were bound in the same pass.
        waitUntil(() -> "Model Coaching Centre".equals(home.nameText.getText().toString()));
        assertEquals("04712345678", home.phoneText.getText().toString());
        assertEquals("office@model-coaching.example", home.mailText.getText().toString());
        assertEquals(3, home.bannerAdapter.getCount());
        // Idling lets the tab layout that is tied to the banner pager build its tabs before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((TabLayout) home.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(1, home.currentAffairAdapter.getItemCount());
        assertEquals("Holiday", text(row(home.findViewById(R.id.myinsti_newsRV), 1), R.id.heading));

        // Grid position 1 is the Capsule tile. Checking its title first makes a reordered grid
        // fail on the title rather than on the started activity.
        View capsules = row(home.findViewById(R.id.myinsti_gridRV), 1);
        assertEquals("Capsule", text(capsules, R.id.title));
        capsules.performClick();
        nextStarted(home, Myinsti_Capsule.class);
    }

    @Test
    public void anUnknownInstituteGetsTheErrorScreenAndMessage() {
        // Institute 9 is unknown to the backend, so each screen takes its failure path. The
        // profile starts ConnectionFail, while Myinstitute and the gallery each show a toast and
        // leave their fields empty.
        storeUser(1, 9, "t");
        InstituteProfile profile = open(InstituteProfile.class, new Intent(app, InstituteProfile.class));
        nextStarted(profile, ConnectionFail.class);
        Myinstitute home = open(Myinstitute.class, new Intent(app, Myinstitute.class));
        waitUntil(() -> "Server not responding...".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(home.nameText.getText().toString().isEmpty());
        open(Myinsti_Gallery.class, new Intent(app, Myinsti_Gallery.class));
        // Two toasts in all: first Myinstitute's, then the gallery's.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void galleryShowsTheAlbumsAndOneAlbumsImages() {
        storeUser(1, 1, "t");
        Myinstitute institute = open(Myinstitute.class, new Intent(app, Myinstitute.class));
        // Grid position 3 is the Gallery tile.
        View gallery = row(institute.findViewById(R.id.myinsti_gridRV), 3);
        assertEquals("Gallery", text(gallery, R.id.title));
        gallery.performClick();
        Myinsti_Gallery albums = open(Myinsti_Gallery.class, nextStarted(institute, Myinsti_Gallery.class));
        waitUntil(() -> albums.galleryAdapter.getItemCount() == 2);
        View annualDay = row(albums.findViewById(R.id.galleryRV), 0);
        assertEquals("Annual Day", text(annualDay, R.id.album_name));
        annualDay.performClick();
        // Clicking an album opens Myinsti_Gallery again, this time listing that album's three
        // images. The same activity class serves both levels, told apart only by the intent it
        // receives.
        Myinsti_Gallery images = open(Myinsti_Gallery.class, nextStarted(albums, Myinsti_Gallery.class));
        waitUntil(() -> images.galleryAdapter.getItemCount() == 3);
        assertEquals("annual2.png", images.galleryAdapter.items.get(1).getImage());
    }

    /** Subjects → sub-subjects → a sub-subject's capsules → the capsule's image; "All in" lists the parent's. */
    @Test
    public void capsulesOpenFromSubjectsToTheCapsuleImage() {
        storeUser(1, 1, "t");
        Myinsti_Capsule subjects = open(Myinsti_Capsule.class, new Intent(app, Myinsti_Capsule.class));
        // Only a non-empty list is awaited here; the subjects themselves are checked through their
        // row texts.
        waitUntil(() -> subjects.subjectAdapter.getItemCount() > 0);
        RecyclerView subjectList = subjects.findViewById(R.id.capsuleRV);
        View gk = row(subjectList, 0);
        assertEquals("General Knowledge", text(gk, R.id.sub_name));
        gk.performClick();
        Intent toChildren = nextStarted(subjects, Myinsti_Capsule_2.class);
        Myinsti_Capsule_2 children = open(Myinsti_Capsule_2.class, toChildren);
        // The second level's header is "All in" followed by the parent subject's name.
        assertEquals("All in General Knowledge", ((TextView) children.findViewById(R.id.subParent)).getText().toString());
        waitUntil(() -> children.subjectAdapter.getItemCount() == 2);
        row(children.findViewById(R.id.capsule_2RV), 0).performClick();
        Intent toCapsules = nextStarted(children, Myinsti_Capsule_3.class);
        // 11 is the sub_id of the first sub-subject, carried as an int extra.
        assertEquals(11, toCapsules.getIntExtra("sub_id", 0));
        Myinsti_Capsule_3 capsules = open(Myinsti_Capsule_3.class, toCapsules);
        waitUntil(() -> capsules.capsuleAdapter.getItemCount() == 2);
        View second = row(capsules.findViewById(R.id.capsule_3RV), 1);
        assertEquals("Kerala renaissance leaders", text(second, R.id.sub_name));
        second.performClick();
        Intent toImage = nextStarted(capsules, Myinsti_Capsule_4.class);
        // The image screen receives only the capsule's file name.
        assertEquals("renaissance.png", toImage.getStringExtra("file_name"));
        open(Myinsti_Capsule_4.class, toImage);

        // Clicking the "All in" header opens the third level for the parent subject itself. It
        // lists three capsules, one more than the first sub-subject alone.
        children.findViewById(R.id.subParent).performClick();
        Myinsti_Capsule_3 all = open(Myinsti_Capsule_3.class, nextStarted(children, Myinsti_Capsule_3.class));
        waitUntil(() -> all.capsuleAdapter.getItemCount() == 3);

        // Every subject marked as having sub-subjects lists them on the second level.
        row(subjectList, 1).performClick();
        Myinsti_Capsule_2 maths = open(Myinsti_Capsule_2.class, nextStarted(subjects, Myinsti_Capsule_2.class));
        waitUntil(() -> maths.subjectAdapter.getItemCount() == 1);
        row(maths.findViewById(R.id.capsule_2RV), 0).performClick();
        Myinsti_Capsule_3 arithmetic = open(Myinsti_Capsule_3.class, nextStarted(maths, Myinsti_Capsule_3.class));
        waitUntil(() -> arithmetic.capsuleAdapter.getItemCount() == 1);
        assertEquals("Percentage shortcuts", arithmetic.capsuleAdapter.capsules.get(0).getSub_name());
    }
}
