/*
 * Lets the user drag the audio seek bar to jump within the track. Only changes made by the user
 * act; the setProgress calls from ProgressTimer arrive with fromUser false and are ignored, so
 * they never trigger a seek.
 */
package app.audio;

import android.view.View;
import android.widget.SeekBar;

import com.alsavia.pscguidance.Home.Audio.AudioPlayer;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPlayer player;

    public SeekBarListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (AudioPlayer.getMediaPlayer(player) != null) {
                // Cancels the running countdown first, because its remaining time was based on the
                // old position.
                if (player.countDownTimer != null) {
                    player.countDownTimer.cancel();
                }

                AudioPlayer.seekTo(player, progress);

                player.progressTV.setVisibility(View.VISIBLE);
                AudioPlayer.updateProgress(player, progress);

                // Restarts with the time left. For a 180000 ms track now at 60000 ms, this is a
                // 120000 ms countdown.
                AudioPlayer.startCountDownTimer(player, AudioPlayer.getMediaPlayer(player).getDuration() - AudioPlayer.getMediaPlayer(player).getCurrentPosition());
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Hides the progress label that was made visible while dragging.
        player.progressTV.setVisibility(View.INVISIBLE);
    }
}
