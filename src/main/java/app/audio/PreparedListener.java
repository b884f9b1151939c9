/*
 * Runs once the MediaPlayer has prepared. It starts playback, sizes the seek bar to the track,
 * calls onClickPlay, starts the countdown for the full duration and hides the loading layout.
 */
package app.audio;

import android.media.MediaPlayer;
import android.view.View;

import com.alsavia.pscguidance.Home.Audio.AudioPlayer;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer player;

    public PreparedListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        int max = AudioPlayer.getMediaPlayer(player).getDuration();
        // The seek bar's maximum is the duration in milliseconds, so its progress equals the
        // playback position.
        player.seekBar.setMax(max);

        player.onClickPlay(null);
        AudioPlayer.startCountDownTimer(player, AudioPlayer.getMediaPlayer(player).getDuration());
        player.progressLayout.setVisibility(View.GONE);
    }
}
