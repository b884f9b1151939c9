/*
 * Plays one audio lesson streamed from a URL built from the launching intent, and shows its title,
 * a collapsible description, its upload time and a comment thread. onCreate prepares the
 * MediaPlayer asynchronously and wires up the seek bar listener, the text watcher and the
 * broadcast receiver, which reach back into this activity through the static helpers. Play and
 * seek actions restart a one-second ProgressTimer with the remaining milliseconds. The mediaPlayer
 * field is shared by every control and is null after releasePlayer. When the screen pauses during
 * playback, AudioService shows a notification whose pause and close actions return through
 * onNewIntent.
 */
package com.alsavia.pscguidance.Home.Audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.home.videos.CommentsAdapter;
import app.home.videos.CommentsRepository;
import app.audio.AudioPlayerReceiver;
import app.home.audio.CommentTextWatcher;
import app.audio.PreparedListener;
import app.audio.ProgressTimer;
import app.audio.SeekBarListener;
import app.util.CommonUtils;
import com.squareup.picasso.Picasso;

import com.alsavia.pscguidance.Login.Login;
import com.alsavia.pscguidance.Model.Comment;
import com.alsavia.pscguidance.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AudioPlayer extends AppCompatActivity implements CommentsRepository.CommentsListener {
    public int id, userId, instituteId;
    public RelativeLayout progressLayout;
    public String thumbnail, audioUrl, heading, description, endTime;
    public int type;
    public boolean descriptionExpanded = false;
    public EditText commentInput;
    public CommentsAdapter commentAdapter;
    public CommentsRepository presenter;
    public ImageButton sendButton, playButton;
    public TextView titleTV, descriptionTV, progressTV, durationTV, currentPositionTV;
    public ImageView moreIcon, repeatButton;
    public SeekBar seekBar;
    public MediaPlayer mediaPlayer = null;
    public boolean isPlaying;
    public LinearLayout controlLayout;
    public boolean repeating = false;
    /**
     * Created with this activity, and registered and unregistered through the local broadcast
     * methods below.
     */
    public BroadcastReceiver receiver = new AudioPlayerReceiver(this);
    public CountDownTimer countDownTimer = null;

    /**
     * Shows a position in milliseconds both on the seek bar and as hours:minutes:seconds, so
     * 3725000 becomes 01:02:05.
     */
    public static void updateProgress(AudioPlayer player, int progress) {
        player.seekBar.setProgress(progress);
        long millis = progress;
        player.progressTV.setText(String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1L),
                TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1L)));
    }

    /**
     * Requires a non-null mediaPlayer, because it reads the duration and position directly.
     */
    public static void updateDurationViews(AudioPlayer player) {
        player.durationTV.setText(player.formatTime(player.mediaPlayer.getDuration()));
        player.currentPositionTV.setText(player.formatTime(player.mediaPlayer.getCurrentPosition()));
    }

    /**
     * Accessors through which the app.audio listeners reach this player's state.
     */
    public static MediaPlayer getMediaPlayer(AudioPlayer player) {
        return player.mediaPlayer;
    }

    public static boolean isPlaying(AudioPlayer player) {
        return player.isPlaying;
    }

    public static void setPlaying(AudioPlayer player, boolean playing) {
        player.isPlaying = playing;
    }

    public static boolean isRepeating(AudioPlayer player) {
        return player.repeating;
    }

    public static void startCountDownTimer(AudioPlayer player, int time) {
        player.startCountDown(time);
    }

    public static void seekTo(AudioPlayer player, int position) {
        player.seekToPosition(position);
    }

    /**
     * Callbacks from the listeners and the comment repository can only arrive after their
     * registration below, so the views they touch are found first.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player);
        progressLayout = findViewById(R.id.progressLyt);
        Intent extras = getIntent();
        id = extras.getIntExtra("id", 0);
        extras.getIntExtra("sub_id", 0);
        thumbnail = extras.getStringExtra("thumbnail");
        // The stream URL is the fixed upload path plus the intent's "video_url" extra.
        audioUrl = CommonUtils.newStringBuilder("https://media-host.example/my/uploads/audiofiles/").append(extras.getStringExtra("video_url")).toString();
        heading = extras.getStringExtra("heading");
        description = extras.getStringExtra("description");
        extras.getIntExtra("bmStatus", 0);
        endTime = extras.getStringExtra("end_time");
        type = extras.getIntExtra("type", 0);
        String uploadTime = extras.getStringExtra("upload_time");
        seekBar = findViewById(R.id.seekBar);
        seekBar.setPadding(0, 0, 0, 0);
        playButton = findViewById(R.id.playBtn);
        progressTV = findViewById(R.id.progressTV);
        durationTV = findViewById(R.id.durationTV);
        currentPositionTV = findViewById(R.id.duration1TV);
        controlLayout = findViewById(R.id.controlLyt);
        repeatButton = findViewById(R.id.repeatBtn);
        mediaPlayer = new MediaPlayer();
        // The attributes are set before the data source and prepare, because they must be in place
        // before preparation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build());
        }
        try {
            // The prepared listener is set before prepareAsync so that the completion callback
            // cannot be missed; any exception is only printed, and the player then stays
            // unprepared.
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        titleTV = findViewById(R.id.text1);
        descriptionTV = findViewById(R.id.description);
        sendButton = findViewById(R.id.sendBtn);
        moreIcon = findViewById(R.id.moreIV);
        // This uses the same 100-character limit as updateDescription, so the expand icon only
        // appears when there is text to expand.
        if (description.length() <= 100) moreIcon.setVisibility(View.GONE);
        SharedPreferences pref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        String userImage = pref.getString("user_image", null);
        String instituteImage = pref.getString("insti_image", null);
        String name = pref.getString("user_name", null);
        String instituteName = pref.getString("insti_name", null);
        userId = pref.getInt("user_id", 0);
        instituteId = pref.getInt("institute_id", 0);
        titleTV.setText(heading);
        updateDescription();
        // Type 1 items also show an end time. A value in the pattern yyyy-MM-dd HH:mm:ss is shown
        // as its HH:mm:ss part only. The text stays empty when either timestamp is missing or
        // fails to parse.
        if (type == 1) {
            LinearLayout linearLayout = findViewById(R.id.endTimeLyt);
            TextView endTimeView = findViewById(R.id.endTimeTV);
            linearLayout.setVisibility(View.VISIBLE);
            final SimpleDateFormat pastDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final SimpleDateFormat futureDate = new SimpleDateFormat("HH:mm:ss");
            String endTimeText = "";
            if (uploadTime != null && this.endTime != null) {
                try {
                    Date date = pastDate.parse(this.endTime);
                    if (date != null) {
                        endTimeText = futureDate.format(date);
                    }
                } catch (ParseException ignored) {
                }
            }
            endTimeView.setText(endTimeText);
        }
        // The upload time is shown relative to now in abbreviated form. A minimum resolution of 0
        // lets the span come out in seconds.
        SimpleDateFormat pastDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        if (uploadTime != null) {
            try {
                date = pastDate.parse(uploadTime);
            } catch (ParseException ignored) {
            }
        }
        if (date != null) {
            TextView uploadTimeView = findViewById(R.id.uploadTime);
            uploadTimeView.setText(DateUtils.getRelativeTimeSpanString(date.getTime(), new Date().getTime(), 0L, DateUtils.FORMAT_ABBREV_RELATIVE));
        }
        // The adapter starts with an empty list, and onCommentsLoaded fills it once the repository
        // replies.
        commentAdapter = new CommentsAdapter(new ArrayList<>(), userImage, instituteImage, name, instituteName);
        presenter = new CommentsRepository();
        commentInput = findViewById(R.id.addCommentET);
        commentInput.addTextChangedListener(new CommentTextWatcher(this));
        ImageView audioImage = findViewById(R.id.audioImage);
        Picasso.get().load(CommonUtils.newStringBuilder("https://media-host.example/my/uploads/audio/crop/").append(thumbnail).toString()).into(audioImage, null);
        ImageView profileImage = findViewById(R.id.profileimg);
        Picasso.get().load("https://media-host.example/my/uploads/student_reg/" + userImage).into(profileImage, null);
        RecyclerView commentsRV = findViewById(R.id.commentsRV);
        CommonUtils.setLinearLayoutManager(this, RecyclerView.VERTICAL, false, commentsRV);
        CommonUtils.setAdapterAndWindowFlags(commentsRV, commentAdapter, this, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        presenter.loadComments(this, id, userId);
        registerReceiver();
    }

    /**
     * Back releases the player before finishing. Home only finishes, and leaves the release to
     * onDestroy.
     */
    public void onClickBack(View view) {
        releasePlayer();
        finish();
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickDescription(View view) {
        if (description != null && description.length() > 0) {
            descriptionExpanded = !descriptionExpanded;
            updateDescription();
            moreIcon.setImageResource(descriptionExpanded ? R.drawable.arrow_up_24 : R.drawable.arrow_24_down);
        }
    }

    @Override
    public void onCommentsLoaded(List<Comment> comments) {
        // A null or empty result leaves the list already shown in place, so an empty reply never
        // clears it.
        if (comments != null) {
            if (comments.size() > 0) {
                commentAdapter.comments = comments;
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCommentAdded(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        commentInput.setText("");
        commentInput.clearFocus();
        presenter.loadComments(this, id, userId);
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public void onClickSend(View view) {
        if (commentInput.getText().length() > 0) {
            // hideSoftInputFromWindow needs a window token. When nothing has focus, a fresh View
            // is used, which has no token.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View v = getCurrentFocus();
            if (v == null) v = new View(this);
            if (inputMethodManager != null)
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            presenter.addComment(this, id, userId, instituteId, commentInput.getText().toString());
            sendButton.setVisibility(View.GONE);
        }
    }

    public void updateDescription() {
        // A text longer than 100 characters is cut to its first 99 characters plus "...". A
        // 150-character description therefore shows 99 characters until it is expanded.
        descriptionTV.setText(descriptionExpanded || description.length() <= 100 ? description : description.substring(0, 99) + "...");
    }

    /**
     * Stops the player if it is playing, and releases it whether playing or not. After that,
     * mediaPlayer is null, so every later use must check for null.
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
        }
    }

    public void registerReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("task"));
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Clears every saved user and institute value, opens Login and finishes all activities in this
     * task, so Back cannot return here.
     */
    public void logout(boolean isExpiredUSer) {
        getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit().clear().apply();
        Intent intent = new Intent(this, Login.class);
        intent.putExtra("isExpiredUser", isExpiredUSer);
        startActivity(intent);
        finishAffinity();
    }

    /**
     * Computes each field by subtracting the larger units, which gives the same result as modulo.
     * For example, 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown
     * as "01:02:05".
     */
    public final String formatTime(int milliseconds) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliseconds),
                TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))
        );
    }

    /**
     * This only flips the flag and its icon; the static isRepeating helper exposes it.
     */
    public void onClickRepeat(View view) {
        repeating = !repeating;
        repeatButton.setImageResource(repeating ? R.drawable.ic_repeat_green_24dp : R.drawable.ic_repeat_white_24dp);
    }

    /**
     * On API 26 and later, SEEK_CLOSEST seeks to the exact position. Older releases use the plain
     * seekTo, which can land on a nearby sync frame. The caller must ensure that mediaPlayer is
     * not null.
     */
    public final void seekToPosition(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
        } else mediaPlayer.seekTo(position);
    }

    public void seekForward(View view) {
        if (mediaPlayer != null) {
            // This jumps 10 seconds ahead and restarts the countdown with the time left. For
            // example, at 20000 of 60000 ms the player seeks to 30000, and the timer runs for
            // 30000 ms.
            seekToPosition(mediaPlayer.getCurrentPosition() + 10000);
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            startCountDown(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
        }
    }

    public void seekBackward(View view) {
        if (mediaPlayer != null) {
            // This jumps 10 seconds back and restarts the countdown with the new remaining time.
            seekToPosition(mediaPlayer.getCurrentPosition() - 10000);
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            startCountDown(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
        }
    }

    public void onClickPlay(View view) {
        // In landscape the controls and seek bar are hidden and playback starts. isPlaying and the
        // play icon are not touched in this branch.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            controlLayout.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            if (mediaPlayer != null) mediaPlayer.start();
        } else if (mediaPlayer != null) {
            if (isPlaying) {
                mediaPlayer.pause();
                playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                isPlaying = false;
            } else {
                mediaPlayer.start();
                playButton.setImageResource(R.drawable.ic_pause_white_24dp);
                isPlaying = true;
                // Resuming resyncs the seek bar and restarts the timer with duration minus
                // position, so progress continues from where playback stands.
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                startCountDown(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
            }
        }
    }

    /**
     * Any earlier timer is cancelled first, so only one ProgressTimer ticks at a time; it ticks
     * every 1000 ms.
     */
    public final void startCountDown(int time) {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new ProgressTimer(this, time, 1000).start();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the player is released, so no tick runs against a released
        // player. The notification service is then stopped, and the microphone is unmuted, undoing
        // onResume.
        if (countDownTimer != null) countDownTimer.cancel();
        releasePlayer();
        stopService(new Intent(this, AudioService.class));
        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }

        unregisterReceiver();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The notification's PAUSE and CLOSE actions arrive here. They take effect only while
        // isPlaying is true. Any other action, such as the content tap's action.main, changes
        // nothing.
        if (intent != null && intent.getAction() != null && isPlaying) {
            if (intent.getAction().equals("action.pause")) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    isPlaying = false;
                }
            } else if (intent.getAction().equals("action.close")) {
                releasePlayer();
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Once the screen is visible again, the background notification service is no longer
            // needed. Any failure to stop it is ignored.
            stopService(new Intent(this, AudioService.class));
        } catch (Exception ignored) {
        }
        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(true); //true will mute the microphone
        }
    }

    @Override
    public void onPause() {
        // The foreground notification is only started when audio is playing as the screen leaves,
        // and the heading is passed along as its text.
        if (isPlaying) {
            Intent i = new Intent(this, AudioService.class);
            i.setAction("action.startforeground");
            i.putExtra("audioName", heading);
            startService(i);
        }
        AudioManager audioManager = (AudioManager) getBaseContext().getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false); //true will mute the microphone
        }
        super.onPause();
    }
}
