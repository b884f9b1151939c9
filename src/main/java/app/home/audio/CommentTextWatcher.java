/*
 * Each constructor fills exactly one target and leaves the other null. afterTextChanged uses the
 * videos screen when it is set and otherwise the player's sendButton. It shows the button for
 * non-empty text and removes it from the layout when the box is empty. Only afterTextChanged does
 * any work.
 */
package app.home.audio;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alsavia.pscguidance.Home.Audio.AudioPlayer;
import com.alsavia.pscguidance.Home.Videos.Videos2;

/**
 * Shows the comment send button of Videos2 or AudioPlayer only while the comment box holds text.
 */
public class CommentTextWatcher implements TextWatcher {
    public final Videos2 videos;
    public final AudioPlayer player;

    public CommentTextWatcher(Videos2 videos) {
        this.videos = videos;
        this.player = null;
    }

    public CommentTextWatcher(AudioPlayer player) {
        this.videos = null;
        this.player = player;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        View sendButton = videos != null ? Videos2.getSendButton(videos) : player.sendButton;
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        sendButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
