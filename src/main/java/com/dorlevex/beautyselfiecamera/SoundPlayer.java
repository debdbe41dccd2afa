package com.dorlevex.beautyselfiecamera;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a raw sound once.
 */
public class SoundPlayer {

    /**
     * Starts the sound and releases the player when it ends. Nothing plays when the sound cannot
     * be opened.
     */
    public void play(Context context, int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
