/*
 * Robolectric tests for the media screens: the video and audio category pages, subject and class
 * lists, the video player with its controls and comments, the audio player with its service
 * notification, and live and scheduled classes. As in the institute tests, each step opens the
 * intent that the previous screen started and waits for asynchronous answers before asserting. The
 * category, renaissanceVideos, player and audioClass helpers build the navigation paths that the
 * tests share. openClass holds the backend's lock so that a class list handles its answer only
 * after its window exists. Several tests also check that rows bound again to other data drop their
 * earlier state. Others check that a type-9 broadcast carrying another session's token leads to
 * Login.
 */
package com.alsavia.pscguidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.api.ApiClient;
import app.classlist.ScheduledAdapter;
import app.home.videos.CommentsAdapter;

import com.alsavia.pscguidance.Home.Audio.AudioPlayer;
import com.alsavia.pscguidance.Home.Audio.AudioService;
import com.alsavia.pscguidance.Home.Class.Class;
import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Home.LiveClass.ClassNew;
import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Myinstitute;
import com.alsavia.pscguidance.Home.Subjects.Subjects;
import com.alsavia.pscguidance.Home.Subjects.Subjects_2;
import com.alsavia.pscguidance.Home.Videos.AudioVideoCategory;
import com.alsavia.pscguidance.Home.Videos.Videos;
import com.alsavia.pscguidance.Home.Videos.Videos2;
import com.alsavia.pscguidance.Home.Videos.VideosSub_1;
import com.alsavia.pscguidance.Home.Videos.VideosSub_2;
import com.alsavia.pscguidance.Launcher.Splash;
import com.alsavia.pscguidance.Login.Login;

/** A tall screen, so that the player's comment rows are laid out below its controls. */
@Config(qualifiers = "h1200dp")
public class MediaTest extends AppTest {

    /** The category screen from Home's tile 8 (videos) or 9 (audio). */
    private AudioVideoCategory category(boolean audio) {
        // The user is marked paid so that Splash goes to Home. The end of Home's swipe refresh is
        // the sign that its grid is filled, and only then is a tile clicked.
        storeUser(1, 1, "t");
        backend.markPaid(1);
        Home home = open(Home.class, nextStarted(Robolectric.buildActivity(Splash.class).setup().get(), Home.class));
        waitUntil(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh)).isRefreshing());
        // Tiles 8 and 9 both open AudioVideoCategory, which is then used for videos or for audio.
        row(home.findViewById(R.id.grid_rv), audio ? 9 : 8).performClick();
        return open(AudioVideoCategory.class, nextStarted(home, AudioVideoCategory.class));
    }

    private static View row(RecyclerView list, int position) {
        // Unlike the layout in InstituteTest, scrolling to the position and idling the main looper
        // is what binds the holder here. A row still unbound gives a null holder, and the next
        // line throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the class list. As on a device, its window is attached before the list's first answer
     * is handled: the stand-in (which answers under its own lock) holds the answer until then.
     */
    private Class openClass(Intent intent) {
        synchronized (backend) {
            return open(Class.class, intent);
        }
    }

    private static RecyclerView classRows(Class screen, int count) {
        // allRV is looked up again on every poll, because it may not exist until the answer has
        // been handled; hence the null check. The count must match exactly, not just be reached.
        waitUntil(() -> {
            RecyclerView rows = screen.findViewById(R.id.allRV);
            return rows != null && rows.getAdapter().getItemCount() == count;
        });
        return screen.findViewById(R.id.allRV);
    }

    /** The subject videos of Renaissance, reached from the category screen's subject videos. */
    private Videos renaissanceVideos() {
        AudioVideoCategory category = category(false);
        click(category, "Subject Videos");
        Intent toSub1 = nextStarted(category, VideosSub_1.class);
        // Subject videos are requested with type 4; Public Videos uses 15, as the next test shows.
        assertEquals(4, toSub1.getIntExtra("type", 0));
        VideosSub_1 sub1 = open(VideosSub_1.class, toSub1);
        RecyclerView subjects = sub1.findViewById(R.id.videos_sub_1RV);
        waitUntil(() -> subjects.getAdapter().getItemCount() == 2);
        assertEquals("Kerala History", text(row(subjects, 0), R.id.sub_name));
        row(subjects, 0).performClick();
        VideosSub_2 sub2 = open(VideosSub_2.class, nextStarted(sub1, VideosSub_2.class));
        // The second level's header names its parent subject.
        assertEquals("All in Kerala History", text(sub2, R.id.subParent));
        RecyclerView children = sub2.findViewById(R.id.videos_sub_2RV);
        waitUntil(() -> children.getAdapter().getItemCount() == 2);
        row(children, 0).performClick();
        Intent toVideos = nextStarted(sub2, Videos.class);
        // 601 is the sub_id of the first child; Videos then lists its two videos.
        assertEquals(601, toVideos.getIntExtra("sub_id", 0));
        Videos videos = open(Videos.class, toVideos);
        waitUntil(() -> videos.videoAdapter.getItemCount() == 2);
        return videos;
    }

    /** Videos2 as a subject video row opens it, with or without the player key that Home stored. */
    private Videos2 player(boolean withKey) {
        Videos videos = renaissanceVideos();
        // The key is removed after Home stored it. commit rather than apply writes the removal
        // synchronously, before Videos2 starts.
        if (!withKey)
            app.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit().remove("y_key").commit();
        row(videos.findViewById(R.id.videosRV), 0).performClick();
        Videos2 player = open(Videos2.class, nextStarted(videos, Videos2.class));
        // Idling runs the player's setup that was posted to the main looper before any test
        // inspects the player.
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void publicVideosOpenTheSubjectsClassList() {
        AudioVideoCategory category = category(false);
        assertEquals("Public Videos", text(category, R.id.publicTV));
        category.findViewById(R.id.publicTV).performClick();
        Intent toSubjects = nextStarted(category, Subjects.class);
        assertEquals(15, toSubjects.getIntExtra("type", 0));
        Subjects subjects = open(Subjects.class, toSubjects);
        RecyclerView rows = subjects.findViewById(R.id.subjectsRV);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        row(rows, 1).performClick();
        Intent toClass = nextStarted(subjects, Class.class);
        // Row 1 opens Class directly with sub_id 70, while row 0, below, goes through Subjects_2
        // first.
        assertEquals(70, toClass.getIntExtra("sub_id", 0));
        Class classes = openClass(toClass);
        assertEquals("Public Videos", text(classes, R.id.titleTV));
        assertEquals("Current affairs: March", text(row(classRows(classes, 1), 0), R.id.heading));

        // "All in Kerala History" lists the classes of its children too.
        row(rows, 0).performClick();
        Subjects_2 children = open(Subjects_2.class, nextStarted(subjects, Subjects_2.class));
        children.findViewById(R.id.parent).performClick();
        Intent toAll = nextStarted(children, Class.class);
        // The parent header passes the parent's own sub_id, 60, and the list that comes back holds
        // a child's class.
        assertEquals(60, toAll.getIntExtra("sub_id", 0));
        assertEquals("Renaissance, part 1", text(row(classRows(openClass(toAll), 1), 0), R.id.heading));
    }

    @Test
    public void subjectVideosShowRowsAndTheBookmarkStarFlips() {
        Videos videos = renaissanceVideos();
        View first = row(videos.findViewById(R.id.videosRV), 0);
        assertEquals("Kerala Renaissance", text(first, R.id.videos_text1));
        assertEquals("Leaders and reforms of the renaissance", text(first, R.id.videos_text2));
        // The star flips bookmark_status in the adapter at once. The server call is asynchronous,
        // so the test waits until backend.bookmarked(1, 5, 1) holds.
        first.findViewById(R.id.videos_icon).performClick();
        assertEquals(1, videos.videoAdapter.videos.get(0).getBookmark_status());
        waitUntil(() -> backend.bookmarked(1, 5, 1));
        // Reopening with the same sub_id shows that the status came back from the server, not only
        // from the adapter in memory.
        Videos again = open(Videos.class, new Intent(app, Videos.class).putExtra("sub_id", 601));
        waitUntil(() -> again.videoAdapter.getItemCount() == 2);
        assertEquals(1, again.videoAdapter.videos.get(0).getBookmark_status());
        assertEquals(0, again.videoAdapter.videos.get(1).getBookmark_status());
        row(again.findViewById(R.id.videosRV), 0).findViewById(R.id.more).performClick();
        // The row's more button shows a popup list. Its first item starts ExamPopup with con_id 1
        // and type 5.
        android.widget.ListView menu = (android.widget.ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 0, 0);
        Intent toReport = nextStarted(again, ExamPopup.class);
        assertEquals(1, toReport.getIntExtra("con_id", 0));
        assertEquals(5, toReport.getIntExtra("type", 0));

        // A subject list that the server refuses (an error status, so no body) opens ConnectionFail.
        ApiClient.token = "expired";
        nextStarted(open(VideosSub_1.class, new Intent(app, VideosSub_1.class).putExtra("type", 4)), ConnectionFail.class);
    }

    @Test
    public void playerCuesTheVideoAndItsControlsDriveIt() {
        Videos2 player = player(true);
        // youTubePlayer is set asynchronously, so the test waits for it. videoId is a static field
        // on Videos2.
        waitUntil(() -> player.youTubePlayer != null);
        assertEquals("renais001", Videos2.videoId);
        player.findViewById(R.id.playBtn).performClick();
        assertTrue(player.youTubePlayer.isPlaying());
        // Starting near zero, +10s must reach at least 10000 ms and -10s must drop back below it.
        click(player, "+10s");
        assertTrue(player.youTubePlayer.getCurrentTimeMillis() >= 10000);
        click(player, "-10s");
        assertTrue(player.youTubePlayer.getCurrentTimeMillis() < 10000);
        // Calling the seek bar's listener with 42000 and fromUser true seeks to 42 seconds, and
        // the progress label shows that as 00:00:42.
        shadowOf((android.widget.SeekBar) player.findViewById(R.id.seekBar)).getOnSeekBarChangeListener()
                .onProgressChanged(player.seekBar, 42000, true);
        assertTrue(player.youTubePlayer.getCurrentTimeMillis() >= 42000);
        assertEquals("00:00:42", text(player, R.id.progressTV));
        // The play button toggles, so a second click pauses.
        player.findViewById(R.id.playBtn).performClick();
        assertFalse(player.youTubePlayer.isPlaying());
        // Clicking exitFullScreen requests landscape orientation.
        player.findViewById(R.id.exitFullScreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.findViewById(R.id.closeBtn).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void liveClassShowsItsAfternoonEndTimeAndLeavesOnAnotherSessionsPush() {
        // Only the time part of end_time is shown, 15:30:00.
        storeUser(1, 1, "t");
        // the intent a live class row (ItemClickListener) builds
        Videos2 live = open(Videos2.class, new Intent(app, Videos2.class).putExtra("type", 1)
                .putExtra("video_url", "https://www.youtube.com/watch?v=live001")
                .putExtra("upload_time", "2026-12-16 12:30:00").putExtra("end_time", "2026-12-16 15:30:00"));
        assertEquals("15:30:00", text(live, R.id.endTimeTV));

        // A type-9 push is checked against the token that it carries: this session's keeps the
        // player open, another's logs out.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("task").putExtra("type", 9).putExtra("token", "t"));
        // LocalBroadcastManager delivers broadcasts through the main looper, so the looper is
        // idled before the player is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(live.isFinishing());
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("task").putExtra("type", 9).putExtra("token", "other"));
        nextStarted(live, Login.class);
    }

    @Test
    public void withoutTheStoredKeyNoPlayerStarts() {
        // Without y_key, no player is ever created, and the close button does not finish the
        // activity.
        Videos2 player = player(false);
        player.findViewById(R.id.playBtn).performClick();
        player.findViewById(R.id.closeBtn).performClick();
        assertEquals(null, player.youTubePlayer);
        assertFalse(player.isFinishing());
    }

    @Test
    public void aCommentIsPostedAndTheListReloads() {
        Videos2 player = player(true);
        RecyclerView comments = player.findViewById(R.id.commentsRV);
        waitUntil(() -> comments.getAdapter().getItemCount() == 1);
        View first = row(comments, 0);
        assertEquals("Please explain the Channar revolt", text(first, R.id.comment));
        assertEquals("Covered in the next class", text(first, R.id.reply));
        // A row bound again to a comment without times keeps none of the times it showed.
        assertFalse(text(first, R.id.time).isEmpty());
        // After the row is bound again, both time views must be empty: a null commentTime and a
        // replyTime of "soon" each leave their field blank instead of keeping the old text.
        player.commentAdapter.comments.get(0).commentTime = null;
        player.commentAdapter.comments.get(0).replyTime = "soon";
        player.commentAdapter.onBindViewHolder((CommentsAdapter.CommentViewHolder) comments.getChildViewHolder(first), 0);
        assertEquals("", text(first, R.id.time));
        assertEquals("", text(first, R.id.replyTime));
        View send = player.findViewById(R.id.sendBtn);
        // The send button stays hidden while the input is empty and becomes visible as soon as
        // text is entered.
        assertEquals(View.GONE, send.getVisibility());
        EditText input = player.findViewById(R.id.addCommentET);
        input.setText("What about Vaikom?");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        // A successful post reloads the list to two comments, clears the input and hides the
        // button again.
        waitUntil(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("Comment added", ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, send.getVisibility());
        // Input of only spaces still shows the send button and is sent; the failure surfaces as
        // the "Something wrong" toast.
        input.setText("   ");
        send.performClick();
        waitUntil(() -> "Something wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Today's audio class, live now, opened from its row; the stream is known to the shadow player. */
    private ActivityController<AudioPlayer> audioClass() {
        storeUser(1, 1, "t");
        // Type 44 with is_audio lists today's classes as audio.
        Class classes = openClass(new Intent(app, Class.class).putExtra("type", 44).putExtra("is_audio", true));
        row(classRows(classes, 1), 0).performClick();
        Intent toPlayer = nextStarted(classes, AudioPlayer.class);
        assertEquals("digest401.mp3", toPlayer.getStringExtra("video_url"));
        // The test adds end_time itself. Registering media info below gives the shadow MediaPlayer
        // a 180000 ms stream at the player's URL so that it can prepare it.
        toPlayer.putExtra("end_time", "2026-12-16 15:30:00");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media-host.example/my/uploads/audiofiles/digest401.mp3"),
                new ShadowMediaPlayer.MediaInfo(180000, 0));
        ActivityController<AudioPlayer> controller = Robolectric.buildActivity(AudioPlayer.class, toPlayer).setup();
        // isPlaying is the activity's own flag, and it is awaited because playback starts
        // asynchronously.
        waitUntil(() -> controller.get().isPlaying);
        return controller;
    }

    @Test
    public void audioStreamsAndItsControlsWork() {
        ActivityController<AudioPlayer> controller = audioClass();
        AudioPlayer player = controller.get();
        // The seek bar's maximum equals the registered duration of 180000 ms.
        assertEquals(180000, player.seekBar.getMax());
        assertTrue(player.mediaPlayer.isPlaying());
        // The description starts shortened with an ellipsis, and a click shows the full text held
        // in the description field.
        assertTrue(text(player, R.id.description).endsWith("..."));
        assertEquals("15:30:00", text(player, R.id.endTimeTV));
        player.findViewById(R.id.description).performClick();
        assertEquals(player.description, text(player, R.id.description));
        player.findViewById(R.id.repeatBtn).performClick();
        assertTrue(player.repeating);
        // Moving to 60000 through the listener, then idling, lets the seek complete before the
        // position is read.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 60000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.mediaPlayer.getCurrentPosition() >= 60000);
        // The play button stops both the media player and the activity's flag.
        player.findViewById(R.id.playBtn).performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertFalse(player.isPlaying);

        // However often the screen comes back, another session's push logs out once.
        controller.pause().resume().pause();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("task").putExtra("type", 9).putExtra("token", "other"));
        nextStarted(player, Login.class);
        // Any second started activity would mean the push had been handled more than once.
        assertNull(shadowOf(player).getNextStartedActivity());
        // Leaving a paused player releases it too.
        controller.stop().destroy();
        assertNull(player.mediaPlayer);
    }

    @Test
    public void leavingWhilePlayingPostsTheNotificationWhosePauseComesBack() {
        ActivityController<AudioPlayer> controller = audioClass();
        // Pausing while audio plays starts AudioService. The test builds the service from that
        // intent and runs its start command to read the foreground notification.
        controller.pause();
        Intent toService = shadowOf(app).getNextStartedService();
        assertEquals(AudioService.class.getName(), toService.getComponent().getClassName());
        AudioService service = Robolectric.buildService(AudioService.class, toService).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Action 0 of the notification is pause and action 1 is close; both carry intents that go
        // back to AudioPlayer.
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Audio news digest", shadowOf(notification).getContentText());
        Intent pause = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(AudioPlayer.class.getName(), pause.getComponent().getClassName());
        // The pause intent reaches the resumed player through onNewIntent, so playback stops in
        // the same instance.
        controller.resume().newIntent(pause);
        assertFalse(controller.get().mediaPlayer.isPlaying());
        assertFalse(controller.get().isPlaying);
        Intent close = shadowOf(notification.actions[1].actionIntent).getSavedIntent();
        // Playback is restarted first, so close is checked on a player that is playing: it
        // finishes the activity and sets mediaPlayer to null.
        controller.get().onClickPlay(null);
        controller.newIntent(close);
        assertTrue(controller.get().isFinishing());
        assertEquals(null, controller.get().mediaPlayer);
    }

    @Test
    public void todaysClassesAreUpcomingLiveOrExpired() {
        AudioVideoCategory category = category(false);
        click(category, "Today's Classes");
        Intent toClass = nextStarted(category, Class.class);
        assertEquals(44, toClass.getIntExtra("type", 0));
        Class classes = openClass(toClass);
        RecyclerView rows = classRows(classes, 3);
        // One second of idling lets the countdowns tick at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View expired = row(rows, 0), live = row(rows, 1), upcoming = row(rows, 2);
        assertEquals("Expired", text(expired, R.id.time));
        assertEquals("End Time:", text(live, R.id.timeLabel));
        assertEquals("Start Time:", text(upcoming, R.id.timeLabel));
        // The upcoming class starts about half an hour later. The pattern allows 29 or 30 minutes
        // because seconds pass between binding and reading; only the live row is clickable.
        assertTrue(text(upcoming, R.id.time).matches("00h (29|30)m \\d\\ds"));
        assertFalse(upcoming.hasOnClickListeners());
        assertFalse(expired.hasOnClickListeners());
        // Rows bound again to another class show that class alone: no earlier countdown runs on,
        // and the play icon comes back.
        ScheduledAdapter adapter = (ScheduledAdapter) rows.getAdapter();
        adapter.onBindViewHolder(rows.getChildViewHolder(upcoming), 0);
        adapter.onBindViewHolder(rows.getChildViewHolder(expired), 1);
        // The upcoming holder now shows the expired class at position 0, and the expired holder
        // shows the live one. After two seconds, "Expired" shows that the old countdown stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Expired", text(upcoming, R.id.time));
        assertEquals(View.VISIBLE, expired.findViewById(R.id.playIcon).getVisibility());
        live.performClick();
        Intent toPlayer = nextStarted(classes, Videos2.class);
        assertEquals(302, toPlayer.getIntExtra("id", 0));
        // Type 1 marks a live class in the player's intent, as in the live class test above.
        assertEquals(1, toPlayer.getIntExtra("type", 0));
        assertEquals("https://www.youtube.com/watch?v=today302", toPlayer.getStringExtra("video_url"));
    }

    @Test
    public void privateClassesListAndPlayASubjectsRecordings() {
        storeUser(1, 1, "t");
        // Type 16 with a sub_id lists that subject's private recordings. Their player intent
        // carries no type extra, unlike a live class's.
        Class classes = openClass(new Intent(app, Class.class).putExtra("type", 16).putExtra("sub_id", 601));
        assertEquals("Private Classes", text(classes, R.id.titleTV));
        row(classRows(classes, 1), 0).performClick();
        Intent toPlayer = nextStarted(classes, Videos2.class);
        assertEquals(331, toPlayer.getIntExtra("id", 0));
        assertFalse(toPlayer.hasExtra("type"));
    }

    @Test
    public void liveClassOpensTodaysStream() {
        storeUser(1, 1, "t");
        Myinstitute institute = open(Myinstitute.class, new Intent(app, Myinstitute.class));
        // Grid tile 2 is Classes.
        View classes = row(institute, R.id.myinsti_gridRV, 2);
        assertEquals("Classes", text(classes, R.id.title));
        classes.performClick();
        ClassNew live = open(ClassNew.class, nextStarted(institute, ClassNew.class));
        RecyclerView rows = live.findViewById(R.id.videoClassRV);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Live: Kerala PSC current affairs", text(row(rows, 0), R.id.heading));
        row(rows, 0).performClick();
        Intent toPlayer = nextStarted(live, Videos2.class);
        assertEquals("https://www.youtube.com/watch?v=live0501", toPlayer.getStringExtra("video_url"));
        // category(true) goes through Splash and Home again; the audio category hides the
        // videoOnly section.
        assertEquals(View.GONE, category(true).findViewById(R.id.videoOnly).getVisibility());
    }
}
