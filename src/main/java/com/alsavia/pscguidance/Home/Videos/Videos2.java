/*
 * Plays one video in a chromeless embedded YouTube player driven by this screen's own play, seek
 * and fullscreen controls, and shows the comment thread for the same item below it. onCreate reads
 * the item from Intent extras and the user from the "user_and_institute_id" preferences, pulls the
 * video id out of the URL, and starts player initialization; youTubePlayer is set only once that
 * reports back through onInitializationSuccess. Comments are fetched through CommentsRepository,
 * which answers through onCommentsLoaded, onCommentAdded or onError. Public static helpers take
 * the activity as a parameter so separate listener and timer objects can reach buttons and update
 * playback state, progress and duration.
 */
package com.alsavia.pscguidance.Home.Videos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.videos.CommentsAdapter;
import app.home.videos.CommentsRepository;
import app.home.audio.CommentTextWatcher;
import app.home.videos.RotateClickListener;
import app.home.videos.VideoBackClickListener;
import app.home.videos.VideoControlsShowListener;
import app.home.videos.VideoEventListener;
import app.home.videos.VideoProgressTimer;
import app.home.videos.VideoSeekListener;
import app.home.videos.VideoStateListener;
import app.home.videos.VideosTokenReceiver;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.alsavia.pscguidance.Login.Login;
import com.alsavia.pscguidance.Model.Comment;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Videos2 extends YouTubeBaseActivity implements CommentsRepository.CommentsListener, YouTubePlayer.OnInitializedListener
{
    public EditText commentInput;

    public CommentsAdapter commentAdapter;
    public CommentsRepository commentController;

    public ImageButton sendButton, playButton, exitFullScreenButton;

    public TextView durationView, progressView, headingView, descriptionView, closeView;

    public ImageView thumbnailView;

    /**
     * endTime comes from the "end_time" extra and is shown only for type 1 items; youTubeId stays
     * null when the URL does not match the id pattern.
     */
    public String videoUrl, youTubeId, thumbnailUrl, heading, description, endTime;

    public SeekBar seekBar;
    /**
     * At most one progress timer is kept: startSeekTimer cancels the previous one before replacing
     * it, and onDestroy cancels the last one.
     */
    public CountDownTimer seekTimer = null;

    /**
     * Null until onInitializationSuccess, and stays null when no player key is stored; the play
     * and seek handlers check for that before using it.
     */
    public YouTubePlayer youTubePlayer;

    public int itemId, userId, instituteId, videoType;

    /**
     * Static, so it is shared by every instance and overwritten by each onCreate;
     * onInitializationSuccess cues whatever it holds at that moment.
     */
    public static String videoId = "";

    /**
     * Records whether play was last requested and drives the portrait play/pause toggle;
     * setPlaying lets outside code keep it in step with the player.
     */
    public boolean playing;

    public LinearLayout videoEndLayout, controlLayout;

    /**
     * Registered only between onResume and onPause.
     */
    public BroadcastReceiver receiver = new VideosTokenReceiver(this);

    /**
     * Stores the flag and returns the stored value, so a caller can assign and test in one
     * expression.
     */
    public static boolean setPlaying(Videos2 videos, boolean value) {
        videos.playing = value;

        return videos.playing;
    }
    public static ImageButton getSendButton(Videos2 videos) {
        return videos.sendButton;
    }
    public static ImageButton getExitFullScreenButton(Videos2 videos) {
        return videos.exitFullScreenButton;
    }

    public void onClickHome(View view) {
        finish();
    }

    public YouTubePlayer.PlaybackEventListener playbackListener = new VideoStateListener(this);

    public YouTubePlayer.PlayerStateChangeListener fullscreenListener = new VideoEventListener(this);

    /**
     * The old timer is cancelled first so two never tick together; the new VideoProgressTimer
     * counts down millisecs with a 1000 ms tick and is kept for later cancelling.
     */
    public static void startSeekTimer(Videos2 videos, int millisecs) {
        if (videos.seekTimer != null)
            videos.seekTimer.cancel();

        videos.seekTimer = new VideoProgressTimer(videos, millisecs, 1000).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videos2);

        // Missing int extras fall back to 0, so an intent without "type" gets videoType 0 and no
        // end-time row.
        itemId = getIntent().getIntExtra("id", 0);
        int subId = getIntent().getIntExtra("sub_id", 0);
        thumbnailUrl = getIntent().getStringExtra("thumbnail");
        videoUrl = getIntent().getStringExtra("video_url");
        heading = getIntent().getStringExtra("heading");
        description = getIntent().getStringExtra("description");
        int bookmarkStatus = getIntent().getIntExtra("bmStatus", 0);
        endTime = getIntent().getStringExtra("end_time");
        videoType = getIntent().getIntExtra("type", 0);
        String uploadTime = getIntent().getStringExtra("upload_time");


        seekBar = findViewById(R.id.seekBar);
        seekBar.setPadding(0,0,0,0);

        playButton = findViewById(R.id.playBtn);
        progressView = findViewById(R.id.progressTV);
        durationView = findViewById(R.id.durationTV);

        controlLayout = findViewById(R.id.controlLyt);
        videoEndLayout = findViewById(R.id.videoEndLyt);
        closeView = findViewById(R.id.closeBtn);
        closeView.setOnClickListener(new VideoBackClickListener(this));

        headingView = findViewById(R.id.text1);
        descriptionView = findViewById(R.id.description);
        thumbnailView = findViewById(R.id.image1);
        sendButton = findViewById(R.id.sendBtn);
        exitFullScreenButton = findViewById(R.id.exitFullScreen);
        exitFullScreenButton.setOnClickListener(new RotateClickListener(this));

        // Extracts the YouTube video id from the video URL
        String regex = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?rel=0\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200C\u200B2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
        Pattern compiledPattern = Pattern.compile(regex);
        // The video_url extra must be present, since matching against a null input throws a
        // NullPointerException.
        Matcher matcher = compiledPattern.matcher(videoUrl);
        if(matcher.find()){
            youTubeId = matcher.group();
        }

        // With no match youTubeId is still null here, so videoId becomes null and
        // onInitializationSuccess cues nothing.
        videoId = youTubeId;

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);

        String referenceId = sharedPreferences.getString("y_key",null);
        String userImage = sharedPreferences.getString("user_image", null);
        String instiImage = sharedPreferences.getString("insti_image", null);

        String userName = sharedPreferences.getString("user_name", null);
        String instiName = sharedPreferences.getString("insti_name", null);

        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);

        // Without a stored key the player is never initialized, so youTubePlayer remains null and
        // the play and seek handlers do nothing.
        if (referenceId != null) {
            ((YouTubePlayerView) findViewById(R.id.youTubeView)).initialize(referenceId, this);
        }

        headingView.setText(heading);

        descriptionView.setText(description);
        Picasso.get().load(new StringBuilder().append("https://media.example/my/uploads/videos/").append(thumbnailUrl).toString()).into(thumbnailView, null);

        // Type 1 items show an end-time row holding only the time-of-day part of end_time: input
        // of the form yyyy-MM-dd HH:mm:ss is shown as just HH:mm:ss. Both upload_time and end_time
        // must be present, and a parse failure leaves the row blank.
        if (videoType == 1) {
            LinearLayout endTimeLyt = findViewById(R.id.endTimeLyt);
            TextView endTimeTv = findViewById(R.id.endTimeTV);
            endTimeLyt.setVisibility(View.VISIBLE);

            SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat spf2 = new SimpleDateFormat("HH:mm:ss");

            String endTimeText = "";
            Date date = null;
            try {
                if (uploadTime != null && endTime != null) {
                    date = spf.parse(endTime);
                    if (date != null) {
                        endTimeText = spf2.format(date);
                    }
                }

            }catch (ParseException e)
            {
                endTimeText = "";
            }

            endTimeTv.setText(endTimeText);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date time = null;
        try {
            if (uploadTime != null) {time = sdf.parse(uploadTime);}
        }catch (ParseException e)
        {
            time = null;
        }

        TextView uploadTimeView = findViewById(R.id.uploadTime);
        // Shows the upload time relative to now in abbreviated form; a missing or unparsable
        // upload_time leaves the view with its layout text.
        if (time != null) {uploadTimeView.setText(DateUtils.getRelativeTimeSpanString(time.getTime(), new Date().getTime(), 0, android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE));}


        // The adapter starts with an empty list and is filled when onCommentsLoaded delivers the
        // list requested at the end of onCreate.
        commentAdapter = new CommentsAdapter(new ArrayList<>(), userImage, instiImage, userName, instiName);
        commentController = new CommentsRepository();

        commentInput = findViewById(R.id.addCommentET);
        commentInput.addTextChangedListener(new CommentTextWatcher(this));

        ImageView commentImage = findViewById(R.id.profileimg);
        Picasso.get().load("https://media.example/my/uploads/student_reg/" + userImage).into(commentImage, null);

        RecyclerView commentList = findViewById(R.id.commentsRV);
        commentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentList.setAdapter(commentAdapter);
        // Blocks screenshots and screen recording of this screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Requested last, once the adapter is attached to the RecyclerView, so the callback
        // updates a list that is already on screen.
        commentController.loadComments(this, itemId, userId);
    }

    @Override
    public void onDestroy() {
        // Stops the progress timer and frees the player before the activity goes away, and unmutes
        // the microphone that onResume muted.
        if (seekTimer != null)
            seekTimer.cancel();

        if (youTubePlayer != null)
            youTubePlayer.release();

        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
        super.onDestroy();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {
        // Listeners are attached before cueing so events from the first cue reach them; CHROMELESS
        // hides the player's own controls, leaving this layout's buttons and seek bar to drive
        // playback.
        player.setPlayerStateChangeListener(fullscreenListener);
        player.setPlaybackEventListener(playbackListener);
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);

        // A restored player keeps its video, so cueing happens only on a fresh start; cueVideo
        // loads without starting playback, hence playing is reset to false.
        if (!restored)
            if (videoId != null && videoId.length() > 0) {
                playing = false;
                player.cueVideo(videoId, 0);
            }

        seekBar.setProgress(0);
        seekBar.setMax(player.getDurationMillis());
        seekBar.setOnSeekBarChangeListener(new VideoSeekListener(this));

        // Assigned before updateDuration, which reads this field rather than the player parameter.
        youTubePlayer = player;

        // Taps anywhere on the player area go to VideoControlsShowListener.
        MyCustomFrameLayout root = findViewById(R.id.youTubeLyt);
        root.setOnClickListener(new VideoControlsShowListener(this));

        seekBar.setMax(youTubePlayer.getDurationMillis());

        updateDuration();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCommentsLoaded(List<Comment> comments) {
        // A null or empty result leaves the current list in place rather than clearing it.
        if (comments != null && comments.size() > 0) {
            commentAdapter.comments = comments;
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentAdded(String message) {
        // After a successful post the input is emptied and unfocused, and the whole thread is
        // fetched again from the repository.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        commentInput.setText("");
        commentInput.clearFocus();
        commentController.loadComments(this, itemId, userId);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onClickSend(View view) {
        // Blank input does nothing. The keyboard is hidden through the focused view's window
        // token, or a fresh View's when nothing has focus, before the comment is sent and the send
        // button is hidden.
        if (commentInput.getText().length() > 0) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusView = this.getCurrentFocus();
            if (focusView == null) {
                focusView = new View(this);
            }
            if (imm != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
            commentController.addComment(this, itemId, userId, instituteId, commentInput.getText().toString());
            sendButton.setVisibility(View.GONE);
        }
    }

    public void onClickPlay(View view) {
        int orientation = this.getResources().getConfiguration().orientation;

        // In landscape the controls are hidden and the video always plays, with no toggle and no
        // change to playing.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            controlLayout.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            exitFullScreenButton.setVisibility(View.GONE);
            if (youTubePlayer != null)
                youTubePlayer.play();
        }
        else if (youTubePlayer != null) {
            // Portrait mode toggles on the playing flag and swaps the button icon to match the new
            // state.
            if (playing) {
                youTubePlayer.pause();
                playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                playing = false;
            }
            else {
                youTubePlayer.play();
                playButton.setImageResource(R.drawable.ic_pause_white_24dp);
                playing = true;
            }
        }
    }

    public void seekBackward(View view) {
        if (youTubePlayer != null) {
            // Moves 10 s back and sets the seek bar from the player's reported time right away
            // instead of waiting for the next timer tick.
            youTubePlayer.seekRelativeMillis(-10000);
            seekBar.setProgress(youTubePlayer.getCurrentTimeMillis());
        }
    }

    public void seekForward(View view) {
        if (youTubePlayer != null) {
            // Same as seekBackward but 10 s forward.
            youTubePlayer.seekRelativeMillis(10000);
            seekBar.setProgress(youTubePlayer.getCurrentTimeMillis());
        }
    }

    /**
     * Formats progress as hh:mm:ss: 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s,
     * so "01:02:05". Uses the default locale.
     */
    public static void updateProgress(Videos2 videos, int progress) {
        videos.seekBar.setProgress(progress);

        String progressText = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(progress),
                TimeUnit.MILLISECONDS.toMinutes(progress) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(progress) % TimeUnit.MINUTES.toSeconds(1));
        videos.progressView.setText(progressText);
    }

    /**
     * Static entry point for code that holds only a reference to the activity.
     */
    public static void refreshDuration(Videos2 videos)
    {
        videos.updateDuration();
    }

    /**
     * Requires youTubePlayer to be set. Subtracts whole hours and whole minutes rather than using
     * modulo, with the same result: 5,430,000 ms gives 1 h, 90 − 60 = 30 min and 5430 − 5400 = 30
     * s, so "01:30:30".
     */
    public final void updateDuration()
    {
        int duration = youTubePlayer.getDurationMillis();
        durationView.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(duration),TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))));
    }

    @Override
    public void onPause() {
        // Undoes the microphone mute from onResume and stops listening for "task" broadcasts while
        // the screen is not in front.
        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }

        unregisterReceiver();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the receiver active only while this
        // screen is resumed; the microphone is muted for that same span.
        registerReceiver();

        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(true);
        }
    }

    public void logout(boolean expired) {
        // Wipes every value in the user preferences, opens Login with the isExpiredUser flag, and
        // finishAffinity closes this activity and those below it with the same affinity.
        getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit().clear().apply();
        Intent logoutIntent = new Intent(this, Login.class);
        logoutIntent.putExtra("isExpiredUser", expired);
        startActivity(logoutIntent);
        finishAffinity();
    }

    public void registerReceiver() {
        // Listens for the local broadcast action "task"; each call must be paired with
        // unregisterReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("task"));
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

}
