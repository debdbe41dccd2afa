/*
 * Plays one video file whose path arrives in the VIDEO_PATH extra, using a VideoView with
 * MediaController controls. A play overlay is hidden once the player is prepared and shown again
 * when playback completes. Tapping the overlay restarts playback, and leaving the screen pauses
 * the video.
 */
package com.dorlevex.beautyselfiecamera.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlevex.beautyselfiecamera.R;

public class ActivityDisplayVideo extends AppCompatActivity {
    private static final String TAG = ActivityDisplayVideo.class.getSimpleName();
    private VideoView videoView;
    private String videoPath = "";
    private ImageView playButton;

    private void initViews() {
        videoView = findViewById(R.id.videoView);
        videoPath = getIntent().getStringExtra("VIDEO_PATH");
        playButton = findViewById(R.id.adv_img_Play);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_video);

        initViews();

        videoPath = getIntent().getStringExtra("VIDEO_PATH");
        videoView.setVideoPath(videoPath);

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.i(TAG, "Duration = " + videoView.getDuration());
                // Preparation follows the start() call in onCreate, so the overlay is hidden while
                // playback begins.
                playButton.setVisibility(View.GONE);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end, the overlay returns as a replay button alongside the controller.
                playButton.setVisibility(View.VISIBLE);
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButton.setVisibility(View.GONE);
                videoView.start();
            }
        });

        // VideoView accepts start() before the file is prepared and begins playing once it is
        // ready.
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback and sound while another screen is in front.
        videoView.pause();
    }
}
