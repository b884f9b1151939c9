/*
 * A CountDownTimer that keeps the audio screen's seek bar and duration labels in step with
 * playback. Each tick copies the MediaPlayer's position in milliseconds into the seek bar while it
 * plays. On finish it shows the play icon, clears the playing flag and, if repeat is on, calls
 * onClickPlay again.
 */
package app.audio;

import android.os.CountDownTimer;

import com.alsavia.pscguidance.Home.Audio.AudioPlayer;
import com.alsavia.pscguidance.R;

public class ProgressTimer extends CountDownTimer {

    public final AudioPlayer player;


    public ProgressTimer(AudioPlayer player, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.player = player;
    }

    @Override
    public void onFinish() {
        player.playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
        AudioPlayer.setPlaying(player, false);
        if (AudioPlayer.isRepeating(player)) {
            player.onClickPlay(null);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks that arrive before a MediaPlayer exists, or while it is paused, change nothing.
        if (AudioPlayer.getMediaPlayer(player) != null) {
            if (AudioPlayer.getMediaPlayer(player).isPlaying()) {
                player.seekBar.setProgress(AudioPlayer.getMediaPlayer(player).getCurrentPosition());
                AudioPlayer.updateDurationViews(player);
                // Checks playback again after the update. If it has stopped in the meantime, it
                // resets the icon and flag and cancels the timer held in player.countDownTimer.
                if (!AudioPlayer.getMediaPlayer(player).isPlaying()) {
                    player.playButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    AudioPlayer.setPlaying(player, false);
                    player.countDownTimer.cancel();
                }
            }
        }
    }
}
